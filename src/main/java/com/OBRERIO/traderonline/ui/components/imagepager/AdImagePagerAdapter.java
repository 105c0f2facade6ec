/*
 * Adds one ad page after a vehicle's photo pages in the photo pager. Whether the ad page exists is
 * decided once, in the constructor, from a resource flag and from whether the vehicle has photos.
 * getCount adds the ad page to the photo count. instantiateItem builds photo pages through the
 * parent class and builds a centered banner for the last index. The ad view is kept so the owner
 * can call destroyAdview when finished.
 */
package com.OBRERIO.traderonline.ui.components.imagepager;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.util.AdUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * The photo pages followed, when advertising is allowed and there are photos, by one ad page.
 */
public class AdImagePagerAdapter extends SimpleImagePagerAdapter {

    /**
     * Fixed at construction; changing it later would not tell the pager that the count changed.
     */
    protected boolean shouldShowAds;
    private AdManagerAdView adView;

    public AdImagePagerAdapter(Context context, VehicleModel vehicle, ImageView.ScaleType scaleType, ProgressBar loadingIcon) {
        super(context, vehicle, scaleType, loadingIcon);
        // With no photos, no ad page is added, so an empty listing shows no pages at all.
        shouldShowAds = context.getResources().getBoolean(R.bool.allow_advertising) && !photos.isEmpty();
    }

    @Override
    public int getCount() {
        // For example, 5 photos give 6 pages when ads are allowed, with the ad at index 5.
        return super.getCount() + (shouldShowAds ? 1 : 0);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every index below the last one is a photo page; with 5 photos, indexes 0 to 4 go to the
        // parent and 5 builds the ad.
        if (!shouldShowAds || position < getCount() - 1) {
            return super.instantiateItem(container, position);
        }
        // Kept in a field so destroyAdview can release it; building the page again replaces the
        // reference.
        adView = new AdManagerAdView(container.getContext());
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.gallery_ad_unit_id));
        adView.setAdListener(AdUtils.defaultAdListener(adView.getAdUnitId()));
        AdManagerAdRequest.Builder request = new AdManagerAdRequest.Builder()
                .addCustomTargeting("pos", "gallery")
                .addCustomTargeting("app", "android");
        // The make is added lower-cased, and only when the listing has one.
        if (vehicle.getMake() != null) {
            request.addCustomTargeting("make", vehicle.getMake().toLowerCase());
        }
        adView.loadAd(request.build());
        // The banner is wrapped in a full-page frame and centered, so the ad page fills the pager
        // like a photo page does.
        FrameLayout page = new FrameLayout(container.getContext());
        page.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(page);
        return page;
    }

    /**
     * The field is cleared after destroy, so a second call does nothing.
     */
    public void destroyAdview() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
