/*
 * Wraps one photo URL; Serializable so photos can travel in an intent or bundle.
 */
package com.OBRERIO.traderonline.data.model;

import java.io.Serializable;

public class Photo implements Serializable {

    private String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
