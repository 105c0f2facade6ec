package com.OBRERIO.traderonline.data.recents;

import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;

/**
 * A search the user ran, kept as JSON in the "RecentSearches" preference: its label and query.
 */
public class RecentSearchModel {

    public String title;
    public VehicleSearchQuery query;
}
