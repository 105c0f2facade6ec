/*
 * Gives typed access to the views of the vdp_modal_report_listing layout, which has a LinearLayout
 * at its root. The fields cover a toolbar, a close frame, two Material text inputs, a radio group,
 * section texts and a submit button. inflate produces the tree and calls bind, which runs thirteen
 * ID lookups in a fixed order and takes the root itself as vdpModalReportListing. Only then does
 * it call the private constructor. The first lookup that returns null ends binding with an
 * exception naming that ID, so callers get a fully populated object or none.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;
import com.google.android.material.textfield.TextInputEditText;

public final class VdpModalReportListingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that class directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomToolbar;

  @NonNull
  public final FrameLayout closebutton;

  /**
   * emailAddress and message are the only text-entry fields in this binding, and both are typed as
   * Material TextInputEditText.
   */
  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final RelativeLayout emailAddressFieldWrapper;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final FrameLayout messageArea;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final TextView otherDetails;

  @NonNull
  public final RadioGroup radioButtons;

  @NonNull
  public final RelativeLayout reportListingForm;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final Button submitButton;

  /**
   * The same LinearLayout as rootView, exposed under the layout's own ID name.
   */
  @NonNull
  public final LinearLayout vdpModalReportListing;

  /**
   * Takes fifteen arguments in the order bind passes them. Adding or removing a view means
   * changing the fields, this signature and the call in bind together.
   */
  private VdpModalReportListingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomToolbar, @NonNull FrameLayout closebutton,
      @NonNull TextInputEditText emailAddress,
      @NonNull RelativeLayout emailAddressFieldWrapper, @NonNull TextInputEditText message,
      @NonNull FrameLayout messageArea, @NonNull TextView modalTitle,
      @NonNull TextView otherDetails, @NonNull RadioGroup radioButtons,
      @NonNull RelativeLayout reportListingForm, @NonNull ScrollView scrollview,
      @NonNull TextView sectionTitle, @NonNull Button submitButton,
      @NonNull LinearLayout vdpModalReportListing) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.closebutton = closebutton;
    this.emailAddress = emailAddress;
    this.emailAddressFieldWrapper = emailAddressFieldWrapper;
    this.message = message;
    this.messageArea = messageArea;
    this.modalTitle = modalTitle;
    this.otherDetails = otherDetails;
    this.radioButtons = radioButtons;
    this.reportListingForm = reportListingForm;
    this.scrollview = scrollview;
    this.sectionTitle = sectionTitle;
    this.submitButton = submitButton;
    this.vdpModalReportListing = vdpModalReportListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdpModalReportListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdpModalReportListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's LinearLayout and not the parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vdp_modal_report_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdpModalReportListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, which reports its ID.
    int id;
    // Worked case: if only radioButtons is missing, the first eight lookups succeed, and id is
    // then set to R.id.radioButtons. The null check breaks out and the message names that
    // resource, while the four later lookups (reportListingForm through submitButton) never run.
    missingId: {
      id = R.id.bottomToolbar;
      RelativeLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.closebutton;
      FrameLayout closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddressFieldWrapper;
      RelativeLayout emailAddressFieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressFieldWrapper == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageArea;
      FrameLayout messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      id = R.id.otherDetails;
      TextView otherDetails = ViewBindings.findChildViewById(rootView, id);
      if (otherDetails == null) {
        break missingId;
      }

      id = R.id.radioButtons;
      RadioGroup radioButtons = ViewBindings.findChildViewById(rootView, id);
      if (radioButtons == null) {
        break missingId;
      }

      id = R.id.reportListingForm;
      RelativeLayout reportListingForm = ViewBindings.findChildViewById(rootView, id);
      if (reportListingForm == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById searches only children; a root that is not a
      // LinearLayout throws ClassCastException here, after all thirteen lookups passed.
      LinearLayout vdpModalReportListing = (LinearLayout) rootView;

      // rootView and vdpModalReportListing receive the same view.
      return new VdpModalReportListingBinding((LinearLayout) rootView, bottomToolbar, closebutton,
          emailAddress, emailAddressFieldWrapper, message, messageArea, modalTitle, otherDetails,
          radioButtons, reportListingForm, scrollview, sectionTitle, submitButton,
          vdpModalReportListing);
    }
    // Uses the ID left by the break to name the first missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
