/*
 * Immutable holder for a single name string, set once in the constructor.
 */
package com.OBRERIO.traderonline.ui.components.browse_by_section;

public class BrowseByViewModel {

    private final String name;

    public BrowseByViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
