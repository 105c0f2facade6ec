package com.OBRERIO.traderonline.ui.saved.recents;

import com.OBRERIO.traderonline.data.DataResult;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesPresenter;

import java.util.List;

import io.reactivex.Single;

/**
 * Serves an in-memory list of recently viewed listings to a horizontal strip.
 */
public class RecentListingsPresenter extends HorizontalVehiclesPresenter {

    public RecentListingsPresenter(List<VehicleModel> listings) {
        // Every load answers at once with the list given here.
        super(() -> Single.just(new DataResult<>(listings)), null);
    }
}
