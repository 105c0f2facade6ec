/*
 * Builds label and value pairs from a vehicle once, in the constructor, and shows them as cells in
 * a RecyclerView. specs and bind are static, so the same pairs can be built and an item_vdp_spec
 * cell filled without an adapter instance. Short mode only caps getItemCount, while getTotalCount
 * still reports the full size, so a caller can tell whether more specs exist than are shown.
 */
package com.OBRERIO.traderonline.ui.vehicledetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The vehicle's specs as label/value cells: year, make, model, class, stock number, location,
 * then its extra fields. The "short" view shows only the first six.
 */
public class VdpSpecsGridAdapter extends RecyclerView.Adapter<VdpSpecsGridAdapter.SpecHolder> {

    private static final int SHORT_COUNT = 6;

    private final List<String[]> specs;
    private final boolean isShort;

    public VdpSpecsGridAdapter(Context context, VehicleModel vehicle, String specsView) {
        specs = specs(context, vehicle);
        // Any other value, null included, gives the full list.
        isShort = "short".equals(specsView);
    }

    /** Every spec the vehicle has, as {label, value}; empty values are left out. */
    static List<String[]> specs(Context context, VehicleModel vehicle) {
        List<String[]> specs = new ArrayList<>();
        // A year of 0 or below counts as missing and becomes null, so add drops it.
        add(specs, context.getString(R.string.spec_year), vehicle.getYear() > 0 ? String.valueOf(vehicle.getYear()) : null);
        add(specs, context.getString(R.string.spec_make), vehicle.getMake());
        add(specs, context.getString(R.string.spec_model), vehicle.getModel());
        add(specs, context.getString(R.string.spec_class), vehicle.getClassName());
        add(specs, context.getString(R.string.spec_stock_number), vehicle.getStockNumber());
        add(specs, context.getString(R.string.spec_location), vehicle.getLocation());
        // Extra fields follow the fixed ones in the map's iteration order, with the map key used
        // as the label.
        for (Map.Entry<String, String> field : vehicle.getExtraFields().entrySet()) {
            add(specs, field.getKey(), field.getValue());
        }
        return specs;
    }

    private static void add(List<String[]> specs, String label, String value) {
        // Whitespace-only values are dropped, e.g. " " gives no cell, while kept values are stored
        // untrimmed.
        if (value != null && !value.trim().isEmpty()) {
            specs.add(new String[]{label, value});
        }
    }

    /** Binds one spec into a cell inflated from item_vdp_spec. */
    static void bind(View cell, String[] spec) {
        ((TextView) cell.findViewById(R.id.specLabel)).setText(spec[0]);
        ((TextView) cell.findViewById(R.id.specValue)).setText(spec[1]);
    }

    public int getTotalCount() {
        return specs.size();
    }

    @Override
    public int getItemCount() {
        // E.g. the short view with 9 specs shows 6 and with 4 shows 4; the full view with 9 shows
        // 9.
        return isShort ? Math.min(SHORT_COUNT, specs.size()) : specs.size();
    }

    @Override
    public SpecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vdp_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecHolder holder, int position) {
        // Positions stay below getItemCount, so in the short view only the first six specs are
        // ever bound.
        bind(holder.itemView, specs.get(position));
    }

    /**
     * Keeps no view references; bind looks up the label and value views on every bind.
     */
    public static class SpecHolder extends RecyclerView.ViewHolder {
        SpecHolder(View view) {
            super(view);
        }
    }
}
