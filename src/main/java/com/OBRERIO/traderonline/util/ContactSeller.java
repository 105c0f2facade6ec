/*
 * Runs a contact-the-seller form that is already inflated inside a given layout. The constructor
 * looks up the views, and setUpForm shapes the form for the contact type and prefills name, email
 * and phone from the "emailFormData" preferences. The make-an-offer and video-chat types turn on
 * their own sections, whose listeners keep the offer, day and time fields current as the user
 * types or picks. All three send controls run validateAndSendLead. It saves the entered details,
 * then either lists what is missing in a dialog or builds a Lead and posts it through
 * NebulousApiService off the main thread. Success tracks the event and shows a thank-you dialog
 * whose OK button asks the hosting Context to close the panel; failure shows an error alert.
 */
package com.OBRERIO.traderonline.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.analytics.DWSTracker;
import com.OBRERIO.traderonline.data.model.Lead;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.nebulous.NebulousApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class ContactSeller {
    /**
     * submitLead reassigns this field from TraderApp before each request, so the request always
     * goes through that instance.
     */
    @Inject
    NebulousApiService nebulousService;

    protected Context context;
    protected RelativeLayout contactSellerForm;

    /**
     * Compared against string resources to pick the visible sections, the validation rules and the
     * lead type. A value that matches none of them takes the plain "contact" path. It is also
     * shown as the title and, lowercased, passed as the tracking label.
     */
    private String contactType;
    /**
     * setUpForm takes this from the vehicle, or from dealerInfo when there is no vehicle and the
     * type is "Email Dealer". Null, "" or "0" all mean no dealer: the message requirement is
     * skipped and the lead goes out without a dealer id.
     */
    private String dealerId;
    private VehicleModel vehicle;
    private RemoteDealerModel dealerInfo;
    private boolean useFullScreen;
    /**
     * Both stay null until the user picks a real spinner entry, and the "Select" placeholder maps
     * back to null. Validation reports a null value as a missing date or time.
     */
    private String daySelection, timeSelection;
    /**
     * Used only as the "googlereview" tracking parameter; null is sent as "none".
     */
    private Float reviewRating;

    private Lead lead;
    /**
     * Rebuilt on every send attempt and holds one line per missing item; an empty builder lets the
     * lead be submitted.
     */
    private StringBuilder errorMessage;
    /**
     * Static, so the flag is shared by every instance in the process. While any request is in
     * flight, a submit from any form returns early. Both the success callback and the error
     * callback reset it.
     */
    private static boolean isSubmitting = false;
    /**
     * The "Sending Message" progress dialog, kept so the request callbacks can close it through
     * clearAlertMessage.
     */
    private AlertDialog indicator;
    /**
     * Private preferences that setUpForm reads to prefill the form and validateAndSendLead writes
     * on each attempt.
     */
    private SharedPreferences emailFormData;

    private TextView sendIcon;
    private TextView panelSendIcon;
    private RelativeLayout header;
    private RelativeLayout panelHeader;
    private TextView titleText;
    private TextView closeContactPanelIcon;

    //Trade In
    protected String tradeType;
    /**
     * These are read only for the trade-worth type, where submitLead appends each one to the
     * message text.
     */
    protected String tradeMake;
    protected String tradeMakeId;
    protected String tradeModel;
    protected String tradeModelId;
    protected String tradeYear;

    private FirebaseConfig mFirebaseRemoteConfig;
    private CheckBox newsletterCheckbox;
    private TextView offerText;
    private TextView askingPrice;
    private TextView dollarSign;
    private TextView offerValidation;
    /**
     * Both come from the remote range string parsed in setupMakeAnOffer and are whole percentages
     * below the asking price.
     */
    private int offerLowPercentage;
    private int offerAcceptedPercentage;

    private LinearLayout makeAnOfferSection;
    private LinearLayout videoChatSection;
    protected LinearLayout tradeInSection;

    //Spinners for Time Options
    private Spinner timeSpinner;
    private Spinner daySpinner;
    /**
     * Null means no offer has been entered; "0" means the amount fell below the lower bound;
     * anything else is the whole-dollar amount as text.
     */
    private String offer;

    //Form Fields
    private TextView firstName;
    private TextView lastName;
    private TextView email;
    private TextView phone;
    private EditText message;
    private FrameLayout messageArea;
    private Button send;
    private View divider;

    /**
     * The passed layout must contain every id looked up here. setUpForm runs last so that every
     * view field is already set when it runs.
     */
    public ContactSeller(Context context, RelativeLayout contactSellerForm, String contactType, VehicleModel vehicle,
                         RemoteDealerModel dealerInfo, boolean useFullScreen) {
        this.context = context;
        this.contactSellerForm = contactSellerForm;
        this.contactType = contactType;
        this.vehicle = vehicle;
        this.dealerInfo = dealerInfo;
        this.useFullScreen = useFullScreen;

        phone = contactSellerForm.findViewById(R.id.phone);
        firstName = contactSellerForm.findViewById(R.id.firstName);
        lastName = contactSellerForm.findViewById(R.id.lastName);
        email = contactSellerForm.findViewById(R.id.email);
        newsletterCheckbox = contactSellerForm.findViewById(R.id.newsletterCheckbox);
        messageArea = contactSellerForm.findViewById(R.id.messageArea);
        message = contactSellerForm.findViewById(R.id.message);
        send = contactSellerForm.findViewById(R.id.doneButton);
        sendIcon = contactSellerForm.findViewById(R.id.action_sendIcon);
        panelSendIcon = contactSellerForm.findViewById(R.id.action_panel_sendIcon);
        header = contactSellerForm.findViewById(R.id.header);
        panelHeader = contactSellerForm.findViewById(R.id.panel_header);
        titleText = contactSellerForm.findViewById(R.id.titleText);
        closeContactPanelIcon = contactSellerForm.findViewById(R.id.closeContactPanelIcon);

        makeAnOfferSection = contactSellerForm.findViewById(R.id.makeAnOfferSection);
        videoChatSection = contactSellerForm.findViewById(R.id.videoChatSection);
        tradeInSection = contactSellerForm.findViewById(R.id.tradeInSection);

        setUpForm();
    }

    protected void setUpForm() {

        // On a tablet layout that is not full screen the panel header is used, otherwise the
        // full-screen header; exactly one of the two is visible.
        if (OSUtilities.isOnTabletLayout() && !useFullScreen) {
            header.setVisibility(View.GONE);
            panelHeader.setVisibility(View.VISIBLE);
        }
        else {
            panelHeader.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }

        // These values prefill the form from the previous submission.
        emailFormData = context.getSharedPreferences("emailFormData", Context.MODE_PRIVATE);
        firstName.setText(emailFormData.getString("firstName", ""));
        lastName.setText(emailFormData.getString("lastName", ""));
        email.setText(emailFormData.getString("email", ""));
        phone.setText(emailFormData.getString("phone", ""));

        // All three send controls share the same validate-then-submit path, so they behave the
        // same in either header style.
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSendLead();
            }
        });

        sendIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSendLead();
            }
        });

        panelSendIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSendLead();
            }
        });

        // Every optional section is reset to hidden, and the message area to visible, before the
        // type checks below turn on what the type needs.
        makeAnOfferSection.setVisibility(View.GONE);
        videoChatSection.setVisibility(View.GONE);
        tradeInSection.setVisibility(View.GONE);
        messageArea.setVisibility(View.VISIBLE);
        send.setText("Send");

        // The two price-request types need no free text, so the message area is hidden for them.
        if (contactType.equals(context.getString(R.string.requestPriceEmailType)) ||
                contactType.equals(context.getString(R.string.bestpriceEmailType))) {

            messageArea.setVisibility(View.GONE);

        }

        if (contactType.equals(context.getString(R.string.makeAnOfferEmailType))) {

            setupMakeAnOffer();
        }

        if (contactType.equals(context.getString(R.string.requestVideoChatEmailType))) {
            setupVideoChat();
        }

        // Without a vehicle, the dealer id can come only from dealerInfo and only for "Email
        // Dealer". For example, a dealerInfo id of 0 gives "0", which raises the toast below.
        if (vehicle == null) {
            if (contactType.equals("Email Dealer")) {
                dealerId = String.valueOf(dealerInfo.getId());
            }

            // The toast only warns the user; setup carries on, and the form is still built.
            if ((dealerId == null) || (dealerId.equals("")) || (dealerId.equals("0"))) {
                // no dealer info here
                Toast.makeText(context, "Unexpected Error. Please try again.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            dealerId = String.valueOf(vehicle.getDealerId());
        }

        // Stays empty without a vehicle. With one, the default text is two blank lines, the
        // year/make/model line, a blank line and the ad URL, which leaves room for the user's own
        // words at the top.
        String messageTxt = "";
        if (vehicle != null) {

            if (contactType.equals(context.getString(R.string.requestVideoChatEmailType))) {
                // The "Required" hint matches validateAndSendLead, which demands a phone number
                // for video chat.
                phone.setHint("Required");
                messageTxt = "\nI'd like to schedule a video chat using my Android device. I would like to talk about the " + vehicle.getYearMakeModel() + ".";
            } else {
                messageTxt = "\n\n" + vehicle.getYearMakeModel() + "\n";
                messageTxt += "\n" + vehicle.getAdUrl() + "\n";
            }
        }

        if (message != null) {
            message.setText(messageTxt);
        }

        // if both panels are shown on the same layout
        if (!OSUtilities.isOnTabletLayout() || useFullScreen) {
            // replace Title with custom bestPrice text
            if (contactType.equals(context.getString(R.string.bestpriceEmailType))) {

                // check for srp makes
                int makeArrayId = context.getResources().getIdentifier("srpMakes", "array", context.getPackageName());
                // getIdentifier returns 0 when no "srpMakes" array resource exists, so the lookup
                // is skipped. The title becomes "Get Quote" only when the vehicle's make id is in
                // that array; otherwise the layout's own title stays.
                if (makeArrayId != 0) {
                    List<String> srpMakesResourceList = Arrays.asList(context.getResources().getStringArray(makeArrayId));
                    if (srpMakesResourceList.contains(vehicle.getMakeId())) {
                        titleText.setText("Get Quote");
                    }
                }
            } else {
                // Every type except best price shows the contact type string itself as the title.
                titleText.setText(contactType);
            }
        }

    }

    /**
     * Hides the free-text area, relabels the send button and reads the offer range. The offer
     * views are looked up only here because no other type uses them.
     */
    private void setupMakeAnOffer() {
        messageArea.setVisibility(View.GONE);
        send.setText("Make An Offer");
        makeAnOfferSection.setVisibility(View.VISIBLE);

        askingPrice = contactSellerForm.findViewById(R.id.asking_price);
        offerText = contactSellerForm.findViewById(R.id.offerText);
        dollarSign = contactSellerForm.findViewById(R.id.dollar_sign);
        offerValidation = contactSellerForm.findViewById(R.id.offer_validation);

        askingPrice.setText(NumberUtils.formatPrice(vehicle.getPrice()));

        mFirebaseRemoteConfig = new FirebaseConfig();

        // The range string has the form "accepted-low". For example, "10-25" gives
        // offerAcceptedPercentage 10 and offerLowPercentage 25. A string without a dash, or with
        // non-numeric parts, makes the index or parseInt throw here.
        String percentages = mFirebaseRemoteConfig.fetchMakeAnOfferRange(context);
        String[] separated = percentages.split("-");

        offerAcceptedPercentage = Integer.parseInt(separated[0]);
        offerLowPercentage = Integer.parseInt(separated[1]);

        // Only afterTextChanged acts, so each edit re-validates the whole field text.
        offerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence str, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence str, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable edit) {

                // The dollar sign becomes visible on the first edit and stays visible, even after
                // the field is cleared.
                dollarSign.setVisibility(View.VISIBLE);

                // An empty field skips validation and clears the offer, so no old amount is sent.
                if (edit.toString().length() > 0) {
                    ContactSeller.this.validateOffer(edit.toString());
                } else {
                    offer = null;
                }
            }
        });
    }

    /**
     * Commas and surrounding spaces are stripped, and the amount is checked against two thresholds
     * taken off the asking price. With price 20000, low 25 and accepted 10, the thresholds are
     * 15000 and 18000. An offer of 14000 is too low and sets offer to "0". An offer of 17000 is
     * low but is kept as "17000". An offer of 19000 clears the message.
     */
    private void validateOffer(String offerValue) {

        offerValue = offerValue.trim().replaceAll(",", "");

        String offerLow = context.getString(R.string.offer_low);
        String offerTooLow = context.getString(R.string.offer_too_low);

        // Text that is still not a number after commas are removed, such as "12a", makes
        // parseDouble throw a NumberFormatException.
        double amount = Double.parseDouble(offerValue);
        double price = vehicle.getPrice();
        double lowerRange = price - ((double) offerLowPercentage * price / 100);

        if (amount < lowerRange) {
            offerValidation.setText(offerTooLow);
            offer = "0";
        } else {
            lowerRange = price - ((double) offerAcceptedPercentage * price / 100);

            if (amount < lowerRange) {
                offerValidation.setText(offerLow);
                // The cast drops any fraction, so 17000.75 is stored as "17000".
                offer = String.valueOf((int) amount);
            } else {
                offerValidation.setText("");
                offer = String.valueOf((int) amount);
            }
        }
    }

    /**
     * Hides the free-text area and fills the time spinner from the time_options array and the day
     * spinner from a list built here. Each spinner's listener stores its pick in timeSelection or
     * daySelection.
     */
    private void setupVideoChat() {

        messageArea.setVisibility(View.GONE);
        send.setText("Request Video Chat");
        videoChatSection.setVisibility(View.VISIBLE);
        timeSpinner = contactSellerForm.findViewById(R.id.time_spinner);
        daySpinner = contactSellerForm.findViewById(R.id.day_spinner);

        // Create an ArrayAdapter using the string array and the contact form spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.time_options, R.layout.spinner_contact_form);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(adapter);

        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) timeSpinner.getItemAtPosition(position);
                // The first entry, "Select", is a placeholder, so choosing it clears the stored
                // time.
                timeSelection = selection.equals("Select") ? null : selection;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });


        // The list is "Select" followed by three days. The first loop pass formats today, and each
        // later pass moves the calendar one day ahead, giving today, tomorrow and the day after.
        // Each day is shown as the weekday name, a dash, the month name and the day of month, in
        // the device locale.
        List<String> list = new ArrayList<>();
        list.add("Select");
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE - MMMM d", Locale.getDefault());
        // get current date time with Date()
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int limit = 3;
        for(int x = 1; x <= limit; x++){
            if(x > 1){
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            list.add(simpleDateformat.format(cal.getTime()));
        }
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context,
                R.layout.spinner_contact_form, list);

        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter2);

        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) daySpinner.getItemAtPosition(position);
                daySelection = selection.equals("Select") ? null : selection;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * The rating only feeds the tracking call after a successful send.
     */
    public void setReviewRating(Float reviewRating) {
        this.reviewRating = reviewRating;
    }

    /**
     * Replaces whatever text setUpForm prefilled, so it has an effect only after the constructor
     * has run.
     */
    public void setInspectionReportText() {
        message.setText(R.string.request_inspection_report_text);
    }

    /**
     * Each field that passes is saved to preferences even when other fields fail, so the next form
     * is prefilled with it. Every failure appends its own line, and one dialog then lists them
     * all.
     */
    protected void validateAndSendLead() {

        SharedPreferences.Editor form = emailFormData.edit();
        errorMessage = new StringBuilder();

        if (firstName.getText().length() == 0) {
            errorMessage.append("Please enter your first name\n");
        } else {
            form.putString("firstName", firstName.getText().toString());
        }
        if (lastName.getText().length() == 0) {
            errorMessage.append("Please enter your last name\n");
        } else {
            form.putString("lastName", lastName.getText().toString());
        }
        if (!isValidEmail(email.getText().toString())) {
            errorMessage.append("Please enter a valid email address\n");
        } else {
            form.putString("email", email.getText().toString());
        }
        // A message is required only when there is a real dealer id and the type is not trade
        // worth.
        if ((dealerId != null) && (!dealerId.equals("0")) && (!dealerId.equals("")) && (!contactType.equals(context.getString(R.string.tradeWorthEmailType)))) {

            if (message == null || message.getText().length() == 0) {
                errorMessage.append("Please enter a message\n");
            }

        }
        if (contactType.equals(context.getString(R.string.requestVideoChatEmailType))) {

            if (phone.getText().length() == 0) {
                errorMessage.append("Please enter a phone number.\n");
            }
            if (timeSelection == null) {
                errorMessage.append("Please enter a time for your chat.\n");
            }
            if (daySelection == null) {
                errorMessage.append("Please enter a date for your chat.\n");
            }

        }
        if (contactType.equals(context.getString(R.string.makeAnOfferEmailType))) {

            if (offer == null || offer.length() == 0) {
                errorMessage.append("Please enter an offer.\n");
            } else {

                // "0" is the marker validateOffer sets for an amount below the lower bound.
                if (offer.equals("0")) {
                    errorMessage.append("Please enter a higher offer.\n");
                }
            }
        }

        // Phone is optional for most types, so it is saved as entered, even when empty.
        form.putString("phone", phone.getText().toString());
        // apply() writes the preferences in the background without blocking the click.
        form.apply();

        if (errorMessage.length() != 0) {
            showValidationMessage(errorMessage, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            submitLead();
        }
    }

    /**
     * Null or empty input returns false before Android's EMAIL_ADDRESS pattern is tried; otherwise
     * the whole string must match that pattern.
     */
    protected static boolean isValidEmail(String email) {
        if ((email == null) || (email.length() == 0)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Builds a red custom title on a gray background; the message body comes from the errorMessage
     * field, and the given listener is attached to OK.
     */
    private void showValidationMessage(StringBuilder errorMessage, DialogInterface.OnClickListener onClickListener) {
        TextView header = new TextView(context);
        header.setText("Missing Information.");
        header.setPadding(20, 30, 20, 30);
        header.setTextSize(20);
        header.setBackgroundColor(ResUtil.getInstance().getColor(R.color.gray_20));
        header.setTextColor(Color.RED);

        AlertDialog.Builder validateAlertDialogBuilder = new AlertDialog.Builder(context);
        validateAlertDialogBuilder.setCustomTitle(header);
        validateAlertDialogBuilder.setMessage(this.errorMessage.toString());
        validateAlertDialogBuilder.setPositiveButton(android.R.string.ok, onClickListener);

        AlertBuilder.showAlert(validateAlertDialogBuilder.create());
    }

    private void submitLead() {

        // protected against multiple simultaneous form submissions
        if (isSubmitting) {
            return;
        }

        // Set before the request starts and cleared only in the subscribe callbacks below.
        isSubmitting = true;

        if ((firstName != null) && (lastName != null) && (phone != null) && (email != null)) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setView(new ProgressBar(context));
            alertDialogBuilder.setTitle("Sending Message");

            // The dialog is stored in indicator so either callback can dismiss it.
            AlertBuilder.showAlert(indicator = alertDialogBuilder.create());
            String msg = "";
            if (message != null) {
                msg = message.getText().toString();
            }

            lead = new Lead();

            // The name is sent as "first last" with a single space.
            lead.setName(firstName.getText().toString() + " " + lastName.getText().toString());

            // An empty phone field leaves the lead's phone unset instead of sending an empty
            // string.
            if ((phone != null) && (phone.getText().toString().length() > 0)) {
                lead.setPhone(phone.getText().toString());
            }

            lead.setEmail(email.getText().toString());

            // Both price-request types map to message type "REQUEST" and type "requestPrice".
            // Every other known type maps to "EMAIL" with its own type name, and an unknown type
            // falls back to "contact".
            if (contactType.equals(context.getString(R.string.requestPriceEmailType))) {

                lead.setMessageType("REQUEST");
                lead.setType("requestPrice");

            } else if (contactType.equals(context.getString(R.string.bestpriceEmailType))) {

                lead.setMessageType("REQUEST");
                lead.setType("requestPrice");

            } else if (contactType.equals(context.getString(R.string.tradeWorthEmailType))) {

                lead.setMessageType("EMAIL");
                lead.setType("requestTradeinValue");

                // Formatting additional data
                msg += "\n";
                msg += "TRADE-IN DETAILS";
                msg += "\n";
                msg += "Type: " + tradeType;
                msg += "\n";
                msg += "Make: " + tradeMake;
                msg += "\n";
                msg += "Model: " + tradeModel;
                msg += "\n";
                msg += "Year:" + tradeYear;


            } else if (contactType.equals(context.getString(R.string.requestVideoChatEmailType))) {
                lead.setMessageType("EMAIL");
                lead.setType("videoChatRequest");

                // The chosen day and time are appended to the message because the lead carries
                // them only as text.
                msg += " - Date Requested: " + daySelection;
                msg += " - Time Requested: " + timeSelection + "- Device: Android.";

            } else if (contactType.equals(context.getString(R.string.makeAnOfferEmailType))) {

                lead.setMessageType("EMAIL");
                lead.setType("makeAnOffer");

                // The offer string is a whole number by now. For example, 17000 is appended as " -
                // OFFER: $17,000."
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                msg += " - OFFER: $" + formatter.format(Integer.parseInt(offer)) + ".";
            } else {
                lead.setMessageType("EMAIL");
                lead.setType("contact");
            }

            // The newsletter flag is set only when the box exists and is checked; otherwise it is
            // left unset.
            if (newsletterCheckbox != null) {
                if (newsletterCheckbox.isChecked()) {
                    lead.setNewsletter(true);
                }
            }

            lead.setMessage(msg);

            // The dealer id uses the same real-dealer test as validation, so "", "0" and null are
            // never sent.
            if ((dealerId != null) && (!dealerId.equals("0")) && (!dealerId.equals(""))) {
                lead.setDealerId(dealerId);
            }

            if (vehicle != null) {
                lead.setAdId(String.valueOf(vehicle.getId()));
            }

            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so both callbacks can touch views and dialogs.
            nebulousService = TraderApp.get(context).getNebulousApiService();
            nebulousService.submitLead(lead)
                    // An error status goes to the error callback below.
                    .doOnSuccess(response -> { if (!response.isSuccessful()) throw new HttpException(response); })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The flag is cleared first in both callbacks, so a new submit is possible
                        // once a result arrives.
                        isSubmitting = false;
                        trackLeadSent();
                        clearAlertMessage();
                        showSuccessMessage();
                    }, e -> {
                        isSubmitting = false;
                        clearAlertMessage();
                        showErrorMessage(R.string.error, R.string.lead_error_message, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    });
        }
    }

    /**
     * Exceptions from dismiss are swallowed, and the finally block drops the reference whether or
     * not dismissal worked.
     */
    private void clearAlertMessage() {
        if ((indicator != null) && indicator.isShowing()) {
            try {
                indicator.dismiss();
            } catch (Exception ex) {

            } finally {
                indicator = null;
            }
        }
    }

    /**
     * The rating parameter is built on the calling thread, and the tracking call runs on a new
     * thread. A vehicle event is sent when there is a vehicle, a gallery event when there is only
     * dealerInfo, and nothing when there are neither.
     */
    private void trackLeadSent() {
        final Map<String, String> params = new HashMap<>();
        params.put("googlereview", (reviewRating != null) ? Float.toString(reviewRating) : "none");

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (vehicle != null) {
                    DWSTracker.vehicleDetailEvent(context, vehicle, "event3=1", true, contactType.toLowerCase(), params);
                } else if (dealerInfo != null) {

                    DWSTracker.galleryEvent(context, dealerInfo, "event3=1", true, contactType.toLowerCase(), params);
                }
            }
        }).start();

    }

    /**
     * Title and message are string resource ids, not literal text.
     */
    private void showErrorMessage(int title, int message, DialogInterface.OnClickListener listener) {
        AlertBuilder.showAlert(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        listener)
                .create()
        );
    }

    private void showSuccessMessage() {

        // Any exception while building or showing the thank-you dialog is swallowed, so the
        // success callback still finishes.
        try {
            new SuccessDialog(context);
        } catch (Exception e) {

        }
    }

    /**
     * Shows itself at the end of its constructor, so creating an instance is enough to display it.
     * Tapping OK dismisses it and casts the Context to ContactPanelCloser; a Context that does not
     * implement that interface throws a ClassCastException on that tap.
     */
    private static class SuccessDialog extends Dialog {

        public SuccessDialog(Context context) {
            super(context);

            this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.dialog_ok);

            ((TextView) findViewById(R.id.title_text)).setText("Thank You!");
            ((TextView) findViewById(R.id.message_text)).setText("Your message was sent.");

            findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ((ContactPanelCloser) context).closeContactPanel();
                }
            });

            // The window background is set to a rounded drawable only once the dialog is showing,
            // when getWindow returns the live window.
            this.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    final Window window = ((Dialog) dialog).getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setBackgroundDrawableResource(R.drawable.rounded_dialog_background);
                }
            });

            show();
        }
    }

    /**
     * Implemented by the hosting Context so the thank-you dialog's OK button can close the contact
     * panel.
     */
    public interface ContactPanelCloser {
        void closeContactPanel();
    }
}
