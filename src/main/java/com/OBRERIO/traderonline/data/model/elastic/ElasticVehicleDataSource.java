package com.OBRERIO.traderonline.data.model.elastic;

import com.OBRERIO.traderonline.data.DataResult;
import com.OBRERIO.traderonline.data.DataSource;
import com.OBRERIO.traderonline.data.elastic.ElasticApiService;

import io.reactivex.Single;

/**
 * One listing by id: a result of one document, or an empty result when the ad is not found.
 */
public class ElasticVehicleDataSource implements DataSource<ElasticVehicleModel> {

    private final ElasticApiService service;
    private final long adId;

    public ElasticVehicleDataSource(ElasticApiService service, long adId) {
        this.service = service;
        this.adId = adId;
    }

    @Override
    public Single<DataResult<ElasticVehicleModel>> getData() {
        // The id is fixed, so each subscription makes a new request for the same ad.
        return service.getListing(adId);
    }
}
