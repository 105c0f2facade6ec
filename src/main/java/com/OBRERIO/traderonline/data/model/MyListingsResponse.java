package com.OBRERIO.traderonline.data.model;

import java.util.List;

/**
 * The reply to my listings: the listings, or loggedIn false (and no result) for a stale token.
 */
public class MyListingsResponse {

    private List<MyListing> result;
    /**
     * Boxed and null when absent, so unboxing it directly throws. Compare with Boolean.FALSE
     * instead.
     */
    private Boolean loggedIn;

    public List<MyListing> getResult() {
        return result;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }
}
