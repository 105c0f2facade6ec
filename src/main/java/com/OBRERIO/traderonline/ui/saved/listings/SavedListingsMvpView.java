/*
 * Mosby load-content-error view whose content is the list of saved vehicles the presenter
 * delivers.
 */
package com.OBRERIO.traderonline.ui.saved.listings;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface SavedListingsMvpView extends MvpLceView<List<VehicleModel>> {
}
