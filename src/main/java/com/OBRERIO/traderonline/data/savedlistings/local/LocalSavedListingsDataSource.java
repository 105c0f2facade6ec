/*
 * Realm-backed store of saved listings, with one row per ad id. Every method returns a Single
 * that, when subscribed, opens its own Realm, does a read or a transaction, and closes the Realm
 * before emitting. Subscribing again repeats the work. Saving a listing that is already saved
 * replaces its row with a new save time.
 */
package com.OBRERIO.traderonline.data.savedlistings.local;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.savedlistings.SavedListing;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class LocalSavedListingsDataSource implements SavedListingsDataSource {

    private final RealmConfiguration realmConfiguration;

    public LocalSavedListingsDataSource(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    @Override
    public Single<Boolean> isSaved(long adId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                // True when at least one row with this ad id exists.
                return realm.where(SavedListing.class).equalTo("id", adId).findFirst() != null;
            }
        });
    }

    @Override
    public Single<VehicleModel> save(VehicleModel vehicle) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransaction(r -> {
                    // Old rows with this id are removed first, inside the same transaction, so the
                    // insert never leaves two rows for one ad.
                    r.where(SavedListing.class).equalTo("id", vehicle.getId()).findAll().deleteAllFromRealm();
                    r.insert(new SavedListing(vehicle, System.currentTimeMillis()));
                });
            }
            return vehicle;
        });
    }

    @Override
    public Single<Boolean> delete(long adId) {
        return Single.fromCallable(() -> {
            boolean[] deleted = new boolean[1];
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                // The array carries out of the lambda whether deleteAllFromRealm removed anything;
                // an id with no rows gives false.
                realm.executeTransaction(r -> deleted[0] = r.where(SavedListing.class).equalTo("id", adId).findAll().deleteAllFromRealm());
            }
            return deleted[0];
        });
    }

    @Override
    public Single<List<SavedListing>> getSavedListings() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                List<SavedListing> listings = new ArrayList<>(realm.where(SavedListing.class).sort("savedAt").findAll());
                // Reversing the ascending sort gives newest first: savedAt 100, 200, 300 becomes
                // 300, 200, 100.
                Collections.reverse(listings);
                return listings;
            }
        });
    }
}
