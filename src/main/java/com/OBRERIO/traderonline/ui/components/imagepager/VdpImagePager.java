/*
 * Photo pager for the vehicle detail screen: a ViewPager filling this frame, a counter at the
 * bottom end and a video badge at the bottom start. setAdapter, resetImageCounter,
 * setVideoPlayButtonPosition and every page change all go through update. update recomputes
 * counter text and visibility and badge visibility from the current page, the adapter's photo
 * count and the stored video position.
 */
package com.OBRERIO.traderonline.ui.components.imagepager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.OBRERIO.traderonline.R;

/**
 * The detail screen's photo pager: a ViewPager filling this frame, an "n / total" counter over
 * the photo pages (hidden on the ad page) and a video badge, the play button, on the page it belongs to.
 */
public class VdpImagePager extends FrameLayout {

    private final ViewPager viewPager;
    private final TextView counter;
    private final FrameLayout videoBadge;
    /**
     * Kept so update can read getPhotoCount, which leaves out any ad page.
     */
    private SimpleImagePagerAdapter adapter;
    /**
     * Page that shows the video badge; null shows it on no page.
     */
    private Integer videoPosition;

    public VdpImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        counter = label(this, Gravity.BOTTOM | Gravity.END);
        // Hidden until update has a page and a photo count to show.
        counter.setVisibility(View.GONE);
        // The play button sits at the bottom: the toolbar's back arrow covers the top start corner.
        videoBadge = new FrameLayout(context);
        videoBadge.setId(R.id.playVideoButton);
        videoBadge.setVisibility(View.GONE);
        label(videoBadge, Gravity.CENTER).setText(R.string.video_badge);
        addView(videoBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        // Swiping to another page refreshes the counter and the badge for that page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update(position);
            }
        });
    }

    /**
     * Builds a small white-on-semi-transparent-black label and adds it to the given parent at the
     * given gravity.
     */
    private TextView label(ViewGroup parent, int gravity) {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x80000000);
        // Padding of 6dp on the sides and 3dp on top and bottom; at density 2.0 that is 12 and 6
        // pixels.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        parent.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    public void setAdapter(SimpleImagePagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        // Refreshes right away so the counter reflects the new adapter before any swipe.
        update(viewPager.getCurrentItem());
    }

    public void resetImageCounter() {
        // The jump is made without animation, and update is called directly so the counter reads
        // page 1 at once.
        viewPager.setCurrentItem(0, false);
        update(0);
    }

    public void setVideoPlayButtonPosition(Integer position) {
        videoPosition = position;
        // Called from the adapter's first-photo callback; refreshing here shows the badge without
        // waiting for a swipe.
        update(viewPager.getCurrentItem());
    }

    private void update(int position) {
        // With no adapter the total is 0, so the counter stays hidden.
        int total = adapter == null ? 0 : adapter.getPhotoCount();
        counter.setText(getContext().getString(R.string.image_counter, position + 1, total));
        // The counter is hidden on any page past the photos; with 5 photos and an ad page, page 5
        // gives 5 < 5 false and the counter hides.
        counter.setVisibility(position < total ? View.VISIBLE : View.GONE);
        // The Integer is unboxed only after the null check, and the badge shows only on that one
        // page.
        videoBadge.setVisibility(videoPosition != null && videoPosition == position ? View.VISIBLE : View.GONE);
    }
}
