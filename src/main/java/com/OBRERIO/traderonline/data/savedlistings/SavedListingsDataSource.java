/*
 * Storage for saved listings, looked up and removed by ad id; every operation answers through a
 * Single.
 */
package com.OBRERIO.traderonline.data.savedlistings;

import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.util.List;

import io.reactivex.Single;

public interface SavedListingsDataSource {

    Single<Boolean> isSaved(long adId);

    Single<VehicleModel> save(VehicleModel vehicle);

    Single<Boolean> delete(long adId);

    /** Newest saved first. */
    Single<List<SavedListing>> getSavedListings();
}
