/*
 * Realm row for one saved listing, keyed by the vehicle's id, with the save time the caller passes
 * in.
 */
package com.OBRERIO.traderonline.data.savedlistings;

import com.OBRERIO.traderonline.data.model.VehicleModel;

import io.realm.RealmObject;

/**
 * A saved listing and when it was saved.
 */
public class SavedListing extends RealmObject {

    private long id;
    /**
     * The local data source sorts on this to list saved listings newest first.
     */
    private long savedAt;
    private VehicleModel vehicle;

    public SavedListing(VehicleModel vehicle, long savedAt) {
        this.id = vehicle.getId();
        this.savedAt = savedAt;
        this.vehicle = vehicle;
    }

    public VehicleModel getVehicle() {
        return vehicle;
    }
}
