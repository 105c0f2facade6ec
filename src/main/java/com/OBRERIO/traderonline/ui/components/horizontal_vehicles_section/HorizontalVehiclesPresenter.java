/*
 * Fetches one page of vehicles from a DataSource and pushes it to the attached
 * HorizontalVehiclesMvpView. The fetch runs on the io scheduler and results are delivered on the
 * Android main thread. Each callback checks that a view is still attached. A tap is handed back to
 * the view as a request to open that vehicle's detail.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section;

import com.OBRERIO.traderonline.data.DataSource;
import com.OBRERIO.traderonline.data.model.TrackingInfo;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of vehicles for a horizontal strip; a tap opens the vehicle's detail.
 */
public class HorizontalVehiclesPresenter extends MvpBasePresenter<HorizontalVehiclesMvpView> {

    private final DataSource<VehicleModel> dataSource;
    /**
     * Subscription of the most recent loadData call, disposed in destroy.
     */
    private Disposable disposable;

    public HorizontalVehiclesPresenter(DataSource<VehicleModel> dataSource, TrackingInfo trackingInfo) {
        this.dataSource = dataSource;
    }

    public void loadData(boolean pullToRefresh) {
        // Tells the view a load is starting; HorizontalVehiclesLayout does nothing with this.
        ifViewAttached(view -> view.showLoading(pullToRefresh));
        // The result's list goes to setData, which also decides whether the section stays visible;
        // an error goes to showError with the same pullToRefresh flag.
        disposable = dataSource.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> ifViewAttached(view -> {
                    view.setData(result.getResult());
                    view.showContent();
                }), error -> ifViewAttached(view -> view.showError(error, pullToRefresh)));
    }

    public void onItemClicked(int position, VehicleModel item) {
        ifViewAttached(view -> view.startVehicleDetail(item));
    }

    @Override
    public void destroy() {
        // Null when loadData was never called; disposing stops a pending result from arriving
        // after the presenter is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.destroy();
    }
}
