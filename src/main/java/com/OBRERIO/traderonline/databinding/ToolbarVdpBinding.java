/*
 * Binds the toolbar_vdp layout, a RelativeLayout, to typed fields for its back, save, share, price
 * and toolbar views. Only backArrow is required: bind throws naming its ID if it is absent. Every
 * other view is looked up without a check and stored as null when the inflated layout lacks it.
 * The fields therefore show which of these views the particular layout contains, and callers must
 * null-check all of them except backArrow.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ToolbarVdpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only view bind requires, so every instance has it.
   */
  @NonNull
  public final FrameLayout backArrow;

  /**
   * This field and the ones after it are null whenever the inflated layout has no view with the
   * matching ID.
   */
  @Nullable
  public final ImageView backArrowIcon;

  @Nullable
  public final TextView msrpLabel;

  @Nullable
  public final TextView saveIcon;

  @Nullable
  public final FrameLayout savedListingButton;

  @Nullable
  public final ImageView savedListingIcon;

  @Nullable
  public final FrameLayout shareButton;

  @Nullable
  public final ImageView shareIcon;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final Button topPaymentCalculatorButton;

  @Nullable
  public final TextView topPrice;

  @Nullable
  public final FrameLayout topSaveButton;

  @Nullable
  public final FrameLayout topShareButton;

  private ToolbarVdpBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout backArrow,
      @Nullable ImageView backArrowIcon, @Nullable TextView msrpLabel, @Nullable TextView saveIcon,
      @Nullable FrameLayout savedListingButton, @Nullable ImageView savedListingIcon,
      @Nullable FrameLayout shareButton, @Nullable ImageView shareIcon, @Nullable Toolbar toolbar,
      @Nullable Button topPaymentCalculatorButton, @Nullable TextView topPrice,
      @Nullable FrameLayout topSaveButton, @Nullable FrameLayout topShareButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backArrowIcon = backArrowIcon;
    this.msrpLabel = msrpLabel;
    this.saveIcon = saveIcon;
    this.savedListingButton = savedListingButton;
    this.savedListingIcon = savedListingIcon;
    this.shareButton = shareButton;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.topPaymentCalculatorButton = topPaymentCalculatorButton;
    this.topPrice = topPrice;
    this.topSaveButton = topSaveButton;
    this.topShareButton = topShareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_vdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVdpBinding bind(@NonNull View rootView) {
    int id;
    // Only the backArrow lookup can break out of this block, so the error path always names
    // R.id.backArrow.
    missingId: {
      id = R.id.backArrow;
      FrameLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Optional lookups: id is not updated and a null result is kept, so none of these can make
      // bind fail.
      ImageView backArrowIcon = ViewBindings.findChildViewById(rootView, R.id.backArrowIcon);

      TextView msrpLabel = ViewBindings.findChildViewById(rootView, R.id.msrpLabel);

      TextView saveIcon = ViewBindings.findChildViewById(rootView, R.id.saveIcon);

      FrameLayout savedListingButton = ViewBindings.findChildViewById(rootView, R.id.savedListingButton);

      ImageView savedListingIcon = ViewBindings.findChildViewById(rootView, R.id.savedListingIcon);

      FrameLayout shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);

      ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.shareIcon);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      Button topPaymentCalculatorButton = ViewBindings.findChildViewById(rootView, R.id.topPaymentCalculatorButton);

      TextView topPrice = ViewBindings.findChildViewById(rootView, R.id.topPrice);

      FrameLayout topSaveButton = ViewBindings.findChildViewById(rootView, R.id.topSaveButton);

      FrameLayout topShareButton = ViewBindings.findChildViewById(rootView, R.id.topShareButton);

      // The cast to RelativeLayout fails with ClassCastException if the root is of another type.
      return new ToolbarVdpBinding((RelativeLayout) rootView, backArrow, backArrowIcon, msrpLabel,
          saveIcon, savedListingButton, savedListingIcon, shareButton, shareIcon, toolbar,
          topPaymentCalculatorButton, topPrice, topSaveButton, topShareButton);
    }
    // Example: a layout that lacks backArrow but has every other view still fails here, since bind
    // exits before the optional lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
