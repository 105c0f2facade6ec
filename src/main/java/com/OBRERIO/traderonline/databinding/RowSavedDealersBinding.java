/*
 * Binds the row_saved_dealers layout, a LinearLayout holding six text views and one image, to
 * typed fields. Inflate creates the row and hands it to bind, which searches for each required
 * child in field order. The binding is built only if all seven children are found. Otherwise a
 * NullPointerException names the first missing ID.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class RowSavedDealersBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot: the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final TextView dealerDistance;

  @NonNull
  public final TextView dealerLocation;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView searchDealerAds;

  @NonNull
  public final ImageView thumbnail;

  private RowSavedDealersBinding(@NonNull LinearLayout rootView, @NonNull TextView cityStateZip,
      @NonNull TextView dealerDistance, @NonNull TextView dealerLocation,
      @NonNull TextView dealerName, @NonNull TextView phoneNumber,
      @NonNull TextView searchDealerAds, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.cityStateZip = cityStateZip;
    this.dealerDistance = dealerDistance;
    this.dealerLocation = dealerLocation;
    this.dealerName = dealerName;
    this.phoneNumber = phoneNumber;
    this.searchDealerAds = searchDealerAds;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSavedDealersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSavedDealersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when requested, is done by
    // addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_saved_dealers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSavedDealersBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each required lookup, so after a break it holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.cityStateZip;
      TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.dealerDistance;
      TextView dealerDistance = ViewBindings.findChildViewById(rootView, id);
      if (dealerDistance == null) {
        break missingId;
      }

      id = R.id.dealerLocation;
      TextView dealerLocation = ViewBindings.findChildViewById(rootView, id);
      if (dealerLocation == null) {
        break missingId;
      }

      id = R.id.dealerName;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.searchDealerAds;
      TextView searchDealerAds = ViewBindings.findChildViewById(rootView, id);
      if (searchDealerAds == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // All seven children were found, so every field of the new binding is non-null.
      return new RowSavedDealersBinding((LinearLayout) rootView, cityStateZip, dealerDistance,
          dealerLocation, dealerName, phoneNumber, searchDealerAds, thumbnail);
    }
    // Example: if cityStateZip, dealerDistance and dealerLocation are found but dealerName is not,
    // the three later lookups are skipped and the message names R.id.dealerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
