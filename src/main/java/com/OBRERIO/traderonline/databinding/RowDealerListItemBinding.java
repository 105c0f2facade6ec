/*
 * Binds the row_dealer_list_item layout, a LinearLayout root holding four text views and an image,
 * to typed fields. The inflate overloads create the row's view tree and pass it to bind. Bind
 * looks up each child in field order and either builds the binding or throws naming the first ID
 * not found. The instance keeps only these references and adds no behavior.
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

public final class RowDealerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final TextView savedListingIcon;

  @NonNull
  public final ImageView thumbnail;

  private RowDealerListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView additionalInfo,
      @NonNull TextView cityStateZip, @NonNull TextView dealerName,
      @NonNull TextView savedListingIcon, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.cityStateZip = cityStateZip;
    this.dealerName = dealerName;
    this.savedListingIcon = savedListingIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDealerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDealerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it. The false argument
    // keeps the row detached until the check below.
    View root = inflater.inflate(R.layout.row_dealer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDealerListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit to the error path.
    missingId: {
      id = R.id.additionalInfo;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.cityStateZip;
      TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.dealerName;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.savedListingIcon;
      TextView savedListingIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedListingIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root is cast to LinearLayout here.
      return new RowDealerListItemBinding((LinearLayout) rootView, additionalInfo, cityStateZip,
          dealerName, savedListingIcon, thumbnail);
    }
    // Example: if every child but thumbnail is found, id is R.id.thumbnail when the block exits,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
