/*
 * Realm row for one saved dealer, keyed by the dealer's id, with the save time the caller passes
 * in.
 */
package com.OBRERIO.traderonline.data.saveddealers;

import com.OBRERIO.traderonline.data.model.DealerModel;

import io.realm.RealmObject;

/**
 * A saved dealer and when it was saved.
 */
public class SavedDealer extends RealmObject {

    private long id;
    /**
     * The local data source sorts on this to order saved dealers.
     */
    private long savedAt;
    private DealerModel dealer;

    public SavedDealer(DealerModel dealer, long savedAt) {
        this.id = dealer.getId();
        this.savedAt = savedAt;
        this.dealer = dealer;
    }

    public DealerModel getDealer() {
        return dealer;
    }
}
