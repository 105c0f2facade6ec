/*
 * Binds the views of the vdp_dealer_detail layout to final fields, so callers reach them without
 * their own lookups. The root is a LinearLayout, and it must hold fifteen required child views. A
 * caller either uses one of the two inflate methods, which both end in bind, or passes bind a view
 * it has already inflated. bind looks up each child by ID in a fixed order and builds the object
 * only when every one is found. The first absent ID stops the lookups and raises an exception
 * naming it.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class VdpDealerDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, handed out only through getRoot; bind fills it by casting the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressFrame;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final Button contactDealerButton;

  @NonNull
  public final TextView dealerAddress;

  @NonNull
  public final TextView dealerDescription;

  @NonNull
  public final ImageView dealerLogo;

  @NonNull
  public final TextView dealerMapAddress;

  @NonNull
  public final TextView dealershipName;

  @NonNull
  public final FrameLayout hoursButtonFrame;

  @NonNull
  public final FrameLayout mapPreviewFrame;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingInfo;

  @NonNull
  public final TextView reviewLink;

  @NonNull
  public final TextView showMoreDealerDescription;

  @NonNull
  public final TextView totalRatings;

  /**
   * Private, so an instance only comes from bind, which has already checked every view for null.
   */
  private VdpDealerDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressFrame,
      @NonNull TextView cityStateZip, @NonNull Button contactDealerButton,
      @NonNull TextView dealerAddress, @NonNull TextView dealerDescription,
      @NonNull ImageView dealerLogo, @NonNull TextView dealerMapAddress,
      @NonNull TextView dealershipName, @NonNull FrameLayout hoursButtonFrame,
      @NonNull FrameLayout mapPreviewFrame, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingInfo, @NonNull TextView reviewLink,
      @NonNull TextView showMoreDealerDescription, @NonNull TextView totalRatings) {
    this.rootView = rootView;
    this.addressFrame = addressFrame;
    this.cityStateZip = cityStateZip;
    this.contactDealerButton = contactDealerButton;
    this.dealerAddress = dealerAddress;
    this.dealerDescription = dealerDescription;
    this.dealerLogo = dealerLogo;
    this.dealerMapAddress = dealerMapAddress;
    this.dealershipName = dealershipName;
    this.hoursButtonFrame = hoursButtonFrame;
    this.mapPreviewFrame = mapPreviewFrame;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.reviewLink = reviewLink;
    this.showMoreDealerDescription = showMoreDealerDescription;
    this.totalRatings = totalRatings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent;
   * the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static VdpDealerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must not be null,
   * because the root is added to it directly.
   */
  @NonNull
  public static VdpDealerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for
    // parent's type. It still returns the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.vdp_dealer_detail, parent, false);
    // Attaching here instead of through the inflater keeps root as the binding's root; it is added
    // as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException, and every
   * listed ID must be found under it.
   */
  @NonNull
  public static VdpDealerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break out of this labeled block leaves id
    // set to the first ID not found. For example, if addressFrame and cityStateZip are found but
    // contactDealerButton is not, the block exits there and later IDs are never searched.
    missingId: {
      id = R.id.addressFrame;
      LinearLayout addressFrame = ViewBindings.findChildViewById(rootView, id);
      if (addressFrame == null) {
        break missingId;
      }

      id = R.id.cityStateZip;
      TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.contactDealerButton;
      Button contactDealerButton = ViewBindings.findChildViewById(rootView, id);
      if (contactDealerButton == null) {
        break missingId;
      }

      id = R.id.dealerAddress;
      TextView dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
        break missingId;
      }

      id = R.id.dealerDescription;
      TextView dealerDescription = ViewBindings.findChildViewById(rootView, id);
      if (dealerDescription == null) {
        break missingId;
      }

      id = R.id.dealerLogo;
      ImageView dealerLogo = ViewBindings.findChildViewById(rootView, id);
      if (dealerLogo == null) {
        break missingId;
      }

      id = R.id.dealerMapAddress;
      TextView dealerMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerMapAddress == null) {
        break missingId;
      }

      id = R.id.dealershipName;
      TextView dealershipName = ViewBindings.findChildViewById(rootView, id);
      if (dealershipName == null) {
        break missingId;
      }

      id = R.id.hoursButtonFrame;
      FrameLayout hoursButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (hoursButtonFrame == null) {
        break missingId;
      }

      id = R.id.mapPreviewFrame;
      FrameLayout mapPreviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapPreviewFrame == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingInfo;
      LinearLayout ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.reviewLink;
      TextView reviewLink = ViewBindings.findChildViewById(rootView, id);
      if (reviewLink == null) {
        break missingId;
      }

      id = R.id.showMoreDealerDescription;
      TextView showMoreDealerDescription = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDealerDescription == null) {
        break missingId;
      }

      id = R.id.totalRatings;
      TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so no view passed here is null.
      return new VdpDealerDetailBinding((LinearLayout) rootView, addressFrame, cityStateZip,
          contactDealerButton, dealerAddress, dealerDescription, dealerLogo, dealerMapAddress,
          dealershipName, hoursButtonFrame, mapPreviewFrame, ratingBar, ratingInfo, reviewLink,
          showMoreDealerDescription, totalRatings);
    }
    // Turns the failing int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails as soon as it is bound, rather than returning
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
