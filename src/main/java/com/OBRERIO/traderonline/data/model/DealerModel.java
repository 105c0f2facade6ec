package com.OBRERIO.traderonline.data.model;

/**
 * A dealer as the saved-dealers list and the detail screen show it.
 */
public interface DealerModel {

    long getId();

    String getLogoUrl();

    String getName();

    String getAddress1();

    String getCity();

    String getState();

    String getZip();

    /**
     * RemoteDealerModel has no setter for this, so it stays 0 there.
     */
    double getDistance();

    String getPhone();

    int getActiveAdCount();
}
