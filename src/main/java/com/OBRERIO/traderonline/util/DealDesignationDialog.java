package com.OBRERIO.traderonline.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;

/**
 * Explains the listing's deal badge: priced below similar listings near the user when within
 * range, otherwise below similar listings everywhere.
 */
public class DealDesignationDialog {

    public DealDesignationDialog(Context context, VehicleModel vehicle, boolean withinRange) {
        // Both message strings take the year, make and model as a format argument.
        String message = context.getString(withinRange ? R.string.deal_message_near : R.string.deal_message_all, vehicle.getYearMakeModel());
        // Shown as soon as it is built; OK only dismisses it.
        new AlertDialog.Builder(context)
                .setTitle(R.string.deal_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
