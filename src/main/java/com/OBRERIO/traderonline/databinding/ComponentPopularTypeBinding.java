/*
 * Binds a small item layout with an icon and a title: inflate builds the layout, and bind finds
 * typeIcon and typeTitle, both required, stopping with a NullPointerException that names the first
 * one missing.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ComponentPopularTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeTitle;

  /**
   * Not looked up by id: it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout typeWrapper;

  private ComponentPopularTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView typeIcon,
      @NonNull TextView typeTitle, @NonNull FrameLayout typeWrapper) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.typeTitle = typeTitle;
    this.typeWrapper = typeWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPopularTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPopularTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching left to addView so bind receives the item's root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_popular_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPopularTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the missing view, for example R.id.typeTitle when the icon is found
    // but the title is not, and the throw below reports its name.
    missingId: {
      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that isn't a FrameLayout throws
      // ClassCastException.
      FrameLayout typeWrapper = (FrameLayout) rootView;

      return new ComponentPopularTypeBinding((FrameLayout) rootView, typeIcon, typeTitle,
          typeWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
