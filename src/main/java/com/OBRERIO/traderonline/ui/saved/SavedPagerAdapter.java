/*
 * Maps pager positions to the saved screen's pages using SavedParentFragment's tab constants, with
 * any other position falling to the recents page. On a tablet layout the count is three, so the
 * recents page is not reached there; titles come from a fixed array indexed by position.
 */
package com.OBRERIO.traderonline.ui.saved;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.OBRERIO.traderonline.ui.saved.dealers.SavedDealersFragment;
import com.OBRERIO.traderonline.ui.saved.listings.SavedListingsFragment;
import com.OBRERIO.traderonline.ui.saved.recents.SavedRecentsFragment;
import com.OBRERIO.traderonline.ui.saved.searches.SavedSearchesFragment;
import com.OBRERIO.traderonline.util.OSUtilities;

/**
 * The saved screen's pages in the order of SavedParentFragment's tab constants; recents only on a
 * phone.
 */
public class SavedPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Listings", "Searches", "Dealers", "Recents"};

    public SavedPagerAdapter(FragmentManager fragmentManager) {
        // Only the current page reaches the resumed state; the other pages are held at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case SavedParentFragment.LISTING_TAB:
                return SavedListingsFragment.newInstance();
            case SavedParentFragment.SEARCH_TAB:
                return new SavedSearchesFragment();
            case SavedParentFragment.DEALERS_TAB:
                return new SavedDealersFragment();
            default:
                return SavedRecentsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // On a tablet positions run 0 to 2, on a phone 0 to 3.
        return OSUtilities.isOnTabletLayout() ? 3 : 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by position, so the array order must match the order in which getItem returns
        // pages.
        return TITLES[position];
    }
}
