/*
 * Builds a screen of the user's recent activity with two sections: recent searches, stored as a
 * JSON list in shared preferences, and recently viewed listings, read from a data source built on
 * the app's Realm configuration. onViewCreated reads the searches synchronously first, hides or
 * fills the search section, then starts the asynchronous listings query. The listings callback on
 * the main thread shows or hides the listings section. It also shows the no-activity text when
 * both sources are empty, which relies on recentSearches having been filled beforehand. The
 * presenter is created but not called here, and the LCE view callbacks do nothing.
 */
package com.OBRERIO.traderonline.ui.saved.recents;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.TrackingInfo;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.recents.RecentSearchModel;
import com.OBRERIO.traderonline.databinding.FragmentSavedRecentsBinding;
import com.OBRERIO.traderonline.ui.recentsearches.adapter.RecentSearchMenuAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SavedRecentsFragment extends MvpFragment<SavedRecentsMvpView, SavedRecentsPresenter> implements SavedRecentsMvpView {

    /**
     * Created in onCreateView and used by onViewCreated and by the listings callback, which both
     * run after it is set.
     */
    private FragmentSavedRecentsBinding binding;
    private RecentSearchMenuAdapter recentSearchAdapter;
    /**
     * Never null once loadRecentSearches has run; it is an empty list when nothing is stored or
     * the stored JSON cannot be parsed.
     */
    private ArrayList<RecentSearchModel> recentSearches;
    /**
     * Holds the subscription returned by the recent listings query.
     */
    private Disposable disposable;
    /**
     * Size of the last listings result; stays null until the first result arrives.
     */
    private Integer recentListingsCount;

    @Override
    public SavedRecentsPresenter createPresenter() {
        return new SavedRecentsPresenter();
    }

    public static SavedRecentsFragment newInstance() {
        return new SavedRecentsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSavedRecentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Searches must be loaded first: the isEmpty check below and the listings callback both
        // read recentSearches.
        loadRecentSearches();
        loadRecentListings();

        if (recentSearches.isEmpty()) {
            binding.recentSearchSection.setVisibility(View.GONE);
        } else {
            // Tracking labels handed to the adapter for clicks on a recent search.
            TrackingInfo info = new TrackingInfo("saved", "saved/recents", "recent-search-click");
            recentSearchAdapter = new RecentSearchMenuAdapter(getActivity(), recentSearches, info);
            binding.recentSearchList.setAdapter(recentSearchAdapter);
        }

        showContent();
    }

    private void loadRecentListings() {
        // The query runs on the io scheduler and delivers on the main thread, so the callback may
        // touch views; errors are only printed.
        disposable = new RecentListingsDataSource(TraderApp.get(getContext()).getRealmConfiguration())
                .getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    recentListingsCount = result.getResult().size();

                    if (recentListingsCount > 0) {
                        showRecentListings(result.getResult());
                    } else {
                        binding.recentListingSection.setVisibility(View.GONE);
                    }

                    // The no-activity text appears only when both are empty, for example zero
                    // listings and an empty search list; either one alone just hides its own
                    // section.
                    if (recentListingsCount == 0 && recentSearches.isEmpty()) {
                        binding.noActivityText.setVisibility(View.VISIBLE);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Gives the recycler its own presenter over the list, then loads it without pull-to-refresh.
     */
    private void showRecentListings(List<VehicleModel> recentListings) {
        binding.recentAdsRecycler.setPresenter(new RecentListingsPresenter(recentListings));
        binding.recentAdsRecycler.loadData(false);
    }

    /**
     * A missing key makes getString return null, and Gson returns null for null input; malformed
     * JSON throws instead and is caught below, so both cases end as an empty list.
     */
    private void loadRecentSearches() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("RecentSearches", null);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
        // RecentSearchModel objects rather than generic maps.
        Type type = new TypeToken<ArrayList<RecentSearchModel>>() {
        }.getType();

        try {
            recentSearches = gson.fromJson(json, type);
        } catch (Exception exc) {
            recentSearches = null;
        }

        if (recentSearches == null) {
            recentSearches = new ArrayList<>();
        }
    }

    /**
     * The LCE callbacks are empty, so the showContent call in onViewCreated changes nothing on
     * screen.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void setData(List<VehicleModel> data) {

    }
}
