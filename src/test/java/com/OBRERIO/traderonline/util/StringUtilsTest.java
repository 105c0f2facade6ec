package com.OBRERIO.traderonline.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void phoneNumbers() {
        assertEquals("(800) 555-1234", StringUtils.formatStringAsPhoneNumber("1-800-555-1234"));
        assertEquals("(800) 555-1234", StringUtils.formatStringAsPhoneNumber("(800) 555-1234"));
        assertNull(StringUtils.formatStringAsPhoneNumber("555-1234"));
    }

    @Test
    public void iconFontsLoadFromAssets() {
        Context context = RuntimeEnvironment.getApplication();
        TextView solid = new TextView(context);
        TextView regular = new TextView(context);
        StringUtils.setFontAwesome(context, solid, "solid");
        StringUtils.setFontAwesome(context, regular, "regular");
        assertNotEquals(solid.getTypeface(), regular.getTypeface());
    }
}
