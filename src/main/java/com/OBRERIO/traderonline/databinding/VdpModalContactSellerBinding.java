package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
  public final TextView actionPanelSendIcon;

  @NonNull
  public final TextView actionSendIcon;

  @NonNull
  public final TextView askingPrice;

  @NonNull
  public final FrameLayout backArrow;

  @NonNull
  public final FrameLayout closebutton;

  @NonNull
  public final RelativeLayout contactSellerForm;

  @NonNull
  public final Spinner daySpinner;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final ImageView listingThumb;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final LinearLayout makeAnOfferSection;

  @NonNull
  public final EditText message;

  @NonNull
  public final FrameLayout messageArea;

  @NonNull
  public final Button modalBigCallButton;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final EditText offerText;

  @NonNull
  public final TextView offerValidation;

  @NonNull
  public final RelativeLayout panelHeader;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tradeInSection;

  @NonNull
  public final LinearLayout vdpModalContactSeller;

  @NonNull
  public final LinearLayout videoChatSection;

  private VdpModalContactSellerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionPanelSendIcon, @NonNull TextView actionSendIcon,
      @NonNull TextView askingPrice, @NonNull FrameLayout backArrow,
      @NonNull FrameLayout closebutton, @NonNull RelativeLayout contactSellerForm,
      @NonNull Spinner daySpinner, @NonNull TextView dollarSign, @NonNull Button doneButton,
      @NonNull EditText email, @NonNull EditText firstName, @NonNull RelativeLayout header,
      @NonNull TextView infoText, @NonNull EditText lastName, @NonNull TextView listingPrice,
      @NonNull ImageView listingThumb, @NonNull TextView listingTitle,
      @NonNull LinearLayout makeAnOfferSection, @NonNull EditText message,
      @NonNull FrameLayout messageArea, @NonNull Button modalBigCallButton,
      @NonNull TextView modalTitle, @NonNull EditText offerText, @NonNull TextView offerValidation,
      @NonNull RelativeLayout panelHeader, @NonNull EditText phone, @NonNull Spinner timeSpinner,
      @NonNull TextView titleText, @NonNull LinearLayout tradeInSection,
      @NonNull LinearLayout vdpModalContactSeller, @NonNull LinearLayout videoChatSection) {
    this.rootView = rootView;
    this.actionPanelSendIcon = actionPanelSendIcon;
    this.actionSendIcon = actionSendIcon;
    this.askingPrice = askingPrice;
    this.backArrow = backArrow;
    this.closebutton = closebutton;
    this.contactSellerForm = contactSellerForm;
    this.daySpinner = daySpinner;
    this.dollarSign = dollarSign;
    this.doneButton = doneButton;
    this.email = email;
    this.firstName = firstName;
    this.header = header;
    this.infoText = infoText;
    this.lastName = lastName;
    this.listingPrice = listingPrice;
    this.listingThumb = listingThumb;
    this.listingTitle = listingTitle;
    this.makeAnOfferSection = makeAnOfferSection;
    this.message = message;
    this.messageArea = messageArea;
    this.modalBigCallButton = modalBigCallButton;
    this.modalTitle = modalTitle;
    this.offerText = offerText;
    this.offerValidation = offerValidation;
    this.panelHeader = panelHeader;
    this.phone = phone;
    this.timeSpinner = timeSpinner;
    this.titleText = titleText;
    this.tradeInSection = tradeInSection;
    this.vdpModalContactSeller = vdpModalContactSeller;
    this.videoChatSection = videoChatSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdpModalContactSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdpModalContactSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vdp_modal_contact_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdpModalContactSellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_panel_sendIcon;
      TextView actionPanelSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelSendIcon == null) {
        break missingId;
      }

      id = R.id.action_sendIcon;
      TextView actionSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSendIcon == null) {
        break missingId;
      }

      id = R.id.asking_price;
      TextView askingPrice = ViewBindings.findChildViewById(rootView, id);
      if (askingPrice == null) {
        break missingId;
      }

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

      id = R.id.day_spinner;
      Spinner daySpinner = ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.dollar_sign;
      TextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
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

      id = R.id.makeAnOfferSection;
      LinearLayout makeAnOfferSection = ViewBindings.findChildViewById(rootView, id);
      if (makeAnOfferSection == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageArea;
      FrameLayout messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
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

      id = R.id.offerText;
      EditText offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.offer_validation;
      TextView offerValidation = ViewBindings.findChildViewById(rootView, id);
      if (offerValidation == null) {
        break missingId;
      }

      id = R.id.panel_header;
      RelativeLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelHeader == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tradeInSection;
      LinearLayout tradeInSection = ViewBindings.findChildViewById(rootView, id);
      if (tradeInSection == null) {
        break missingId;
      }

      LinearLayout vdpModalContactSeller = (LinearLayout) rootView;

      id = R.id.videoChatSection;
      LinearLayout videoChatSection = ViewBindings.findChildViewById(rootView, id);
      if (videoChatSection == null) {
        break missingId;
      }

      return new VdpModalContactSellerBinding((LinearLayout) rootView, actionPanelSendIcon,
          actionSendIcon, askingPrice, backArrow, closebutton, contactSellerForm, daySpinner,
          dollarSign, doneButton, email, firstName, header, infoText, lastName, listingPrice,
          listingThumb, listingTitle, makeAnOfferSection, message, messageArea, modalBigCallButton,
          modalTitle, offerText, offerValidation, panelHeader, phone, timeSpinner, titleText,
          tradeInSection, vdpModalContactSeller, videoChatSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
