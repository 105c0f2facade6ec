/*
 * Builds implicit intents to open a URL, share plain text or open the dialer with a number; the
 * caller starts them.
 */
package com.OBRERIO.traderonline.util;

import android.content.Intent;
import android.net.Uri;

public class IntentHelper {

    public static Intent createWebsiteIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent createShareTextIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static Intent createPhoneCallIntent(String phone) {
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
    }
}
