/*
 * Binds saved dealers into rows whose layout depends on the device. A tablet in landscape gets a
 * detailed row with address, distance, phone and ad count; every other case gets a compact row
 * with a red delete icon. onCreateViewHolder chooses the binding, and bind repeats the same test
 * to decide which binding to fill. The compact row's delete tap goes back to the owning fragment
 * by adapter position. The dealer list itself comes from the base adapter and is read through
 * getItem.
 */
package com.OBRERIO.traderonline.ui.saved.dealers;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.DealerModel;
import com.OBRERIO.traderonline.databinding.RowDealerListItemBinding;
import com.OBRERIO.traderonline.databinding.RowSavedDealersBinding;
import com.OBRERIO.traderonline.ui.base.ArrayRecyclerAdapter;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.OBRERIO.traderonline.util.ResUtil;
import com.OBRERIO.traderonline.util.StringUtils;

import java.util.Locale;

public class SavedDealersAdapter extends ArrayRecyclerAdapter<SavedDealersAdapter.SavedDealerViewHolder, DealerModel> {
    private SavedDealersFragment fragment;

    /**
     * Each holder is built from one of its two constructors, so exactly one of the two binding
     * fields is non-null; bind may only touch the one created for the current layout.
     */
    public class SavedDealerViewHolder extends RecyclerView.ViewHolder {
        private RowDealerListItemBinding rowDealerListItemBinding;
        private RowSavedDealersBinding rowSavedDealersBinding;

        public SavedDealerViewHolder(RowSavedDealersBinding rowSavedDealersBinding) {
            super(rowSavedDealersBinding.getRoot());
            this.rowSavedDealersBinding = rowSavedDealersBinding;
        }

        public SavedDealerViewHolder(RowDealerListItemBinding rowDealerListItemBinding) {
            super(rowDealerListItemBinding.getRoot());
            this.rowDealerListItemBinding = rowDealerListItemBinding;
        }

        public void bind(@NonNull DealerModel dealerModel) {
            int orientation = itemView.getContext().getResources().getConfiguration().orientation;
            // This check must stay identical to the one in onCreateViewHolder.
            if (OSUtilities.isOnTabletLayout() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ImageLoader.with(itemView.getContext()).load(rowSavedDealersBinding.thumbnail, dealerModel.getLogoUrl());
                rowSavedDealersBinding.dealerName.setText(dealerModel.getName());
                rowSavedDealersBinding.dealerLocation.setText(dealerModel.getAddress1());
                String cityStateZip = dealerModel.getCity() + ", " + dealerModel.getState() + " " +
                        dealerModel.getZip();
                rowSavedDealersBinding.cityStateZip.setText(cityStateZip);
                // A distance of exactly 0.0 is treated as unknown and shown blank; for example
                // 12.5 becomes "12.5 miles away", with no rounding.
                if (dealerModel.getDistance() != 0.0) {
                    String dealerDistance = dealerModel.getDistance() + " miles away";
                    rowSavedDealersBinding.dealerDistance.setText(dealerDistance);
                } else {
                    rowSavedDealersBinding.dealerDistance.setText("");
                }
                // Phones are trimmed before formatting. A null phone clears text left by a recycled
                // row.
                String formattedPhoneNumber = dealerModel.getPhone() == null ? null : StringUtils.formatStringAsPhoneNumber(dealerModel.getPhone().trim());
                if(formattedPhoneNumber != null) {
                    rowSavedDealersBinding.phoneNumber.setText(formattedPhoneNumber);
                } else {
                    rowSavedDealersBinding.phoneNumber.setText("");
                }
                // For example, 7 active ads become "Search 7 " followed by the plural vehicle
                // string from resources.
                String searchDealerAdsText = "Search " + dealerModel.getActiveAdCount() + " " + ResUtil.getInstance().getString(R.string.vehicle_plural);
                rowSavedDealersBinding.searchDealerAds.setText(searchDealerAdsText);
            } else {
                ImageLoader.with(itemView.getContext()).load(rowDealerListItemBinding.thumbnail, dealerModel.getLogoUrl());
                rowDealerListItemBinding.dealerName.setText(dealerModel.getName());
                // This produces, for example, "Springfield, IL 62701", with Locale.US fixing the
                // formatting rules.
                rowDealerListItemBinding.cityStateZip.setText(String.format(Locale.US, "%s, %s %s", dealerModel.getCity(), dealerModel.getState(), dealerModel.getZip()));
                // The compact row has no extra info here, and the saved icon is forced visible
                // because the row layout is shared with other lists.
                rowDealerListItemBinding.additionalInfo.setVisibility(View.GONE);
                rowDealerListItemBinding.savedListingIcon.setVisibility(View.VISIBLE);

                StringUtils.setFontAwesome(itemView.getContext(), rowDealerListItemBinding.savedListingIcon, "solid");
                rowDealerListItemBinding.savedListingIcon.setTextColor(Color.RED);
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after earlier rows have been removed.
                rowDealerListItemBinding.savedListingIcon.setOnClickListener(v -> {
                    if (fragment != null) fragment.deleteSavedDealer(getAbsoluteAdapterPosition());
                });
            }
        }
    }

    /**
     * Only this constructor stores the fragment, and the fragment is the only delete target this
     * adapter calls.
     */
    public SavedDealersAdapter(SavedDealersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This constructor leaves fragment null, so a delete tap from the phone-layout row does
     * nothing.
     */
    public SavedDealersAdapter(Activity activity) { }

    @Override
    public SavedDealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int orientation = parent.getContext().getResources().getConfiguration().orientation;

        // A rotation recreates the views, so the layout choice is made again.
        if(OSUtilities.isOnTabletLayout() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RowSavedDealersBinding rowSavedDealersBinding = RowSavedDealersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SavedDealerViewHolder(rowSavedDealersBinding);
        } else {
            RowDealerListItemBinding rowDealerListItemBinding = RowDealerListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SavedDealerViewHolder(rowDealerListItemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SavedDealerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The model is taken from the base adapter's list at this position, so the list must
        // already be filled through setItems.
        holder.bind(getItem(position));
    }
}
