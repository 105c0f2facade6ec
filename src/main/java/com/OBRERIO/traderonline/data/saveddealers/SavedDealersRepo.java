/*
 * Passes each saved-dealer call straight to the data source given at construction, adding no
 * caching or change to the results, so storage can be swapped by handing in another
 * implementation.
 */
package com.OBRERIO.traderonline.data.saveddealers;

import com.OBRERIO.traderonline.data.model.DealerModel;

import java.util.List;

import io.reactivex.Single;

public class SavedDealersRepo {

    private final SavedDealersDataSource dataSource;

    public SavedDealersRepo(SavedDealersDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Single<DealerModel> saveDealer(DealerModel dealer) {
        return dataSource.saveDealer(dealer);
    }

    public Single<Boolean> deleteDealer(DealerModel dealer) {
        return dataSource.deleteDealer(dealer);
    }

    public Single<Boolean> isSaved(long id) {
        return dataSource.isSaved(id);
    }

    public Single<List<DealerModel>> getDealers() {
        return dataSource.getDealers();
    }
}
