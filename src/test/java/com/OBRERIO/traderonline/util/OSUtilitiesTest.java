package com.OBRERIO.traderonline.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OSUtilitiesTest {

    @Test
    public void phoneIsNotTabletLayout() {
        assertFalse(OSUtilities.isOnTabletLayout());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletIsTabletLayout() {
        assertTrue(OSUtilities.isOnTabletLayout());
    }
}
