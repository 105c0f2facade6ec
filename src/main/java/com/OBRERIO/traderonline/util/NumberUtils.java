package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.location.Location;

import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    /**
     * International mile, in meters.
     */
    private static final double METERS_PER_MILE = 1609.344;

    /** Whole dollars: 18500 gives "$18,500". */
    public static String formatPrice(double price) {
        // Locale.US fixes the dollar sign and comma grouping whatever the device locale. Rounding
        // is half-even: 18500.5 gives "$18,500".
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        return format.format(price);
    }

    /** Dollars and cents: 386.66 gives "$386.66". */
    public static String formatCurrency(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    /** The listing's price, or the no-price text when it has none. */
    public static String formatVehiclePrice(VehicleModel vehicle) {
        // A zero or negative price counts as none.
        return vehicle.getPrice() > 0 ? formatPrice(vehicle.getPrice()) : "No price listed";
    }

    /** Whole miles from the user's preferred location, e.g. "1,204"; null when that is unknown. */
    public static String getFormattedMilesAway(Context context, double lat, double lng) {
        Location from = OSUtilities.getPreferredLocation(context);
        if (from == null) {
            return null;
        }
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), lat, lng, meters);
        // 1,937,650 meters / 1609.344 rounds to 1204, shown as "1,204".
        return String.format(Locale.US, "%,d", Math.round(meters[0] / METERS_PER_MILE));
    }
}
