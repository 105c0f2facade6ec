/*
 * Stores an access token and a user token as two string entries in one private SharedPreferences
 * file named after ACCESS_TOKEN_KEY. The TraderPreference methods read and write only the access
 * token; the user token is reached through getUserTokenPref.
 */
package com.OBRERIO.traderonline.data.nebulous;

import android.content.Context;
import android.content.SharedPreferences;

import com.OBRERIO.traderonline.data.prefs.StringPreference;
import com.OBRERIO.traderonline.data.prefs.TraderPreference;

import javax.inject.Inject;

public class AccessTokenPref implements TraderPreference<String> {

    private static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN";
    private static final String USER_TOKEN_KEY = "USER_TOKEN";

    private final StringPreference accessTokenPref;
    private final StringPreference userTokenPref;

    @Inject
    public AccessTokenPref(Context context) {
        // Both preferences share this file, so their keys must stay distinct, and deleting the
        // access token leaves the user token in place.
        SharedPreferences sharedPreferences = context.getSharedPreferences(ACCESS_TOKEN_KEY, Context.MODE_PRIVATE);
        this.accessTokenPref = new StringPreference(sharedPreferences, ACCESS_TOKEN_KEY);
        this.userTokenPref = new StringPreference(sharedPreferences, USER_TOKEN_KEY);
    }

    @Override
    public String get() {
        return accessTokenPref.get();
    }

    @Override
    public boolean isSet() {
        return accessTokenPref.isSet();
    }

    @Override
    public void set(String value) {
        accessTokenPref.set(value);
    }

    @Override
    public void delete() {
        accessTokenPref.delete();
    }

    /**
     * Returns the same final instance on every call.
     */
    public StringPreference getUserTokenPref() {
        return userTokenPref;
    }
}
