/*
 * Binds saved vehicle listings into grid cards and sends delete taps back to whichever screen
 * created the adapter. bind fills the thumbnail, the year and make line, the model, the price and
 * the location. It then shows at most one badge: the price reduction, or for-rent when there is no
 * reduction badge. The constructor decides which of the two delete targets, fragment or activity,
 * is set. The card's click handler chooses between them using the orientation captured at bind
 * time.
 */
package com.OBRERIO.traderonline.ui.saved.listings;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.databinding.SearchResultsVehicleGridItemBinding;
import com.OBRERIO.traderonline.ui.base.ArrayRecyclerAdapter;
import com.OBRERIO.traderonline.ui.favorites.FavoritesActivity;
import com.OBRERIO.traderonline.ui.saved.SavedActivity;
import com.OBRERIO.traderonline.util.AdUtils;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.OBRERIO.traderonline.util.NumberUtils;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.OBRERIO.traderonline.util.StringUtils;
import com.fullstory.FS;

public class SavedListingsAdapter extends ArrayRecyclerAdapter<SavedListingsAdapter.SavedListingViewHolder, VehicleModel> {
    
    /**
     * This holder is an inner class, so its click handler reads the adapter's fragment and
     * activity fields directly.
     */
    public class SavedListingViewHolder extends RecyclerView.ViewHolder {
        private final SearchResultsVehicleGridItemBinding holderBinding;

        public SavedListingViewHolder(SearchResultsVehicleGridItemBinding binding) {
            super(binding.getRoot());
            this.holderBinding = binding;
        }

        public void bind(@NonNull VehicleModel vehicleModel) {
            Resources r = holderBinding.getRoot().getContext().getResources();

            // The card thumbnail is sized for the "saved" context each time a card is bound,
            // because recycled cards may have been sized elsewhere.
            AdUtils.setListingCardThumbnailDimensions(holderBinding.getRoot().getContext(), holderBinding.thumbnailContainer, "saved");

            if (vehicleModel.getPhotoUrl() != null) {
                ImageLoader.with(holderBinding.getRoot().getContext()).load(holderBinding.thumbnail, vehicleModel.getPhotoUrl(), "small");
            } else {
                // The placeholder is looked up by name at runtime; if no drawable has that name,
                // the lookup returns 0.
                int drawableId = r.getIdentifier("imagecomingsoon", "drawable", holderBinding.getRoot().getContext().getPackageName());
                FS.Resources_setImageResource(holderBinding.thumbnail, drawableId);
            }

            String yearAndMakeString;
            // A year of 0 or less is treated as missing, so 2018 and a make of Ford give "2018
            // Ford", while 0 gives just "Ford".
            if (vehicleModel.getYear() > 0) {
                yearAndMakeString = vehicleModel.getYear() + " " + vehicleModel.getMake();
            } else {
                yearAndMakeString = vehicleModel.getMake();
            }
            holderBinding.yearMake.setText(yearAndMakeString);

            String modelString = vehicleModel.getModel();
            holderBinding.modelTrim.setText(modelString);
            String priceString = NumberUtils.formatVehiclePrice(vehicleModel);
            holderBinding.priceText.setText(String.format("%s", priceString));

            String location = vehicleModel.getLocation();
            // Seller type 1 marks a private seller; for example, a location of "Dallas, TX"
            // becomes "Private - Dallas, TX".
            if (vehicleModel.getSellerType() == 1) {
                location = "Private - " + location;
            }
            holderBinding.locationLine.setText(location);
            holderBinding.locationLine.setVisibility(View.VISIBLE);

            // Only the presence of these resources is checked, not their values
            int reductionIconId = r.getIdentifier("show_reduction_icon", "bool", holderBinding.getRoot().getContext().getPackageName());
            int rentalInfoId = r.getIdentifier("show_rental_info", "bool", holderBinding.getRoot().getContext().getPackageName());

            // The reduction badge has priority: a listing that is both reduced and a rental shows
            // only the starburst.
            if (reductionIconId != 0 && vehicleModel.getPercentReduction() != 0) {
                holderBinding.starburstFrame.setVisibility(View.VISIBLE);
                holderBinding.starburstFrame.bringToFront();
                holderBinding.forRentBadge.setVisibility(View.GONE);
                String startburstText = r.getString(R.string.reduction_percentage_starburst_text);
                // The percentage is rounded to a whole number before formatting, so 12.6 is shown
                // as 13 and 12.4 as 12.
                holderBinding.starburstText.setText(String.format(startburstText, (int) Math.round(vehicleModel.getPercentReduction())));
            } else if (rentalInfoId != 0 && vehicleModel.getRentalFlag() != null && vehicleModel.getRentalFlag().equals("Y")) {
                holderBinding.forRentBadge.setVisibility(View.VISIBLE);
                holderBinding.starburstFrame.setVisibility(View.GONE);
            } else {
                // Both badges are hidden explicitly so a recycled card does not keep a badge from
                // its previous listing.
                holderBinding.starburstFrame.setVisibility(View.GONE);
                holderBinding.forRentBadge.setVisibility(View.GONE);
            }

            StringUtils.setFontAwesome(holderBinding.getRoot().getContext(), holderBinding.savedListingIcon, "solid");
            holderBinding.savedListingIcon.setTextColor(ContextCompat.getColor(holderBinding.getRoot().getContext(), R.color.saved_icon_color));

            // Orientation is captured when the card is bound. The click uses this captured value,
            // not the orientation at tap time.
            int orientation = r.getConfiguration().orientation;

            holderBinding.savedListingIcon.setOnClickListener(v -> {
                // The activity target is used on a tablet in landscape when this adapter was
                // built with one; otherwise the fragment, when the fragment constructor set it.
                if(activity != null && OSUtilities.isOnTabletLayout() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.deleteSavedListing(getAbsoluteAdapterPosition());
                } else if (fragment != null) {
                    fragment.deleteSavedListing(getAbsoluteAdapterPosition());
                }

            });

            holderBinding.searchGridContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each constructor sets at most one of these two fields, and the click handler checks them for
     * null before calling either.
     */
    private SavedListingsFragment fragment;
    private SavedActivity activity;

    public SavedListingsAdapter(SavedListingsFragment fragment) {
        this.fragment = fragment;
    }
    public SavedListingsAdapter(SavedActivity activity) { this.activity = activity; }
    /**
     * This constructor sets neither field, so delete taps on cards built by this adapter call
     * nothing.
     */
    public SavedListingsAdapter(FavoritesActivity activity) { }

    @Override
    public SavedListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchResultsVehicleGridItemBinding binding = SearchResultsVehicleGridItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new SavedListingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedListingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }
}
