/*
 * Binds each VehicleModel to a card inflated from item_horizontal_vehicle, and relies on the base
 * adapter for the list and for click handling.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.base.ArrayRecyclerAdapter;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.OBRERIO.traderonline.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * Small vehicle cards: photo, year/make/model and price.
 */
public class HorizontalVehiclesAdapter extends ArrayRecyclerAdapter<HorizontalVehiclesAdapter.CardHolder, VehicleModel> {

    @Override
    public void setItems(List<VehicleModel> items) {
        // Null becomes an empty list, because the base setItems would fail calling addAll with
        // null. Either way, the old items are cleared.
        super.setItems(items == null ? Collections.emptyList() : items);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // Calls super first, so the card gets the base adapter's click handler.
        super.onBindViewHolder(holder, position);
        VehicleModel vehicle = getItem(position);
        // A recycled card keeps its previous image, so the else branch must set the placeholder
        // whenever there is no photo URL.
        if (vehicle.getPhotoUrl() != null) {
            ImageLoader.with(holder.itemView.getContext()).load(holder.photo, vehicle.getPhotoUrl(), "small");
        } else {
            holder.photo.setImageResource(R.drawable.imagecomingsoon);
        }
        holder.title.setText(vehicle.getYearMakeModel());
        holder.price.setText(NumberUtils.formatVehiclePrice(vehicle));
    }

    /**
     * Looks up the three views once per card, so binding does not search the view tree again.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView title;
        final TextView price;

        CardHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.hvPhoto);
            title = view.findViewById(R.id.hvTitle);
            price = view.findViewById(R.id.hvPrice);
        }
    }
}
