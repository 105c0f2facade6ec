/*
 * Builds the app-wide services once at process start and hands them out. onCreate sets the static
 * instance, starts the resource helper and Realm, takes the Realm configuration from the Dagger
 * component, and creates two Retrofit services: one for the account backend, whose client adds a
 * bearer token, and one for listing search with a plain client. Other code reaches them through
 * get(context) or getInstance(). Both return the same object, but before onCreate runs getInstance
 * and all three getters return null.
 */
package com.OBRERIO.traderonline;

import android.app.Application;
import android.content.Context;

import com.OBRERIO.traderonline.data.elastic.ElasticApiService;
import com.OBRERIO.traderonline.data.nebulous.AccessTokenPref;
import com.OBRERIO.traderonline.data.nebulous.NebulousApiService;
import com.OBRERIO.traderonline.di.DaggerAppComponent;
import com.OBRERIO.traderonline.util.DWSLog;
import com.OBRERIO.traderonline.util.ResUtil;

import java.util.Map;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TraderApp extends Application {

    private static TraderApp instance;

    private ElasticApiService elasticApiService;
    private NebulousApiService nebulousApiService;
    private RealmConfiguration realmConfiguration;

    /**
     * The cast holds only while the application object is a TraderApp; otherwise it throws
     * ClassCastException.
     */
    public static TraderApp get(Context context) {
        return (TraderApp) context.getApplicationContext();
    }

    /** The running app, for code that has no Context at hand. */
    public static TraderApp getInstance() {
        return instance;
    }

    /**
     * Only writes the page and its variables to the verbose log; nothing is sent over the network.
     */
    public static void log(String page, Map<String, String> customVars) {
        DWSLog.v("TraderApp", page + " " + customVars);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other steps, so getInstance is non-null for the rest of onCreate.
        instance = this;
        ResUtil.init(this);
        // Realm has to be initialized before a configuration is built, which is why this comes
        // before the component is asked for one.
        Realm.init(this);
        realmConfiguration = DaggerAppComponent.create().realmConfiguration();

        // Every account-service call carries the access token stored at the time of the call.
        AccessTokenPref accessTokenPref = new AccessTokenPref(this);
        // The token is read on each request rather than captured here, so a token stored later by
        // a login or refresh applies to the next call. With no token set, the request goes out
        // with no Authorization header. header() replaces any Authorization header the call set
        // itself.
        OkHttpClient nebulousClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (accessTokenPref.isSet()) {
                request.header("Authorization", "Bearer " + accessTokenPref.get());
            }
            return chain.proceed(request.build());
        }).build();
        nebulousApiService = retrofit(R.string.nebulous_base_url, nebulousClient).create(NebulousApiService.class);
        // The search service gets a client with no interceptor, so it never receives the token.
        elasticApiService = retrofit(R.string.elastic_base_url, new OkHttpClient()).create(ElasticApiService.class);
    }

    /**
     * Base URLs come from string resources, and Retrofit rejects one that does not end in a slash.
     * Gson converts the bodies, and the RxJava2 adapter lets the service methods return Single.
     */
    private Retrofit retrofit(int baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(getString(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public ElasticApiService getElasticApiService() {
        return elasticApiService;
    }

    public NebulousApiService getNebulousApiService() {
        return nebulousApiService;
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }
}
