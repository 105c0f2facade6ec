package com.OBRERIO.traderonline.data.model;

/**
 * One of the signed-in user's own listings; the id is the listing id as text.
 */
public class MyListing {

    /**
     * Text, so parse it before comparing with a numeric ad id.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
