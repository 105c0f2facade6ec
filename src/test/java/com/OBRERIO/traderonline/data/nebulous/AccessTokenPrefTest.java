/*
 * Tests that the access token stored through one AccessTokenPref instance is read by another
 * instance on the same context, and that deleting it clears it for every instance. The separate
 * user token is left in place.
 */
package com.OBRERIO.traderonline.data.nebulous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessTokenPrefTest {

    @Test
    public void accessTokenIsKeptApartFromUserToken() {
        // The factory-built instance and the directly constructed one below read the same stored
        // value.
        AccessTokenPref pref = AccessTokenPref_Factory.newInstance(RuntimeEnvironment.getApplication());
        assertFalse(pref.isSet());
        pref.set("access-1");
        pref.getUserTokenPref().set("user-1");

        AccessTokenPref again = new AccessTokenPref(RuntimeEnvironment.getApplication());
        assertTrue(again.isSet());
        assertEquals("access-1", again.get());

        // Deleted through the second instance, but checked through the first.
        again.delete();
        assertFalse(pref.isSet());
        assertNull(pref.get());
        assertEquals("user-1", pref.getUserTokenPref().get());
    }
}
