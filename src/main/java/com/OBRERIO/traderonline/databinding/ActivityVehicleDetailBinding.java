/*
 * Gives typed, final references to the views of the vehicle detail screen so callers skip repeated
 * id lookups. inflate builds the layout resource and passes its root to bind, which finds each
 * child by id, wraps included sub-layouts in their own binding classes and hands everything to the
 * private constructor. The first @NonNull view that bind cannot find stops it with a
 * NullPointerException naming that id. @Nullable views are looked up the same way but stored as
 * null when absent, so one class serves each variant of the layout.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.ui.components.imagepager.VdpImagePager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are set once in the constructor, so they point to the views found when bind ran; views
 * added to the tree later are not picked up.
 */
public final class ActivityVehicleDetailBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to RelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final AppBarLayout appBar;

  @Nullable
  public final LinearLayout bottomNavigation;

  /**
   * Nested binding over an included layout; that layout's own children are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ComponentBusinessHoursBinding businessHoursLayout;

  @NonNull
  public final ComponentBusinessReviewsBinding businessReviewsLayout;

  @Nullable
  public final LinearLayout contactPanelOverlay;

  /**
   * Null when the include is absent, since bind only wraps the view when it finds one.
   */
  @Nullable
  public final ComponentContactSellerFormBinding contactSellerLayout;

  @Nullable
  public final FrameLayout contactSellerPanel;

  /**
   * Required, like errorView, imagePlaceholder, loadingIcon and loadingView: bind throws if any of
   * them is missing, so these fields are never null.
   */
  @NonNull
  public final RelativeLayout contentView;

  @Nullable
  public final AppCompatTextView dealDesignationBadge;

  @Nullable
  public final RecyclerView detailPhotosSectionGrid;

  @NonNull
  public final TextView errorView;

  @Nullable
  public final FrameLayout imageFrame;

  @Nullable
  public final VdpImagePager imagePager;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * leftSideView and rightSideView are separate lookups, so code using one cannot assume the other
   * exists.
   */
  @Nullable
  public final FrameLayout leftSideView;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  /**
   * mainPhoto, mainPhotoSection, imagePager and playButton are looked up independently, so any
   * combination of them may be null.
   */
  @Nullable
  public final ImageView mainPhoto;

  @Nullable
  public final FrameLayout mainPhotoSection;

  @Nullable
  public final ImageButton playButton;

  @Nullable
  public final AppCompatTextView privateSellerBadge;

  @Nullable
  public final FrameLayout rightSideView;

  @Nullable
  public final RelativeLayout slideInModalView;

  /**
   * Required nested binding, so callers can use it without a null check.
   */
  @NonNull
  public final ToolbarVdpBinding toolbarLayout;

  /**
   * Optional nested bindings such as this one and the five vdpModal bindings below are null
   * whenever their included view is absent.
   */
  @Nullable
  public final VdpBottomToolberBinding toolbarVdpBottomLayout;

  @Nullable
  public final VdpModalContactDealerBinding vdpModalContactDealerLayout;

  @Nullable
  public final VdpModalContactSellerBinding vdpModalContactSellerLayout;

  @Nullable
  public final VdpModalDescriptionBinding vdpModalDescriptionLayout;

  @Nullable
  public final VdpModalReportListingBinding vdpModalReportListingLayout;

  @Nullable
  public final VdpModalSpecsBinding vdpModalSpecsLayout;

  @Nullable
  public final NestedScrollView vdpScrollview;

  /**
   * This is the last required view that bind checks, so a layout missing only this id fails after
   * every other lookup has run.
   */
  @NonNull
  public final ContentVehicleDetailBinding vehicleDetailLayout;

  /**
   * Private, so instances come only from bind. The parameter order must match bind's constructor
   * call. Several neighbouring parameters share a type, such as the FrameLayouts and the two
   * AppCompatTextViews, so a swap would still compile but store the wrong view.
   */
  private ActivityVehicleDetailBinding(@NonNull RelativeLayout rootView,
      @Nullable AppBarLayout appBar, @Nullable LinearLayout bottomNavigation,
      @NonNull ComponentBusinessHoursBinding businessHoursLayout,
      @NonNull ComponentBusinessReviewsBinding businessReviewsLayout,
      @Nullable LinearLayout contactPanelOverlay,
      @Nullable ComponentContactSellerFormBinding contactSellerLayout,
      @Nullable FrameLayout contactSellerPanel, @NonNull RelativeLayout contentView,
      @Nullable AppCompatTextView dealDesignationBadge,
      @Nullable RecyclerView detailPhotosSectionGrid, @NonNull TextView errorView,
      @Nullable FrameLayout imageFrame, @Nullable VdpImagePager imagePager,
      @NonNull ImageView imagePlaceholder, @Nullable FrameLayout leftSideView,
      @NonNull ProgressBar loadingIcon, @NonNull ShimmerFrameLayout loadingView,
      @Nullable ImageView mainPhoto, @Nullable FrameLayout mainPhotoSection,
      @Nullable ImageButton playButton, @Nullable AppCompatTextView privateSellerBadge,
      @Nullable FrameLayout rightSideView, @Nullable RelativeLayout slideInModalView,
      @NonNull ToolbarVdpBinding toolbarLayout,
      @Nullable VdpBottomToolberBinding toolbarVdpBottomLayout,
      @Nullable VdpModalContactDealerBinding vdpModalContactDealerLayout,
      @Nullable VdpModalContactSellerBinding vdpModalContactSellerLayout,
      @Nullable VdpModalDescriptionBinding vdpModalDescriptionLayout,
      @Nullable VdpModalReportListingBinding vdpModalReportListingLayout,
      @Nullable VdpModalSpecsBinding vdpModalSpecsLayout, @Nullable NestedScrollView vdpScrollview,
      @NonNull ContentVehicleDetailBinding vehicleDetailLayout) {
    // Stores the arguments as given, without null checks; bind is what enforces the @NonNull
    // views.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.businessHoursLayout = businessHoursLayout;
    this.businessReviewsLayout = businessReviewsLayout;
    this.contactPanelOverlay = contactPanelOverlay;
    this.contactSellerLayout = contactSellerLayout;
    this.contactSellerPanel = contactSellerPanel;
    this.contentView = contentView;
    this.dealDesignationBadge = dealDesignationBadge;
    this.detailPhotosSectionGrid = detailPhotosSectionGrid;
    this.errorView = errorView;
    this.imageFrame = imageFrame;
    this.imagePager = imagePager;
    this.imagePlaceholder = imagePlaceholder;
    this.leftSideView = leftSideView;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.mainPhoto = mainPhoto;
    this.mainPhotoSection = mainPhotoSection;
    this.playButton = playButton;
    this.privateSellerBadge = privateSellerBadge;
    this.rightSideView = rightSideView;
    this.slideInModalView = slideInModalView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarVdpBottomLayout = toolbarVdpBottomLayout;
    this.vdpModalContactDealerLayout = vdpModalContactDealerLayout;
    this.vdpModalContactSellerLayout = vdpModalContactSellerLayout;
    this.vdpModalDescriptionLayout = vdpModalDescriptionLayout;
    this.vdpModalReportListingLayout = vdpModalReportListingLayout;
    this.vdpModalSpecsLayout = vdpModalSpecsLayout;
    this.vdpScrollview = vdpScrollview;
    this.vehicleDetailLayout = vehicleDetailLayout;
  }

  /**
   * Returns the outermost view, which is what a caller attaches to its window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to turn them into
   * LayoutParams.
   */
  @NonNull
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added to it
   * directly.
   */
  @NonNull
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: a non-null parent only supplies LayoutParams, and attaching
    // is left to addView so that bind always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids; findChildViewById searches below rootView,
   * not rootView itself.
   */
  @NonNull
  public static ActivityVehicleDetailBinding bind(@NonNull View rootView) {
    // Views that only exist in some layout variants are optional and may be null.
    int id;
    // id records the required id being checked, and each break missingId jumps past the return to
    // the throw, where id still names the missing view. Example: if every view before errorView is
    // found but errorView is not, id equals R.id.errorView when the break runs.
    missingId: {
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);

      // Optional lookups pass their id straight to findChildViewById and never touch id, so the
      // error message can only name a required view.
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);

      // Required lookups set id first and then search with it, so the throw below names the last
      // required id tried.
      id = R.id.businessHoursLayout;
      View businessHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursLayout == null) {
        break missingId;
      }
      // Included layouts are fetched as plain Views and then wrapped, so
      // ComponentBusinessHoursBinding.bind receives the include's root view.
      ComponentBusinessHoursBinding binding_businessHoursLayout = ComponentBusinessHoursBinding.bind(businessHoursLayout);

      id = R.id.businessReviewsLayout;
      View businessReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessReviewsLayout == null) {
        break missingId;
      }
      ComponentBusinessReviewsBinding binding_businessReviewsLayout = ComponentBusinessReviewsBinding.bind(businessReviewsLayout);

      LinearLayout contactPanelOverlay = ViewBindings.findChildViewById(rootView, R.id.contactPanelOverlay);

      // Fetched as a View because the field stores the binding type, not the view class.
      View contactSellerLayout = ViewBindings.findChildViewById(rootView, R.id.contactSellerLayout);
      ComponentContactSellerFormBinding binding_contactSellerLayout;
      if (contactSellerLayout != null) {
        binding_contactSellerLayout = ComponentContactSellerFormBinding.bind(contactSellerLayout);
      }
      else {
        binding_contactSellerLayout = null;
      }

      FrameLayout contactSellerPanel = ViewBindings.findChildViewById(rootView, R.id.contactSellerPanel);

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      AppCompatTextView dealDesignationBadge = ViewBindings.findChildViewById(rootView, R.id.dealDesignationBadge);

      RecyclerView detailPhotosSectionGrid = ViewBindings.findChildViewById(rootView, R.id.detailPhotosSectionGrid);

      // Once a required view is missing, every later lookup, optional or required, is skipped.
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, R.id.imageFrame);

      VdpImagePager imagePager = ViewBindings.findChildViewById(rootView, R.id.imagePager);

      id = R.id.imagePlaceholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      FrameLayout leftSideView = ViewBindings.findChildViewById(rootView, R.id.leftSideView);

      id = R.id.loadingIcon;
      ProgressBar loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      ImageView mainPhoto = ViewBindings.findChildViewById(rootView, R.id.mainPhoto);

      FrameLayout mainPhotoSection = ViewBindings.findChildViewById(rootView, R.id.mainPhotoSection);

      ImageButton playButton = ViewBindings.findChildViewById(rootView, R.id.playButton);

      AppCompatTextView privateSellerBadge = ViewBindings.findChildViewById(rootView, R.id.privateSellerBadge);

      FrameLayout rightSideView = ViewBindings.findChildViewById(rootView, R.id.rightSideView);

      RelativeLayout slideInModalView = ViewBindings.findChildViewById(rootView, R.id.slideInModalView);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarVdpBinding binding_toolbarLayout = ToolbarVdpBinding.bind(toolbarLayout);

      View toolbarVdpBottomLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarVdpBottomLayout);
      VdpBottomToolberBinding binding_toolbarVdpBottomLayout;
      if (toolbarVdpBottomLayout != null) {
        binding_toolbarVdpBottomLayout = VdpBottomToolberBinding.bind(toolbarVdpBottomLayout);
      }
      else {
        binding_toolbarVdpBottomLayout = null;
      }

      View vdpModalContactDealerLayout = ViewBindings.findChildViewById(rootView, R.id.vdpModalContactDealerLayout);
      VdpModalContactDealerBinding binding_vdpModalContactDealerLayout;
      if (vdpModalContactDealerLayout != null) {
        binding_vdpModalContactDealerLayout = VdpModalContactDealerBinding.bind(vdpModalContactDealerLayout);
      }
      else {
        binding_vdpModalContactDealerLayout = null;
      }

      View vdpModalContactSellerLayout = ViewBindings.findChildViewById(rootView, R.id.vdpModalContactSellerLayout);
      VdpModalContactSellerBinding binding_vdpModalContactSellerLayout;
      if (vdpModalContactSellerLayout != null) {
        binding_vdpModalContactSellerLayout = VdpModalContactSellerBinding.bind(vdpModalContactSellerLayout);
      }
      else {
        binding_vdpModalContactSellerLayout = null;
      }

      View vdpModalDescriptionLayout = ViewBindings.findChildViewById(rootView, R.id.vdpModalDescriptionLayout);
      VdpModalDescriptionBinding binding_vdpModalDescriptionLayout;
      if (vdpModalDescriptionLayout != null) {
        binding_vdpModalDescriptionLayout = VdpModalDescriptionBinding.bind(vdpModalDescriptionLayout);
      }
      else {
        binding_vdpModalDescriptionLayout = null;
      }

      View vdpModalReportListingLayout = ViewBindings.findChildViewById(rootView, R.id.vdpModalReportListingLayout);
      VdpModalReportListingBinding binding_vdpModalReportListingLayout;
      if (vdpModalReportListingLayout != null) {
        binding_vdpModalReportListingLayout = VdpModalReportListingBinding.bind(vdpModalReportListingLayout);
      }
      else {
        binding_vdpModalReportListingLayout = null;
      }

      View vdpModalSpecsLayout = ViewBindings.findChildViewById(rootView, R.id.vdpModalSpecsLayout);
      VdpModalSpecsBinding binding_vdpModalSpecsLayout;
      if (vdpModalSpecsLayout != null) {
        binding_vdpModalSpecsLayout = VdpModalSpecsBinding.bind(vdpModalSpecsLayout);
      }
      else {
        binding_vdpModalSpecsLayout = null;
      }

      NestedScrollView vdpScrollview = ViewBindings.findChildViewById(rootView, R.id.vdpScrollview);

      id = R.id.vehicleDetailLayout;
      View vehicleDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailLayout == null) {
        break missingId;
      }
      ContentVehicleDetailBinding binding_vehicleDetailLayout = ContentVehicleDetailBinding.bind(vehicleDetailLayout);

      // The root is cast only after all required checks pass; a root that isn't a RelativeLayout
      // throws ClassCastException here.
      return new ActivityVehicleDetailBinding((RelativeLayout) rootView, appBar, bottomNavigation,
          binding_businessHoursLayout, binding_businessReviewsLayout, contactPanelOverlay,
          binding_contactSellerLayout, contactSellerPanel, contentView, dealDesignationBadge,
          detailPhotosSectionGrid, errorView, imageFrame, imagePager, imagePlaceholder,
          leftSideView, loadingIcon, loadingView, mainPhoto, mainPhotoSection, playButton,
          privateSellerBadge, rightSideView, slideInModalView, binding_toolbarLayout,
          binding_toolbarVdpBottomLayout, binding_vdpModalContactDealerLayout,
          binding_vdpModalContactSellerLayout, binding_vdpModalDescriptionLayout,
          binding_vdpModalReportListingLayout, binding_vdpModalSpecsLayout, vdpScrollview,
          binding_vehicleDetailLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller gets a binding with a required field
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
