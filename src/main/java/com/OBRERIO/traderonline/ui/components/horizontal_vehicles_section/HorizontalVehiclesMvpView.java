/*
 * Contract between the strip's presenter and its view: Mosby's loading, content and error view for
 * a list of vehicles, plus navigation and item hooks.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section;

import android.content.Intent;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface HorizontalVehiclesMvpView extends MvpLceView<List<VehicleModel>> {

    void setTitle(String title);

    void startVehicleDetail(VehicleModel vehicle);

    void addItem(VehicleModel item);

    void showMoreText(int vehicleCount);

    void openIntent(Intent intent);

    void trackGenericEvent(String event);
}
