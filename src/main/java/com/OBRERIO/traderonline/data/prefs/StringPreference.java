/*
 * Reads and writes one string under a fixed key in the given SharedPreferences.
 */
package com.OBRERIO.traderonline.data.prefs;

import android.content.SharedPreferences;

public class StringPreference implements TraderPreference<String> {

    private final SharedPreferences preferences;
    private final String key;

    public StringPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public String get() {
        // Null when the key has never been written or has been deleted.
        return preferences.getString(key, null);
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }

    @Override
    public void set(String value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
