package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.OBRERIO.traderonline.R;

import java.io.IOException;

public class OSUtilities {

    /** Where the user's preferred location is stored, in degrees. */
    public static final String PREFS = "shared preferences";
    public static final String PREF_LATITUDE = "preferred_latitude";
    public static final String PREF_LONGITUDE = "preferred_longitude";

    /** True where the sw600dp layouts are in use. */
    public static boolean isOnTabletLayout() {
        // Needs ResUtil.init to have run first; before that getInstance() returns null.
        return ResUtil.getInstance().getBoolean(R.bool.is_tablet);
    }

    /** The user's stored preferred location, or null when none is stored. */
    public static Location getPreferredLocation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Both keys must exist. A pair with one half missing counts as no location.
        if (!prefs.contains(PREF_LATITUDE) || !prefs.contains(PREF_LONGITUDE)) {
            return null;
        }
        Location location = new Location("preferred");
        // The 0 defaults never apply, since both keys were checked. Float storage keeps about
        // seven significant digits.
        location.setLatitude(prefs.getFloat(PREF_LATITUDE, 0));
        location.setLongitude(prefs.getFloat(PREF_LONGITUDE, 0));
        return location;
    }

    /** Tells the user that a request failed: a network fault or any other error. */
    public static void showSystemErrorMessage(Throwable e, Context context) {
        // IOException gets the connection text; any other Throwable gets the general one.
        String message = e instanceof IOException
                ? "The server could not be reached. Please check your connection and try again."
                : "Something went wrong. Please try again.";
        new CustomAlertDialog(context, "error", "Error", message);
    }
}
