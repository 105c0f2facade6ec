/*
 * Binds the content_detail_option_buttons layout, a LinearLayout root with the required buttons
 * optionTwoButton and paymentCalculatorButton, to an object holding direct references to them.
 * inflate builds the tree and delegates to bind. ContentVehicleDetailBinding also calls bind on
 * its optionsButtonsLayout child, so a layout missing either button makes that outer bind throw as
 * well.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ContentDetailOptionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button optionTwoButton;

  @NonNull
  public final Button paymentCalculatorButton;

  private ContentDetailOptionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button optionTwoButton, @NonNull Button paymentCalculatorButton) {
    this.rootView = rootView;
    this.optionTwoButton = optionTwoButton;
    this.paymentCalculatorButton = paymentCalculatorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailOptionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailOptionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than the parent,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.content_detail_option_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailOptionButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which button
      // was missing; optionTwoButton is checked first, so it is the one named when both are
      // absent.
      id = R.id.optionTwoButton;
      Button optionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoButton == null) {
        break missingId;
      }

      id = R.id.paymentCalculatorButton;
      Button paymentCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCalculatorButton == null) {
        break missingId;
      }

      return new ContentDetailOptionButtonsBinding((LinearLayout) rootView, optionTwoButton,
          paymentCalculatorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
