/*
 * Realm-backed store of saved dealers in which each method opens its own Realm, does its read or
 * write, and closes the Realm before the Single emits. Nothing runs until a Single is subscribed,
 * and the work runs again on every subscription, on the subscribing thread. Rows are matched by
 * dealer id, so saving a dealer that is already saved replaces its row and moves it to the newest
 * place.
 */
package com.OBRERIO.traderonline.data.saveddealers.local;

import com.OBRERIO.traderonline.data.model.DealerModel;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealer;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersDataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class LocalSavedDealersDataSource implements SavedDealersDataSource {

    private final RealmConfiguration realmConfiguration;

    public LocalSavedDealersDataSource(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    @Override
    public Single<DealerModel> saveDealer(DealerModel dealer) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransaction(r -> {
                    // Removing old rows with this id first keeps one row per dealer.
                    r.where(SavedDealer.class).equalTo("id", dealer.getId()).findAll().deleteAllFromRealm();
                    r.insert(new SavedDealer(dealer, System.currentTimeMillis()));
                });
            }
            // Emits the same dealer object that was passed in.
            return dealer;
        });
    }

    @Override
    public Single<Boolean> deleteDealer(DealerModel dealer) {
        return Single.fromCallable(() -> {
            boolean[] deleted = new boolean[1];
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                // deleteAllFromRealm reports whether any row was removed, and the array lets the
                // lambda hand that result out.
                realm.executeTransaction(r -> deleted[0] = r.where(SavedDealer.class).equalTo("id", dealer.getId()).findAll().deleteAllFromRealm());
            }
            return deleted[0];
        });
    }

    @Override
    public Single<Boolean> isSaved(long id) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                return realm.where(SavedDealer.class).equalTo("id", id).findFirst() != null;
            }
        });
    }

    @Override
    public Single<List<DealerModel>> getDealers() {
        return Single.fromCallable(() -> {
            List<DealerModel> dealers = new ArrayList<>();
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                for (SavedDealer saved : realm.where(SavedDealer.class).sort("savedAt").findAll()) {
                    // Inserting at the front reverses the ascending sort: savedAt 100, 200, 300
                    // yields 300, 200, 100.
                    dealers.add(0, saved.getDealer());
                }
            }
            return dealers;
        });
    }
}
