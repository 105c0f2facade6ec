/*
 * Mosby load-content-error view for the recents page, with a list of vehicles as its content.
 */
package com.OBRERIO.traderonline.ui.saved.recents;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface SavedRecentsMvpView extends MvpLceView<List<VehicleModel>> {
}
