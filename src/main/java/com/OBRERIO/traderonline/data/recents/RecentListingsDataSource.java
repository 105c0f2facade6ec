/*
 * Keeps recently viewed listings in Realm, opening and closing its own Realm instance for each
 * operation. saveRecent writes at once on the calling thread. getData and deleteListing return
 * Singles that do their work only when subscribed, on the subscribing thread. Entries are keyed by
 * vehicle id, and each save first removes older rows with that id.
 */
package com.OBRERIO.traderonline.data.recents;

import com.OBRERIO.traderonline.data.DataResult;
import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The listings the user has viewed, each once, in viewing order.
 */
public class RecentListingsDataSource {

    private static RecentListingsDataSource instance;

    private final RealmConfiguration realmConfiguration;

    public RecentListingsDataSource(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Only the first call's configuration is used; later calls get the same instance whatever they
     * pass.
     */
    public static synchronized RecentListingsDataSource getInstance(RealmConfiguration realmConfiguration) {
        if (instance == null) {
            instance = new RecentListingsDataSource(realmConfiguration);
        }
        return instance;
    }

    /** Synchronous: a listing viewed again moves to the newest place. */
    public void saveRecent(VehicleModel vehicle) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            // Delete, then insert, in one transaction: viewing listing 7 at times 100 and 500
            // leaves one row, stamped 500.
            realm.executeTransaction(r -> {
                r.where(RecentListing.class).equalTo("id", vehicle.getId()).findAll().deleteAllFromRealm();
                r.insert(new RecentListing(vehicle, System.currentTimeMillis()));
            });
        }
    }

    /** Oldest first, in a list the caller may change. */
    public Single<DataResult<VehicleModel>> getData() {
        return Single.fromCallable(() -> {
            List<VehicleModel> listings = new ArrayList<>();
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                for (RecentListing recent : realm.where(RecentListing.class).sort("viewedAt").findAll()) {
                    listings.add(recent.getVehicle());
                }
            }
            return new DataResult<>(listings);
        });
    }

    public Single<Boolean> deleteListing(VehicleModel vehicle) {
        return Single.fromCallable(() -> {
            // A one-element array is used because the transaction lambda cannot assign a local
            // variable; it carries true only when at least one row was removed.
            boolean[] deleted = new boolean[1];
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransaction(r -> deleted[0] = r.where(RecentListing.class).equalTo("id", vehicle.getId()).findAll().deleteAllFromRealm());
            }
            return deleted[0];
        });
    }
}
