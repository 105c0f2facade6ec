package com.OBRERIO.traderonline.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void pricesAndPayments() {
        assertEquals("$18,500", NumberUtils.formatPrice(18499.6));
        assertEquals("$386.66", NumberUtils.formatCurrency(386.66));
    }

    @Test
    public void milesAwayFromPreferredLocation() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(NumberUtils.getFormattedMilesAway(context, 41, -105));
        context.getSharedPreferences(OSUtilities.PREFS, 0).edit()
                .putFloat(OSUtilities.PREF_LATITUDE, 40).putFloat(OSUtilities.PREF_LONGITUDE, -105).commit();
        assertEquals("69", NumberUtils.getFormattedMilesAway(context, 41, -105));
    }
}
