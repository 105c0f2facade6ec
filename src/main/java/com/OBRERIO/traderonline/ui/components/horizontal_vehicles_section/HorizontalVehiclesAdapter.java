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

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Small vehicle cards: photo, year/make/model and price.
 */
public class HorizontalVehiclesAdapter extends ArrayRecyclerAdapter<HorizontalVehiclesAdapter.CardHolder, VehicleModel> {

    @Override
    public void setItems(List<VehicleModel> items) {
        super.setItems(items == null ? Collections.emptyList() : items);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VehicleModel vehicle = getItem(position);
        ImageLoader.with(holder.itemView.getContext()).load(holder.photo, vehicle.getPhotoUrl(), "small");
        holder.title.setText(vehicle.getYearMakeModel());
        NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
        currency.setMaximumFractionDigits(0);
        holder.price.setText(vehicle.getPrice() > 0 ? currency.format(vehicle.getPrice()) : holder.itemView.getContext().getString(R.string.hv_no_price));
    }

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
