/*
 * Shows one vehicle listing and lets the user contact the seller, save or share it, estimate
 * payments and see dealer details, in either a tablet or a phone layout. onCreate picks the
 * binding set for the current layout and asks the presenter to load, and the presenter hands the
 * listing to setData. setData stores it in vehicleListingData, binds click listeners and fills the
 * price, MSRP, lease, rental, payment estimate, photo, spec and dealer sections. It also starts
 * the similar and more-from-dealer queries and tracks the view. Taps go to the presenter, which
 * calls back view methods that open slide-in modals, forms or other activities. On phones, dealer
 * ratings and hours come from a chained Places lookup, fetchPlaces then fetchPlaceData.
 */
package com.OBRERIO.traderonline.ui.vehicledetail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.analytics.DWSTracker;
import com.OBRERIO.traderonline.data.elastic.ElasticApiService;
import com.OBRERIO.traderonline.data.model.MyListing;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.model.Photo;
import com.OBRERIO.traderonline.data.model.PlaceResults;
import com.OBRERIO.traderonline.data.model.PopularityStats;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleQuerySearchDataSource;
import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;
import com.OBRERIO.traderonline.data.places.APIClient;
import com.OBRERIO.traderonline.data.places.ApiInterface;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.data.saveddealers.local.LocalSavedDealersDataSource;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.databinding.ActivityVehicleDetailBinding;
import com.OBRERIO.traderonline.databinding.ComponentBusinessHoursBinding;
import com.OBRERIO.traderonline.databinding.ComponentBusinessReviewsBinding;
import com.OBRERIO.traderonline.databinding.ComponentContactSellerFormBinding;
import com.OBRERIO.traderonline.databinding.ComponentEstimatePaymentBinding;
import com.OBRERIO.traderonline.databinding.ContentDetailOptionButtonsBinding;
import com.OBRERIO.traderonline.databinding.ContentVehicleDealerDetailBinding;
import com.OBRERIO.traderonline.databinding.ContentVehicleDetailBinding;
import com.OBRERIO.traderonline.databinding.ToolbarVdpBinding;
import com.OBRERIO.traderonline.databinding.VdpBottomToolberBinding;
import com.OBRERIO.traderonline.databinding.VdpDealerDetailBinding;
import com.OBRERIO.traderonline.databinding.VdpModalContactDealerBinding;
import com.OBRERIO.traderonline.databinding.VdpModalContactSellerBinding;
import com.OBRERIO.traderonline.databinding.VdpModalDescriptionBinding;
import com.OBRERIO.traderonline.databinding.VdpModalReportListingBinding;
import com.OBRERIO.traderonline.databinding.VdpModalSpecsBinding;
import com.OBRERIO.traderonline.ui.MainActivity;
import com.OBRERIO.traderonline.ui.WebViewActivity;
import com.OBRERIO.traderonline.ui.advideos.VideoListActivity;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesPresenter;
import com.OBRERIO.traderonline.ui.components.imagepager.AdImagePagerAdapter;
import com.OBRERIO.traderonline.ui.components.imagepager.SimpleImagePagerAdapter;
import com.OBRERIO.traderonline.ui.components.reviews.ReviewsAdapter;
import com.OBRERIO.traderonline.ui.dealerdetail.DealerDetailActivity;
import com.OBRERIO.traderonline.ui.emailseller.EmailSellerActivity;
import com.OBRERIO.traderonline.ui.emailseller.TradeWorthActivity;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.ui.paymentscalculator.PaymentCalculatorActivity;
import com.OBRERIO.traderonline.ui.shippingestimate.ShippingCalculatorActivity;
import com.OBRERIO.traderonline.ui.vehicledetail.detail_photo_grid.DetailPhotoGridAdapter;
import com.OBRERIO.traderonline.util.AdUtils;
import com.OBRERIO.traderonline.util.BuildConfigUtils;
import com.OBRERIO.traderonline.util.ContactSeller;
import com.OBRERIO.traderonline.util.CustomAlertDialog;
import com.OBRERIO.traderonline.util.DWSLog;
import com.OBRERIO.traderonline.util.DealDesignationDialog;
import com.OBRERIO.traderonline.util.FirebaseConfig;
import com.OBRERIO.traderonline.util.GoogleMapPreview;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.OBRERIO.traderonline.util.IntentHelper;
import com.OBRERIO.traderonline.util.NumberUtils;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.OBRERIO.traderonline.util.ReportListing;
import com.OBRERIO.traderonline.util.ResUtil;
import com.OBRERIO.traderonline.util.StringUtils;
import com.OBRERIO.traderonline.util.TagLineBuilder;
import com.OBRERIO.traderonline.util.TradeIn;
import com.OBRERIO.traderonline.util.VdpContactSeller;
import com.fullstory.FS;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.maps.model.LatLng;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The content view is a RelativeLayout and the loaded data is a VehicleModel. The closer
 * interfaces let the contact, seller and report form helpers close the panel or modal that hosts
 * them.
 */
public class VehicleDetailActivity extends MvpLceActivity<RelativeLayout, VehicleModel, VehicleDetailMvpView, VehicleDetailPresenter>
        implements VehicleDetailMvpView, SimpleImagePagerAdapter.ViewPagerListener, ContactSeller.ContactPanelCloser, VdpContactSeller.ContactModalCloser, ReportListing.ReportListingModalCloser {

    /**
     * Channel and page names passed to the tracker by trackVehicleView and trackGenericEvent.
     */
    public static final String CHANNEL = "find";
    public static final String PAGE_NAME = "detail";
    /**
     * Key under which onCreate looks for a saved map bundle in the restored state.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Remote config that supplies the make-an-offer switch (compared to "ON") and the reviews
     * setting (compared to "show_reviews").
     */
    private FirebaseConfig mFirebaseRemoteConfig;

    /**
     * Intent extra keys written by the getLaunchIntent overloads and read in createPresenter; the
     * vehicle id is a long and the distance a double.
     */
    public static final String EXTRA_VEHICLE_ID = "VEHICLE_ID";
    public static final String EXTRA_DISTANCE_FROM_USER = "DISTANCE_FROM_USER";

    /**
     * Holds the saved-listing lookup; saveRemoveListing replaces it on each tap and onDestroy
     * disposes the last one.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Null until setData runs; the click handlers, modals, ad targeting and the floor plan dialog
     * all read it after that.
     */
    private VehicleModel vehicleListingData;
    /**
     * Built from the listing's dealer fields in initDealer and handed to DealerDetailActivity by
     * openDealerGallery.
     */
    private RemoteDealerModel dealerData;
    /**
     * Drives which options menu is inflated and whether the popularity stats show "Saved";
     * showListingSaved keeps it in step with the save icon.
     */
    private Boolean isSavedListing = false;
    /**
     * The phone specs grid is built with "short"; the tablet path switches it to "full" before
     * building its specs view.
     */
    private String specsView = "short";
    /**
     * Stays -1 when the launch intent had no distance; getDealDesignationInfo treats -1 as out of
     * range.
     */
    private double distanceFromUser;
    /**
     * First holds the phone specs grid adapter, then is replaced by the full adapter whenever
     * expandDetails opens the specs modal.
     */
    private VdpSpecsGridAdapter vdpSpecsGridAdapter;
    /**
     * Point at the tablet or phone dealer views once initDealer has chosen the layout.
     */
    private TextView dealershipName, dealerAddress;
    private ImageView dealerLogo;
    /**
     * Built once, on the first opening of the reviews panel, by displayBusinessReviews.
     */
    private ReviewsAdapter reviewsAdapter;
    /**
     * Root binding; the sub-bindings below are taken from it in onCreate.
     */
    private ActivityVehicleDetailBinding binding;
    private Spinner termSpinner;
    private AdImagePagerAdapter adImagePagerAdapter;
    /**
     * Shared by both layouts, but several of its child views exist only in one of them, so its
     * calls sit inside layout checks or null checks.
     */
    private ToolbarVdpBinding topToolbarBinding;
    private ContentVehicleDetailBinding vehicleDetailBinding;
    /**
     * Tablet only; the next four bindings are phone only. Each one stays null in the other layout.
     */
    private ContentVehicleDealerDetailBinding vehicleDealerDetailBinding;
    private VdpDealerDetailBinding vdpDealerDetailBinding;
    private VdpBottomToolberBinding vdpBottomToolberBinding;
    private ContentDetailOptionButtonsBinding optionsButtonsBinding;
    private ComponentEstimatePaymentBinding estimatePaymentBinding;

    /**
     * Payment estimate inputs. They start at 0, are set by the term spinner and the two text
     * watchers, and are read by updatePaymentEstimate.
     */
    private double loanTerm, downPayment, interestRate;

    /**
     * Modal bindings are assigned from the root binding when each modal is first opened.
     */
    private VdpModalDescriptionBinding vdpModalDescriptionBinding;
    private VdpModalSpecsBinding vdpModalSpecsBinding;
    private VdpModalContactDealerBinding vdpModalContactDealerBinding;
    private VdpModalContactSellerBinding vdpModalContactSellerBinding;
    private VdpModalReportListingBinding vdpModalReportListingBinding;
    private ComponentContactSellerFormBinding contactSellerFormBinding;
    private ComponentBusinessReviewsBinding businessReviewsBinding;
    private ComponentBusinessHoursBinding businessHoursBinding;
    /**
     * Created once, from businessHours, the first time the hours panel opens.
     */
    private ArrayAdapter hoursAdapter;
    /**
     * Set only when the Places rating is 3 or more. Detail events report it as "googlereview", or
     * "none" while it is null.
     */
    private Float reviewRating;
    /**
     * Reviews from the Places response; setReviews removes the low-rated ones from this same list.
     */
    private List<PlaceResults.Place.Review> reviews;
    /**
     * Opening hours lines from the Places "hours" lookup, shown one per row in the hours list.
     */
    private List<String> businessHours;
    /**
     * Set by fetchPlaces from the first search candidate and reused by the hours button to request
     * opening hours.
     */
    private String placeId;
    private ApiInterface placesApiService;
    /**
     * Phone payment-estimate banner built in initAds and torn down in onDestroy.
     */
    private AdManagerAdView adView;
    private RecyclerView specsGridView;


    /**
     * Sets up the views and starts loading; all data-dependent setup waits for setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base LCE activity setup before the layout is inflated and the bindings are
        // read.
        super.onCreate(savedInstanceState);

        // The view-binding root must be the content view before any of its child bindings below
        // are used.
        binding = ActivityVehicleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        topToolbarBinding = binding.toolbarLayout;
        vehicleDetailBinding = binding.vehicleDetailLayout;
        // The tablet layout has one dealer detail block, while the phone layout has its own dealer
        // block, bottom toolbar, payment estimate and option buttons. Later code checks
        // OSUtilities.isOnTabletLayout() before touching the ones that are null in the current
        // layout.
        if (OSUtilities.isOnTabletLayout()) {
            vehicleDealerDetailBinding = vehicleDetailBinding.vehicleDealerDetailLayout;
        } else {
            vdpDealerDetailBinding = vehicleDetailBinding.vdpDealerDetailLayout;
            vdpBottomToolberBinding = binding.toolbarVdpBottomLayout;
            estimatePaymentBinding = vehicleDetailBinding.estimatePaymentForm;
            optionsButtonsBinding = vehicleDetailBinding.optionsButtonsLayout;
        }
        // The hours, reviews and contact panels are taken from the root binding in both layouts.
        businessHoursBinding = binding.businessHoursLayout;
        businessReviewsBinding = binding.businessReviewsLayout;
        contactSellerFormBinding = binding.contactSellerLayout;

        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        // Initialize the Firebase Remote Config
        mFirebaseRemoteConfig = new FirebaseConfig();

        // The back callback is registered before loading so it works even while the listing is
        // still loading.
        setOnBackPressedBehavior();
        // Not a pull-to-refresh load; the listing arrives later through setData.
        loadData(false);
    }

    /**
     * Called from setData, after vehicleListingData is set, because the phone branch reads the
     * seller type and initAds reads listing fields for ad targeting.
     */
    private void setOnClicks() {
        if (OSUtilities.isOnTabletLayout()) {
            // Tablet controls mostly forward to the presenter, which calls back view methods such
            // as emailSeller, getTradeWorth or playVideo with the listing.
            topToolbarBinding.topPaymentCalculatorButton.setOnClickListener(v -> getPresenter().onPaymentButtonClicked());
            topToolbarBinding.topSaveButton.setOnClickListener(view -> getPresenter().onSaveButtonClicked());
            topToolbarBinding.topShareButton.setOnClickListener(view -> getPresenter().shareButtonClicked(this));
            // Both phone views share through sharePhoneNumber, which reads the number from
            // vehicleDetailBinding.phoneNumber.
            vehicleDetailBinding.phoneNumber.setOnClickListener((view -> sharePhoneNumber()));
            vehicleDealerDetailBinding.dealerPhone.setOnClickListener((view -> sharePhoneNumber()));
            vehicleDetailBinding.tradeWorth.setOnClickListener((view -> getPresenter().getTradeWorth()));
            vehicleDetailBinding.requestPriceButtonFrame.setOnClickListener((view -> getPresenter().getRequestPrice()));
            vehicleDetailBinding.makeAnOfferButtonFrame.setOnClickListener((view -> getPresenter().getMakeAnOffer()));
            contactSellerFormBinding.closeContactPanelIcon.setOnClickListener(view -> closeContactPanel());
            binding.playButton.setOnClickListener(v -> getPresenter().playVideo());
            binding.dealDesignationBadge.setOnClickListener((view -> getPresenter().getDealDesignationInfo()));
            vehicleDealerDetailBinding.visitWebsite.setOnClickListener((view -> getPresenter().openDealerWebsite()));
            vehicleDealerDetailBinding.dealerAddress.setOnClickListener(view -> getPresenter().getDirections());
            vehicleDealerDetailBinding.saveDealerlink.setOnClickListener(view -> getPresenter().onSaveDealerButtonClicked());
            vehicleDetailBinding.actionEmailSeller.setOnClickListener(view -> getPresenter().emailSeller());
            // The true argument reaches emailSeller as sendInspectionReport, so the form is
            // prefilled for an inspection report request.
            vehicleDetailBinding.actionRequestInspectionReport.setOnClickListener(view -> getPresenter().emailSeller(true));
            vehicleDetailBinding.requestVideoChat.setOnClickListener(view -> getPresenter().getVideoChatRequest());
            vehicleDetailBinding.floorplanButton.setOnClickListener(view -> showFloorplan());
            vehicleDetailBinding.reviewsReadLink.setOnClickListener(view -> getPresenter().openReadReview());
            vehicleDetailBinding.reviewsWriteLink.setOnClickListener(view -> getPresenter().openWriteReview());
            vehicleDetailBinding.adPopStatsSavedText.setOnClickListener(view -> getPresenter().onSaveButtonClicked());
            vehicleDetailBinding.requestBestPriceButton.setOnClickListener(view -> getPresenter().getBestPrice());
            vehicleDetailBinding.requestVideoChat.setOnClickListener(view -> getPresenter().getVideoChatRequest());


        } else {
            // Phone controls. Most of them open slide-in modals hosted in this activity instead of
            // separate screens.
            topToolbarBinding.shareButton.setOnClickListener(view -> getPresenter().shareButtonClicked(this));
            topToolbarBinding.savedListingButton.setOnClickListener(view -> getPresenter().onSaveButtonClicked());
            // The logo and the dealer name both open the dealer detail screen via the presenter
            // and openDealerGallery.
            vdpDealerDetailBinding.dealerLogo.setOnClickListener(view -> getPresenter().openDealerGallery());
            vdpDealerDetailBinding.dealershipName.setOnClickListener(view -> getPresenter().openDealerGallery());
            vdpDealerDetailBinding.addressFrame.setOnClickListener(view -> getPresenter().getDirections());
            vdpDealerDetailBinding.showMoreDealerDescription.setOnClickListener(view -> expandDealerDescription());
            vdpDealerDetailBinding.contactDealerButton.setOnClickListener(view -> contactDealer());
            vehicleDetailBinding.showMoreDetails.setOnClickListener(view -> expandDetails());
            vehicleDetailBinding.showMoreDescription.setOnClickListener(view -> expandDescription());
            vehicleDetailBinding.floorplanImageView.setOnClickListener(view -> showFloorplan());
            vehicleDetailBinding.inspectionReportButton.setOnClickListener(view -> getPresenter().emailSeller(true));
            vehicleDetailBinding.reportListingText.setOnClickListener(view -> reportListing());
            vdpDealerDetailBinding.reviewLink.setOnClickListener(view -> onClickBusinessReviews());
            // Uses the placeId found by fetchPlaces. Among the code here, setRating is the only
            // place that shows this button, and it runs after placeId is set.
            vdpDealerDetailBinding.hoursButtonFrame.setOnClickListener(view -> fetchPlaceData(placeId, "hours"));
            optionsButtonsBinding.paymentCalculatorButton.setOnClickListener(view -> getPresenter().onPaymentButtonClicked());
            // Opens either the shipping calculator or the warranty page through the presenter and
            // openOptionTwo.
            optionsButtonsBinding.optionTwoButton.setOnClickListener(view -> getPresenter().onOptionTwoButtonClicked());

            //bottom toolbar actions
            if (vehicleListingData.getSellerType() == 0) {
                // Seller type 0 is treated as a dealer and opens the contact dealer modal with its
                // call, text, chat and offer choices.
                vdpBottomToolberBinding.vdpContactButton.setOnClickListener(view -> contactDealer());
            } else {
                // Other seller types get the contact seller modal. Its "Contact Seller" type is
                // the only one that can show the big call button.
                vdpBottomToolberBinding.vdpContactButton.setOnClickListener(view -> contactSeller("Contact Seller"));
            }

            //switch the top nav style depending on the scroll position
            binding.vdpScrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Read on each callback, so the bar reacts to the current offset and not to
                    // the scroll distance.
                    int scrollY = binding.vdpScrollview.getScrollY();
                    // Up to 100 pixels the bar stays transparent with circled buttons; at 101 it
                    // turns white. For example, scrolling back from 150 to 80 restores the
                    // transparent style.
                    if (scrollY <= 100) {
                        setTopNavToStandardMode();
                    } else {
                        setTopNavToScrollMode();
                    }
                }
            });

        }

        // Goes through the dispatcher so the callback from setOnBackPressedBehavior decides
        // between popping fragments, opening the main screen or finishing.
        topToolbarBinding.backArrow.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        // The close icons of the reviews and hours panels are wired in both layouts.
        businessReviewsBinding.closeBusinessReviews.setOnClickListener(view -> onClickCloseBusinessReviews());
        businessHoursBinding.closeBusinessHours.setOnClickListener(view -> onClickCloseBusinessHours());

        //show ads if this is add-enabled app, on phones: the ad sits in the phone's payment estimate
        if (getResources().getBoolean(R.bool.allow_advertising) && !OSUtilities.isOnTabletLayout()) {
            initAds();
        }

    }

    /**
     * If this screen is the only one in the task, the main screen is started before finishing so
     * the app does not simply close.
     */
    private void onBackArrowPressed() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    //currently this is only used on smartphone
    private void contactDealer() {
        //Load the slidein from the bottom
        binding.slideInModalView.setVisibility(View.VISIBLE);

        // The lambda reads the modal binding only when tapped, after the assignment two steps
        // below has run.
        binding.slideInModalView.setOnClickListener(v -> closeSlideInModal(vdpModalContactDealerBinding.vdpModalContactDealer));
        // Each call loads a fresh slide-up animation for the modal.
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        vdpModalContactDealerBinding = binding.vdpModalContactDealerLayout;
        // Counts the filled option slots. Text always takes slot 1 when present, and chat and
        // offer take the next free slots.
        int n = 0;
        // A hibernated listing or a missing or empty phone number hides the call button; INVISIBLE
        // keeps its space in the layout.
        if (!vehicleListingData.isHibernate() && vehicleListingData.getPhoneNumber() != null && !vehicleListingData.getPhoneNumber().equals("")) {
            vdpModalContactDealerBinding.callButton.setOnClickListener(view -> getPresenter().callSeller());
            vdpModalContactDealerBinding.callButton.setVisibility(View.VISIBLE);
        } else {
            vdpModalContactDealerBinding.callButton.setVisibility(View.INVISIBLE);
        }

        // Texting needs the same conditions as calling, but checks the separate text number.
        if (!vehicleListingData.isHibernate() && vehicleListingData.getTextNumber() != null && !vehicleListingData.getTextNumber().equals("")) {
            n = 1;
            buildContactGridItem(n, "text");
        }


        //option 2 video chat
        if (vehicleListingData.hasVideoChatRequest()) {
            // With no text number but chat and offer both available, chat fills slot 1 and offer
            // slot 2, so slots never leave gaps.
            n++;
            buildContactGridItem(n, "chat");
        }

        //option 3
        if (mFirebaseRemoteConfig.fetchMakeAnOfferButtonEnabled(this).equals("ON") && vehicleListingData.isMakeAnOffer()) {
            // The offer option needs both the remote switch set to "ON" and the listing's own
            // make-an-offer flag.
            n++;
            buildContactGridItem(n, "offer");
        }

        // The "other ways" section appears only when at least one slot was filled. With three
        // possible increments, n never goes past 3.
        if (n > 0) {
            vdpModalContactDealerBinding.otherWaysSection.setVisibility(View.VISIBLE);
        }

        // Email is always offered, whatever the listing's phone and text data.
        vdpModalContactDealerBinding.emailButton.setOnClickListener(view -> getPresenter().emailSeller());
        vdpModalContactDealerBinding.closebutton.setOnClickListener(v -> closeSlideInModal(vdpModalContactDealerBinding.vdpModalContactDealer));
        vdpModalContactDealerBinding.vdpModalContactDealer.setVisibility(View.VISIBLE);
        // The modal is made visible before the slide-up starts so the animation has something to
        // draw.
        vdpModalContactDealerBinding.vdpModalContactDealer.startAnimation(slideUpInModal);
    }

    /**
     * Fills one of the three option slots in the contact dealer modal: index picks the slot and
     * groupName picks the action, icon and text.
     */
    private void buildContactGridItem(int index, String groupName) {
        RelativeLayout frameItem = null;
        ImageView frameItemIcon = null;
        TextView frameItemText = null;
        TextView frameItemDescription = null;

        // Only 1 to 3 map to views, and contactDealer passes values in that range.
        switch (index) {
            case 1:
                frameItem = vdpModalContactDealerBinding.frameOne;
                frameItemIcon = vdpModalContactDealerBinding.frameOneIcon;
                frameItemText = vdpModalContactDealerBinding.frameOneText;
                frameItemDescription = vdpModalContactDealerBinding.frameOneDescription;
                break;
            case 2:
                frameItem = vdpModalContactDealerBinding.frameTwo;
                frameItemIcon = vdpModalContactDealerBinding.frameTwoIcon;
                frameItemText = vdpModalContactDealerBinding.frameTwoText;
                frameItemDescription = vdpModalContactDealerBinding.frameTwoDescription;
                break;
            case 3:
                frameItem = vdpModalContactDealerBinding.frameThree;
                frameItemIcon = vdpModalContactDealerBinding.frameThreeIcon;
                frameItemText = vdpModalContactDealerBinding.frameThreeText;
                frameItemDescription = vdpModalContactDealerBinding.frameThreeDescription;
                break;
            default:
                break;
        }

        // Each group wires its slot to a different presenter action; the texts are literal English
        // strings.
        switch (groupName) {
            case "text":
                frameItem.setOnClickListener(view -> getPresenter().textSeller());
                FS.Resources_setImageResource(frameItemIcon, R.drawable.icon_chat_bubble_24);
                frameItemText.setText("Text");
                frameItemDescription.setText("Communicate with the dealer over text");
                break;

            case "chat":
                frameItem.setOnClickListener(view -> getPresenter().getVideoChatRequest());
                FS.Resources_setImageResource(frameItemIcon, R.drawable.icon_video_camera_24);
                frameItemText.setText("Video chat");
                frameItemDescription.setText("Choose a day and time that works best for you");
                break;
            case "offer":
                frameItem.setOnClickListener(view -> getPresenter().getMakeAnOffer());
                FS.Resources_setImageResource(frameItemIcon, R.drawable.icon_sell_24);
                frameItemText.setText("Make an offer");
                frameItemDescription.setText("Negotiate an alternate price");
                break;
            default:
                break;
        }

        // Slots are shown only here, once they are filled, so unused slots keep their layout
        // visibility.
        frameItem.setVisibility(View.VISIBLE);
    }

    //smartphone view
    private void contactSeller(String emailType) {

        //Load the slidein from the bottom
        binding.slideInModalView.setVisibility(View.VISIBLE);

        // Opens the phone contact seller modal over the shared overlay, using emailType both as
        // the form type and as the base of the title.
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // The same modal binding serves every email type; later calls reset its title, buttons and
        // form.
        vdpModalContactSellerBinding = binding.vdpModalContactSellerLayout;

        //set the modal title
        //TODO move this to string file
        String title = emailType.substring(0, 1).toUpperCase() + emailType.substring(1);
        //special instance, VDP Contact Button's text determines the modal title
        if (vdpBottomToolberBinding.vdpContactButton.getText().toString().equals("Request price")) {
            title = "Request price";
        }
        // The title upper-cases only the first character, so "email Seller" gives "Email Seller".
        // When hidePrice has renamed the bottom button to "Request price", that text becomes the
        // title instead. emailType must be non-empty for the substring calls.
        vdpModalContactSellerBinding.modalTitle.setText(title);

        //build the vehicle listing area
        if (vehicleListingData.getPhotoUrl() != null) {
            // Without a photo URL, the fallback drawable is looked up by the resource name
            // "imagecomingsoon".
            ImageLoader.with(this).load(vdpModalContactSellerBinding.listingThumb, vehicleListingData.getPhotoUrl(), "small");
        } else {
            int drawableResource = this.getResources().getIdentifier("imagecomingsoon", "drawable", this.getPackageName());
            FS.Resources_setImageResource(vdpModalContactSellerBinding.listingThumb, drawableResource);
        }
        vdpModalContactSellerBinding.listingTitle.setText(vehicleListingData.getYearMakeModel());
        // A request-price modal hides the price row, since the listing has no usable price.
        if (!title.equals("Request price")) {
            vdpModalContactSellerBinding.listingPrice.setText(NumberUtils.formatVehiclePrice(vehicleListingData));
        } else {
            vdpModalContactSellerBinding.listingPrice.setVisibility(View.GONE);
        }

        //Call button only for the general contact seller modal
        if (emailType.equals("Contact Seller")) {
            // The big call button is wired only with a non-hibernated listing and a non-empty
            // phone number; otherwise it is removed from the layout.
            if (!vehicleListingData.isHibernate() && vehicleListingData.getPhoneNumber() != null && !vehicleListingData.getPhoneNumber().equals("")) {
                vdpModalContactSellerBinding.modalBigCallButton.setOnClickListener(view -> getPresenter().callSeller());
            } else {
                vdpModalContactSellerBinding.modalBigCallButton.setVisibility(View.GONE);
            }
        } else {
            vdpModalContactSellerBinding.modalBigCallButton.setVisibility(View.GONE);
        }

        //Closing the modal, general and inspection reports
        if (emailType.equals("Contact Seller") || emailType.equals("Request Inspection Report")) {
            // These two types open on their own, so closing them also hides the overlay and no
            // back arrow is shown.
            vdpModalContactSellerBinding.backArrow.setVisibility(View.GONE);
            vdpModalContactSellerBinding.closebutton.setOnClickListener(view -> closeSlideInModal(vdpModalContactSellerBinding.vdpModalContactSeller));
            binding.slideInModalView.setOnClickListener(view -> closeSlideInModal(vdpModalContactSellerBinding.vdpModalContactSeller));
        } else {
            // For other types, the back arrow hides only this modal and leaves the overlay up. The
            // close icon and an overlay tap close this modal and then the contact dealer modal,
            // which in turn hides the overlay.
            vdpModalContactSellerBinding.backArrow.setOnClickListener(view -> closeSlideInModal(vdpModalContactSellerBinding.vdpModalContactSeller, false, false));
            vdpModalContactSellerBinding.backArrow.setVisibility(View.VISIBLE);
            vdpModalContactSellerBinding.closebutton.setOnClickListener(view -> closeSlideInModal(vdpModalContactSellerBinding.vdpModalContactSeller, true, true));
            binding.slideInModalView.setOnClickListener(view -> closeSlideInModal(vdpModalContactSellerBinding.vdpModalContactSeller, true, true));
        }

        // Lets links inside the info text respond to taps.
        vdpModalContactSellerBinding.infoText.setMovementMethod(LinkMovementMethod.getInstance());

        // The helper builds the form inside the modal. It gets this activity as its closer and
        // calls closeContactModal once a submission succeeds.
        new VdpContactSeller(
                this,
                vdpModalContactSellerBinding.contactSellerForm,
                emailType,
                this.vehicleListingData,
                null);

        // Shown and then animated, the same order as the other slide-ins.
        vdpModalContactSellerBinding.vdpModalContactSeller.setVisibility(View.VISIBLE);
        vdpModalContactSellerBinding.vdpModalContactSeller.startAnimation(slideUpInModal);

    }

    private void reportListing() {
        //Load the slidein from the bottom
        binding.slideInModalView.setVisibility(View.VISIBLE);
        // The overlay lambda reads the modal binding only when tapped, after it has been assigned
        // below.
        binding.slideInModalView.setOnClickListener(view -> closeSlideInModal(vdpModalReportListingBinding.vdpModalReportListing));
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // The report form helper receives this activity and calls closeReportListingModal after
        // submitting.
        vdpModalReportListingBinding = binding.vdpModalReportListingLayout;
        //form only
        new ReportListing(
                this,
                vdpModalReportListingBinding.reportListingForm,
                this.vehicleListingData);

        // Closing through the single-view overload also hides the overlay.
        vdpModalReportListingBinding.closebutton.setOnClickListener(view -> closeSlideInModal(vdpModalReportListingBinding.vdpModalReportListing));
        vdpModalReportListingBinding.vdpModalReportListing.setVisibility(View.VISIBLE);
        vdpModalReportListingBinding.vdpModalReportListing.startAnimation(slideUpInModal);

    }

    /**
     * The menu is chosen from isSavedListing at the moment the menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuRes;
        if (isSavedListing) {
            menuRes = R.menu.menu_vehicle_detail_saved;
        } else {
            menuRes = R.menu.menu_vehicle_detail;
        }

        getMenuInflater().inflate(menuRes, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the presenter from the launch intent extras and the app's shared services.
     */
    @Override
    public VehicleDetailPresenter createPresenter() {
        // A missing vehicle id reads as -1.
        long vehicleId = getIntent().getLongExtra(EXTRA_VEHICLE_ID, -1);

        if (vehicleId == -1) {
            finish();
        }
        //check if there was a distance from user value sent through
        distanceFromUser = getIntent().getDoubleExtra(EXTRA_DISTANCE_FROM_USER, -1);

        // Both saved-item repositories use the app's Realm configuration, which is also used for
        // the recent listings source.
        RealmConfiguration realmConfiguration = TraderApp.get(this).getRealmConfiguration();
        SavedListingsRepo savedListingsRepo = new SavedListingsRepo(new LocalSavedListingsDataSource(realmConfiguration));
        SavedDealersRepo savedDealersRepo = new SavedDealersRepo(new LocalSavedDealersDataSource(realmConfiguration));

        // The presenter gets the id, both remote API services, the recents source and the two
        // saved-item repositories.
        return new VehicleDetailPresenter(
                vehicleId,
                TraderApp.get(this).getNebulousApiService(),
                TraderApp.get(this).getElasticApiService(),
                RecentListingsDataSource.getInstance(TraderApp.get(this).getRealmConfiguration()),
                savedListingsRepo,
                savedDealersRepo);

    }

    /**
     * Errors are shown with the exception's localized message; showError adds the 404 and system
     * error handling.
     */
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    /**
     * Main binding step, called once the presenter has the listing. Each section checks the layout
     * and the listing's flags on its own.
     */
    @Override
    public void setData(VehicleModel data) {
        // Stored first because setOnClicks and the handlers it wires read this field.
        vehicleListingData = data;

        // Listeners are bound only now, so no tap can reach a handler before the listing exists.
        setOnClicks();

        //Apply the titles
        this.setTitle(data.getYearMakeModel());

        //show inspection report button if applicable
        if (vehicleListingData.hasInspectionReport()) {
            showInspectionReportSection();
        }

        //show floor plan button if applicable
        if (vehicleListingData.getFloorPlanMediaId() != null) {
            // Tablets show a button that opens FloorPlanDialog, while phones draw the floor plan
            // inline through showFloorPlan.
            if (OSUtilities.isOnTabletLayout()) {
                vehicleDetailBinding.floorplanButton.setVisibility(View.VISIBLE);
            } else {
                showFloorPlan();
            }
        }

        // This view exists only in some layout variants, so its binding field can be null.
        if (vehicleDetailBinding.vehicleYearMakeModel != null) {
            vehicleDetailBinding.vehicleYearMakeModel.setText(data.getYearMakeModel());
        }
        //Apply the price
        if (!data.getAdType().equals("RNT")) {
            // Rental listings ("RNT") skip this block entirely. A price of 0 or less calls
            // hidePrice, which on phones turns the contact button into "Request price".
            if (data.getPrice() > 0) {
                showPrice(data);
            } else {
                hidePrice();
            }
        }

        // The tablet best-price button reads "Get Quote" when the listing's make id is in the
        // srpMakes array, but only if that resource exists (getIdentifier returns 0 when it does
        // not).
        if (OSUtilities.isOnTabletLayout() && data.isRequestBestPrice()) {
            int srpMakesArrayId = getResources().getIdentifier("srpMakes", "array", getPackageName());
            if (srpMakesArrayId != 0 && Arrays.asList(getResources().getStringArray(srpMakesArrayId)).contains(data.getMakeId())) {
                vehicleDetailBinding.requestBestPriceText.setText("Get Quote");
            }
            vehicleDetailBinding.requestBestPriceButton.setVisibility(View.VISIBLE);
        }

        // The day count uses whole elapsed days plus one, so a listing created 36 hours ago gives
        // 129,600,000 / 86,400,000 = 1, plus 1, which shows "Listed for 2 days". A listing created
        // minutes ago shows 1 day.
        if (!OSUtilities.isOnTabletLayout()) {
            //Show days listed only on smartphone
            Date listingDate = new Date(data.getCreateDate() * 1000L);   // convert seconds to milliseconds
            // The millisecond difference is a long, so the integer division truncates before the
            // +1 is added.
            int daysListed = (int) ((System.currentTimeMillis() - listingDate.getTime()) / (1000 * 60 * 60 * 24) + 1);

            String daysListedText = "Listed for " + daysListed + " days";
            vehicleDetailBinding.daysListedText.setText(daysListedText);

        }

        //Tag Line
        TagLineBuilder.buildTagLine(this, data, vehicleDetailBinding.tagLineIcon, vehicleDetailBinding.tagLineText);

        //Show MSRP area
        String msrpString = null;

        // Plain MSRP mode: "23999.99" is parsed, cast to int (23999) and shown as "$23,999". On
        // phones it replaces the bottom toolbar price, and on tablets only the label is shown.
        // msrpString stays null here. Without an MSRP, a non-zero rebate instead becomes "Savings:
        // $…", rounded to whole dollars.
        if (!data.hasTradertraxxCombinedExperience() && data.getMsrp() != null && data.getMsrp().length() > 0) {
            String msrpPrice = "$" + String.format(Locale.US, "%,d", (int) Double.parseDouble(data.getMsrp()));
            if (!OSUtilities.isOnTabletLayout()) {
                vdpBottomToolberBinding.vdpPrice.setText(msrpPrice);
                vdpBottomToolberBinding.msrpLabel.setVisibility(View.VISIBLE);
            } else {
                topToolbarBinding.msrpLabel.setVisibility(View.VISIBLE);
            }
        } else if ((data.getMsrp() == null || data.getMsrp().length() == 0) && data.getRebate() != 0) {

            //format the rebate amount by rounding
            msrpString = "Savings: $" + String.format(Locale.US, "%,.0f", data.getRebate());
        }

        //Show rebates if there are some on this vehicle
        //draw both the MSRP and rebate amounts
        if (data.hasTradertraxxCombinedExperience() && ((data.getMsrp() != null && data.getMsrp().length() > 0) || (data.getRebate() != 0))) {

            // In combined mode the rebate and the MSRP are built separately and then merged. At
            // least one of them is present, by the condition above.
            msrpString = "";
            String rebateString = "";
            //rebate
            if (data.getRebate() != 0) {

                //format the rebate amount by rounding
                rebateString = "Savings: $" + String.format(Locale.US, "%,.0f", data.getRebate());
            }
            //msrp
            if (data.getMsrp() != null && data.getMsrp().length() > 0) {

                // The MSRP is truncated to whole dollars, not rounded, before it is formatted with
                // grouping.
                int msrp = (int) Double.parseDouble(data.getMsrp());
                msrpString = "MSRP: $" + String.format(Locale.US, "%,d", msrp);
            }

            //if both values exists join them together
            if (rebateString.length() > 0 && msrpString.length() > 0) {

                // With a rebate of 1500.4 and an MSRP of "23999.99", the result is "Savings:
                // $1,500 / MSRP: $23,999".
                msrpString = "Savings: $" + String.format(Locale.US, "%,.0f", data.getRebate()) + " / " + msrpString;
            } else if (rebateString.length() > 0) {
                msrpString = rebateString;
            }
        }

        //draw the msrpString, msrpInfo if not null
        if (msrpString != null) {
            // The text row shows any string built above. In plain MSRP mode the value appears only
            // in the toolbar or label.
            vehicleDetailBinding.msrpText.setText(msrpString);
            vehicleDetailBinding.msrpText.setVisibility(View.VISIBLE);
        } else {
            vehicleDetailBinding.msrpText.setVisibility(View.GONE);
        }

        //Price Disclaimer
        if (data.getPriceDisclaimer() != null && !data.getPriceDisclaimer().equals("")) {
            // The disclaimer is shown only when it is non-null and non-empty.
            String disclaimerText = data.getPriceDisclaimer();
            // A missing leading asterisk is added, so "Plus tax" becomes "*Plus tax". Either way
            // the first asterisk is at index 0.
            disclaimerText = !String.valueOf(disclaimerText.charAt(0)).equals("*") ? "*" + disclaimerText : disclaimerText;

            SpannableStringBuilder disclaimerString = new SpannableStringBuilder(disclaimerText);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            // Colours and bolds just the first asterisk, one character wide.
            disclaimerString.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    disclaimerText.indexOf("*"), disclaimerText.indexOf("*") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            disclaimerString.setSpan(
                    boldSpan,
                    disclaimerText.indexOf("*"), disclaimerText.indexOf("*") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vehicleDetailBinding.priceDisclaimer.setText(disclaimerString);
            vehicleDetailBinding.priceDisclaimer.setVisibility(View.VISIBLE);

            //add astericks to price
            if (!data.isMsrp() && !OSUtilities.isOnTabletLayout()) {
                // The bottom price gets an asterisk only on phones, and only when the price is not
                // flagged as an MSRP.
                vdpBottomToolberBinding.priceAsterisk.setVisibility(View.VISIBLE);
            }
        }

        //Show the phone number on tablet layout
        if (!data.isHibernate() && data.getPhoneNumber() != null && !data.getPhoneNumber().equals("")) {
            // The phone number is shown in two places on tablets. The phone layout offers calling
            // through its contact modals instead.
            if (OSUtilities.isOnTabletLayout()) {
                vehicleDetailBinding.phoneNumber.setText(StringUtils.formatStringAsPhoneNumber(data.getPhoneNumber()));
                vehicleDetailBinding.phoneNumberFrame.setVisibility(View.VISIBLE);
                vehicleDealerDetailBinding.dealerPhone.setText(StringUtils.formatStringAsPhoneNumber(data.getPhoneNumber()));
                vehicleDealerDetailBinding.dealerPhone.setVisibility(View.VISIBLE);
            }
        }

        //Show video chat button on tablet layout
        if (OSUtilities.isOnTabletLayout() && data.hasVideoChatRequest()) {
            // On phones video chat sits in the contact dealer modal; here it becomes a tablet
            // button.
            vehicleDetailBinding.requestVideoChat.setVisibility(View.VISIBLE);
        }

        //Show make an offer button on tablet layout
        if (OSUtilities.isOnTabletLayout() && mFirebaseRemoteConfig.fetchMakeAnOfferButtonEnabled(this).equals("ON") && data.isMakeAnOffer()) {
            // Same two conditions as the phone offer slot: the remote switch must be "ON" and the
            // listing flag must be set.
            vehicleDetailBinding.makeAnOfferButtonFrame.setVisibility(View.VISIBLE);
        }

        //Show lease info if there is some for this vehicle
        if (!OSUtilities.isOnTabletLayout() && data.getLeasePrice() != 0) {

            // Lease text, for example a price of 299.6 gives "Lease $300/month". A length of 36
            // with 1999.5 down gives "for 36 months with $2000 down payment and credit approval…".
            String leaseString = "";
            int leaseAmount = (int) Math.round(data.getLeasePrice());
            double downpay = data.getLeaseDownPayment();
            int leaselength = data.getLeaseLength();

            //format the lease amount by rounding
            leaseString = "Lease $" + leaseAmount + "/month";
            vehicleDetailBinding.leaseAmount.setText(leaseString);

            leaseString = "for " + leaselength + " months";
            // A zero down payment drops the down payment phrase from the sentence.
            if (downpay != 0) {

                //format the down payment by rounding
                leaseString = leaseString + " with $" + (int) Math.round(downpay) + " down payment";
            }
            leaseString = leaseString + " and credit approval. Additional taxes and license fees may apply.";
            vehicleDetailBinding.leaseDetails.setText(leaseString);
            vehicleDetailBinding.leaseData.setVisibility(View.VISIBLE);
        }

        //Show rental info if there is some for this vehicle
        int rentalInfo = getResources().getIdentifier("show_rental_info", "bool", getPackageName());
        // Shown only on phones, only for listings whose rental flag is exactly "Y", and only when
        // the show_rental_info bool resource exists; the check is on its id being non-zero.
        if (rentalInfo != 0 && !OSUtilities.isOnTabletLayout() && data.getRentalFlag() != null && data.getRentalFlag().equals("Y")) {
            String priceString = "";
            //price per day
            if (data.getRentalPricePerDay() != 0) {
                // Each non-zero rate adds its part followed by spacing. Day and week together give
                // "<day>/Day  <week>/Week", and trim removes the trailing space.
                priceString = NumberUtils.formatPrice(data.getRentalPricePerDay()) + "/Day ";
                priceString += " ";
            }
            //price per week
            if (data.getRentalPricePerWeek() != 0) {
                priceString = priceString + NumberUtils.formatPrice(data.getRentalPricePerWeek()) + "/Week";
                priceString += " ";
            }
            //price per month
            if (data.getRentalPricePerMonth() != 0) {
                priceString = priceString + NumberUtils.formatPrice(data.getRentalPricePerMonth()) + "/Month";
            }

            // With all three rates at 0, the string resource for call-for-price is shown instead.
            if (priceString.length() == 0) {
                priceString = this.getString(R.string.call_for_rental_price);
            }

            vehicleDetailBinding.rentalAmount.setText(priceString.trim());
            vehicleDetailBinding.rentalData.setVisibility(View.VISIBLE);
        }

        //Set the location and distance for the listing on smartphone
        if (!OSUtilities.isOnTabletLayout()) {
            // When the distance helper returns a value such as "12", the text becomes " - 12 mi.
            // away"; when it returns null the distance view is hidden.
            vehicleDetailBinding.location.setText(data.getLocation());
            String miles = NumberUtils.getFormattedMilesAway(this, data.getLatitude(), data.getLongitude());
            if (miles != null) {
                miles = " - " + miles + " mi. away";
                vehicleDetailBinding.distance.setText(miles);
            } else {
                vehicleDetailBinding.distance.setVisibility(View.GONE);
            }
        }

        //Show the payment estimate section on smartphone
        if (!OSUtilities.isOnTabletLayout() && data.getPrice() > 0) {
            // The payment estimate appears only on phones and only for a positive price. The
            // format string is filled with the singular vehicle word.
            String estimatePaymentText = String.format(ResUtil.getInstance().getString(R.string.estimate_payment_text), getString(R.string.vehicle_singular));
            estimatePaymentBinding.estimatePaymentText.setText(estimatePaymentText);
            // The price field shows the truncated whole price, for example 19999.99 becomes
            // "19999".
            estimatePaymentBinding.estimatePriceValue.setText(Integer.toString((int) data.getPrice()));

            // Terms come from terms_array. Selecting index 2 later sets the default term, which
            // fires onItemSelected, sets loanTerm and draws the first estimate.
            termSpinner = estimatePaymentBinding.termSpinner;
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                    R.array.terms_array, R.layout.spinner_vdp_item);
            adapter.setDropDownViewResource(R.layout.spinner_vdp_dropdown_item);
            termSpinner.setAdapter(adapter);

            termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The selected entry's text is parsed as a number of months, so "60" becomes
                    // 60.0. Each entry in terms_array must be numeric.
                    loanTerm = Double.parseDouble(termSpinner.getSelectedItem().toString());
                    updatePaymentEstimate(data);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Recomputes on every edit of the down payment field.
            estimatePaymentBinding.estimateDownPaymentValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Blank text, "." and "," are skipped, and clearing the field keeps the last down
                // payment. Commas are thousands separators here, so "1,500" becomes 1500.0.
                if(charSequence.toString().trim().length()>0 && !charSequence.toString().trim().equals(".") && !charSequence.toString().trim().equals(",")) {
                    downPayment = Double.parseDouble(charSequence.toString().replace(",",""));
                    updatePaymentEstimate(data);
                }}

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

                // Recomputes on every edit of the APR field; clearing it keeps the last rate.
                estimatePaymentBinding.estimateApr.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        // A lone "." or "," is screened here. A comma is read as the decimal
                        // separator, so "5,5" is 5.5.
                        if(charSequence.toString().trim().length()>0 && !charSequence.toString().trim().equals(".") && !charSequence.toString().trim().equals(",")) {

                            // Trimmed before the comma swap so surrounding spaces do not reach
                            // parseDouble.
                            interestRate = Double.parseDouble(charSequence.toString().trim().replace(",", "."));
                            updatePaymentEstimate(data);
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });


            //Default term selection
            termSpinner.setSelection(2);

            // The section is shown only after the spinner and watchers are in place.
            vehicleDetailBinding.estimatePaymentLayout.setVisibility(View.VISIBLE);
        }

        //Show Dealer info on smartphone
        if (!OSUtilities.isOnTabletLayout() && data.getSellerType() == 0) {
            // On phones, dealer listings (seller type 0) show the dealer name under the listing.
            vehicleDetailBinding.dealerName.setText(data.getDealerName());
            vehicleDetailBinding.dealerName.setVisibility(View.VISIBLE);
        }

        //Show Review Links on Tablet
        if (OSUtilities.isOnTabletLayout() && ResUtil.getInstance().getIdentifier("show_vdp_review_links", "bool", ResUtil.getInstance().getPackageName()) != 0) {
            // Review links appear on tablets only when the show_vdp_review_links bool resource
            // exists.
            vehicleDetailBinding.reviewLinkSection.setVisibility(View.VISIBLE);
        }

        // load images
        if (data.getPhotos().size() > 0) {
            // Tablets show the first photo large and the rest in a grid; phones use a swipeable
            // pager.
            if (OSUtilities.isOnTabletLayout()) {
                //Set image preview, hide slider
                ImageView image = findViewById(R.id.mainPhoto);
                // The first photo is loaded at "medium" size, and the loading icon is handed to
                // the loader.
                ImageLoader.with(this).loadImageWithLoader(image, data.getPhotos().get(0).getUrl(), "medium", binding.loadingIcon);
                //open the image gallery in full screen
                image.setOnClickListener(view -> startActivity(ImageGalleryActivity.getLaunchIntent(this, data, data.getPhotos(), 0)));

                //Set photo gallery
                if (data.getPhotos().size() > 1) {
                    // The list is copied so removing the first photo does not change the listing's
                    // own photo list.
                    List<Photo> photos = new ArrayList<>(data.getPhotos());
                    photos.remove(0);

                    DetailPhotoGridAdapter detailPhotosSectionGridAdapter = new DetailPhotoGridAdapter(data, photos);
                    binding.detailPhotosSectionGrid.setAdapter(detailPhotosSectionGridAdapter);

                    // Two spans with horizontal orientation give two rows that scroll sideways.
                    GridLayoutManager detailPhotosGridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
                    binding.detailPhotosSectionGrid.setLayoutManager(detailPhotosGridLayoutManager);
                }

            } else {
                // The pager shows every photo with FIT_CENTER and shares the loading icon.
                adImagePagerAdapter = new AdImagePagerAdapter(VehicleDetailActivity.this, data, ImageView.ScaleType.FIT_CENTER, binding.loadingIcon);
                adImagePagerAdapter.setListener(this); // the listener is needed for video playback
                binding.imagePager.setAdapter(adImagePagerAdapter);

                float imageWidth = getResources().getDisplayMetrics().widthPixels;
                // Height is three quarters of the screen width, for example 1080 pixels wide gives
                // 810 high.
                float imageHeight = (int) Math.round(imageWidth * 0.75); // 4:3 aspect ratio
                DWSLog.v("DBG", "VDPimageWidth: " + imageWidth);
                DWSLog.v("DBG", "VDPimageHeight: " + imageHeight);

                // The pager size is fixed in pixels to that 4:3 box.
                binding.imagePager.setLayoutParams(new FrameLayout.LayoutParams((int) imageWidth, ((int) imageHeight)));
            }
        } else {
            // With no photos the placeholder is shown and the loading icon hidden; on phones the
            // pager is hidden as well.
            if (!OSUtilities.isOnTabletLayout()) {
                binding.imagePager.setVisibility(View.GONE);
            }
            binding.imagePlaceholder.setVisibility(View.VISIBLE);
            binding.loadingIcon.setVisibility(View.GONE);
        }

        // The description is HTML, parsed in legacy mode. On phones a "show more" link appears
        // when the text overflows.
        Spanned descriptionText = HtmlCompat.fromHtml(data.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        vehicleDetailBinding.descriptionLayout.setText(descriptionText);
        if (!OSUtilities.isOnTabletLayout()) {
            AdUtils.showOverflowLink(vehicleDetailBinding.descriptionLayout, vehicleDetailBinding.showMoreDescription);
        }

        //Set iconography

        if (OSUtilities.isOnTabletLayout()) {
            // Sets the icon font style of three tablet icons: two regular and one solid.
            StringUtils.setFontAwesome(this, vehicleDetailBinding.videoChatIcon, "regular");
            StringUtils.setFontAwesome(this, vehicleDetailBinding.adPopStatsSeenIcon, "regular");
            StringUtils.setFontAwesome(this, vehicleDetailBinding.adPopStatsSavedIcon, "solid");
        }

        //Define the seller type specifics
        if (data.getSellerType() == 1) {
            // Seller type 1 is treated as private: the dealer block is hidden on both layouts.
            vehicleDetailBinding.dealerInfoLayout.setVisibility(View.GONE);

            if (OSUtilities.isOnTabletLayout()) {
                binding.privateSellerBadge.setVisibility(View.VISIBLE);
                vehicleDetailBinding.moreFromDealerSection.setVisibility(View.GONE);
            } else {
                // Private phone listings show similar listings instead of more from the dealer.
                vehicleDetailBinding.moreAdsFromDealer.setVisibility(View.GONE);
                //Get Similar Listings for smartphone
                getSimilarListingsData(data);
            }

        } else {
            // Any seller type other than 1 shows the dealer block and loads the dealer data.
            vehicleDetailBinding.dealerInfoLayout.setVisibility(View.VISIBLE);
            if (OSUtilities.isOnTabletLayout()) {
                binding.privateSellerBadge.setVisibility(View.GONE);
                vehicleDetailBinding.moreFromDealerSection.setVisibility(View.VISIBLE);
            } else {
                vehicleDetailBinding.moreAdsFromDealer.setVisibility(View.VISIBLE);
            }

            //Initialize the dealer info
            initDealer(data);
        }

        if (OSUtilities.isOnTabletLayout()) {
            //Show play video button if there is one
            if ((data.getAdVideos() != null && !data.getAdVideos().isEmpty()) || (data.getDealerVideos() != null && !data.getDealerVideos().isEmpty())) {
                // The tablet play button needs at least one ad video or one dealer video.
                binding.playButton.setVisibility(View.VISIBLE);
            } else {
                binding.playButton.setVisibility(View.GONE);
            }
        } else {
            //SmartPhone
            //Initialize the play video button action
            FrameLayout videoButton = findViewById(R.id.playVideoButton);
            // On phones the button is looked up by id and always wired; playVideo ignores a null
            // listing.
            videoButton.setOnClickListener(view -> getPresenter().playVideo());
        }

        if (OSUtilities.isOnTabletLayout()) {

            // Tablets build the full spec list, which also receives the distance from the user.
            specsView = "full";
            new VehicleSpecsAdapter(vehicleDetailBinding.specsLayout, vehicleListingData, specsView, distanceFromUser);

        } else {
            // Phones show a two-column spec grid in "short" mode.
            vehicleDetailBinding.specsGrid.setLayoutManager(new GridLayoutManager(this, 2));
            vdpSpecsGridAdapter = new VdpSpecsGridAdapter(this, data, specsView);
            vehicleDetailBinding.specsGrid.setAdapter(vdpSpecsGridAdapter);
            vehicleDetailBinding.specsGrid.setVisibility(View.VISIBLE);

            // More than six spec entries shows the "show more" link that opens expandDetails.
            if (vdpSpecsGridAdapter.getTotalCount() > 6) {
                vehicleDetailBinding.showMoreDetails.setVisibility(View.VISIBLE);
            } else {
                vehicleDetailBinding.showMoreDetails.setVisibility(View.GONE);
            }
        }

        // Track Detail Page
        trackVehicleView(data);
    }

    /**
     * Loads listings with the same year, make and model into the similar listings strip, leaving
     * out the current ad.
     */
    private void getSimilarListingsData(VehicleModel data) {
        /* Create the query to get similar listings */
        ElasticApiService service = TraderApp.get(VehicleDetailActivity.this).getElasticApiService();
        int year = data.getYear();

        // Year 2019 gives the range 2019 to 2019, and results are sorted by creation date, oldest
        // first.
        VehicleSearchQuery query = new VehicleSearchQuery.Builder().yearRange(year, year)
                .make(data.getMakeId())
                .model(data.getModelId())
                .orderByAscending(VehicleSearchQuery.SortParam.CREATE_DATE).build();


        //check if we should use a realm specific class type
        int useRealmSpecificTypes = ResUtil.getInstance().getIdentifier("use_realm_specific_types", "bool", ResUtil.getInstance().getPackageName());
        // When the use_realm_specific_types resource exists, each realmClasses entry is split on
        // "|" and its second field kept, so "A|B" adds "B". Every entry must contain a "|".
        if (useRealmSpecificTypes != 0) {
            String[] realmClasses = ResUtil.getInstance().getStringArray(R.array.realmClasses);

            List<String> classTypes = new ArrayList<>();

            for (String entry : realmClasses) {
                String[] parts = entry.split("\\|");
                classTypes.add(parts[1]);
            }
            // Builds a copy of the query with the class filter added.
            query = new VehicleSearchQuery.Builder(query).classes(classTypes).build();
        }

        // Always the first page, with this listing left out.
        query.setPageNumber(1);
        query.setExemptAdId(data.getId());


        // The strip gets a presenter over an Elastic search source and loads into the similar
        // listings layout.
        vehicleDetailBinding.similarListings.setPresenter(new HorizontalVehiclesPresenter(new ElasticVehicleQuerySearchDataSource(service, query), null));
        vehicleDetailBinding.similarListings.loadData(false, vehicleDetailBinding.similarListingsLayout);
    }

    /**
     * Monthly payment: the standard amortized formula when the APR is positive, otherwise the
     * amount spread evenly over the term.
     */
    private void updatePaymentEstimate(VehicleModel data) {
        double finalprice;
        if (interestRate > 0) {
            double rate = interestRate / 100.0;
            // With a price of 20000, nothing down, 6% APR and 60 months, the monthly rate is 0.005
            // and the result is 100 / (1 - 1.005^-60) ≈ 386.66.
            finalprice = (data.getPrice() - downPayment) * (rate / 12) / (1 - Math.pow((1 + (rate / 12)), (-1 * (loanTerm))));
        } else {
            // With a 0% APR, 20000 over 60 months gives 333.33.
            finalprice = (data.getPrice() - downPayment) / loanTerm;
        }
        // Rounded to cents before formatting, then "/mo" is added.
        String estimateText = NumberUtils.formatCurrency(Math.round(finalprice * 100.0) / 100.0) + "/mo";
        estimatePaymentBinding.estmatedPayment.setText(estimateText);
    }

    /**
     * The tablet shows the inspection action link, and the phone shows its inspection section.
     */
    private void showInspectionReportSection() {
        if (OSUtilities.isOnTabletLayout()) {
            vehicleDetailBinding.actionRequestInspectionReport.setVisibility(View.VISIBLE);
        } else {
            vehicleDetailBinding.inspectionReportWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the image URL by putting the domain into the cdn_url pattern and adding the floor
     * plan media id plus ".jpg". The FloorPlanDialog builds the same URL.
     */
    private void showFloorPlan() {
        ImageView floorplanImageView = findViewById(R.id.floorplanImageView);
        String floorplanUrl = String.format(ResUtil.getInstance().getString(R.string.cdn_url), ResUtil.getInstance().getString(R.string.websiteDomainName)) + vehicleListingData.getFloorPlanMediaId() + ".jpg";
        ImageLoader.with(this).loadFloorplan(floorplanImageView, floorplanUrl, null);
        // The inline floor plan block is shown on phones; a tap opens the dialog version.
        vehicleDetailBinding.floorplanView.setVisibility(View.VISIBLE);

    }

    /**
     * Tablets show the price and the payment calculator in the top bar; phones show the price in
     * the bottom toolbar.
     */
    private void showPrice(VehicleModel data) {

        if (OSUtilities.isOnTabletLayout()) {
            topToolbarBinding.topPrice.setText(NumberUtils.formatVehiclePrice(data));
            topToolbarBinding.topPrice.setVisibility(View.VISIBLE);
            topToolbarBinding.topPaymentCalculatorButton.setVisibility(View.VISIBLE);
        } else {
            vdpBottomToolberBinding.vdpPrice.setText(NumberUtils.formatVehiclePrice(data));
        }
    }

    /**
     * On phones the contact button text becomes "Request price", and contactSeller later compares
     * that exact text to pick the modal title.
     */
    private void hidePrice() {

        if (OSUtilities.isOnTabletLayout()) {
            topToolbarBinding.topPrice.setVisibility(View.GONE);
            topToolbarBinding.topPaymentCalculatorButton.setVisibility(View.GONE);
            vehicleDetailBinding.requestPriceButtonFrame.setVisibility(View.VISIBLE);
        } else {
            vdpBottomToolberBinding.vdpPrice.setText("No price listed");
            vdpBottomToolberBinding.vdpContactButton.setText("Request price");
        }

    }

    /**
     * Fills the view count and save count texts. The tablet shows them in a stats panel, the phone
     * in two text rows.
     */
    @Override
    public void showPopularityStats(PopularityStats data) {

        // The tablet resets to normal weight with the "last days" note hidden, and only a non-zero
        // count turns them back on.
        if (OSUtilities.isOnTabletLayout()) {
            //initialize
            vehicleDetailBinding.adPopStatsTimesSeenText.setTypeface(null, Typeface.NORMAL);
            vehicleDetailBinding.adPopStatsLastDaysText.setVisibility(View.GONE);
        }

        // Number of times vdp viewed
        String viewsString = "";
        // The view count arrives as a string and "0" is special-cased. "1" gives "Seen 1 time" and
        // "5" gives "Seen 5 times", with " (last 30 days)" added on phones.
        if (!data.getAdViewsCount().equals("0")) {
            int numberOfViews = Integer.parseInt(data.getAdViewsCount());
            viewsString = "Seen " + numberOfViews;
            viewsString = viewsString + (numberOfViews > 1 ? " times" : " time");

            if (OSUtilities.isOnTabletLayout()) {
                vehicleDetailBinding.adPopStatsTimesSeenText.setTypeface(null, Typeface.BOLD);
                vehicleDetailBinding.adPopStatsLastDaysText.setVisibility(View.VISIBLE);
            } else {
                viewsString += " (last 30 days)";
            }
        } else {
            // Zero views shows an invitation to be the first viewer.
            viewsString += "You are the first user to view this listing";
        }

        //Set the text
        if (OSUtilities.isOnTabletLayout()) {
            vehicleDetailBinding.adPopStatsTimesSeenText.setText(viewsString);
        } else {
            vehicleDetailBinding.popStatsSeenText.setText(viewsString);
        }


        // Saved count
        String savedCountString = "";
        // Counts above one are pluralised, so 2 gives "Saved by 2 people ". Zero shows an
        // invitation to save.
        if (data.getSavedCount() > 1) {
            savedCountString = "Saved by " + data.getSavedCount() + " people ";

        } else if (data.getSavedCount() == 1) {
            savedCountString = "Saved by 1 person ";
        } else {
            savedCountString += "Be the first user to save this listing";
        }

        //Set the text
        if (OSUtilities.isOnTabletLayout()) {
            vehicleDetailBinding.adPopStatsNumberTimesSavedText.setText(savedCountString);
            // When this user has saved the listing, the count is replaced: the tablet hides it and
            // labels the link "Saved", and the phone shows "Saved".
            if (this.isSavedListing) {
                vehicleDetailBinding.adPopStatsNumberTimesSavedText.setVisibility(View.GONE);
                vehicleDetailBinding.adPopStatsSavedText.setText("Saved");
            }
            vehicleDetailBinding.popularityStatsView.setVisibility(View.VISIBLE);
        } else {
            vehicleDetailBinding.popStatsSavedText.setText(savedCountString);
            if (this.isSavedListing) {
                vehicleDetailBinding.popStatsSavedText.setText("Saved");
            }
        }
    }

    /**
     * Opens the dealer detail with the dealerData built in initDealer and finishes this screen, so
     * back does not return here.
     */
    @Override
    public void openDealerGallery() {
        //open the Dealer Detail
        Intent intent = DealerDetailActivity.getLaunchIntent(this, dealerData);
        startActivity(intent);
        this.finish();
    }

    /**
     * Builds the dealer model and fills the dealer block. On phones it also starts the Places
     * lookup, the map preview and the address lines, and in both layouts the more-from-dealer
     * strip.
     */
    private void initDealer(VehicleModel data) {

        dealerData = new RemoteDealerModel();
        // An exception in any setter is printed and the remaining setters are skipped, leaving a
        // partly filled dealerData.
        try {
            dealerData.setId(data.getDealerId());
            dealerData.setName(data.getDealerName());
            dealerData.setLogoUrl(data.getDealerLogo());
            dealerData.setAddress1(data.getAddress());
            dealerData.setCity(data.getDealerCity());
            dealerData.setState(data.getDealerState());
            dealerData.setZip(data.getDealerZipcode());
            dealerData.setWebsite(data.getDealerWebsite());
            dealerData.setPhone(data.getPhoneNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Picks the logo, name and address views from whichever dealer block the layout has.
        if (OSUtilities.isOnTabletLayout()) {
            dealerLogo = vehicleDealerDetailBinding.dealerLogo;
            dealershipName = vehicleDealerDetailBinding.dealershipName;
            dealerAddress = vehicleDealerDetailBinding.dealerAddress;
        } else {
            dealerLogo = vdpDealerDetailBinding.dealerLogo;
            dealershipName = vdpDealerDetailBinding.dealershipName;
            dealerAddress = vdpDealerDetailBinding.dealerAddress;
        }

        ImageLoader.with(this).load(dealerLogo, data.getDealerLogo());
        dealershipName.setText(data.getDealerName());

        //check if trade in is allowed
        if (OSUtilities.isOnTabletLayout()) {
            // The trade-in link shows on tablets only when the listing allows trade-in requests.
            vehicleDetailBinding.tradeWorth.setVisibility((data.isRequestTradeIn()) ? View.VISIBLE : View.GONE);
        } else {
            // On phones the dealer name is underlined, since tapping it opens the dealer detail.
            dealershipName.setPaintFlags(dealershipName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }


        //Check Reviews on smartphone
        String reviewsRemoteConfigSetting = mFirebaseRemoteConfig.fetchReviewsDefault(VehicleDetailActivity.this);

        // Reviews load only on phones, when remote config is "show_reviews" and the listing does
        // not hide dealer reviews. The query is "<dealer name>,<state> <zip>".
        if (!OSUtilities.isOnTabletLayout() && reviewsRemoteConfigSetting.equals("show_reviews") && !data.hasHideDealerReviews()) {
            //we have to get places data for this dealer using Google Places API
            String searchString = data.getDealerName() + "," + data.getState() + " " + data.getZip();
            fetchPlaces(searchString);
        }

        // A hibernated listing gets no website button or map, a hidden address and a dealer name
        // that does not react to taps.
        if (!data.isHibernate()) {


            if (OSUtilities.isOnTabletLayout()) {
                // The website button appears only when the website is non-blank after trimming.
                vehicleDealerDetailBinding.websiteButtonFrame.setVisibility(data.getDealerWebsite().trim().length() != 0 ? View.VISIBLE : View.GONE);
            } else {
                //mapview on smartphone
                LatLng position = new LatLng(data.getLatitude(), data.getLongitude());

                // Map preview failures are logged and swallowed, so the rest of the dealer block
                // still fills.
                try {
                    new GoogleMapPreview(this, vdpDealerDetailBinding.mapPreviewFrame, position);
                } catch (Exception e) {
                    DWSLog.v("DBG", "ERROR: " + e);
                    e.printStackTrace();
                }

                // Tapping the map preview opens directions to the listing address.
                vdpDealerDetailBinding.mapPreviewFrame.setOnClickListener(view -> getDirections(data));
            }
        } else {
            if (OSUtilities.isOnTabletLayout()) {
                vehicleDealerDetailBinding.websiteButtonFrame.setVisibility(View.GONE);
            }
            dealerAddress.setVisibility(View.GONE);
            dealershipName.setClickable(false);
        }

        //Update the dealer address for smartphone and tablet
        String dealerLocation = data.getAddress() != null ? String.format(Locale.US, "%s\n%s %s", data.getAddress(), data.getLocation(), data.getZip()) : data.getLocation();
        // The tablet shows "<address>\n<location> <zip>" capitalised, or only the location when
        // there is no street address.
        if (OSUtilities.isOnTabletLayout()) {
            dealerAddress.setText(StringUtils.capitalizeString(dealerLocation));
        } else {
            // Without a street address the phone shows only the underlined location and hides the
            // city/state/zip line.
            if (data.getAddress() == null) {
                dealerAddress.setText(StringUtils.underLineString(StringUtils.capitalizeString(data.getLocation())));
                vdpDealerDetailBinding.cityStateZip.setVisibility(View.GONE);
            } else {
                String address = data.getAddress();
                dealerAddress.setText(StringUtils.underLineString(address));
                String cityStateZip = data.getDealerCity() + ", " + data.getDealerState() + " " + data.getDealerZipcode();
                vdpDealerDetailBinding.cityStateZip.setText(StringUtils.underLineString(StringUtils.capitalizeString(cityStateZip)));

                if (!data.isHibernate()) {
                    // The map caption joins street and city/state/zip on one line, unlike the two
                    // underlined rows above.
                    String fullAddress = address + " " + cityStateZip;
                    //build the string without a line break between address and city state zip
                    vdpDealerDetailBinding.dealerMapAddress.setText(fullAddress);
                }

            }

            //Dealer Description
            if (data.getDealerRepeatTag() != null) {
                // The dealer description is HTML; its "show more" link opens
                // expandDealerDescription.
                Spanned descriptionText = HtmlCompat.fromHtml(data.getDealerRepeatTag(), HtmlCompat.FROM_HTML_MODE_LEGACY);
                vdpDealerDetailBinding.dealerDescription.setText(descriptionText);
                AdUtils.showOverflowLink(vdpDealerDetailBinding.dealerDescription, vdpDealerDetailBinding.showMoreDealerDescription);
            }
        }

        // Runs for dealer listings in both layouts, leaving out the current listing.
        getMoreFromDealerData(data.getDealerId(), data.getId());

        //Track the display of the Deal Designation
        if (data.isDealDesignation()) {
            // A deal designation shows the tablet badge and is tracked as a detail event in both
            // layouts.
            if (OSUtilities.isOnTabletLayout()) binding.dealDesignationBadge.setVisibility(View.VISIBLE);
            trackDetailEvent(data, "event205=1");
        }

        // The listing must be a RemoteVehicleModel here, since its dealer info is needed for the
        // saved-dealer check.
        presenter.checkDealerIsSaved(((RemoteVehicleModel) data).getDealerInfo());

    }

    /**
     * Builds a maps URL with an encoded destination, so "12 Main St" becomes "12%20Main%20St",
     * then "+" and the encoded city and state.
     */
    private void getDirections(VehicleModel data) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(data.getAddress()) + "+" + Uri.encode(data.getCity() + " " + data.getState())));
        startActivity(intent);
    }

    /**
     * Loads the dealer's other listings, oldest first, on page 1, leaving out this vehicle.
     */
    private void getMoreFromDealerData(long dealerId, long vehicleId) {
        ElasticApiService service = TraderApp.get(VehicleDetailActivity.this).getElasticApiService();
        VehicleSearchQuery query = new VehicleSearchQuery.Builder()
                .dealerId(dealerId)
                .orderByAscending(VehicleSearchQuery.SortParam.CREATE_DATE)
                .build();

        //check if we should use a realm specific class type
        int useRealmSpecificTypes = ResUtil.getInstance().getIdentifier("use_realm_specific_types", "bool", ResUtil.getInstance().getPackageName());
        // Same class filter as the similar listings query: the second "|" field of each
        // realmClasses entry.
        if (useRealmSpecificTypes != 0) {
            String[] realmClasses = ResUtil.getInstance().getStringArray(R.array.realmClasses);

            List<String> classTypes = new ArrayList<>();

            for (String entry : realmClasses) {
                String[] parts = entry.split("\\|");
                classTypes.add(parts[1]);
            }
            query = new VehicleSearchQuery.Builder(query).classes(classTypes).build();
        }

        query.setPageNumber(1);
        query.setExemptAdId(vehicleId);

        // The tablet strip loads on its own, while the phone strip is given the layout it
        // controls.
        if (OSUtilities.isOnTabletLayout()) {
            vehicleDetailBinding.moreFromDealerSection.setPresenter(new HorizontalVehiclesPresenter(new ElasticVehicleQuerySearchDataSource(service, query), null));
            vehicleDetailBinding.moreFromDealerSection.loadData(false);
        } else {
            vehicleDetailBinding.moreAdsFromDealer.setPresenter(new HorizontalVehiclesPresenter(new ElasticVehicleQuerySearchDataSource(service, query), null));
            vehicleDetailBinding.moreAdsFromDealer.loadData(false, vehicleDetailBinding.moreFromDealerLayout);
        }
    }

    /**
     * Home finishes directly. Save and share go to the presenter, like the toolbar buttons.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.action_save) {
            presenter.onSaveButtonClicked();
            return true;
        } else if (itemId == R.id.action_share) {
            presenter.shareButtonClicked(this);
            return true;
        } else {

            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Delegates to the presenter, which shows loading and then delivers setData or showError.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    /**
     * The distance extra is added only when the listing carries a distance, otherwise
     * createPresenter reads -1.
     */
    public static Intent getLaunchIntent(Context context, VehicleModel vehicle) {

        if (vehicle.getDistance() != null) {
            return getLaunchIntent(context, vehicle.getId(), vehicle.getDistance());
        } else {
            return getLaunchIntent(context, vehicle.getId());
        }
    }

    /**
     * The saved listing's string id is parsed as a long and throws if it is not numeric.
     */
    public static Intent getLaunchIntent(Context context, MyListing savedListing) {
        return getLaunchIntent(context, Long.parseLong(savedListing.getId()));
    }

    public static Intent getLaunchIntent(Context context, long vehicleId) {
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra(EXTRA_VEHICLE_ID, vehicleId);
        return intent;
    }

    /**
     * Both the id and the distance are stored as extras for createPresenter.
     */
    public static Intent getLaunchIntent(Context context, long vehicleId, Double distance) {
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra(EXTRA_VEHICLE_ID, vehicleId);
        intent.putExtra(EXTRA_DISTANCE_FROM_USER, distance);
        return intent;
    }

    /**
     * Back first pops any fragment back stack entry. Otherwise it finishes, starting the main
     * screen first when this screen is the task root.
     */
    private void setOnBackPressedBehavior() {

        // Enabled from the start, so it takes over the default back handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // A fragment on the back stack is popped, and this screen stays open.
                    getSupportFragmentManager().popBackStack();
                } else {
                    // if this is the root of the task, open the main screen before finishing
                    if (isTaskRoot()) {
                        // When this screen is the task root, the main screen is started first so
                        // leaving does not close the app.
                        startActivity(new Intent(VehicleDetailActivity.this, MainActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        };

        // Registered against this activity's lifecycle, so the callback is removed when the
        // activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Passes the listing, photo, price and title to the payment calculator screen.
     */
    @Override
    public void openPaymentCalculator(VehicleModel data) {
        startActivity(new PaymentCalculatorActivity.IntentBuilder(this)
                .setVehicle(data)
                .setImageUrl(data.getPhotoUrl())
                .setPrice(data.getPrice())
                .setTitle(data.getYearMakeModel())
                .build());

    }

    @Override
    public void openOptionTwo(VehicleModel data) {

        // The vehicle_detail_option_two string decides the second button. "shipping" opens the
        // shipping calculator, and any other value opens the warranty page.
        if (this.getString(R.string.vehicle_detail_option_two).equals("shipping")) {
            startActivity(new ShippingCalculatorActivity.IntentBuilder(this)
                    .vehicle(data)
                    .title(data.getYearMakeModel())
                    .year("" + data.getYear())
                    .make(data.getMake())
                    .model(data.getModel())
                    .classId(data.getClassId())
                    .shipFromLocation(data.getLocation())
                    .shipFromZipcode(data.getZip())
                    .build()
            );

        } else {

            startActivity(new WebViewActivity.IntentBuilder(this).url(this.getString(R.string.warranty_url)).build());
            // Replaces the default transition with a slide-up for the warranty page.
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }

    /**
     * Resets the pager image counter, shows the pager and hides the loading icon.
     */
    @Override
    public void showLoadingDone() {
        binding.imagePager.resetImageCounter();
        binding.imagePager.setVisibility(View.VISIBLE);
        binding.loadingIcon.setVisibility(View.GONE);
    }

    /**
     * Passes the position of the video entry to the pager so it can place its play button.
     */
    @Override
    public void setVideoPlayButtonPosition(Integer position) {
        binding.imagePager.setVideoPlayButtonPosition(position);
    }

    /**
     * The no-argument form always marks the listing as saved.
     */
    @Override
    public void showListingSaved() {
        showListingSaved(true);
    }

    @Override
    public void showListingSaved(boolean isSaved) {

        // The flag is updated before the icons, so later stats and menu builds see the new state.
        isSavedListing = isSaved;
        if (isSavedListing) {
            // When the layout has the icon-font saveIcon it is switched between solid and regular;
            // otherwise the savedListingIcon drawable is swapped.
            if (topToolbarBinding.saveIcon != null) {
                StringUtils.setFontAwesome(this, topToolbarBinding.saveIcon, "solid");
            } else {
                FS.Resources_setImageResource(topToolbarBinding.savedListingIcon, R.drawable.icon_favorite_solid_24);
            }
        } else {

            if (topToolbarBinding.saveIcon != null) {
                StringUtils.setFontAwesome(this, topToolbarBinding.saveIcon, "regular");
            } else {
                FS.Resources_setImageResource(topToolbarBinding.savedListingIcon, R.drawable.icon_favorite_24);
            }
        }
    }

    /**
     * Replaces the base animation with instant switches: the loading view is shown and the content
     * and error views are hidden.
     */
    @Override
    protected void animateLoadingViewIn() {
        binding.loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Shows content and hides the loading and error views, with no animation.
     */
    @Override
    protected void animateContentViewIn() {
        contentView.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // The shimmer runs only while loading and is stopped in showContent.
        binding.loadingView.startShimmer();
    }

    @Override
    public void showContent() {
        // Stops the shimmer that showLoading started.
        super.showContent();
        binding.loadingView.stopShimmer();
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // A 404 is recognised by "HTTP 404" in the exception text and gets the ad-removed dialog;
        // other errors get the general system message.
        if (e.toString().contains("HTTP 404")) {
            showAdNotFoundMessage();
        } else {
            OSUtilities.showSystemErrorMessage(e, VehicleDetailActivity.this);
        }
    }

    /**
     * Pressing OK on the removed-listing dialog closes this screen.
     */
    @Override
    public void showAdNotFoundMessage() {
        String title = getString(R.string.vehicle_ad_removed_title);
        String message = getString(R.string.vehicle_ad_removed, getString(R.string.vehicle_singular_lowercase));

        new AlertDialog.Builder(VehicleDetailActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> finish())
                .show();
    }

    /**
     * message is a string resource id, shown as a short toast.
     */
    @Override
    public void showSavedErrorMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches the shared area between specs and description.
     */
    @Override
    public void showSpecs() {
        vehicleDetailBinding.descriptionLayout.setVisibility(View.GONE);
        vehicleDetailBinding.specsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDescription() {
        vehicleDetailBinding.specsLayout.setVisibility(View.GONE);
        vehicleDetailBinding.descriptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Tracks the share, then opens the share sheet with the link as plain text.
     */
    @Override
    public void handleShareLink(Uri url) {
        // Track share click
        trackGenericEvent("share-ad");

        //create the send intent

        Intent sendIntent = IntentHelper.createShareTextIntent(url.toString());
        startActivity(sendIntent);

    }

    //phone number share for tablet
    public void sharePhoneNumber() {
        // Track share click
        trackGenericEvent("tablet-phone-share");

        //create the send intent
        Intent sendIntent = IntentHelper.createShareTextIntent(StringUtils.formatStringAsPhoneNumber(vehicleDetailBinding.phoneNumber.getText().toString()));
        // The number is read back from the tablet phone view and formatted again before sharing.
        startActivity(sendIntent);
    }

    /**
     * Activities that no installed app can handle give a short toast instead of a crash.
     */
    @Override
    public void openIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(VehicleDetailActivity.this, "No suitable app found!", Toast.LENGTH_SHORT).show();
        }
    }


    //ToDo Move generic slideups to its own class please!
    public void expandDetails() {
        //Load the slidein from the bottom
        binding.slideInModalView.setVisibility(View.VISIBLE);
        // The overlay lambda reads the specs modal binding only when tapped, after it is assigned
        // below.
        binding.slideInModalView.setOnClickListener(v -> closeSlideInModal(vdpModalSpecsBinding.vdpModalSpecs));
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Opens the phone specs modal with the VIN, stock number and the full spec grid.
        vdpModalSpecsBinding = binding.vdpModalSpecsLayout;

        vdpModalSpecsBinding.closebutton.setOnClickListener(v -> closeSlideInModal(vdpModalSpecsBinding.vdpModalSpecs));

        vdpModalSpecsBinding.vdpModalSpecs.setVisibility(View.VISIBLE);
        vdpModalSpecsBinding.vdpModalSpecs.startAnimation(slideUpInModal);

        //set vin
        LinkedHashMap<String, String> extraData = vehicleListingData.getExtraFields();
        // The VIN row appears only when the extra fields have a "VIN" key. Its value is read under
        // the key from manufacturerSerialNumberLabelText.
        if (extraData.get("VIN") != null) {
            String vinText = "VIN: " + extraData.get(ResUtil.getInstance().getString(R.string.manufacturerSerialNumberLabelText));
            vdpModalSpecsBinding.vehicleVin.setText(vinText);
            vdpModalSpecsBinding.vehicleVin.setVisibility(View.VISIBLE);
        }
        //set stocknumber
        if (extraData.get("Stock Number") != null) {
            // The stock number row appears only when the "Stock Number" field is present.
            String stockNumberText = "Stock #: " + extraData.get("Stock Number");
            vdpModalSpecsBinding.vehicleStockNumber.setText(stockNumberText);
            vdpModalSpecsBinding.vehicleStockNumber.setVisibility(View.VISIBLE);
        }
        //set specs grid
        vdpModalSpecsBinding.modalSpecsGrid.setLayoutManager(new GridLayoutManager(this, 2));
        // The field now points at the modal's full adapter; the main grid keeps the adapter it was
        // given in setData.
        vdpSpecsGridAdapter = new VdpSpecsGridAdapter(this, vehicleListingData, "full");
        vdpModalSpecsBinding.modalSpecsGrid.setAdapter(vdpSpecsGridAdapter);
        vdpModalSpecsBinding.modalSpecsGrid.setVisibility(View.VISIBLE);


    }

    /**
     * Closes the modal and hides the overlay, with no return step and no confirmation.
     */
    private void closeSlideInModal(View slideIn) {
        closeSlideInModal(slideIn, false, true, false);
    }

    /**
     * Lets the caller keep the overlay or go back through the contact dealer modal, without a
     * confirmation.
     */
    private void closeSlideInModal(View slideIn, boolean returnToContactDealer, boolean disableOverlay) {
        closeSlideInModal(slideIn, returnToContactDealer, disableOverlay, false);
    }

    /**
     * Slides a modal out and, when the animation ends, hides it and either closes the contact
     * dealer modal too or hides the overlay and shows the sent confirmation.
     */
    private void closeSlideInModal(View slideIn, boolean returnToContactDealer, boolean disableOverlay, boolean showConfirmation) {

        //hide the keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is closed using the modal's own window token, so a field inside it loses
        // the keyboard.
        inputMethodManager.hideSoftInputFromWindow(slideIn.getWindowToken(), 0);

        Animation slideDownOutModal = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // The listener is attached right after the start call; the animation runs on later frames,
        // so its end is still reported.
        slideIn.startAnimation(slideDownOutModal);

        slideDownOutModal.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only at the end of the animation so the slide-down stays visible.
                slideIn.setVisibility(View.GONE);
                // Returning closes the contact dealer modal through the single-view overload,
                // which also hides the overlay. The disableOverlay and showConfirmation flags are
                // not used on this path.
                if (returnToContactDealer) {
                    //return focus to the Contact Dealer modal
                    closeSlideInModal(vdpModalContactDealerBinding.vdpModalContactDealer);

                } else {
                    if (disableOverlay) {
                        //hide the overlay
                        binding.slideInModalView.setVisibility(View.GONE);
                    }
                    if (showConfirmation) {
                        //show the lead sent confirmation
                        showLeadSentConfirmation();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Shows a success dialog after a contact form submission.
     */
    private void showLeadSentConfirmation() {

        new CustomAlertDialog(this, "success", "Message sent!", "We\u2019ll send you an email when the seller responds.");
    }

    /**
     * Opens the shared description modal with the listing's HTML description under a "Description"
     * title.
     */
    public void expandDescription() {
        //Load the slidein from the bottom
        binding.slideInModalView.setVisibility(View.VISIBLE);
        // The overlay lambda reads the modal binding only when tapped, after it is assigned below.
        binding.slideInModalView.setOnClickListener(v -> closeSlideInModal(vdpModalDescriptionBinding.vdpModalDescription));
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        vdpModalDescriptionBinding = binding.vdpModalDescriptionLayout;

        vdpModalDescriptionBinding.closebutton.setOnClickListener(v -> closeSlideInModal(vdpModalDescriptionBinding.vdpModalDescription));

        String descriptionModalTitle = "Description";
        vdpModalDescriptionBinding.modalTitle.setText(descriptionModalTitle);


        // Parsed in legacy mode, the same as the inline description.
        Spanned descriptionText = HtmlCompat.fromHtml(vehicleListingData.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY);

        vdpModalDescriptionBinding.modalDescription.setText(descriptionText);

        vdpModalDescriptionBinding.vdpModalDescription.setVisibility(View.VISIBLE);
        vdpModalDescriptionBinding.vdpModalDescription.startAnimation(slideUpInModal);
    }

    /**
     * Reuses the description modal with the dealer's HTML text and its own title.
     */
    public void expandDealerDescription() {

        //Load the slidein from the bottom
        binding.slideInModalView.setVisibility(View.VISIBLE);
        binding.slideInModalView.setOnClickListener(v -> closeSlideInModal(vdpModalDescriptionBinding.vdpModalDescription));
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        vdpModalDescriptionBinding = binding.vdpModalDescriptionLayout;

        vdpModalDescriptionBinding.closebutton.setOnClickListener(v -> closeSlideInModal(vdpModalDescriptionBinding.vdpModalDescription));

        String dealerModalTitle = "About the dealership";
        vdpModalDescriptionBinding.modalTitle.setText(dealerModalTitle);

        Spanned descriptionText = HtmlCompat.fromHtml(vehicleListingData.getDealerRepeatTag(), HtmlCompat.FROM_HTML_MODE_LEGACY);

        vdpModalDescriptionBinding.modalDescription.setText(descriptionText);


        vdpModalDescriptionBinding.vdpModalDescription.setVisibility(View.VISIBLE);
        vdpModalDescriptionBinding.vdpModalDescription.startAnimation(slideUpInModal);
    }

    //Tablet contact seller slide-in form
    private void slideInContactForm(String emailSellerType, VehicleModel vehicle, boolean sendInspectionReport) {

        //Load the slide-in from the bottom
        binding.contactPanelOverlay.setVisibility(View.VISIBLE);
        // The tablet contact panel slides up over its overlay.
        Animation slideUpInModal = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        binding.contactSellerPanel.startAnimation(slideUpInModal);
        binding.contactSellerPanel.setVisibility(View.VISIBLE);

        // The trade-worth email type uses the trade-in form; every other type uses the contact
        // seller form.
        if (emailSellerType.equals(this.getString(R.string.tradeWorthEmailType))) {
            new TradeIn(
                    this,
                    contactSellerFormBinding.contactSellerForm,
                    emailSellerType,
                    vehicle,
                    null,
                    false);
        } else {
            ContactSeller contactSeller = new ContactSeller(
                    this,
                    contactSellerFormBinding.contactSellerForm,
                    emailSellerType,
                    vehicle,
                    null,
                    false);

            // The inspection flag only changes the form's text through setInspectionReportText.
            if (sendInspectionReport) {
                contactSeller.setInspectionReportText();
            }
        }
    }

    /**
     * Tracks the contact event, then opens the tablet panel or the phone modal.
     */
    @Override
    public void emailSeller(VehicleModel vehicle, boolean sendInspectionReport) {
        trackDetailEvent(vehicle, "event3=1"); // Contact Seller
        if (OSUtilities.isOnTabletLayout()) {
            slideInContactForm("Email Seller", vehicle, sendInspectionReport);
        } else {
            // On phones an inspection request uses the requestInspectionReport string as its modal
            // type.
            if (sendInspectionReport) {
                contactSeller(this.getString(R.string.requestInspectionReport));
            } else {
                contactSeller("Email Seller");
            }
        }
    }

    /**
     * Opens a plain-text send intent with the seller's text number and a prefilled message.
     */
    @Override
    public void textSeller(VehicleModel vehicle) {
        //generate strings to fill in text message
        String findingLocation = vehicle.getYearMakeModel();

        // With a stock number, the phrase becomes "<year make model> (stock number:<number>)".
        if (vehicle.getStockNumber() != null) {
            findingLocation += " (stock number:" + vehicle.getStockNumber() + ")";
        }

        String msgBodyText = this.getString(R.string.sms_text, findingLocation);
        // The site name plus ".com" is added after the sms_text message.
        msgBodyText += " " + this.getString(R.string.websiteName) + ".com"; //should move this to string.xml for better localization

        trackDetailEvent(vehicle, "event63=1"); // Text Seller
        Intent smsIntent = new Intent();
        smsIntent.setAction(Intent.ACTION_SEND);
        // The text number goes in the "address" extra.
        smsIntent.putExtra("address", vehicle.getTextNumber());
        smsIntent.putExtra(Intent.EXTRA_TEXT, msgBodyText);
        smsIntent.setType("text/plain");

        startActivity(smsIntent);

    }

    /**
     * The tablet uses the trade-in panel; phones start TradeWorthActivity with the listing and the
     * trade-worth type.
     */
    @Override
    public void getTradeWorth(VehicleModel vehicle) {
        trackDetailEvent(vehicle, "event3=1"); // Contact Seller
        if (OSUtilities.isOnTabletLayout()) {
            slideInContactForm(this.getString(R.string.tradeWorthEmailType), vehicle, false);
        } else {
            Intent intent = new Intent(VehicleDetailActivity.this, TradeWorthActivity.class);
            intent.putExtra("vehicle", vehicle);
            intent.putExtra("emailType", this.getString(R.string.tradeWorthEmailType));
            startActivity(intent);
        }
    }

    /**
     * On tablets this opens the panel with the best-price type, while phones start
     * EmailSellerActivity with the request-price type.
     */
    @Override
    public void getRequestPrice(VehicleModel vehicle) {
        trackDetailEvent(vehicle, "event3=1"); // Contact Seller

        if (OSUtilities.isOnTabletLayout()) {
            slideInContactForm(this.getString(R.string.bestpriceEmailType), vehicle, false);
        } else {
            Intent intent = new Intent(VehicleDetailActivity.this, EmailSellerActivity.class);
            intent.putExtra("vehicle", vehicle);
            intent.putExtra("emailType", this.getString(R.string.requestPriceEmailType));
            startActivity(intent);
        }
    }

    /**
     * Tracked as a contact event; tablets use the panel and phones EmailSellerActivity, both with
     * the best-price type.
     */
    @Override
    public void getBestPrice(VehicleModel vehicle) {

        trackDetailEvent(vehicle, "event3=1"); // Contact Seller
        if (OSUtilities.isOnTabletLayout()) {
            slideInContactForm(this.getString(R.string.bestpriceEmailType), vehicle, false);
        } else {
            Intent intent = new Intent(VehicleDetailActivity.this, EmailSellerActivity.class);
            intent.putExtra("vehicle", vehicle);
            intent.putExtra("emailType", this.getString(R.string.bestpriceEmailType));
            startActivity(intent);
        }
    }

    /**
     * Opens the video chat request form: the panel on tablets, the contact seller modal on phones.
     */
    @Override
    public void getVideoChatRequest(VehicleModel vehicle) {
        trackDetailEvent(vehicle, "event3=1"); // Contact Seller
        if (OSUtilities.isOnTabletLayout()) {
            slideInContactForm(this.getString(R.string.requestVideoChatEmailType), vehicle, false);
        } else {
            contactSeller(this.getString(R.string.requestVideoChatEmailType));
        }
    }

    /**
     * Opens the make-an-offer form: the panel on tablets, the contact seller modal on phones.
     */
    @Override
    public void getMakeAnOffer(VehicleModel vehicle) {
        trackDetailEvent(vehicle, "event3=1"); // Contact Seller
        if (OSUtilities.isOnTabletLayout()) {
            slideInContactForm(this.getString(R.string.makeAnOfferEmailType), vehicle, false);
        } else {
            contactSeller(this.getString(R.string.makeAnOfferEmailType));
        }
    }

    /*
     *   Track the detail page view
     */
    public void trackVehicleView(VehicleModel vehicle) {

        // Run this on a thread to avoid the networkOnMainThreadException
        Thread trackingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds the page variables once; the page log, the page view and the detail event
                // all use them.
                Map<String, String> customVars = DWSTracker.vehicleDetailData(
                        VehicleDetailActivity.this,
                        vehicle
                );

                TraderApp.log(PAGE_NAME, customVars);
                // Detail events start their own thread, so this one does not wait for it.
                trackDetailEvent(vehicle, "event105=1");
                DWSTracker.trackPageView(VehicleDetailActivity.this, CHANNEL, PAGE_NAME, customVars);

                //track the vehicle view to the remote tracking database
                if (!ResUtil.getInstance().getString(R.string.websiteName).equals("SnowmobileTrader")) {
                    // The remote view count is sent by listing id, except when websiteName is the
                    // one literal compared above.
                    DWSTracker.trackVdpView(
                            getApplicationContext(),
                            String.valueOf(vehicle.getId())
                    );
                }

            }
        });

        // Start the thread
        trackingThread.start();
    }

    /**
     * Opens the video list for the listing; a null listing does nothing.
     */
    @Override
    public void playVideo(VehicleModel vehicle) {
        DWSLog.v("DBG", "in playVideo");
        if (vehicle != null) {
            DWSLog.v("DBG", "in playVideo -  intent");
            Intent intent = new Intent(VehicleDetailActivity.this, VideoListActivity.class);
            intent.putExtra("vehicle", vehicle);
            startActivity(intent);
        }
    }

    /**
     * Closes the tablet contact panel: hides the keyboard, slides the panel down, then hides the
     * panel and its overlay.
     */
    @Override
    public void closeContactPanel() {

        //hide the keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //check if no view has focus:
        View v = this.getCurrentFocus();
        // The keyboard is hidden only when some view has focus.
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        Animation slideDownOutModal = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // The listener is set before the animation starts so the end callback hides both views.
        slideDownOutModal.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.contactSellerPanel.setVisibility(View.GONE);
                binding.contactPanelOverlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.contactSellerPanel.startAnimation(slideDownOutModal);

    }

    /**
     * The no-argument form always marks the dealer as saved.
     */
    @Override
    public void showDealerSaved() {
        showDealerSaved(true);
    }

    /**
     * Only tablets show this state; the icon switches between red and outline and the link is
     * shown either way.
     */
    @Override
    public void showDealerSaved(boolean isSaved) {
        //is saved icon
        if (OSUtilities.isOnTabletLayout()) {
            if (isSaved) {
                FS.Resources_setImageResource(vehicleDealerDetailBinding.saveDealerlink, R.drawable.ic_favorite_red_24dp);
            } else {
                FS.Resources_setImageResource(vehicleDealerDetailBinding.saveDealerlink, R.drawable.ic_favorite_24dp);
            }
            vehicleDealerDetailBinding.saveDealerlink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDealDesignationInfo(VehicleModel data) { //Shows the deal designation popup
        // The popup is told whether the user is within 300 miles: 250 is in range, 300 is still in
        // range, and -1 (unknown) is out of range.
        boolean withinRange = distanceFromUser != -1 && distanceFromUser <= 300;

        new DealDesignationDialog(this, data, withinRange);

        trackDetailEvent(data, "event108=1");
    }

    /**
     * A null listing is ignored. Otherwise the event is sent on a new thread with the current
     * review rating.
     */
    @Override
    public void trackDetailEvent(VehicleModel vehicle, String type) {
        if (vehicle != null) {
            Map<String, String> customVars = new HashMap<>();

            // The rating is read when the event is created, so events sent before setRating report
            // "none".
            String googleReview = reviewRating != null ? Float.toString(reviewRating) : "none";
            customVars.put("googlereview", googleReview);
            Thread trackingThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    DWSTracker.vehicleDetailEvent(
                            VehicleDetailActivity.this,
                            vehicle,
                            type,
                            false,
                            null,
                            customVars
                    );
                }
            });
            trackingThread.start();
        }
    }

    /**
     * Checks the saved state off the main thread and toggles it: a saved listing is removed, and
     * an unsaved one is saved and tracked.
     */
    @Override
    public void saveRemoveListing(VehicleModel vehicle, SavedListingsRepo savedListingsRepo) {

        // A new CompositeDisposable replaces the old one on each save tap, after disposing it.
        if (compositeDisposable != null) compositeDisposable.dispose();
        compositeDisposable = new CompositeDisposable();
        // The lookup runs on the IO scheduler and its result is handled on the main thread, where
        // the icons and dialogs are updated.
        compositeDisposable.add(savedListingsRepo.isSaved(vehicle.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSaved -> {
                    // The icon and dialog follow the toggle, and only a save is tracked. Lookup
                    // errors show the system error message.
                    if (isSaved) { // vehicle is in database, it is already saved.
                        MyTraderUser.getCurrentUser().removeFromFavorites(this, vehicle);
                        showListingSaved(false);
                        new CustomAlertDialog(this, "success", null, "Listing unsaved");
                    } else { // add to saved listings
                        MyTraderUser.getCurrentUser().saveToFavorites(this, vehicle);
                        showListingSaved(true);
                        new CustomAlertDialog(this, "success", null, "Listing saved");

                        trackDetailEvent(vehicle, "event56=1"); // Save Listing
                    }
                }, throwable -> OSUtilities.showSystemErrorMessage(throwable, this)));
    }

    /**
     * Top of the page: transparent bar with circled buttons and surface-coloured icons.
     */
    private void setTopNavToStandardMode() {

        topToolbarBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);

        topToolbarBinding.backArrow.setBackgroundResource(R.drawable.nav_button_circle);
        topToolbarBinding.backArrowIcon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.surface));

        topToolbarBinding.shareButton.setBackgroundResource(R.drawable.nav_button_circle);
        topToolbarBinding.shareIcon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.surface));

        topToolbarBinding.savedListingButton.setBackgroundResource(R.drawable.nav_button_circle);
        topToolbarBinding.savedListingIcon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.surface));


    }

    /**
     * After scrolling down: white bar and buttons with on-surface icons.
     */
    private void setTopNavToScrollMode() {
        topToolbarBinding.toolbar.setBackgroundColor(Color.WHITE);

        topToolbarBinding.backArrow.setBackgroundColor(Color.WHITE);
        topToolbarBinding.backArrowIcon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.on_surface));
        topToolbarBinding.shareButton.setBackgroundColor(Color.WHITE);
        topToolbarBinding.shareIcon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.on_surface));
        topToolbarBinding.savedListingButton.setBackgroundColor(Color.WHITE);
        topToolbarBinding.savedListingIcon.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.on_surface));
    }

    /**
     * Finds the dealer's Places id from the text search and then requests its rating and reviews.
     */
    private void fetchPlaces(String searchString) {
        placesApiService = APIClient.getClient(this).create(ApiInterface.class);

        // The key depends on whether the build is a dev environment.
        String googlePlacesApiKey = BuildConfigUtils.isDevEnvironment() ? "YOUR_GOOGLE_PLACES_API_KEY_DEV" : "YOUR_GOOGLE_PLACES_API_KEY";

        // "textquery" tells the find-place search to treat the input as free text.
        Call<PlaceResults> call = placesApiService.getPlaces(searchString, "textquery", googlePlacesApiKey);
        call.enqueue(new Callback<PlaceResults>() {
            @Override
            public void onResponse(Call<PlaceResults> call, Response<PlaceResults> response) {

                if (response.isSuccessful()) {
                    PlaceResults placeResults = response.body();
                    // Only an "OK" status is used, and then only the first candidate; other
                    // statuses leave the reviews hidden.
                    if (placeResults.status.equals("OK")) {
                        PlaceResults.Place place = placeResults.places.get(0);
                        placeId = place.getPlaceId();

                        //after the placeId is set, we can go back and get ratings info for the place
                        fetchPlaceData(placeId, "reviews");
                    }
                }

            }

            @Override
            public void onFailure(Call<PlaceResults> call, Throwable t) {
                // On failure the call is cancelled and nothing is shown.
                call.cancel();
            }
        });

    }

    /**
     * Requests either rating data (any type other than "hours") or opening hours for a place, and
     * hands the result to setRating or displayBusinessHours.
     */
    private void fetchPlaceData(String placeId, String dataType) {
        placesApiService = APIClient.getClient(this).create(ApiInterface.class);

        String googlePlacesApiKey = BuildConfigUtils.isDevEnvironment() ? "YOUR_GOOGLE_PLACES_API_KEY_DEV" : "YOUR_GOOGLE_PLACES_API_KEY";

        // The default fields cover the rating, reviews, total count and business status; "hours"
        // asks only for opening hours.
        String fields = "rating,review,user_ratings_total,business_status"; //default
        if (dataType.equals("hours")) {
            fields = "opening_hours";
        }

        // Each call creates its service again from the API client.
        Call<PlaceResults> reviewsCall = placesApiService.getPlace(placeId, fields, googlePlacesApiKey);
        reviewsCall.enqueue(new Callback<PlaceResults>() {
            @Override
            public void onResponse(Call<PlaceResults> call, Response<PlaceResults> response) {
                if (response.isSuccessful()) {
                    PlaceResults.Place place = response.body().place;
                    // "reviews" goes to setRating, and any other type is treated as hours.
                    if (dataType.equals("reviews")) {
                        setRating(place);
                    } else {
                        businessHours = place.getHours();
                        displayBusinessHours();
                    }
                } else {
                    // Unsuccessful responses show the code, for example "Error 403 found.".
                    if (response.code() != 200) {
                        Toast.makeText(getApplicationContext(), "Error " + response.code() + " found.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PlaceResults> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Shows the rating only at 3 or above, which also enables the reviews link and, for operating
     * businesses, the hours button.
     */
    private void setRating(PlaceResults.Place place) {
        float rating = place.getRating();

        //only publish ratings of 3 and above
        if (rating >= 3f) {
            // A rating of 2.8 leaves reviewRating null and the section hidden, and 4.2 is stored
            // and shown.
            reviewRating = rating;
            reviews = place.getReviews();

            vdpDealerDetailBinding.ratingBar.setRating(reviewRating);
            String ratingsText = "(" + place.getRatingsTotal() + ")";
            vdpDealerDetailBinding.totalRatings.setText(ratingsText);
            vdpDealerDetailBinding.ratingInfo.setVisibility(View.VISIBLE);
            vdpDealerDetailBinding.reviewLink.setVisibility(View.VISIBLE);

            // The hours button needs the business status to be exactly "OPERATIONAL".
            if (place.getBusinessStatus().equals("OPERATIONAL")) {
                vdpDealerDetailBinding.hoursButtonFrame.setVisibility(View.VISIBLE);
            }
        }

        // The rating lookup is tracked whether or not the rating was shown.
        trackDetailEvent(vehicleListingData, "event106=1");

    }

    /**
     * Tracks the reviews tap and then opens the panel.
     */
    public void onClickBusinessReviews() {
        trackDetailEvent(vehicleListingData, "event107=1");

        displayBusinessReviews();
    }

    /**
     * Fills the reviews panel once: rating bar, text such as "4.5 of 5 customer rating", and the
     * list of reviews rated 3 or more.
     */
    private void setReviews() {
        businessReviewsBinding.reviewRatingBar.setRating(reviewRating);

        String ratingText = reviewRating + " of 5 customer rating";
        businessReviewsBinding.ratingText.setText(ratingText);

        //remove bad reviews from being displayed
        reviews.removeIf(review -> review.getRating() < 3.0);

        // After the filter, a review rated 2 is gone from reviews itself, so the adapter and the
        // field share the same shortened list.
        reviewsAdapter = new ReviewsAdapter(this, reviews);
        ListView list = findViewById(R.id.reviews_list);
        list.setAdapter(reviewsAdapter);
    }

    /**
     * The adapter is built only on the first opening; later openings reuse it.
     */
    public void displayBusinessReviews() {

        if (reviewsAdapter == null) {
            setReviews();
        }

        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Starts the slide-up before showing the panel.
        businessReviewsBinding.businessReviews.startAnimation(slideUp);
        businessReviewsBinding.businessReviews.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the reviews panel right after starting its slide-down.
     */
    public void onClickCloseBusinessReviews() {
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        businessReviewsBinding.businessReviews.startAnimation(slideOut);
        businessReviewsBinding.businessReviews.setVisibility(View.GONE);

    }

    /**
     * Each hours string becomes one row in the stock simple list layout.
     */
    private void setBusinessHours() {
        hoursAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, businessHours);
        ListView list = findViewById(R.id.hours_list);
        list.setAdapter(hoursAdapter);
    }

    /**
     * Builds the list on the first opening only. Later lookups replace businessHours but not the
     * adapter's rows.
     */
    public void displayBusinessHours() {
        if (hoursAdapter == null) {
            setBusinessHours();
        }

        // Every opening is tracked, including the first.
        trackGenericEvent("vdp_hours_click");

        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        businessHoursBinding.businessHours.startAnimation(slideUp);
        businessHoursBinding.businessHours.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the hours panel right after starting its slide-down.
     */
    public void onClickCloseBusinessHours() {
        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        businessHoursBinding.businessHours.startAnimation(slideOut);
        businessHoursBinding.businessHours.setVisibility(View.GONE);
    }

    /**
     * Tracks the tap and opens the floor plan dialog, which shows itself from its constructor.
     */
    public void showFloorplan() {
        trackGenericEvent("Detail-Floorplan");

        new FloorPlanDialog(this);
    }

    /**
     * Sends the read-review tap to the presenter.
     */
    public void onClickReadReviewsLink() {
        presenter.openReadReview();
    }

    /**
     * Sends the write-review tap to the presenter.
     */
    public void onClickWriteReviewLink() {
        presenter.openWriteReview();
    }

    /**
     * Full-width popup that loads the floor plan image. It is inner, not static, because it reads
     * the outer listing.
     */
    public class FloorPlanDialog extends Dialog {
        FloorPlanDialog(Context context) {
            super(context);
            // The title feature has to be requested before setContentView, as Android requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.popup_floorplan);

            ProgressBar progressBar = findViewById(R.id.floorplan_loader);
            // The spinner is handed to the image loader along with the image view.
            progressBar.setVisibility(View.VISIBLE);

            final ImageView floorplanView = findViewById(R.id.floorplanImage);
            // Same URL as showFloorPlan: the cdn_url pattern with the domain, then the media id
            // and ".jpg".
            String floorplanUrl = String.format(ResUtil.getInstance().getString(R.string.cdn_url), ResUtil.getInstance().getString(R.string.websiteDomainName)) + vehicleListingData.getFloorPlanMediaId() + ".jpg";

            ImageLoader.with(context).loadFloorplan(floorplanView, floorplanUrl, progressBar);

            ImageView close = findViewById(R.id.closeIcon);
            close.setOnClickListener((v -> {
                dismiss();
            }));


            // Shown from the constructor; the window size, gravity and background are set
            // afterwards on the visible window.
            show();
            Window window = getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(null);
        }
    }

    /**
     * Closes the phone contact modal, hides the overlay and shows the sent confirmation.
     */
    @Override
    public void closeContactModal(boolean submitSuccessful) {
        closeSlideInModal(vdpModalContactSellerBinding.vdpModalContactSeller, false, true, true);
    }

    /**
     * Called by the report form helper; closes the modal and hides the overlay.
     */
    @Override
    public void closeReportListingModal() {

        //hide the popup when the submit button is clicked
        closeSlideInModal(vdpModalReportListingBinding.vdpModalReportListing);
    }

    /**
     * Sends a custom-id event for this channel and page on a new thread each time.
     */
    public void trackGenericEvent(String customId) {
        // Run this on a thread to avoid the networkOnMainThreadException
        Thread trackingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DWSTracker.trackGenericDataTrack(
                        VehicleDetailActivity.this,
                        CHANNEL,
                        PAGE_NAME,
                        customId
                );
            }
        });

        // Start the thread
        trackingThread.start();
    }

    /**
     * Builds a banner request with listing targeting and puts the banner in the phone payment
     * estimate frame.
     */
    private void initAds() {

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // Fixed keys: placement "loancalc", platform "android", and a default seller type that is
        // set again below when the listing is known.
        builder.addCustomTargeting("pos", "loancalc");
        builder.addCustomTargeting("app", "android");
        builder.addCustomTargeting("seller_type", "privateseller");

        //set the listing targeting if it exists
        if (this.vehicleListingData != null) {

            String make = this.vehicleListingData.getMake();
            if (make != null) {
                // The make is lower-cased with spaces turned into underscores; the model is sent
                // as is.
                builder.addCustomTargeting("make", StringUtils.replaceSpacesWithUnderscores(make).toLowerCase());
            }

            String model = this.vehicleListingData.getModel();
            if (model != null) {
                builder.addCustomTargeting("model", model);
            }

            // The class name is added even when the optional make, model and category are missing.
            builder.addCustomTargeting("type", this.vehicleListingData.getClassName());

            String category = this.vehicleListingData.getCategoryName();
            if (category != null) {
                builder.addCustomTargeting("category", category);
            }
            // The price is sent as a truncated whole number, so 19999.99 becomes "19999".
            builder.addCustomTargeting("price", String.valueOf((int) this.vehicleListingData.getPrice()));

            if (this.vehicleListingData.getYear() != 0) {
                builder.addCustomTargeting("year", String.valueOf(this.vehicleListingData.getYear()));
            }
            // Any non-zero dealer id counts as a dealer, and the id itself is sent in both cases.
            builder.addCustomTargeting("seller_type", (this.vehicleListingData.getDealerId() != 0) ? "dealer" : "privateseller");

            builder.addCustomTargeting("dealer_id", String.valueOf((this.vehicleListingData.getDealerId())));

            if (this.vehicleListingData.getAdUrl() != null) {
                builder.setContentUrl(this.vehicleListingData.getAdUrl());
            }
        }


        // The banner is built on the application context and is 320x50.
        adView = new AdManagerAdView(getApplicationContext());
        adView.setAdSizes(AdSize.BANNER);

        // The ad unit id comes from the paymentCalcAdPosition string.
        String adUnitId = this.getString(R.string.paymentCalcAdPosition);
        adView.setAdUnitId(adUnitId);

        // Start loading the ad in the background.
        AdManagerAdRequest adRequest = builder.build();

        // The targeting, unit id and size are logged before loading.
        DWSLog.v("Ads", adRequest.getCustomTargeting().toString());
        DWSLog.v("Ads", "AdUnitId=> " + adView.getAdUnitId());
        DWSLog.v("Ads", "adSize=> " + adView.getAdSize().toString());

        // Set the adListener.
        adView.setAdListener(AdUtils.defaultAdListener(adView.getAdUnitId()));

        // The request is sent before the view is added to the frame.
        adView.loadAd(adRequest);

        // Needs the phone binding, which matches the phone-only call in setOnClicks.
        estimatePaymentBinding.adFrame.addView(adView);
    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {

        // Releases the pager's own ad view before the base class teardown.
        if (adImagePagerAdapter != null) {
            adImagePagerAdapter.destroyAdview();
        }

        super.onDestroy();
        // Stops any pending saved-listing lookup, so its callback cannot touch views after
        // destroy.
        if (compositeDisposable != null) compositeDisposable.dispose();

        // The banner is removed from its parent before being destroyed, and the field is cleared.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView.destroy();
            adView = null;
        }
    }
}
