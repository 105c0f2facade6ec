/*
 * Immutable holder of one vehicle make's name, set only at construction.
 */
package com.OBRERIO.traderonline.data.model.refine;

public class Make {

    private String name;

    public Make(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
