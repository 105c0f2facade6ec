/*
 * Reads three string switches from Firebase Remote Config: the make-an-offer range, whether the
 * make-an-offer button shows, and the reviews default. The constructor registers in-app defaults,
 * so each getter returns the activated remote value when there is one and the default otherwise.
 * The getters only read; none of them fetches.
 */
package com.OBRERIO.traderonline.util;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config switches, with the in-app defaults the client falls back on.
 */
public class FirebaseConfig {

    private static final String MAKE_AN_OFFER_RANGE = "make_an_offer_range";
    private static final String MAKE_AN_OFFER_BUTTON = "make_an_offer_button";
    private static final String REVIEWS_DEFAULT = "reviews_default";

    /**
     * The shared Firebase instance, so defaults set through any FirebaseConfig apply to every one.
     */
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public FirebaseConfig() {
        Map<String, Object> defaults = new HashMap<>();
        // "accepted-low": offers under price less 20% are refused, under less 10% get a warning.
        defaults.put(MAKE_AN_OFFER_RANGE, "10-20");
        defaults.put(MAKE_AN_OFFER_BUTTON, "ON");
        defaults.put(REVIEWS_DEFAULT, "show_reviews");
        // The defaults are set asynchronously, and the returned Task is not awaited.
        remoteConfig.setDefaultsAsync(defaults);
    }

    public String fetchMakeAnOfferRange(Context context) {
        return remoteConfig.getString(MAKE_AN_OFFER_RANGE);
    }

    public String fetchMakeAnOfferButtonEnabled(Context context) {
        return remoteConfig.getString(MAKE_AN_OFFER_BUTTON);
    }

    public String fetchReviewsDefault(Context context) {
        return remoteConfig.getString(REVIEWS_DEFAULT);
    }
}
