/*
 * Gives typed access to the views of the vdp_modal_description layout, which has a LinearLayout at
 * its root. bind finds four children by ID: the closebutton frame, the title and description
 * texts, and the scroll view. It also takes the root itself as vdpModalDescription, then builds
 * the instance. Any missing child makes bind throw with that child's resource name, and the
 * inflate overloads produce the tree and defer to bind.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class VdpModalDescriptionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that class directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closebutton;

  @NonNull
  public final TextView modalDescription;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final ScrollView scrollview;

  /**
   * The same LinearLayout as rootView, exposed under the layout's own ID name.
   */
  @NonNull
  public final LinearLayout vdpModalDescription;

  private VdpModalDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closebutton, @NonNull TextView modalDescription,
      @NonNull TextView modalTitle, @NonNull ScrollView scrollview,
      @NonNull LinearLayout vdpModalDescription) {
    this.rootView = rootView;
    this.closebutton = closebutton;
    this.modalDescription = modalDescription;
    this.modalTitle = modalTitle;
    this.scrollview = scrollview;
    this.vdpModalDescription = vdpModalDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdpModalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdpModalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's LinearLayout and not the parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vdp_modal_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdpModalDescriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, which reports its ID.
    int id;
    // Only the first null lookup is reported: if modalTitle and scrollview are both absent, the
    // message names modalTitle, because the break happens before scrollview is searched.
    missingId: {
      id = R.id.closebutton;
      FrameLayout closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.modalDescription;
      TextView modalDescription = ViewBindings.findChildViewById(rootView, id);
      if (modalDescription == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, because findChildViewById searches only
      // children; a root of any other class throws ClassCastException after all four lookups have
      // passed.
      LinearLayout vdpModalDescription = (LinearLayout) rootView;

      return new VdpModalDescriptionBinding((LinearLayout) rootView, closebutton, modalDescription,
          modalTitle, scrollview, vdpModalDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
