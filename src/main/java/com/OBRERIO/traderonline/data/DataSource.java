package com.OBRERIO.traderonline.data;

import io.reactivex.Single;

/**
 * A source of one page of items, read once per getData; the horizontal vehicle strips take any
 * DataSource of VehicleModel.
 */
public interface DataSource<T> {

    /**
     * For the Retrofit-backed sources, each subscription is a new request.
     */
    Single<DataResult<T>> getData();
}
