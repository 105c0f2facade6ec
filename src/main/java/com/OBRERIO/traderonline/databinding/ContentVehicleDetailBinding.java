/*
 * Binds the content_vehicle_detail layout, whose root is a LinearLayout, to one object that
 * exposes its child views and the bindings of four nested sections. Either inflate overload builds
 * the tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. Six children
 * are required and make bind throw when absent. Every other child is looked up and stored even
 * when the lookup yields null, so each @Nullable field must be checked before use. The four nested
 * sections are wrapped by calling their own binding classes' bind, and any exception from those
 * calls ends this bind.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesLayout;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.MoreFromDealerLayout;

public final class ContentVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final Button actionEmailSeller;

  @Nullable
  public final Button actionRequestInspectionReport;

  @Nullable
  public final TextView adPopStatsLastDaysText;

  @Nullable
  public final TextView adPopStatsNumberTimesSavedText;

  @Nullable
  public final TextView adPopStatsSavedIcon;

  @Nullable
  public final TextView adPopStatsSavedText;

  @Nullable
  public final TextView adPopStatsSeenIcon;

  @Nullable
  public final TextView adPopStatsTimesSeenText;

  @Nullable
  public final TextView daysListedText;

  @NonNull
  public final LinearLayout dealerInfoLayout;

  @Nullable
  public final TextView dealerName;

  @NonNull
  public final TextView descriptionLayout;

  @Nullable
  public final TextView distance;

  /**
   * Holds a binding for the estimatePaymentForm child rather than the view itself; it is null when
   * that child was not found under the root.
   */
  @Nullable
  public final ComponentEstimatePaymentBinding estimatePaymentForm;

  @Nullable
  public final LinearLayout estimatePaymentLayout;

  @Nullable
  public final Button floorplanButton;

  @Nullable
  public final ImageView floorplanImageView;

  @Nullable
  public final LinearLayout floorplanView;

  @Nullable
  public final Button inspectionReportButton;

  @Nullable
  public final LinearLayout inspectionReportWrapper;

  @Nullable
  public final TextView leaseAmount;

  @Nullable
  public final LinearLayout leaseData;

  @Nullable
  public final TextView leaseDetails;

  @Nullable
  public final TextView location;

  @Nullable
  public final FrameLayout makeAnOfferButtonFrame;

  /**
   * Typed as the app's HorizontalVehiclesLayout. The generic result of findChildViewById is cast
   * to this type at the assignment in bind, so a view with this ID of another class fails there
   * with ClassCastException instead of coming back as null.
   */
  @Nullable
  public final HorizontalVehiclesLayout moreAdsFromDealer;

  @Nullable
  public final LinearLayout moreFromDealerLayout;

  @Nullable
  public final MoreFromDealerLayout moreFromDealerSection;

  @NonNull
  public final TextView msrpText;

  /**
   * Built through ContentDetailOptionButtonsBinding.bind, so when this child exists it must
   * contain both optionTwoButton and paymentCalculatorButton, or the whole bind fails.
   */
  @Nullable
  public final ContentDetailOptionButtonsBinding optionsButtonsLayout;

  @Nullable
  public final TextView phoneNumber;

  @Nullable
  public final FrameLayout phoneNumberFrame;

  @Nullable
  public final TextView popStatsSavedText;

  @Nullable
  public final TextView popStatsSeenText;

  @Nullable
  public final LinearLayout popularityStatsView;

  @NonNull
  public final TextView priceDisclaimer;

  @Nullable
  public final TextView rentalAmount;

  @Nullable
  public final LinearLayout rentalData;

  @Nullable
  public final TextView reportListingText;

  @Nullable
  public final FrameLayout requestBestPriceButton;

  @Nullable
  public final TextView requestBestPriceText;

  @Nullable
  public final FrameLayout requestPriceButtonFrame;

  @Nullable
  public final Button requestVideoChat;

  @Nullable
  public final LinearLayout reviewLinkSection;

  @Nullable
  public final TextView reviewsReadLink;

  @Nullable
  public final TextView reviewsWriteLink;

  @Nullable
  public final TextView showMoreDescription;

  @Nullable
  public final TextView showMoreDetails;

  @Nullable
  public final HorizontalVehiclesLayout similarListings;

  @Nullable
  public final LinearLayout similarListingsLayout;

  @Nullable
  public final RecyclerView specsGrid;

  @Nullable
  public final LinearLayout specsLayout;

  @NonNull
  public final TextView tagLineIcon;

  @NonNull
  public final TextView tagLineText;

  @Nullable
  public final Button tradeWorth;

  @Nullable
  public final VdpDealerDetailBinding vdpDealerDetailLayout;

  /**
   * When the vehicleDealerDetailLayout child exists, all twelve views that
   * ContentVehicleDealerDetailBinding requires must be under it; otherwise this binding is never
   * created.
   */
  @Nullable
  public final ContentVehicleDealerDetailBinding vehicleDealerDetailLayout;

  @Nullable
  public final TextView vehicleYearMakeModel;

  @Nullable
  public final TextView videoChatIcon;

  /**
   * Private, so instances come only from bind, the single place where the six required views are
   * checked; each argument is stored in the field of the same name without further checks.
   */
  private ContentVehicleDetailBinding(@NonNull LinearLayout rootView,
      @Nullable Button actionEmailSeller, @Nullable Button actionRequestInspectionReport,
      @Nullable TextView adPopStatsLastDaysText, @Nullable TextView adPopStatsNumberTimesSavedText,
      @Nullable TextView adPopStatsSavedIcon, @Nullable TextView adPopStatsSavedText,
      @Nullable TextView adPopStatsSeenIcon, @Nullable TextView adPopStatsTimesSeenText,
      @Nullable TextView daysListedText, @NonNull LinearLayout dealerInfoLayout,
      @Nullable TextView dealerName, @NonNull TextView descriptionLayout,
      @Nullable TextView distance, @Nullable ComponentEstimatePaymentBinding estimatePaymentForm,
      @Nullable LinearLayout estimatePaymentLayout, @Nullable Button floorplanButton,
      @Nullable ImageView floorplanImageView, @Nullable LinearLayout floorplanView,
      @Nullable Button inspectionReportButton, @Nullable LinearLayout inspectionReportWrapper,
      @Nullable TextView leaseAmount, @Nullable LinearLayout leaseData,
      @Nullable TextView leaseDetails, @Nullable TextView location,
      @Nullable FrameLayout makeAnOfferButtonFrame,
      @Nullable HorizontalVehiclesLayout moreAdsFromDealer,
      @Nullable LinearLayout moreFromDealerLayout,
      @Nullable MoreFromDealerLayout moreFromDealerSection, @NonNull TextView msrpText,
      @Nullable ContentDetailOptionButtonsBinding optionsButtonsLayout,
      @Nullable TextView phoneNumber, @Nullable FrameLayout phoneNumberFrame,
      @Nullable TextView popStatsSavedText,
      @Nullable TextView popStatsSeenText, @Nullable LinearLayout popularityStatsView,
      @NonNull TextView priceDisclaimer, @Nullable TextView rentalAmount,
      @Nullable LinearLayout rentalData, @Nullable TextView reportListingText,
      @Nullable FrameLayout requestBestPriceButton, @Nullable TextView requestBestPriceText,
      @Nullable FrameLayout requestPriceButtonFrame, @Nullable Button requestVideoChat,
      @Nullable LinearLayout reviewLinkSection, @Nullable TextView reviewsReadLink,
      @Nullable TextView reviewsWriteLink, @Nullable TextView showMoreDescription,
      @Nullable TextView showMoreDetails, @Nullable HorizontalVehiclesLayout similarListings,
      @Nullable LinearLayout similarListingsLayout, @Nullable RecyclerView specsGrid,
      @Nullable LinearLayout specsLayout, @NonNull TextView tagLineIcon,
      @NonNull TextView tagLineText, @Nullable Button tradeWorth,
      @Nullable VdpDealerDetailBinding vdpDealerDetailLayout,
      @Nullable ContentVehicleDealerDetailBinding vehicleDealerDetailLayout,
      @Nullable TextView vehicleYearMakeModel, @Nullable TextView videoChatIcon) {
    this.rootView = rootView;
    this.actionEmailSeller = actionEmailSeller;
    this.actionRequestInspectionReport = actionRequestInspectionReport;
    this.adPopStatsLastDaysText = adPopStatsLastDaysText;
    this.adPopStatsNumberTimesSavedText = adPopStatsNumberTimesSavedText;
    this.adPopStatsSavedIcon = adPopStatsSavedIcon;
    this.adPopStatsSavedText = adPopStatsSavedText;
    this.adPopStatsSeenIcon = adPopStatsSeenIcon;
    this.adPopStatsTimesSeenText = adPopStatsTimesSeenText;
    this.daysListedText = daysListedText;
    this.dealerInfoLayout = dealerInfoLayout;
    this.dealerName = dealerName;
    this.descriptionLayout = descriptionLayout;
    this.distance = distance;
    this.estimatePaymentForm = estimatePaymentForm;
    this.estimatePaymentLayout = estimatePaymentLayout;
    this.floorplanButton = floorplanButton;
    this.floorplanImageView = floorplanImageView;
    this.floorplanView = floorplanView;
    this.inspectionReportButton = inspectionReportButton;
    this.inspectionReportWrapper = inspectionReportWrapper;
    this.leaseAmount = leaseAmount;
    this.leaseData = leaseData;
    this.leaseDetails = leaseDetails;
    this.location = location;
    this.makeAnOfferButtonFrame = makeAnOfferButtonFrame;
    this.moreAdsFromDealer = moreAdsFromDealer;
    this.moreFromDealerLayout = moreFromDealerLayout;
    this.moreFromDealerSection = moreFromDealerSection;
    this.msrpText = msrpText;
    this.optionsButtonsLayout = optionsButtonsLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberFrame = phoneNumberFrame;
    this.popStatsSavedText = popStatsSavedText;
    this.popStatsSeenText = popStatsSeenText;
    this.popularityStatsView = popularityStatsView;
    this.priceDisclaimer = priceDisclaimer;
    this.rentalAmount = rentalAmount;
    this.rentalData = rentalData;
    this.reportListingText = reportListingText;
    this.requestBestPriceButton = requestBestPriceButton;
    this.requestBestPriceText = requestBestPriceText;
    this.requestPriceButtonFrame = requestPriceButtonFrame;
    this.requestVideoChat = requestVideoChat;
    this.reviewLinkSection = reviewLinkSection;
    this.reviewsReadLink = reviewsReadLink;
    this.reviewsWriteLink = reviewsWriteLink;
    this.showMoreDescription = showMoreDescription;
    this.showMoreDetails = showMoreDetails;
    this.similarListings = similarListings;
    this.similarListingsLayout = similarListingsLayout;
    this.specsGrid = specsGrid;
    this.specsLayout = specsLayout;
    this.tagLineIcon = tagLineIcon;
    this.tagLineText = tagLineText;
    this.tradeWorth = tradeWorth;
    this.vdpDealerDetailLayout = vdpDealerDetailLayout;
    this.vehicleDealerDetailLayout = vehicleDealerDetailLayout;
    this.vehicleYearMakeModel = vehicleYearMakeModel;
    this.videoChatIcon = videoChatIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.content_vehicle_detail, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child and keeps the layout params computed from
      // parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleDetailBinding bind(@NonNull View rootView) {
    // id is written only before the six required lookups, while optional lookups pass their R.id
    // constant directly. So at a break, id still holds the required ID that just failed, however
    // many optional lookups ran in between. Definite assignment holds because the first break
    // follows the first write.
    int id;
    missingId: {
      // Optional lookup: a missing view yields null, which goes into the field as it is, with no
      // exception.
      Button actionEmailSeller = ViewBindings.findChildViewById(rootView, R.id.actionEmailSeller);

      Button actionRequestInspectionReport = ViewBindings.findChildViewById(rootView, R.id.actionRequestInspectionReport);

      TextView adPopStatsLastDaysText = ViewBindings.findChildViewById(rootView, R.id.adPopStatsLastDaysText);

      TextView adPopStatsNumberTimesSavedText = ViewBindings.findChildViewById(rootView, R.id.adPopStatsNumberTimesSavedText);

      TextView adPopStatsSavedIcon = ViewBindings.findChildViewById(rootView, R.id.adPopStatsSavedIcon);

      TextView adPopStatsSavedText = ViewBindings.findChildViewById(rootView, R.id.adPopStatsSavedText);

      TextView adPopStatsSeenIcon = ViewBindings.findChildViewById(rootView, R.id.adPopStatsSeenIcon);

      TextView adPopStatsTimesSeenText = ViewBindings.findChildViewById(rootView, R.id.adPopStatsTimesSeenText);

      TextView daysListedText = ViewBindings.findChildViewById(rootView, R.id.daysListedText);

      // First of the six required views; from here on a null result jumps past the constructor
      // call to the error code after the block.
      id = R.id.dealerInfoLayout;
      LinearLayout dealerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerInfoLayout == null) {
        break missingId;
      }

      TextView dealerName = ViewBindings.findChildViewById(rootView, R.id.dealerName);

      id = R.id.descriptionLayout;
      TextView descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      TextView distance = ViewBindings.findChildViewById(rootView, R.id.distance);

      // Found as a plain View and wrapped only when present, so a missing child becomes a null
      // estimatePaymentForm field instead of a failed nested bind.
      View estimatePaymentForm = ViewBindings.findChildViewById(rootView, R.id.estimatePaymentForm);
      ComponentEstimatePaymentBinding binding_estimatePaymentForm;
      if (estimatePaymentForm != null) {
        // This nested bind runs before the later required checks, so any exception it throws
        // leaves this method first, ahead of a missing msrpText or later required view.
        binding_estimatePaymentForm = ComponentEstimatePaymentBinding.bind(estimatePaymentForm);
      }
      else {
        binding_estimatePaymentForm = null;
      }

      LinearLayout estimatePaymentLayout = ViewBindings.findChildViewById(rootView, R.id.estimatePaymentLayout);

      Button floorplanButton = ViewBindings.findChildViewById(rootView, R.id.floorplanButton);

      ImageView floorplanImageView = ViewBindings.findChildViewById(rootView, R.id.floorplanImageView);

      LinearLayout floorplanView = ViewBindings.findChildViewById(rootView, R.id.floorplanView);

      Button inspectionReportButton = ViewBindings.findChildViewById(rootView, R.id.inspectionReportButton);

      LinearLayout inspectionReportWrapper = ViewBindings.findChildViewById(rootView, R.id.inspectionReportWrapper);

      TextView leaseAmount = ViewBindings.findChildViewById(rootView, R.id.leaseAmount);

      LinearLayout leaseData = ViewBindings.findChildViewById(rootView, R.id.leaseData);

      TextView leaseDetails = ViewBindings.findChildViewById(rootView, R.id.leaseDetails);

      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);

      FrameLayout makeAnOfferButtonFrame = ViewBindings.findChildViewById(rootView, R.id.makeAnOfferButtonFrame);

      HorizontalVehiclesLayout moreAdsFromDealer = ViewBindings.findChildViewById(rootView, R.id.moreAdsFromDealer);

      LinearLayout moreFromDealerLayout = ViewBindings.findChildViewById(rootView, R.id.moreFromDealerLayout);

      MoreFromDealerLayout moreFromDealerSection = ViewBindings.findChildViewById(rootView, R.id.moreFromDealerSection);

      // Worked case: if the layout lacks msrpText, id becomes R.id.msrpText and the lookup returns
      // null. The break then jumps past the rest of the block, so the message names msrpText, and
      // the lookups from optionsButtonsLayout onward never run.
      id = R.id.msrpText;
      TextView msrpText = ViewBindings.findChildViewById(rootView, id);
      if (msrpText == null) {
        break missingId;
      }

      View optionsButtonsLayout = ViewBindings.findChildViewById(rootView, R.id.optionsButtonsLayout);
      ContentDetailOptionButtonsBinding binding_optionsButtonsLayout;
      if (optionsButtonsLayout != null) {
        // ContentDetailOptionButtonsBinding.bind throws a NullPointerException naming
        // optionTwoButton or paymentCalculatorButton if either is missing under this child; it is
        // not caught here, so it ends this bind too.
        binding_optionsButtonsLayout = ContentDetailOptionButtonsBinding.bind(optionsButtonsLayout);
      }
      else {
        binding_optionsButtonsLayout = null;
      }

      TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phoneNumber);

      FrameLayout phoneNumberFrame = ViewBindings.findChildViewById(rootView, R.id.phoneNumberFrame);

      TextView popStatsSavedText = ViewBindings.findChildViewById(rootView, R.id.popStatsSavedText);

      TextView popStatsSeenText = ViewBindings.findChildViewById(rootView, R.id.popStatsSeenText);

      LinearLayout popularityStatsView = ViewBindings.findChildViewById(rootView, R.id.popularityStatsView);

      // Required, and checked after the nested options binding, so a broken options section is
      // reported before a missing priceDisclaimer.
      id = R.id.priceDisclaimer;
      TextView priceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      TextView rentalAmount = ViewBindings.findChildViewById(rootView, R.id.rentalAmount);

      LinearLayout rentalData = ViewBindings.findChildViewById(rootView, R.id.rentalData);

      TextView reportListingText = ViewBindings.findChildViewById(rootView, R.id.reportListingText);

      FrameLayout requestBestPriceButton = ViewBindings.findChildViewById(rootView, R.id.requestBestPriceButton);

      TextView requestBestPriceText = ViewBindings.findChildViewById(rootView, R.id.requestBestPriceText);

      FrameLayout requestPriceButtonFrame = ViewBindings.findChildViewById(rootView, R.id.requestPriceButtonFrame);

      Button requestVideoChat = ViewBindings.findChildViewById(rootView, R.id.requestVideoChat);

      LinearLayout reviewLinkSection = ViewBindings.findChildViewById(rootView, R.id.reviewLinkSection);

      TextView reviewsReadLink = ViewBindings.findChildViewById(rootView, R.id.reviewsReadLink);

      TextView reviewsWriteLink = ViewBindings.findChildViewById(rootView, R.id.reviewsWriteLink);

      TextView showMoreDescription = ViewBindings.findChildViewById(rootView, R.id.showMoreDescription);

      TextView showMoreDetails = ViewBindings.findChildViewById(rootView, R.id.showMoreDetails);

      HorizontalVehiclesLayout similarListings = ViewBindings.findChildViewById(rootView, R.id.similarListings);

      LinearLayout similarListingsLayout = ViewBindings.findChildViewById(rootView, R.id.similarListingsLayout);

      RecyclerView specsGrid = ViewBindings.findChildViewById(rootView, R.id.specsGrid);

      LinearLayout specsLayout = ViewBindings.findChildViewById(rootView, R.id.specsLayout);

      id = R.id.tagLineIcon;
      TextView tagLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagLineIcon == null) {
        break missingId;
      }

      // Last required check; once it passes, no break can occur, and only the two nested binds
      // below can still throw.
      id = R.id.tagLineText;
      TextView tagLineText = ViewBindings.findChildViewById(rootView, id);
      if (tagLineText == null) {
        break missingId;
      }

      Button tradeWorth = ViewBindings.findChildViewById(rootView, R.id.tradeWorth);

      // Wrapped through VdpDealerDetailBinding only when the child is found; a null lookup leaves
      // the vdpDealerDetailLayout field null.
      View vdpDealerDetailLayout = ViewBindings.findChildViewById(rootView, R.id.vdpDealerDetailLayout);
      VdpDealerDetailBinding binding_vdpDealerDetailLayout;
      if (vdpDealerDetailLayout != null) {
        binding_vdpDealerDetailLayout = VdpDealerDetailBinding.bind(vdpDealerDetailLayout);
      }
      else {
        binding_vdpDealerDetailLayout = null;
      }

      View vehicleDealerDetailLayout = ViewBindings.findChildViewById(rootView, R.id.vehicleDealerDetailLayout);
      ContentVehicleDealerDetailBinding binding_vehicleDealerDetailLayout;
      if (vehicleDealerDetailLayout != null) {
        // ContentVehicleDealerDetailBinding.bind requires all twelve of its views; a single
        // missing one throws a NullPointerException naming that view's ID and aborts this bind.
        binding_vehicleDealerDetailLayout = ContentVehicleDealerDetailBinding.bind(vehicleDealerDetailLayout);
      }
      else {
        binding_vehicleDealerDetailLayout = null;
      }

      TextView vehicleYearMakeModel = ViewBindings.findChildViewById(rootView, R.id.vehicleYearMakeModel);

      TextView videoChatIcon = ViewBindings.findChildViewById(rootView, R.id.videoChatIcon);

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException here. Arguments follow the constructor's order, with the four nested
      // sections passed as their bindings rather than their views.
      return new ContentVehicleDetailBinding((LinearLayout) rootView, actionEmailSeller,
          actionRequestInspectionReport, adPopStatsLastDaysText, adPopStatsNumberTimesSavedText,
          adPopStatsSavedIcon, adPopStatsSavedText, adPopStatsSeenIcon, adPopStatsTimesSeenText,
          daysListedText, dealerInfoLayout, dealerName, descriptionLayout, distance,
          binding_estimatePaymentForm, estimatePaymentLayout, floorplanButton, floorplanImageView,
          floorplanView, inspectionReportButton, inspectionReportWrapper, leaseAmount, leaseData,
          leaseDetails, location, makeAnOfferButtonFrame, moreAdsFromDealer, moreFromDealerLayout,
          moreFromDealerSection, msrpText, binding_optionsButtonsLayout, phoneNumber,
          phoneNumberFrame, popStatsSavedText, popStatsSeenText,
          popularityStatsView, priceDisclaimer, rentalAmount, rentalData, reportListingText,
          requestBestPriceButton, requestBestPriceText, requestPriceButtonFrame, requestVideoChat,
          reviewLinkSection, reviewsReadLink, reviewsWriteLink, showMoreDescription,
          showMoreDetails, similarListings, similarListingsLayout, specsGrid, specsLayout,
          tagLineIcon, tagLineText, tradeWorth, binding_vdpDealerDetailLayout,
          binding_vehicleDealerDetailLayout, vehicleYearMakeModel, videoChatIcon);
    }
    // Reached only through a break. getResourceName turns the required ID that failed into a
    // package:id/name string, such as one ending in id/tagLineText, which goes into the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
