package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class AdUtils {

    /** Sizes a listing card's thumbnail to its column's width at 4:3; "saved" cards sit two a row. */
    public static void setListingCardThumbnailDimensions(Context context, View thumbnailContainer, String where) {
        // Any value of where other than "saved", null included, gives the full width.
        int width = context.getResources().getDisplayMetrics().widthPixels / ("saved".equals(where) ? 2 : 1);
        ViewGroup.LayoutParams params = thumbnailContainer.getLayoutParams();
        params.width = width;
        // A width of 1080 gives 810. Integer division rounds down.
        params.height = width * 3 / 4;
        thumbnailContainer.setLayoutParams(params);
    }

    /**
     * Shows the link only when the text does not fit its max lines. Checked once the text has been
     * laid out.
     */
    public static void showOverflowLink(TextView text, View showMoreLink) {
        // Posted so the check runs after layout; before that getLayout() can be null.
        text.post(() -> {
            Layout layout = text.getLayout();
            // A null layout counts as fitting, which hides the link. The ellipsis check catches
            // text cut short within its max lines.
            boolean overflows = layout != null && (layout.getLineCount() > text.getMaxLines()
                    || layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
            showMoreLink.setVisibility(overflows ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Only successful loads are logged; every other event keeps AdListener's default handling.
     */
    public static AdListener defaultAdListener(String adUnitId) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                DWSLog.v("Ads", "Loaded " + adUnitId);
            }
        };
    }
}
