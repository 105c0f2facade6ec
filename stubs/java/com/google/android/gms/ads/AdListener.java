// Stand-in for Google Mobile Ads' AdListener: the ad view's callback, told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
