/*
 * Shows the user's saved vehicle listings in a two-column grid, using the load/content/error
 * states of its base class and pull-to-refresh. The presenter loads the data using the sort code
 * for the current sort label and the preferred location, and then calls setData. setData rebuilds
 * the sort menu and hands the list to the adapter. The sort label is kept in shared preferences,
 * restored in onViewCreated and saved again by resetSort, which reloads the list. Deleting asks
 * for confirmation, then removes the listing from the user's favorites and from the adapter.
 */
package com.OBRERIO.traderonline.ui.saved.listings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.databinding.ComponentSortOptionsListBinding;
import com.OBRERIO.traderonline.databinding.FragmentSavedListingsBinding;
import com.OBRERIO.traderonline.ui.components.sort_options.SortOptions;
import com.OBRERIO.traderonline.ui.components.sort_options.SortOptionsAdapter;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SavedListingsFragment extends
        MvpLceFragment<SwipeRefreshLayout, List<VehicleModel>, SavedListingsMvpView, SavedListingsPresenter>
        implements SavedListingsMvpView, SortOptions {

    public static final String SAVED_LISTING_SORT = "saved_listing_sort";

    private FragmentSavedListingsBinding binding;
    private ComponentSortOptionsListBinding sortOptionsListBinding;
    /**
     * This maps each display label to its sort code, kept in the order of the resource array so
     * the menu lists options in that order.
     */
    private LinkedHashMap<String, String> sortOptionsChoices;
    private String currentSortType;
    private Location mLocation;

    private SavedListingsAdapter adapter;

    @Override
    public SavedListingsPresenter createPresenter() {
        // The presenter gets the API service and a repository backed by the local Realm data
        // source built from the app's configuration.
        return new SavedListingsPresenter(TraderApp.get(getContext()).getElasticApiService(),
                new SavedListingsRepo(new LocalSavedListingsDataSource(TraderApp.get(getContext()).getRealmConfiguration())));
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    public static SavedListingsFragment newInstance() {
        return new SavedListingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment and outlives each view, which is why
        // onDestroyView detaches it from the RecyclerView.
        adapter = new SavedListingsAdapter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSavedListingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sortOptionsListBinding = binding.sortOptionsLayout;
        // Because GridLayoutManager extends LinearLayoutManager, the cast in resetSort succeeds.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter.setOnItemClickListener((view1, position, model) -> loadSavedListing(model));
        binding.recyclerView.setAdapter(adapter);

        binding.contentView.setOnRefreshListener(() -> {
            loadData(true);
        });

        // The location must be read before loadSortTypes, which drops the "Nearest" option when
        // there is no location.
        mLocation = OSUtilities.getPreferredLocation(getContext());

        sortOptionsChoices = loadSortTypes(R.array.saved_listings_sort_mapping);
        binding.currentSort.setOnClickListener(v -> displaySortOptions());
        sortOptionsListBinding.closeSortOptions.setOnClickListener(v -> onClickCloseSortOptions());

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared preferences", Activity.MODE_PRIVATE);
        String store = sharedPreferences.getString(SAVED_LISTING_SORT, null);
        // A stored "Nearest" with no location falls back to the default, because that option has
        // just been removed from the sort map.
        if (store == null || (store.equals("Nearest") && mLocation == null)) {
            currentSortType = getSortType();
        } else {
            currentSortType = store;
        }

        // The first load is not a pull-to-refresh, so the base class can show its loading state.
        loadData(false);
    }

    @Override
    public void setData(List<VehicleModel> data) {
        // The sort link appears only when there are two or more listings; with zero or one there
        // is nothing to reorder.
        if (data.size() > 1) {
            binding.sortingLink.setVisibility(View.VISIBLE);
        } else {
            binding.sortingLink.setVisibility(View.GONE);
        }
        createSortOptionsList(currentSortType);
        binding.currentSort.setText(currentSortType);
        adapter.setItems(data);
    }

    private void createSortOptionsList(String currentSortChoice) {
        // The keys keep the insertion order of the LinkedHashMap, so the menu matches the resource
        // array minus any removed entry.
        List<String> sortOptionsList = new ArrayList<String>(sortOptionsChoices.keySet());
        SortOptionsAdapter sortOptionsAdapter = new SortOptionsAdapter(getContext(), this, sortOptionsList, currentSortChoice);
        sortOptionsListBinding.sortOptionsList.setAdapter(sortOptionsAdapter);
    }

    private LinkedHashMap<String, String> loadSortTypes(int sortSelection) {
        String[] sortTypes = getResources().getStringArray(sortSelection);
        LinkedHashMap<String, String> sortCodeMap = new LinkedHashMap<>();
        for (String sortEntity: sortTypes) {
            // A limit of 2 splits only at the first pipe, so "A|b|c" gives the label "A" and the
            // code "b|c"; an entry with no pipe fails with an index error.
            String[] entityParts = sortEntity.split("\\|",2);
            sortCodeMap.put(entityParts[0], entityParts[1]);
        }
        // Removing a key that is not present leaves the map unchanged.
        if (mLocation == null) {
            sortCodeMap.remove("Nearest");
        }
        return sortCodeMap;
    }

    /**
     * This returns the existing sort label when one is already set, and "Most Recently Saved" when
     * none is.
     */
    private String getSortType() {
        if (currentSortType == null) {
            return "Most Recently Saved";
        }
        return currentSortType;
    }

    @Override
    public void resetSort(String newSort) {

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("shared preferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SAVED_LISTING_SORT, newSort);
        editor.apply();

        // The new label is saved before reloading so that loadData looks up its code; the list
        // then scrolls back to the first item.
        currentSortType = newSort;
        onClickCloseSortOptions();
        loadData(true);
        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A label that is not in the map gives a null sort code to the presenter.
        presenter.loadData(pullToRefresh, sortOptionsChoices.get(currentSortType), mLocation);
    }

    @Override
    public void showContent() {
        super.showContent();
        // This stops the pull-to-refresh spinner once content is shown; showError does the same on
        // failure.
        binding.contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        binding.contentView.setRefreshing(false);
        OSUtilities.showSystemErrorMessage(e, getContext());
    }

    private void loadSavedListing(VehicleModel vehicleModel) {
        if (vehicleModel != null) {
            Intent intent = VehicleDetailActivity.getLaunchIntent(getContext(), vehicleModel);
            startActivity(intent);
        }
    }

    /**
     * The position is captured when the icon is tapped and used when Delete is confirmed.
     */
    public void deleteSavedListing(int pos) {
        new AlertDialog.Builder(getContext())
                .setTitle("Delete Saved Listing")
                .setMessage("Are you sure you want to delete this listing?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    // The model is fetched before the row is removed, because removing it shifts
                    // later items into this position.
                    deleteListing(adapter.getItem(pos));
                    adapter.removeItem(pos);

                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deleteListing(VehicleModel vehicle) {
        MyTraderUser.getCurrentUser().removeFromFavorites(getActivity(), vehicle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView drop its adapter, which lives on after the
        // view is destroyed.
        binding.recyclerView.setAdapter(null);
    }

    public void displaySortOptions(){
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        sortOptionsListBinding.sortOptions.startAnimation(slideUp);
        // The menu is made visible as the slide-up animation starts; onClickCloseSortOptions plays
        // the reverse animation and hides it.
        sortOptionsListBinding.sortOptions.setVisibility(View.VISIBLE);
    }

    public void onClickCloseSortOptions(){
        Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        sortOptionsListBinding.sortOptions.startAnimation(slideDown);
        sortOptionsListBinding.sortOptions.setVisibility(View.GONE);
    }
}
