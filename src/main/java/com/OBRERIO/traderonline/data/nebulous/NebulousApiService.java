package com.OBRERIO.traderonline.data.nebulous;

import com.OBRERIO.traderonline.data.model.Lead;
import com.OBRERIO.traderonline.data.model.LeadResponse;
import com.OBRERIO.traderonline.data.model.MyListingsResponse;
import com.OBRERIO.traderonline.data.model.NebulousAccessToken;
import com.OBRERIO.traderonline.data.model.PopularityStats;
import com.OBRERIO.traderonline.data.model.TradeInMakesResponse;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The account, lead and statistics service. Every call carries the stored access token (TraderApp
 * adds it); getMyListings answers loggedIn false when that token is not valid.
 */
public interface NebulousApiService {

    /**
     * Stats for one ad; the views sent by trackView are counted here.
     */
    @GET("stats/{adId}")
    Single<PopularityStats> getPopularityStats(@Path("adId") long adId);

    @GET("mylistings")
    Single<MyListingsResponse> getMyListings();

    /** A lead missing its name or email is refused with a 400 reply. */
    @POST("leads")
    Single<Response<LeadResponse>> submitLead(@Body Lead lead);

    /**
     * Form-encoded; the reply has no body, so the outcome shows only in the response code.
     */
    @FormUrlEncoded
    @POST("reports")
    Single<Response<Void>> reportListing(@Field("adId") long adId, @Field("reason") String reason,
                                         @Field("email") String email, @Field("message") String message);

    /** One view of the ad, counted in its popularity stats. */
    @POST("views/{adId}")
    Single<Response<Void>> trackView(@Path("adId") String adId);

    /**
     * Each map entry is sent as its own form field.
     */
    @FormUrlEncoded
    @POST("track")
    Single<Response<Void>> track(@FieldMap Map<String, String> vars);

    /**
     * Takes the user token and answers the access token that the other calls carry.
     */
    @FormUrlEncoded
    @POST("token")
    Single<NebulousAccessToken> getAccessToken(@Field("user_token") String userToken);

    /**
     * Saving and unsaving share this path and differ only by POST versus DELETE.
     */
    @POST("saves/{adId}")
    Single<Response<Void>> saveListing(@Path("adId") long adId);

    @DELETE("saves/{adId}")
    Single<Response<Void>> unsaveListing(@Path("adId") long adId);

    /** The makes of one type and the shared "0" list; a null type gives every type. */
    @GET("tradeinmakes")
    Single<TradeInMakesResponse> getTradeInMakes(@Query("type") String type);
}
