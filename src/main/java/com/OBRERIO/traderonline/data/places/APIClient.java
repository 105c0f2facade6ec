/*
 * Builds one Retrofit client for the places service on the first request and returns that same
 * instance on every later call, with Gson decoding the replies.
 */
package com.OBRERIO.traderonline.data.places;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.OBRERIO.traderonline.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    private static Retrofit retrofit;

    /**
     * The base URL comes from the first caller's context; contexts passed on later calls are not
     * read.
     */
    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.places_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks on the main thread, as Retrofit does by default on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
