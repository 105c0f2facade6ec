/*
 * Binds the contact-seller form layout, whose root RelativeLayout is the form itself and holds a
 * close icon. inflate builds the view and passes it to bind. bind finds the icon by id and returns
 * the binding, or throws with the icon's resource name when the icon cannot be found.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ComponentContactSellerFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeContactPanelIcon;

  /**
   * The root again, exposed as a named field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout contactSellerForm;

  private ComponentContactSellerFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeContactPanelIcon, @NonNull RelativeLayout contactSellerForm) {
    this.rootView = rootView;
    this.closeContactPanelIcon = closeContactPanelIcon;
    this.contactSellerForm = contactSellerForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContactSellerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContactSellerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, it is added to the
    // parent afterwards.
    View root = inflater.inflate(R.layout.component_contact_seller_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContactSellerFormBinding bind(@NonNull View rootView) {
    // The close icon is the only id checked, so a missing view always reports that id.
    int id;
    missingId: {
      id = R.id.closeContactPanelIcon;
      TextView closeContactPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeContactPanelIcon == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a RelativeLayout fails with a cast
      // error rather than the missing-view message.
      RelativeLayout contactSellerForm = (RelativeLayout) rootView;

      return new ComponentContactSellerFormBinding((RelativeLayout) rootView,
          closeContactPanelIcon, contactSellerForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
