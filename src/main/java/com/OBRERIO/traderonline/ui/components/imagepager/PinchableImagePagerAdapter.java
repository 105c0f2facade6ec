/*
 * A pager adapter that shows a vehicle's images as pinch-zoomable PhotoViews. When ads are shown,
 * the last page is handed to the parent adapter. Long-pressing an image saves it, but only when
 * the adapter's context is an ImageGalleryActivity.
 */
package com.OBRERIO.traderonline.ui.components.imagepager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;

public class PinchableImagePagerAdapter extends AdImagePagerAdapter {

    /**
     * Kept so that a long press can check whether the host is an ImageGalleryActivity.
     */
    private Context mContext;

    public PinchableImagePagerAdapter(VehicleModel vehicle, Context context) {
        super(context, vehicle, ImageView.ScaleType.FIT_CENTER, null);
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With ads on, the final index belongs to the parent. For example, with a count of 5,
        // index 4 goes to super and indices 0 to 3 become PhotoViews.
        if (position == getCount() - 1 && shouldShowAds) {
            return super.instantiateItem(container, position);
        } else {
            String url = getItem(position).getUrl();

            ImageView imageView = new PhotoView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The pager expects instantiateItem to add the page view to the container itself
            // before returning it.
            container.addView(imageView);

            ImageLoader.with(container.getContext()).loadFull(imageView, url);

            View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // In any other context nothing is saved, but the listener still returns true
                    // and consumes the long press.
                    if (mContext instanceof ImageGalleryActivity) {
                        ((ImageGalleryActivity) mContext).saveImage(imageView);
                    }
                    return true;
                }
            };

            imageView.setOnLongClickListener(onLongClickListener);

            return imageView;
        }
    }

}
