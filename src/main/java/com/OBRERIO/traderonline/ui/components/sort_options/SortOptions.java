package com.OBRERIO.traderonline.ui.components.sort_options;

/**
 * Told the sort label the user picked.
 */
public interface SortOptions {

    /**
     * newSortLabel is one of the labels listed by SortOptionsAdapter.
     */
    void resetSort(String newSortLabel);
}
