/*
 * Builds the explore tab from its view binding. Browse-by-type tiles come from a string array
 * resource, while browse-by-make tiles come from an API call; a toggle shows one of the two
 * sections. A featured strip loads a search with no filters set. The recently viewed strip gets
 * its presenter only after recent listings load from the local Realm store, and it is hidden if
 * that load fails.
 */
package com.OBRERIO.traderonline.ui.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleQuerySearchDataSource;
import com.OBRERIO.traderonline.data.model.refine.Make;
import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.databinding.OldFragmentExploreBinding;
import com.OBRERIO.traderonline.ui.components.browse_by_section.BrowseByViewModel;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesPresenter;
import com.OBRERIO.traderonline.ui.saved.recents.RecentListingsPresenter;
import com.OBRERIO.traderonline.ui.search.adapter.PopularTypeAdapter;
import com.OBRERIO.traderonline.util.OSUtilities;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The explore tab: the search trigger, browse-by-type or browse-by-make tiles, and the featured and
 * recently viewed strips.
 */
public class ExploreFragment extends Fragment {

    /**
     * Set in onCreateView; onViewCreated and the async callbacks fill it.
     */
    private OldFragmentExploreBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OldFragmentExploreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TraderApp app = TraderApp.get(requireContext());
        List<BrowseByViewModel> types = new ArrayList<>();
        // Each entry's text before its first '|' becomes the tile label; an entry without a '|' is
        // used whole.
        for (String typeIcon : getResources().getStringArray(R.array.realmTypeIcons)) {
            types.add(new BrowseByViewModel(typeIcon.split("\\|")[0]));
        }
        binding.browseByTypeSection.setContent(getString(R.string.explore_types), new PopularTypeAdapter(types));
        // Only the section matching the checked button stays visible; any other checked id hides
        // both.
        binding.toggle.setOnCheckedChangeListener((group, checkedId) -> {
            binding.browseByTypeSection.setVisibility(checkedId == R.id.browseTypesButton ? View.VISIBLE : View.GONE);
            binding.browseByMakeSection.setVisibility(checkedId == R.id.browseMakesButton ? View.VISIBLE : View.GONE);
        });
        // Makes load on the io scheduler and are delivered on the main thread; a failure shows the
        // system error message and leaves the make section unfilled.
        app.getNebulousApiService().getTradeInMakes(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    List<BrowseByViewModel> makes = new ArrayList<>();
                    for (Make make : reply.getSharedMakes()) {
                        makes.add(new BrowseByViewModel(make.getName()));
                    }
                    binding.browseByMakeSection.setContent(getString(R.string.explore_makes), new PopularTypeAdapter(makes));
                }, error -> OSUtilities.showSystemErrorMessage(error, view.getContext()));

        // A builder with nothing set, so this strip shows the search's default results.
        binding.featuredRecycler.setPresenter(new HorizontalVehiclesPresenter(new ElasticVehicleQuerySearchDataSource(
                app.getElasticApiService(), new VehicleSearchQuery.Builder().build()), null));
        // No section container is given, so an empty or failed result hides only the featured
        // strip itself.
        binding.featuredRecycler.loadData(false);
        // The recents presenter needs the loaded list, so it is created and started inside the
        // callback; a read error hides the strip.
        new RecentListingsDataSource(app.getRealmConfiguration()).getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recents -> {
                    binding.recentAdsRecycler.setPresenter(new RecentListingsPresenter(recents.getResult()));
                    binding.recentAdsRecycler.loadData(false);
                }, error -> binding.recentAdsRecycler.setVisibility(View.GONE));
    }
}
