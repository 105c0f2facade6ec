package com.OBRERIO.traderonline.data.places;

import com.OBRERIO.traderonline.data.model.PlaceResults;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The places service: a place found from a text query, and a place's details limited to the
 * fields asked for.
 */
public interface ApiInterface {

    /**
     * The key is passed on every call as a query parameter.
     */
    @GET("findplacefromtext/json")
    Call<PlaceResults> getPlaces(@Query("input") String input, @Query("inputtype") String inputType, @Query("key") String key);

    /**
     * fields limits which details the reply holds.
     */
    @GET("details/json")
    Call<PlaceResults> getPlace(@Query("place_id") String placeId, @Query("fields") String fields, @Query("key") String key);
}
