package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.net.Uri;

import com.OBRERIO.traderonline.data.model.VehicleModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The link shared for a listing: its own page, delivered on the main thread. No link-shortening
 * service is used.
 */
public class ShareLink {

    public static Single<Uri> generate(Context context, VehicleModel vehicle) {
        // Parsing waits for subscription, and any exception it throws reaches the subscriber as an
        // error.
        return Single.fromCallable(() -> Uri.parse(vehicle.getAdUrl()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
