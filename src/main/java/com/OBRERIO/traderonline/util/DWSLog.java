/*
 * Writes verbose-level messages to the Android log under the given tag.
 */
package com.OBRERIO.traderonline.util;

import android.util.Log;

public class DWSLog {

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
