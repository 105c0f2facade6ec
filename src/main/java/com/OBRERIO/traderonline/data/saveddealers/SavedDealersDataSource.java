/*
 * Storage for saved dealers that saves, removes, checks by dealer id and lists them, each
 * answering through a Single.
 */
package com.OBRERIO.traderonline.data.saveddealers;

import com.OBRERIO.traderonline.data.model.DealerModel;

import java.util.List;

import io.reactivex.Single;

public interface SavedDealersDataSource {

    Single<DealerModel> saveDealer(DealerModel dealer);

    Single<Boolean> deleteDealer(DealerModel dealer);

    Single<Boolean> isSaved(long id);

    /** Newest saved first. */
    Single<List<DealerModel>> getDealers();
}
