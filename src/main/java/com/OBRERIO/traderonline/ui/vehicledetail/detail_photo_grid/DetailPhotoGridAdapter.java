/*
 * Shows a listing's photos as a recycler list of image views, each loaded at the small size. One
 * click listener, set in the constructor, launches the gallery activity with the vehicle, the same
 * photo list and the tapped position. Each bind calls the base adapter's bind before loading the
 * image.
 */
package com.OBRERIO.traderonline.ui.vehicledetail.detail_photo_grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.Photo;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.base.ArrayRecyclerAdapter;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.util.ImageLoader;

import java.util.List;

/**
 * Photo thumbnails; a tap opens the gallery on that photo.
 */
public class DetailPhotoGridAdapter extends ArrayRecyclerAdapter<DetailPhotoGridAdapter.PhotoHolder, Photo> {

    public DetailPhotoGridAdapter(VehicleModel vehicle, List<Photo> photos) {
        super(photos);
        // The lambda captures the list given here, so position indexes into that list, which must
        // match what the adapter shows.
        setOnItemClickListener((view, position, photo) ->
                view.getContext().startActivity(ImageGalleryActivity.getLaunchIntent(view.getContext(), vehicle, photos, position)));
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, because the cast fails otherwise;
        // onBindViewHolder casts itemView back to load into it.
        return new PhotoHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // "small" makes ImageLoader request the photo at 320 by 240.
        ImageLoader.with(holder.itemView.getContext()).load((ImageView) holder.itemView, getItem(position).getUrl(), "small");
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(ImageView view) {
            super(view);
        }
    }
}
