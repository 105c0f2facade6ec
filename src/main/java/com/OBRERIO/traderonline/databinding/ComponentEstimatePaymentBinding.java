/*
 * Binds the payment-estimate layout, which holds an ad frame, two EditTexts, three TextViews and a
 * spinner under a LinearLayout root. inflate creates the view tree and hands the root to bind.
 * bind searches for the seven required children in a fixed order and stops at the first one it
 * cannot find. Either every field is set from the layout or the call throws, so any binding that
 * exists has all its views.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ComponentEstimatePaymentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike the other views, it has no public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final EditText estimateApr;

  @NonNull
  public final EditText estimateDownPaymentValue;

  @NonNull
  public final TextView estimatePaymentText;

  @NonNull
  public final TextView estimatePriceValue;

  @NonNull
  public final TextView estmatedPayment;

  @NonNull
  public final Spinner termSpinner;

  private ComponentEstimatePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull EditText estimateApr,
      @NonNull EditText estimateDownPaymentValue, @NonNull TextView estimatePaymentText,
      @NonNull TextView estimatePriceValue, @NonNull TextView estmatedPayment,
      @NonNull Spinner termSpinner) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.estimateApr = estimateApr;
    this.estimateDownPaymentValue = estimateDownPaymentValue;
    this.estimatePaymentText = estimatePaymentText;
    this.estimatePriceValue = estimatePriceValue;
    this.estmatedPayment = estmatedPayment;
    this.termSpinner = termSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEstimatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEstimatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters; the root is added to it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.component_estimate_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEstimatePaymentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, the exception can name the id that failed.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; if both adFrame and termSpinner are
      // missing, only adFrame is reported.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.estimateApr;
      EditText estimateApr = ViewBindings.findChildViewById(rootView, id);
      if (estimateApr == null) {
        break missingId;
      }

      id = R.id.estimateDownPaymentValue;
      EditText estimateDownPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (estimateDownPaymentValue == null) {
        break missingId;
      }

      id = R.id.estimatePaymentText;
      TextView estimatePaymentText = ViewBindings.findChildViewById(rootView, id);
      if (estimatePaymentText == null) {
        break missingId;
      }

      id = R.id.estimatePriceValue;
      TextView estimatePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatePriceValue == null) {
        break missingId;
      }

      id = R.id.estmatedPayment;
      TextView estmatedPayment = ViewBindings.findChildViewById(rootView, id);
      if (estmatedPayment == null) {
        break missingId;
      }

      id = R.id.termSpinner;
      Spinner termSpinner = ViewBindings.findChildViewById(rootView, id);
      if (termSpinner == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout throws a cast error instead of the missing-view message.
      return new ComponentEstimatePaymentBinding((LinearLayout) rootView, adFrame, estimateApr,
          estimateDownPaymentValue, estimatePaymentText, estimatePriceValue, estmatedPayment,
          termSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
