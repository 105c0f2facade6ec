/*
 * Fills two text views with one tag line, chosen by checking the listing's cases in priority order
 * so that only the first match shows. The icon and the text are always set together, and both
 * views share one visibility.
 */
package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;

/**
 * The one-line highlight under the title: a price reduction, else "for rent", else a listing
 * newer than a week; nothing (both views hidden) otherwise.
 */
public class TagLineBuilder {

    /**
     * One week in seconds: 604800.
     */
    private static final long WEEK_SECONDS = 7 * 24 * 60 * 60;

    public static void buildTagLine(Context context, VehicleModel vehicle, TextView tagLineIcon, TextView tagLineText) {
        String icon = null;
        String text = null;
        // Any non-zero reduction takes priority, rounded to a whole percent: 12.6 shows as 13.
        if (vehicle.getPercentReduction() != 0) {
            icon = "\u2193";
            text = context.getString(R.string.tag_price_reduced, (int) Math.round(vehicle.getPercentReduction()));
        } else if ("Y".equals(vehicle.getRentalFlag())) {
            icon = "\u2302";
            text = context.getString(R.string.tag_for_rent);
        } else if (System.currentTimeMillis() / 1000 - vehicle.getCreateDate() < WEEK_SECONDS) {
            icon = "\u2605";
            text = context.getString(R.string.tag_new_listing);
        }
        // When no case matches, icon and text are set to null, which clears any earlier tag on
        // reused views.
        int visibility = text != null ? View.VISIBLE : View.GONE;
        tagLineIcon.setText(icon);
        tagLineText.setText(text);
        tagLineIcon.setVisibility(visibility);
        tagLineText.setVisibility(visibility);
    }
}
