/*
 * Hosts the saved-items screen as a tab pager of four pages (listings, searches, dealers, recents)
 * and reports page views when tabs are tapped. onCreate runs dependency injection and reads which
 * tab to open from the arguments. onViewCreated then uses that choice: it sends the listings help
 * text and page view if listings opens first, and calls initTabs. initTabs fills the pager, links
 * the tab strip to it and attaches a touch listener to each tab view. The help text is shown only
 * on the tablet layout, while page views are sent on every layout.
 */
package com.OBRERIO.traderonline.ui.saved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.analytics.DWSTracker;
import com.OBRERIO.traderonline.databinding.FragmentTabPagerBinding;
import com.OBRERIO.traderonline.di.FragmentModule;
import com.OBRERIO.traderonline.util.OSUtilities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SavedParentFragment extends Fragment {
    /**
     * Source retention keeps this annotation out of the compiled class, so it only lets lint check
     * that values are one of the four tab constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LISTING_TAB, SEARCH_TAB, DEALERS_TAB, RECENTS_TAB})
    public @interface DefaultPagerTab {}
    public static final String EXTRA_PAGER_TAB = "pager_tab";
    /**
     * These values serve both as pager page indexes in setCurrentItem and as child indexes in the
     * tab strip, so their order must match the pages the adapter supplies.
     */
    public static final int LISTING_TAB = 0;
    public static final int SEARCH_TAB = 1;
    public static final int DEALERS_TAB = 2;
    public static final int RECENTS_TAB = 3;

    /**
     * This field is set in onCreate and read in onViewCreated, so the argument is always read
     * before any view work uses it.
     */
    @DefaultPagerTab
    private int defaultPagerTab = LISTING_TAB;
    private FragmentTabPagerBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSavedParentComponent
                .builder()
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // With no arguments, or arguments without the key, the listings tab stays the default;
        // passing EXTRA_PAGER_TAB = 2, for example, opens dealers and skips the entry help text
        // and page view.
        if (getArguments() != null) {
            defaultPagerTab = getArguments().getInt(EXTRA_PAGER_TAB, LISTING_TAB);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the listings tab is the one shown on entry, its help text and page view are sent
        // here rather than waiting for a tap.
        if (defaultPagerTab == LISTING_TAB) {
            showHelpText(getString(R.string.help_text_hold_to_delete));
            DWSTracker.trackPageView(getContext(), "saved", "saved/listings", null);
        }
        // initTabs needs the binding inflated in onCreateView, so it can only run from here or
        // later.
        initTabs();
    }

    private void initTabs() {
        binding.viewPager.setAdapter(new SavedPagerAdapter(getChildFragmentManager()));
        // The tab views are created from the pager adapter during this call, so the child lookups
        // below depend on it running first.
        binding.tabHost.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(defaultPagerTab);

        // The tab host's first child is taken as the row holding one view per tab, so child index
        // n matches tab constant n.
        LinearLayout tabs = (LinearLayout) binding.tabHost.getChildAt(0);
        tabs.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP) {
                    showHelpText(getString(R.string.help_text_hold_to_delete));
                    DWSTracker.trackPageView(getContext(), "saved", "saved/listings", null);
                }
                // Returning false leaves the touch unconsumed, so the tab still receives it and
                // switches the pager normally.
                return false;
            }
        });
        tabs.getChildAt(1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP) {
                    showHelpText(getString(R.string.help_text_swipe_left_to_delete));
                    DWSTracker.trackPageView(getContext(), "saved", "saved/searches", null);
                }
                return false;
            }
        });
        tabs.getChildAt(2).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP) {
                    showHelpText(getString(R.string.help_text_swipe_left_to_delete));
                    DWSTracker.trackPageView(getContext(), "saved", "saved/dealers", null);
                }
                return false;
            }
        });
        // On the tablet layout no listener is attached to the fourth tab view, so no recents page
        // view is sent there.
        if( !OSUtilities.isOnTabletLayout()) {
            tabs.getChildAt(3).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int action = event.getAction();

                    if (action == MotionEvent.ACTION_UP) {
                        DWSTracker.trackPageView(getContext(), "saved", "saved/recents", null);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * On phones the help text view is left untouched, and nothing in this class hides it again
     * once it has been shown.
     */
    private void showHelpText(String helpText) {
        if (OSUtilities.isOnTabletLayout()) {
            binding.helpText.setText(helpText);
            binding.helpText.setVisibility(View.VISIBLE);
        }
    }
}
