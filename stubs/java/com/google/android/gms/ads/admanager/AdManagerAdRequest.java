// Stand-in for Google Mobile Ads' AdManagerAdRequest: an ad request that keeps its custom
// targeting; no ad network reads its content URL here.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public class AdManagerAdRequest {

    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new Bundle(builder.customTargeting);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {

        private final Bundle customTargeting = new Bundle();
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        /**
         * Drops the URL, where the real builder keeps it on the request.
         */
        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
