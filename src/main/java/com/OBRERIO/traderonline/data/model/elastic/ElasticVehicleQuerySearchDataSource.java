/*
 * Runs one search for a fixed query on each getData and wraps every returned document in a
 * RemoteVehicleModel, so callers get VehicleModels in the order the service returned them.
 */
package com.OBRERIO.traderonline.data.model.elastic;

import com.OBRERIO.traderonline.data.DataResult;
import com.OBRERIO.traderonline.data.DataSource;
import com.OBRERIO.traderonline.data.elastic.ElasticApiService;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * One page of the listings a query matches, as VehicleModels, with the total that matched.
 */
public class ElasticVehicleQuerySearchDataSource implements DataSource<VehicleModel> {

    private final ElasticApiService service;
    private final VehicleSearchQuery query;

    public ElasticVehicleQuerySearchDataSource(ElasticApiService service, VehicleSearchQuery query) {
        this.service = service;
        this.query = query;
    }

    @Override
    public Single<DataResult<VehicleModel>> getData() {
        // The request is sent on subscribe, not here; each subscription to the returned Single
        // sends the search again.
        return service.search(query).map(reply -> {
            List<VehicleModel> vehicles = new ArrayList<>();
            // reply.getResult() must be non-null; an empty list gives an empty page.
            for (ElasticVehicleModel document : reply.getResult()) {
                vehicles.add(new RemoteVehicleModel(document));
            }
            return new DataResult<>(vehicles);
        });
    }
}
