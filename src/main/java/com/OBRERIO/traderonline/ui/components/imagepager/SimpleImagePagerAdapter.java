/*
 * Pager adapter for a vehicle's photos, with one ImageView page per photo; the pages are counted
 * from the list the vehicle returned at construction. instantiateItem builds each page, loads its
 * image through ImageLoader, and sets a tap that opens ImageGalleryActivity with the whole list
 * and the tapped index. Only the first page passes the loading icon and a completion callback.
 * That callback tells the listener that loading is done and where the video play button goes.
 */
package com.OBRERIO.traderonline.ui.components.imagepager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.OBRERIO.traderonline.data.model.Photo;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.util.ImageLoader;

import java.util.List;

/**
 * One page per photo of the vehicle; a tap opens the gallery at that photo. When the first photo
 * has loaded the listener is told, and, if the vehicle has videos, that the play button belongs on
 * the first page.
 */
public class SimpleImagePagerAdapter extends PagerAdapter {

    /**
     * Told once the first photo has loaded: loading is done, then the page for the play button, or
     * null for none.
     */
    public interface ViewPagerListener {
        void showLoadingDone();

        void setVideoPlayButtonPosition(Integer position);
    }

    protected final Context context;
    protected final VehicleModel vehicle;
    /**
     * The vehicle's own list as returned by getPhotos; page count and getItem both read it.
     */
    protected final List<Photo> photos;
    private final ImageView.ScaleType scaleType;
    private final ProgressBar loadingIcon;
    private ViewPagerListener listener;

    public SimpleImagePagerAdapter(Context context, VehicleModel vehicle, ImageView.ScaleType scaleType, ProgressBar loadingIcon) {
        this.context = context;
        this.vehicle = vehicle;
        this.photos = vehicle.getPhotos();
        this.scaleType = scaleType;
        this.loadingIcon = loadingIcon;
    }

    public void setListener(ViewPagerListener listener) {
        this.listener = listener;
    }

    public Photo getItem(int position) {
        return photos.get(position);
    }

    /**
     * Counts photo pages only, even when a subclass's getCount adds an ad page; VdpImagePager uses
     * it for the counter's total.
     */
    public int getPhotoCount() {
        return photos.size();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(scaleType);
        // The page's position is captured here, so each page opens the gallery at its own photo.
        imageView.setOnClickListener(v -> context.startActivity(ImageGalleryActivity.getLaunchIntent(context, vehicle, photos, position)));
        container.addView(imageView);
        // Only page 0 drives the progress bar and the completion callback; other pages load with
        // neither.
        boolean first = position == 0;
        ImageLoader.with(container.getContext()).loadImageWithLoader(imageView, getItem(position).getUrl(), "full",
                first ? loadingIcon : null, first ? this::firstPhotoLoaded : null);
        return imageView;
    }

    private void firstPhotoLoaded() {
        // With no listener set yet, nothing is reported.
        if (listener == null) {
            return;
        }
        listener.showLoadingDone();
        // Either video list counts when it is present and non-empty; both null or empty means no
        // play button.
        boolean hasVideos = (vehicle.getAdVideos() != null && !vehicle.getAdVideos().isEmpty())
                || (vehicle.getDealerVideos() != null && !vehicle.getDealerVideos().isEmpty());
        // The play button, when shown, always belongs on page 0.
        listener.setVideoPlayButtonPosition(hasVideos ? 0 : null);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object returned by instantiateItem is the view itself, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity, because instantiateItem returns the page view itself.
        return view == object;
    }
}
