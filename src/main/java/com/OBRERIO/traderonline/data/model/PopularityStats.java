package com.OBRERIO.traderonline.data.model;

/**
 * Views of an ad in the last 30 days (as text, "0" for none) and how many users saved it.
 */
public class PopularityStats {

    /**
     * Text, so parse it before any arithmetic.
     */
    private String adViewsCount = "0";
    /**
     * 0 when the reply omits it.
     */
    private int savedCount;

    public String getAdViewsCount() {
        return adViewsCount;
    }

    public int getSavedCount() {
        return savedCount;
    }
}
