package com.OBRERIO.traderonline.data.recents;

/**
 * A search the user ran, kept as JSON in the "RecentSearches" preference: its label.
 */
public class RecentSearchModel {

    /**
     * The only field, so the label is all that is kept.
     */
    public String title;
}
