/*
 * Binds the views of the vdp_modal_contact_seller layout. These are back and close frames, a
 * contactSellerForm RelativeLayout, a listing thumbnail, title and price, an info text, a modal
 * title and a large call Button. inflate creates the tree and hands it to bind. bind finds the
 * nine child IDs in order and fails on the first absent one with an exception that names it. The
 * root is kept both privately and in the public vdpModalContactSeller field.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class VdpModalContactSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backArrow;

  @NonNull
  public final FrameLayout closebutton;

  /**
   * A RelativeLayout container; any views inside it are not bound here.
   */
  @NonNull
  public final RelativeLayout contactSellerForm;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final ImageView listingThumb;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final Button modalBigCallButton;

  @NonNull
  public final TextView modalTitle;

  /**
   * Same object as getRoot's result; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout vdpModalContactSeller;

  /**
   * Private: only bind builds an instance, after every child has been found.
   */
  private VdpModalContactSellerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backArrow, @NonNull FrameLayout closebutton, @NonNull RelativeLayout contactSellerForm, @NonNull TextView infoText, @NonNull TextView listingPrice, @NonNull ImageView listingThumb, @NonNull TextView listingTitle, @NonNull Button modalBigCallButton, @NonNull TextView modalTitle, @NonNull LinearLayout vdpModalContactSeller) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.closebutton = closebutton;
    this.contactSellerForm = contactSellerForm;
    this.infoText = infoText;
    this.listingPrice = listingPrice;
    this.listingThumb = listingThumb;
    this.listingTitle = listingTitle;
    this.modalBigCallButton = modalBigCallButton;
    this.modalTitle = modalTitle;
    this.vdpModalContactSeller = vdpModalContactSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root loses any layout parameters a parent would give, and the caller places
   * getRoot itself.
   */
  @NonNull
  public static VdpModalContactSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdpModalContactSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens below, so the returned view stays
    // the layout's own root.
    View root = inflater.inflate(R.layout.vdp_modal_contact_seller, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdpModalContactSellerBinding bind(@NonNull View rootView) {
    int id;
    // On each break, id holds the ID whose lookup just failed. If backArrow is absent, none of the
    // other eight IDs are searched.
    missingId: {
      id = R.id.backArrow;
      FrameLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.closebutton;
      FrameLayout closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.contactSellerForm;
      RelativeLayout contactSellerForm = ViewBindings.findChildViewById(rootView, id);
      if (contactSellerForm == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.listingPrice;
      TextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listingThumb;
      ImageView listingThumb = ViewBindings.findChildViewById(rootView, id);
      if (listingThumb == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.modalBigCallButton;
      Button modalBigCallButton = ViewBindings.findChildViewById(rootView, id);
      if (modalBigCallButton == null) {
        break missingId;
      }

      id = R.id.modalTitle;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout vdpModalContactSeller = (LinearLayout) rootView;

      return new VdpModalContactSellerBinding((LinearLayout) rootView, backArrow, closebutton, contactSellerForm, infoText, listingPrice, listingThumb, listingTitle, modalBigCallButton, modalTitle, vdpModalContactSeller);
    }
    // Turns the failed int ID into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
