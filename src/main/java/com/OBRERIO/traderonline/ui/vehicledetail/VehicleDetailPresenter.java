/*
 * Drives the vehicle detail screen for one ad id. loadData checks whether the ad is saved and
 * fetches the listing from the Elastic source. Once a listing arrives it is stored as mVehicle,
 * pushed to the view, added to recents (trimmed to ten) and used to load popularity stats. Every
 * subscription except sharing goes into one CompositeDisposable, which loadData replaces and
 * detachView disposes. Methods that add to it, such as the dealer calls, therefore need loadData
 * to have run first. Most button handlers just forward mVehicle to the view, and it stays null
 * until a listing has loaded.
 */
package com.OBRERIO.traderonline.ui.vehicledetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.elastic.ElasticApiService;
import com.OBRERIO.traderonline.data.model.DealerModel;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleDataSource;
import com.OBRERIO.traderonline.data.nebulous.NebulousApiService;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.util.DWSLog;
import com.OBRERIO.traderonline.util.DealerWebsiteLink;
import com.OBRERIO.traderonline.util.IntentHelper;
import com.OBRERIO.traderonline.util.ResUtil;
import com.OBRERIO.traderonline.util.ShareLink;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class VehicleDetailPresenter extends MvpBasePresenter<VehicleDetailMvpView> {

    private final NebulousApiService nebulousApiService;
    private final ElasticApiService elasticApiService;
    private final SavedListingsRepo savedListingsRepo;
    private final SavedDealersRepo savedDealersRepo;
    private final long adId;
    /**
     * Set only when the Elastic fetch returns at least one result.
     */
    private RemoteVehicleModel mVehicle;
    /**
     * Local copy of the listing's saved state: set from the repository in loadData and flipped by
     * the save button without waiting for a result.
     */
    private boolean isSaved = false;
    private boolean isDealerSaved = false;
    /**
     * Set by checkDealerIsSaved and used by the dealer save and delete calls.
     */
    private DealerModel dealerModel;

    /**
     * Null until the first loadData; each call disposes the old one and creates a new one.
     */
    private CompositeDisposable compositeDisposable;

    RecentListingsDataSource recentsDataSource;

    public VehicleDetailPresenter(long adId,
                                  NebulousApiService nebulousApiService,
                                  ElasticApiService elasticApiService,
                                  RecentListingsDataSource recentsDataSource,
                                  SavedListingsRepo savedListingsRepo,
                                  SavedDealersRepo savedDealersRepo) {
        this.adId = adId;
        this.nebulousApiService = nebulousApiService;
        this.elasticApiService = elasticApiService;

        this.recentsDataSource = recentsDataSource;

        this.savedListingsRepo = savedListingsRepo;
        this.savedDealersRepo = savedDealersRepo;
    }

    /**
     * Disposes at most once and ignores the case where loadData has never run.
     */
    private void cleanDisposable() {
        if (compositeDisposable == null) {
            return;
        }

        if (compositeDisposable.isDisposed()) {
            return;
        }

        compositeDisposable.dispose();
    }

    public void loadData(boolean pullToRefresh) {
        // The loading state is shown before any request starts.
        ifViewAttached(mvpView -> mvpView.showLoading(pullToRefresh));
        cleanDisposable();
        // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one
        // is needed for this load.
        compositeDisposable = new CompositeDisposable();

        // The saved check and the listing fetch run at the same time, and their callbacks may
        // arrive in either order.
        Disposable disposable = savedListingsRepo.isSaved(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        saved -> {
                            isSaved = saved;
                            ifViewAttached(mvpView -> mvpView.showListingSaved(isSaved));
                        },
                        throwable -> ifViewAttached(mvpView -> mvpView.showSavedErrorMessage(R.string.error_listing_saving))
                );

        compositeDisposable.add(disposable);

        // Each load builds a new data source for the current ad id.
        ElasticVehicleDataSource elasticDataSource = new ElasticVehicleDataSource(elasticApiService, adId);
        Disposable elasticDisposable = elasticDataSource.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            try {
                                // get(0) is inside the try on purpose: an empty result means the
                                // ad is reported as not found, not as a network error.
                                mVehicle = new RemoteVehicleModel(result.getResult().get(0));
                                ifViewAttached(mvpView -> mvpView.setData(mVehicle));
                                ifViewAttached(MvpLceView::showContent);

                                // Runs only once a listing exists; anything these calls throw
                                // synchronously is also caught below and shown as ad not found.
                                saveToRecents(mVehicle);
                                loadPopularityStats();
                            } catch (Exception e) {
                                // The catch also covers failures in setData and showContent, not
                                // only the missing first result.
                                DWSLog.v("DBG", "Error retrieving listing: " + e);
                                ifViewAttached(VehicleDetailMvpView::showAdNotFoundMessage);
                                e.printStackTrace();
                            }
                        },
                        throwable -> ifViewAttached(mvpView -> mvpView.showError(throwable, pullToRefresh)));
        // Network or stream errors take the other path and reach showError with the original
        // pullToRefresh flag.
        compositeDisposable.add(elasticDisposable);
    }

    private void loadPopularityStats() {
        // Errors are ignored, so the view receives no stats call when this request fails.
        Disposable popularityStatsDisposable = nebulousApiService.getPopularityStats(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(popularityStats -> ifViewAttached(mvpView -> mvpView.showPopularityStats(popularityStats)),
                        throwable -> {
                        });

        compositeDisposable.add(popularityStatsDisposable);
    }

    @Override
    public void detachView() {
        // Detaching first and then disposing drops any callbacks still in flight for this
        // presenter.
        super.detachView();
        cleanDisposable();
    }

    private void saveToRecents(RemoteVehicleModel vehicle) {
        // saveRecent is called directly on the main thread, before the query that reads the
        // recents back.
        recentsDataSource.saveRecent(vehicle);

        Disposable recentDisposable = recentsDataSource.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<VehicleModel> allRecents = result.getResult();

                    // Trimming starts at ten entries, but with exactly ten deleteExtraRecents
                    // removes nothing because it keeps indices 0 to 9.
                    if (allRecents.size() >= 10) {
                        deleteExtraRecents(allRecents);
                    }
                }, Throwable::printStackTrace);

        compositeDisposable.add(recentDisposable);
    }

    // Reverses the list and deletes every entry after the first ten
    private void deleteExtraRecents(List<VehicleModel> allRecents) {
        // This reverses the list passed in. With 12 entries, indices 10 and 11 after reversing are
        // deleted, which are the first two in the original order.
        Collections.reverse(allRecents);
        for (int i = 0; i < allRecents.size(); i++) {
            if (i >= 10) {
                // Each deletion is a separate subscription whose result and error are both
                // ignored.
                Disposable delete = recentsDataSource.deleteListing(allRecents.get(i))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                        }, throwable -> {
                        });
                compositeDisposable.add(delete);
            }
        }
    }

    /**
     * Passes mVehicle as it stands, which is null if no listing has loaded yet.
     */
    public void onPaymentButtonClicked() {
        ifViewAttached(mvpView -> mvpView.openPaymentCalculator(mVehicle));
    }

    public void onOptionTwoButtonClicked() {
        ifViewAttached(mvpView -> mvpView.openOptionTwo(mVehicle));
    }

    public void onSaveButtonClicked() {
        // Chooses save or remove from the local flag, not from a fresh repository check.
        if (!isSaved) {
            saveToFavorites();
        } else {
            removeFromFavorites();
        }
    }

    public void shareButtonClicked(Context context) {
        // Sharing needs a loaded listing; when link generation fails, the plain ad URL of the
        // listing is shared instead.
        if (mVehicle == null) return;

        ShareLink.generate(context, mVehicle)
                .subscribe(
                        uri -> ifViewAttached(mvpView -> mvpView.handleShareLink(uri)),
                        throwable -> ifViewAttached(mvpView -> mvpView.handleShareLink(Uri.parse(mVehicle.getAdUrl())))
                );
    }

    private void removeFromFavorites() {
        if (mVehicle == null) return;
        ifViewAttached(mvpView -> mvpView.saveRemoveListing(mVehicle, savedListingsRepo));
        // The flag flips as soon as the view is asked, so the next click picks the opposite
        // action.
        isSaved = false;
    }

    private void saveToFavorites() {
        if (mVehicle == null) return;
        ifViewAttached(mvpView -> mvpView.saveRemoveListing(mVehicle, savedListingsRepo));
        isSaved = true;
    }

    public void openDealerWebsite() {
        // Dereferences mVehicle without a check, so it needs a loaded listing, as do
        // getDirections, openReadReview and callSeller.
        String url = DealerWebsiteLink.buildLink(mVehicle.getDealerWebsite());
        // The tracking event is sent before the website intent is opened.
        ifViewAttached(mvpView -> mvpView.trackDetailEvent(mVehicle, "event60=1"));
        ifViewAttached(mvpView -> mvpView.openIntent(IntentHelper.createWebsiteIntent(url)));
    }

    public void getDirections() {
        // The destination is the encoded address, a plus, then the encoded location; "1 Main St"
        // and "Springfield" give daddr=1%20Main%20St+Springfield.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(mVehicle.getAddress()) + "+" + Uri.encode(mVehicle.getLocation())));
        ifViewAttached(mvpView -> mvpView.trackDetailEvent(mVehicle, "event54=1"));
        ifViewAttached(mvpView -> mvpView.openIntent(intent));
    }

    public void openReadReview() {
        String url = ResUtil.getInstance().getString(R.string.vdp_reviews_read_url);
        String type = ResUtil.getInstance().getString(R.string.vehicle_singular);
        // A singular type of "Cycle" is renamed to "Motorcycle" in the URL. Only that type adds
        // the model: make Honda and model CBR give
        // "Honda-Motorcycle-Reviews?manu=Honda&model=CBR".
        if (type.equals("Cycle")) {
            type = "Motorcycle";
        }

        url += mVehicle.getMake() + "-" + type + "-Reviews?manu=" + mVehicle.getMake();

        if (type.equals("Motorcycle")) {
            url += "&model=" + mVehicle.getModel();
        }

        // The lambda needs an effectively final copy of the reassigned url.
        String finalUrl = url;
        ifViewAttached(mvpView -> mvpView.openIntent(IntentHelper.createWebsiteIntent(finalUrl)));
    }

    public void openWriteReview() {
        String url = ResUtil.getInstance().getString(R.string.vdp_reviews_write_url);
        ifViewAttached(mvpView -> mvpView.openIntent(IntentHelper.createWebsiteIntent(url)));
    }

    public void callSeller() {
        ifViewAttached(mvpView -> mvpView.trackDetailEvent(mVehicle, "event19=1"));
        // Only exceptions thrown while building or dispatching the call intent are caught; the
        // fallback shares the phone number as text.
        try {
            ifViewAttached(mvpView -> mvpView.openIntent(IntentHelper.createPhoneCallIntent(mVehicle.getPhoneNumber())));
        } catch (Throwable e) {
            ifViewAttached(mvpView -> mvpView.openIntent(IntentHelper.createShareTextIntent(mVehicle.getPhoneNumber())));
        }
    }

    public void emailSeller() {
        ifViewAttached(mvpView -> mvpView.emailSeller(mVehicle, false));
    }

    public void emailSeller(boolean copyToMyInbox) {
        ifViewAttached(mvpView -> mvpView.emailSeller(mVehicle, copyToMyInbox));
    }

    public void openDealerGallery() {
        ifViewAttached(mvpView -> mvpView.openDealerGallery());
    }

    public void textSeller() {
        ifViewAttached(mvpView -> mvpView.textSeller(mVehicle));
    }

    public void getTradeWorth() {
        ifViewAttached(mvpView -> mvpView.getTradeWorth(mVehicle));
    }

    public void getRequestPrice() {
        ifViewAttached(mvpView -> mvpView.getRequestPrice(mVehicle));
    }

    public void getBestPrice() {
        ifViewAttached(mvpView -> mvpView.getBestPrice(mVehicle));
    }

    public void getVideoChatRequest() {
        ifViewAttached(mvpView -> mvpView.getVideoChatRequest(mVehicle));
    }

    public void getMakeAnOffer() {
        ifViewAttached(mvpView -> mvpView.getMakeAnOffer(mVehicle));
    }

    public void playVideo() {
        ifViewAttached(mvpView -> mvpView.playVideo(mVehicle));
    }

    public void getDealDesignationInfo() {
        ifViewAttached(mvpView -> mvpView.getDealDesignationInfo(mVehicle));
    }

    public void onSaveDealerButtonClicked() {
        // The flag is flipped before the repository call, so it holds the requested state; the
        // error callbacks only show a message.
        isDealerSaved = !isDealerSaved;

        if (isDealerSaved) {
            saveDealerToFavorites();
        } else {
            removeDealerFromFavorites();
        }
    }

    private void saveDealerToFavorites() {
        // Needs dealerModel from checkDealerIsSaved and a compositeDisposable created by loadData.
        Disposable disposable = savedDealersRepo.saveDealer(dealerModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        model -> ifViewAttached(mvpView -> mvpView.showDealerSaved()),
                        throwable -> ifViewAttached(mvpView -> mvpView.showSavedErrorMessage(R.string.error_dealer_saving))
                );

        compositeDisposable.add(disposable);
    }

    private void removeDealerFromFavorites() {
        Disposable disposable = savedDealersRepo.deleteDealer(dealerModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        deleted -> ifViewAttached(mvpView -> mvpView.showDealerSaved(false)),
                        throwable -> ifViewAttached(mvpView -> mvpView.showSavedErrorMessage(R.string.error_dealer_saving))
                );

        compositeDisposable.add(disposable);
    }

    /**
     * Stores the dealer for later save and delete calls; if the check fails, isDealerSaved keeps
     * its previous value and the view is not told.
     */
    public void checkDealerIsSaved(DealerModel dealerModel) {
        this.dealerModel = dealerModel;

        Disposable disposable = savedDealersRepo.isSaved(dealerModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        saved -> {
                            isDealerSaved = saved;
                            ifViewAttached(mvpView -> mvpView.showDealerSaved(isDealerSaved));
                        },
                        throwable -> {
                        }
                );

        compositeDisposable.add(disposable);
    }
}
