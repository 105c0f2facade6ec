/*
 * Declares what the vehicle detail presenter can ask its screen to do, on top of the loading,
 * content and error states inherited for a VehicleModel. Some calls report state such as saved
 * flags, errors and popularity stats. Others hand work that needs the platform UI, like intents,
 * sharing, e-mail and video, to the view.
 */
package com.OBRERIO.traderonline.ui.vehicledetail;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.OBRERIO.traderonline.data.model.PopularityStats;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface VehicleDetailMvpView extends MvpLceView<VehicleModel> {

    void showSpecs();

    void showDescription();

    /**
     * Two forms exist; the presenter's listing check calls the boolean one with the repository's
     * answer.
     */
    void showListingSaved();

    void showListingSaved(boolean saved);

    /**
     * The presenter calls this form after a dealer is saved, and the boolean form with false after
     * a delete or with the stored state after a check.
     */
    void showDealerSaved();

    void showDealerSaved(boolean saved);

    void showAdNotFoundMessage();

    void showSavedErrorMessage(@StringRes int message);

    void handleShareLink(Uri shareLink);

    void trackDetailEvent(VehicleModel vehicle, String eventType);

    /**
     * The view receives the repository and performs the save or removal itself; the presenter only
     * updates its own flag.
     */
    void saveRemoveListing(VehicleModel vehicle, SavedListingsRepo saveListingsRepo);

    void openPaymentCalculator(VehicleModel vehicle);

    void openOptionTwo(VehicleModel vehicle);

    /**
     * Used for the dealer website, directions, review pages and calling the seller.
     */
    void openIntent(Intent intent);

    void emailSeller(VehicleModel vehicle, boolean copyToMyInbox);

    void textSeller(VehicleModel vehicle);

    void getTradeWorth(VehicleModel vehicle);

    void getRequestPrice(VehicleModel vehicle);

    void getBestPrice(VehicleModel vehicle);

    void getVideoChatRequest(VehicleModel vehicle);

    void getMakeAnOffer(VehicleModel vehicle);

    void playVideo(VehicleModel vehicle);

    void getDealDesignationInfo(VehicleModel vehicle);

    void openDealerGallery();

    void showPopularityStats(PopularityStats popularityStats);
}
