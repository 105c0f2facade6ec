package com.OBRERIO.traderonline.ui.vehicledetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.util.List;

/**
 * Fills a layout with one row per spec of the vehicle, plus the distance from the user when it
 * is known (not -1).
 */
public class VehicleSpecsAdapter {

    public VehicleSpecsAdapter(ViewGroup specsLayout, VehicleModel vehicle, String specsView, double distanceFromUser) {
        Context context = specsLayout.getContext();
        List<String[]> specs = VdpSpecsGridAdapter.specs(context, vehicle);
        // -1 marks an unknown distance. Any other value, zero included, adds a distance row after
        // the specs.
        if (distanceFromUser != -1) {
            specs.add(new String[]{context.getString(R.string.spec_distance), context.getString(R.string.spec_distance_value, distanceFromUser)});
        }
        // Clears earlier rows, so building the adapter again on the same layout does not append a
        // second set.
        specsLayout.removeAllViews();
        for (int i = 0; i < specs.size(); i++) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_vdp_spec, specsLayout, false);
            VdpSpecsGridAdapter.bind(row, specs.get(i));
            specsLayout.addView(row);
        }
    }
}
