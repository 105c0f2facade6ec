package com.OBRERIO.traderonline.util;

/**
 * A dealer's website as a link a browser opens: listings often name it without a scheme.
 */
public class DealerWebsiteLink {

    public static String buildLink(String dealerWebsite) {
        String site = dealerWebsite.trim();
        // Trimmed first so leading spaces do not hide the scheme.
        return site.startsWith("http://") || site.startsWith("https://") ? site : "http://" + site;
    }
}
