/*
 * Hands each saved-listing call unchanged to the data source given at construction, so callers
 * depend on the repo while storage is chosen by whoever builds it.
 */
package com.OBRERIO.traderonline.data.savedlistings;

import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.util.List;

import io.reactivex.Single;

public class SavedListingsRepo {

    private final SavedListingsDataSource dataSource;

    public SavedListingsRepo(SavedListingsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Single<Boolean> isSaved(long adId) {
        return dataSource.isSaved(adId);
    }

    public Single<VehicleModel> save(VehicleModel vehicle) {
        return dataSource.save(vehicle);
    }

    public Single<Boolean> delete(long adId) {
        return dataSource.delete(adId);
    }

    public Single<List<SavedListing>> getSavedListings() {
        return dataSource.getSavedListings();
    }
}
