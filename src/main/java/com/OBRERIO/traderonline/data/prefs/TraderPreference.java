/*
 * One stored value that can be read, checked for, written or removed.
 */
package com.OBRERIO.traderonline.data.prefs;

public interface TraderPreference<T> {

    T get();

    boolean isSet();

    void set(T value);

    void delete();
}
