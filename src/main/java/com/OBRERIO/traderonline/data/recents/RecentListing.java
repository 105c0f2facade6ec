/*
 * Realm row for one viewed listing, keyed by the vehicle's id and stamped with the time it was
 * recorded.
 */
package com.OBRERIO.traderonline.data.recents;

import com.OBRERIO.traderonline.data.model.VehicleModel;

import io.realm.RealmObject;

/**
 * A viewed listing and when it was last viewed.
 */
public class RecentListing extends RealmObject {

    private long id;
    /**
     * Time supplied by the caller; the data source sorts recents on it.
     */
    private long viewedAt;
    private VehicleModel vehicle;

    RecentListing(VehicleModel vehicle, long viewedAt) {
        this.id = vehicle.getId();
        this.viewedAt = viewedAt;
        this.vehicle = vehicle;
    }

    VehicleModel getVehicle() {
        return vehicle;
    }
}
