package com.OBRERIO.traderonline.data.elastic;

import com.OBRERIO.traderonline.data.DataResult;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleModel;
import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The listing search service: an unknown id gives an empty result, not an error.
 */
public interface ElasticApiService {

    /**
     * The id goes in the path.
     */
    @GET("listings/{id}")
    Single<DataResult<ElasticVehicleModel>> getListing(@Path("id") long id);

    /**
     * The query is sent as the JSON body through the Gson converter set up in TraderApp.
     */
    @POST("search")
    Single<DataResult<ElasticVehicleModel>> search(@Body VehicleSearchQuery query);
}
