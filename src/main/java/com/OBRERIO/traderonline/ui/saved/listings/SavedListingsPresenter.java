/*
 * Loads saved listings for SavedListingsMvpView. It reads the saved entries from the repo, asks
 * the search service for each vehicle by id, one at a time in saved order, sorts the resulting
 * list, and hands it to the attached view on the main thread. The disposable from the latest load
 * is cancelled in destroy.
 */
package com.OBRERIO.traderonline.ui.saved.listings;

import android.location.Location;

import com.OBRERIO.traderonline.data.elastic.ElasticApiService;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The saved listings, newest save first, each refreshed from the search service where it answers,
 * then ordered by a sort code "field_asc" or "field_desc" (saved, distance, price or year).
 */
public class SavedListingsPresenter extends MvpBasePresenter<SavedListingsMvpView> {

    private final ElasticApiService service;
    private final SavedListingsRepo repo;
    /**
     * Holds only the latest load; each loadData call overwrites it.
     */
    private Disposable disposable;

    public SavedListingsPresenter(ElasticApiService service, SavedListingsRepo repo) {
        this.service = service;
        this.repo = repo;
    }

    public void loadData(boolean pullToRefresh, String sortCode, Location location) {
        // pullToRefresh goes to both showLoading and showError so the view can tell a refresh from
        // a first load.
        ifViewAttached(view -> view.showLoading(pullToRefresh));
        disposable = repo.getSavedListings()
                .flatMapObservable(Observable::fromIterable)
                .concatMapSingle(saved -> service.getListing(saved.getVehicle().getId())
                        .map(reply -> reply.getResult().isEmpty() ? saved.getVehicle() : new RemoteVehicleModel(reply.getResult().get(0)))
                        .onErrorReturnItem(saved.getVehicle()))
                .toList()
                .map(list -> sort(list, sortCode, location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> ifViewAttached(view -> {
                    view.setData(list);
                    view.showContent();
                }), error -> ifViewAttached(view -> view.showError(error, pullToRefresh)));
    }

    private static List<VehicleModel> sort(List<VehicleModel> list, String sortCode, Location location) {
        // A null code or any saved_ code returns the list in its loaded order.
        if (sortCode == null || sortCode.startsWith("saved_")) {
            return list;
        }
        // Any code not ending in _desc sorts ascending; e.g. price_desc gives sign -1, so a price
        // of 9000 comes before 5000.
        int sign = sortCode.endsWith("_desc") ? -1 : 1;
        Collections.sort(list, (a, b) -> sign * Double.compare(key(a, sortCode, location), key(b, sortCode, location)));
        return list;
    }

    private static double key(VehicleModel vehicle, String sortCode, Location location) {
        // Codes other than price_ and year_ fall through to distance, so that branch needs a
        // non-null location.
        if (sortCode.startsWith("price_")) {
            return vehicle.getPrice();
        }
        if (sortCode.startsWith("year_")) {
            return vehicle.getYear();
        }
        float[] distance = new float[1];
        // distanceBetween writes the distance in metres into distance[0].
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), vehicle.getLatitude(), vehicle.getLongitude(), distance);
        return distance[0];
    }

    @Override
    public void destroy() {
        // disposable is still null if loadData was never called.
        if (disposable != null) {
            disposable.dispose();
        }
        super.destroy();
    }
}
