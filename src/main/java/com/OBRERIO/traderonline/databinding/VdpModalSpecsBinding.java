/*
 * Gives typed access to the views of the vdp_modal_specs layout, which has a LinearLayout at its
 * root. The fields are a close frame, a RecyclerView, a NestedScrollView and three text views.
 * bind looks up the six children by ID, takes the root itself as vdpModalSpecs partway through,
 * and constructs the instance once all are found. Otherwise it throws with the first missing ID.
 * The RecyclerView is only located here; this code attaches no adapter to it.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class VdpModalSpecsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that class directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closebutton;

  @NonNull
  public final RecyclerView modalSpecsGrid;

  /**
   * Typed as NestedScrollView, unlike the plain ScrollView in the other modal bindings, so callers
   * get that class's methods without a cast.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView specsInfo;

  /**
   * The same LinearLayout as rootView, exposed under the layout's own ID name.
   */
  @NonNull
  public final LinearLayout vdpModalSpecs;

  @NonNull
  public final TextView vehicleStockNumber;

  @NonNull
  public final TextView vehicleVin;

  private VdpModalSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closebutton, @NonNull RecyclerView modalSpecsGrid,
      @NonNull NestedScrollView scrollview, @NonNull TextView specsInfo,
      @NonNull LinearLayout vdpModalSpecs, @NonNull TextView vehicleStockNumber,
      @NonNull TextView vehicleVin) {
    this.rootView = rootView;
    this.closebutton = closebutton;
    this.modalSpecsGrid = modalSpecsGrid;
    this.scrollview = scrollview;
    this.specsInfo = specsInfo;
    this.vdpModalSpecs = vdpModalSpecs;
    this.vehicleStockNumber = vehicleStockNumber;
    this.vehicleVin = vehicleVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdpModalSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdpModalSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's LinearLayout and not the parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vdp_modal_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdpModalSpecsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, which reports its ID.
    int id;
    missingId: {
      id = R.id.closebutton;
      FrameLayout closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.modalSpecsGrid;
      RecyclerView modalSpecsGrid = ViewBindings.findChildViewById(rootView, id);
      if (modalSpecsGrid == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.specsInfo;
      TextView specsInfo = ViewBindings.findChildViewById(rootView, id);
      if (specsInfo == null) {
        break missingId;
      }

      // The root cast sits between lookups, in the same alphabetical order as the fields. A root
      // that is not a LinearLayout throws ClassCastException only after closebutton,
      // modalSpecsGrid, scrollview and specsInfo were found, and before vehicleStockNumber and
      // vehicleVin are searched.
      LinearLayout vdpModalSpecs = (LinearLayout) rootView;

      id = R.id.vehicleStockNumber;
      TextView vehicleStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStockNumber == null) {
        break missingId;
      }

      id = R.id.vehicleVin;
      TextView vehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (vehicleVin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView and vdpModalSpecs receive the same
      // view.
      return new VdpModalSpecsBinding((LinearLayout) rootView, closebutton, modalSpecsGrid,
          scrollview, specsInfo, vdpModalSpecs, vehicleStockNumber, vehicleVin);
    }
    // The ID left by the break names the first missing child; for example, a layout lacking both
    // vehicleStockNumber and vehicleVin reports only vehicleStockNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
