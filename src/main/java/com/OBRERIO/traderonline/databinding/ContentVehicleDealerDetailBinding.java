/*
 * Gives typed access to the twelve child views of the content_vehicle_dealer_detail layout, whose
 * root is a LinearLayout. They include text views, two images, a rating bar, a button and several
 * frames and containers. The inflate overloads build the tree and pass it to bind.
 * ContentVehicleDetailBinding also calls bind on its vehicleDealerDetailLayout child. bind treats
 * all twelve views as required, so any gap in the layout makes binding throw instead of leaving a
 * null field. When the call comes from ContentVehicleDetailBinding.bind, that exception ends the
 * enclosing bind too.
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

public final class ContentVehicleDealerDetailBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it typed as LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerAddress;

  @NonNull
  public final ImageView dealerLogo;

  @NonNull
  public final TextView dealerPhone;

  @NonNull
  public final TextView dealershipName;

  @NonNull
  public final FrameLayout hoursButtonFrame;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingInfo;

  @NonNull
  public final TextView reviewLink;

  @NonNull
  public final ImageView saveDealerlink;

  @NonNull
  public final TextView totalRatings;

  @NonNull
  public final Button visitWebsite;

  @NonNull
  public final FrameLayout websiteButtonFrame;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded; each
   * public field is therefore non-null for the instance's whole life and, being final, never
   * changes.
   */
  private ContentVehicleDealerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealerAddress, @NonNull ImageView dealerLogo, @NonNull TextView dealerPhone,
      @NonNull TextView dealershipName, @NonNull FrameLayout hoursButtonFrame,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout ratingInfo, @NonNull TextView reviewLink,
      @NonNull ImageView saveDealerlink, @NonNull TextView totalRatings,
      @NonNull Button visitWebsite, @NonNull FrameLayout websiteButtonFrame) {
    this.rootView = rootView;
    this.dealerAddress = dealerAddress;
    this.dealerLogo = dealerLogo;
    this.dealerPhone = dealerPhone;
    this.dealershipName = dealershipName;
    this.hoursButtonFrame = hoursButtonFrame;
    this.ratingBar = ratingBar;
    this.ratingInfo = ratingInfo;
    this.reviewLink = reviewLink;
    this.saveDealerlink = saveDealerlink;
    this.totalRatings = totalRatings;
    this.visitWebsite = visitWebsite;
    this.websiteButtonFrame = websiteButtonFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVehicleDealerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVehicleDealerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout's own LinearLayout root,
    // which bind requires; a given parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.content_vehicle_dealer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVehicleDealerDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order, which is alphabetical by ID, and the first missing view
    // is the only one reported. For example, if both dealerLogo and totalRatings are absent, the
    // break happens at dealerLogo and the message names only dealerLogo.
    missingId: {
      id = R.id.dealerAddress;
      TextView dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
        break missingId;
      }

      id = R.id.dealerLogo;
      ImageView dealerLogo = ViewBindings.findChildViewById(rootView, id);
      if (dealerLogo == null) {
        break missingId;
      }

      id = R.id.dealerPhone;
      TextView dealerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dealerPhone == null) {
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

      id = R.id.saveDealerlink;
      ImageView saveDealerlink = ViewBindings.findChildViewById(rootView, id);
      if (saveDealerlink == null) {
        break missingId;
      }

      id = R.id.totalRatings;
      TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }

      id = R.id.visitWebsite;
      Button visitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (visitWebsite == null) {
        break missingId;
      }

      id = R.id.websiteButtonFrame;
      FrameLayout websiteButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (websiteButtonFrame == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ContentVehicleDealerDetailBinding((LinearLayout) rootView, dealerAddress,
          dealerLogo, dealerPhone, dealershipName, hoursButtonFrame, ratingBar, ratingInfo,
          reviewLink, saveDealerlink, totalRatings, visitWebsite, websiteButtonFrame);
    }
    // id still holds the constant written just before the failed lookup, so getResourceName names
    // that view. When ContentVehicleDetailBinding.bind is the caller, this exception passes
    // through it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
