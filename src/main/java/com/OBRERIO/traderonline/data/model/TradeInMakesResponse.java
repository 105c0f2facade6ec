/*
 * Maps a JSON object whose keys are numeric type ids to lists of makes, and hands out per-type
 * lists that join the makes under key "0" with that type's own makes. getByType chooses a list by
 * matching a type id against string resources, and each per-type getter builds its merged list
 * through mergeLists. Nothing is cached, so every call copies the lists again and, when the type
 * has makes, sorts them again.
 */
package com.OBRERIO.traderonline.data.model;

import android.content.Context;
import android.content.res.Resources;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.refine.Make;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TradeInMakesResponse {

    //Shared makes included in all RV types
    @SerializedName("0")
    List<Make> sharedMakes;

    /**
     * Any of these lists is null when its key is missing from the JSON, and mergeLists accepts
     * that.
     */
    @SerializedName("198067")
    List<Make> classAMakes;

    @SerializedName("198068")
    List<Make> classBMakes;

    @SerializedName("198069")
    List<Make> classCMakes;

    @SerializedName("198073")
    List<Make> travelTrailerMakes;

    @SerializedName("198070")
    List<Make> fithWheelMakes;

    @SerializedName("139350904")
    List<Make> toyHaulerMakes;

    @SerializedName("198071")
    List<Make> popUpCamperMakes;

    @SerializedName("198074")
    List<Make> truckCamperMakes;

    @SerializedName("198072")
    List<Make> parkModelMakes;

    @SerializedName("2440298492")
    List<Make> fishHouseMakes;

    /**
     * Unlike the per-type getters, this returns the parsed list itself, which may be null and is
     * in JSON order.
     */
    public List<Make> getSharedMakes() {
        return sharedMakes;
    }

    public List<Make> getClassAMakes() {
        return mergeLists(sharedMakes, classAMakes);
    }

    public List<Make> getClassBMakes() {
        return mergeLists(sharedMakes, classBMakes);
    }

    public List<Make> getClassCMakes() {
        return mergeLists(sharedMakes, classCMakes);
    }

    public List<Make> getTravelTrailerMakes() {
        return mergeLists(sharedMakes, travelTrailerMakes);
    }

    public List<Make> getFithWheelMakes() {
        return mergeLists(sharedMakes, fithWheelMakes);
    }

    public List<Make> getToyHaulerMakes() {
        return mergeLists(sharedMakes, toyHaulerMakes);
    }

    public List<Make> getPopUpCamperMakes() {
        return mergeLists(sharedMakes, popUpCamperMakes);
    }

    public List<Make> getTruckCamperMakes() {
        return mergeLists(sharedMakes, truckCamperMakes);
    }

    public List<Make> getParkModelMakes() {
        return mergeLists(sharedMakes, parkModelMakes);
    }

    public List<Make> getFishHouseMakes() {
        return mergeLists(sharedMakes, fishHouseMakes);
    }

    /**
     * Always builds a new list, so callers may change it without touching the parsed fields.
     * Example: shared [Beta] and type [Alpha, Beta] give [Alpha, Beta, Beta], because duplicates
     * are kept.
     */
    private List<Make> mergeLists(List<Make> sharedMakes, List<Make> makesByType) {
        // A reply without key "0" leaves sharedMakes null; the type's makes then stand alone.
        List<Make> makes = sharedMakes == null ? new ArrayList<>() : new ArrayList<>(sharedMakes);
        // When the type list is null, the copy of the shared makes comes back unsorted, in its
        // JSON order.
        if (makesByType != null) {
            makes.addAll(makesByType);
            /* sort by alphabet */
            Collections.sort(makes, new Comparator<Make>() {
                @Override
                public int compare(Make obj1, Make obj2) {
                    // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha". A make
                    // whose name is null throws a NullPointerException when it is the left-hand
                    // operand.
                    return obj1.getName().compareTo(obj2.getName());
                }
            });
        }
        return makes;
    }

    /**
     * Compares the id with each resource string in turn and returns the merged list of the first
     * match. An unknown or null typeId falls through to a new empty list. The resources are read
     * again on every call.
     */
    public List<Make> getByType(Context context, String typeId) {
        Resources res = context.getResources();
        if (res.getString(R.string.ClassAClassId).equals(typeId)) {
            return getClassAMakes();
        }
        if (res.getString(R.string.ClassBClassId).equals(typeId)) {
            return getClassBMakes();
        }
        if (res.getString(R.string.ClassCClassId).equals(typeId)) {
            return getClassCMakes();
        }
        if (res.getString(R.string.TravelTrailerClassId).equals(typeId)) {
            return getTravelTrailerMakes();
        }
        if (res.getString(R.string.FifthWheelClassId).equals(typeId)) {
            return getFithWheelMakes();
        }
        if (res.getString(R.string.ToyHaulerClassId).equals(typeId)) {
            return getToyHaulerMakes();
        }
        if (res.getString(R.string.PopUpCamperClassId).equals(typeId)) {
            return getPopUpCamperMakes();
        }
        if (res.getString(R.string.TruckCamperClassId).equals(typeId)) {
            return getTruckCamperMakes();
        }
        if (res.getString(R.string.ParkModelClassId).equals(typeId)) {
            return getParkModelMakes();
        }
        if (res.getString(R.string.FishHouseClassId).equals(typeId)) {
            return getFishHouseMakes();
        }
        return new ArrayList<Make>();
    }
}
