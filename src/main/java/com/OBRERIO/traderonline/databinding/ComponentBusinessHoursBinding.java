/*
 * Gives typed access to the views of the business-hours layout. inflate creates the layout and
 * passes its root to bind. bind casts the root and looks up each required child by id, throwing if
 * one is absent, so a binding never holds a missing view.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ComponentBusinessHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout businessHours;

  @NonNull
  public final FrameLayout closeBusinessHours;

  @NonNull
  public final ListView hoursList;

  private ComponentBusinessHoursBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessHours, @NonNull FrameLayout closeBusinessHours,
      @NonNull ListView hoursList) {
    this.rootView = rootView;
    this.businessHours = businessHours;
    this.closeBusinessHours = closeBusinessHours;
    this.hoursList = hoursList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBusinessHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBusinessHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting the parent supply layout parameters, then adds the root
    // itself only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_business_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBusinessHoursBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The root is the business-hours container; the cast fails if the layout's root is some
      // other type.
      LinearLayout businessHours = (LinearLayout) rootView;

      id = R.id.closeBusinessHours;
      FrameLayout closeBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (closeBusinessHours == null) {
        break missingId;
      }

      id = R.id.hours_list;
      ListView hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      return new ComponentBusinessHoursBinding((LinearLayout) rootView, businessHours,
          closeBusinessHours, hoursList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
