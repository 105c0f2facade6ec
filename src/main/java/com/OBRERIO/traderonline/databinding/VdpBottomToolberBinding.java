/*
 * Gives typed access to the views of the vdp_bottom_toolber layout, whose top view is a Toolbar.
 * inflate builds the tree and calls bind. bind looks up five child views by ID, takes the toolbar
 * itself from the root, and then constructs the instance. A missing child makes bind throw with
 * that child's resource name, and the root must be a Toolbar because bind casts it to one.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class VdpBottomToolberBinding implements ViewBinding {
  /**
   * Typed as Toolbar rather than View, so getRoot returns the toolbar type without a cast by the
   * caller.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView msrpLabel;

  @NonNull
  public final RelativeLayout navBar;

  @NonNull
  public final TextView priceAsterisk;

  /**
   * The same object as rootView; bind fills both fields from the one root cast.
   */
  @NonNull
  public final Toolbar vdpBottomToolbar;

  @NonNull
  public final Button vdpContactButton;

  @NonNull
  public final TextView vdpPrice;

  private VdpBottomToolberBinding(@NonNull Toolbar rootView, @NonNull TextView msrpLabel,
      @NonNull RelativeLayout navBar, @NonNull TextView priceAsterisk,
      @NonNull Toolbar vdpBottomToolbar, @NonNull Button vdpContactButton,
      @NonNull TextView vdpPrice) {
    this.rootView = rootView;
    this.msrpLabel = msrpLabel;
    this.navBar = navBar;
    this.priceAsterisk = priceAsterisk;
    this.vdpBottomToolbar = vdpBottomToolbar;
    this.vdpContactButton = vdpContactButton;
    this.vdpPrice = vdpPrice;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static VdpBottomToolberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same flow as the other overload; when attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static VdpBottomToolberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that LayoutInflater returns the toolbar itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.vdp_bottom_toolber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdpBottomToolberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, which reports its ID.
    int id;
    missingId: {
      id = R.id.msrpLabel;
      TextView msrpLabel = ViewBindings.findChildViewById(rootView, id);
      if (msrpLabel == null) {
        break missingId;
      }

      id = R.id.navBar;
      RelativeLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.priceAsterisk;
      TextView priceAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (priceAsterisk == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, because findChildViewById searches only the
      // root's children. A root that is not a Toolbar throws ClassCastException here, but only
      // after msrpLabel, navBar and priceAsterisk were found; if one of those is missing, the
      // NullPointerException comes first.
      Toolbar vdpBottomToolbar = (Toolbar) rootView;

      id = R.id.vdpContactButton;
      Button vdpContactButton = ViewBindings.findChildViewById(rootView, id);
      if (vdpContactButton == null) {
        break missingId;
      }

      id = R.id.vdpPrice;
      TextView vdpPrice = ViewBindings.findChildViewById(rootView, id);
      if (vdpPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and vdpBottomToolbar refer
      // to the same view.
      return new VdpBottomToolberBinding((Toolbar) rootView, msrpLabel, navBar, priceAsterisk,
          vdpBottomToolbar, vdpContactButton, vdpPrice);
    }
    // Builds the message from the ID that caused the break, so it names the first missing child,
    // never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
