/*
 * Drives the seller contact screens against the in-process BackendServer and checks which inputs
 * are refused with a validation dialog and what lead JSON the server records. open loads a listing
 * through ElasticVehicleDataSource and starts a screen with it and an email-type string. send
 * clicks done, waits for the server's lead list to grow, and then waits for the thank-you dialog.
 * Contact details kept in the "emailFormData" preferences are cleared before each test, so any
 * prefill comes only from the current test.
 */
package com.OBRERIO.traderonline.ui.emailseller;

import static com.OBRERIO.traderonline.data.DataLayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleDataSource;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleModel;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactFormTest {

    private final TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once per class; tests share its leads list, so each reads the size before
        // sending and never relies on absolute counts.
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void forgetForm() {
        // commit() writes synchronously, so the form memory is gone before the next screen reads
        // it.
        app.getSharedPreferences("emailFormData", 0).edit().clear().commit();
    }

    /** Starts the form screen the way the detail screen does. */
    private Activity open(Class<? extends Activity> screen, long adId, int emailType) {
        // Fetches on the test thread with blockingGet; get(0) needs the ad id to return at least
        // one document.
        ElasticVehicleModel document = new ElasticVehicleDataSource(app.getElasticApiService(), adId)
                .getData().blockingGet().getResult().get(0);
        Intent intent = new Intent(app, screen)
                .putExtra("vehicle", new RemoteVehicleModel(document))
                .putExtra("emailType", app.getString(emailType));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void fillContact(Activity activity) {
        type(activity, R.id.firstName, "Ada");
        type(activity, R.id.lastName, "Lane");
        type(activity, R.id.email, "ada@example.com");
        type(activity, R.id.phone, "5555550199");
    }

    private JsonObject send(Activity activity) throws Exception {
        // The lead returned is the one at index before, which is the first appended after this
        // click.
        int before = BackendServer.leads.size();
        activity.findViewById(R.id.doneButton).performClick();
        JsonObject lead = await(() -> BackendServer.leads.size() > before ? BackendServer.leads.get(before) : null);
        // Waiting for the thank-you dialog keeps a following send from starting before the reply.
        thanks();
        return lead;
    }

    /** Waits for the reply's thank-you dialog; the form takes no other lead until the reply. */
    public static Dialog thanks() throws Exception {
        // Returns null until the newest dialog contains an R.id.ok view, which keeps await
        // polling.
        return await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null ? ShadowDialog.getLatestDialog() : null);
    }

    private static String validation() {
        // Re-reads the newest alert dialog on each call, so after several clicks it reports the
        // latest validation message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void requestPriceLeadIsSentAndPrefillsTheNextForm() throws Exception {
        Activity activity = open(EmailSellerActivity.class, 1001, R.string.requestPriceEmailType);
        fillContact(activity);
        JsonObject lead = send(activity);
        // The name is sent as first and last name joined by one space.
        assertEquals("Ada Lane", lead.get("name").getAsString());
        assertEquals("1001", lead.get("adId").getAsString());
        assertEquals("501", lead.get("dealerId").getAsString());
        assertEquals("requestPrice", lead.get("type").getAsString());

        // Confirming the thank-you dialog finishes the form screen.
        thanks().findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());

        // A different ad and email type still prefill email and phone, so the remembered contact
        // is not tied to one ad.
        Activity next = open(EmailSellerActivity.class, 1003, R.string.bestpriceEmailType);
        assertEquals("ada@example.com", ((TextView) next.findViewById(R.id.email)).getText().toString());
        assertEquals("5555550199", ((TextView) next.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void missingNameAndBadEmailAreRefused() {
        Activity activity = open(EmailSellerActivity.class, 1001, R.string.requestPriceEmailType);
        // First name left empty and email malformed; both reasons appear in one dialog, and the
        // unchanged lead count shows nothing was sent.
        type(activity, R.id.lastName, "Lane");
        type(activity, R.id.email, "not-an-email");
        int before = BackendServer.leads.size();
        activity.findViewById(R.id.doneButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Missing Information.", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
        assertTrue(validation().contains("first name"));
        assertTrue(validation().contains("valid email"));
        assertEquals(before, BackendServer.leads.size());
    }

    @Test
    public void offerBelowTheLowRangeIsRefusedAndOneInRangeIsSent() throws Exception {
        Activity activity = open(EmailSellerActivity.class, 1002, R.string.makeAnOfferEmailType);
        fillContact(activity);
        // The inline offer message updates as the text changes, before done is clicked; the comma
        // in "60,000" is accepted as input.
        type(activity, R.id.offerText, "60,000");
        assertEquals(app.getString(R.string.offer_too_low), ((TextView) activity.findViewById(R.id.offer_validation)).getText().toString());
        int before = BackendServer.leads.size();
        activity.findViewById(R.id.doneButton).performClick();
        assertTrue(validation().contains("higher offer"));
        assertEquals(before, BackendServer.leads.size());

        // Plain digits are sent formatted with a dollar sign and thousands separator: 87875
        // becomes "$87,875".
        type(activity, R.id.offerText, "87875");
        JsonObject lead = send(activity);
        assertEquals("makeAnOffer", lead.get("type").getAsString());
        assertTrue(lead.get("message").getAsString().endsWith(" - OFFER: $87,875."));
    }

    @Test
    public void videoChatNeedsPhoneDayAndTime() throws Exception {
        Activity activity = open(EmailSellerActivity.class, 1001, R.string.requestVideoChatEmailType);
        fillContact(activity);
        // With the phone cleared and both spinners untouched, validation lists phone, time and
        // date together.
        type(activity, R.id.phone, "");
        activity.findViewById(R.id.doneButton).performClick();
        assertTrue(validation().contains("phone number"));
        assertTrue(validation().contains("time for your chat"));
        assertTrue(validation().contains("date for your chat"));

        type(activity, R.id.phone, "5555550199");
        ((Spinner) activity.findViewById(R.id.day_spinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.time_spinner)).setSelection(2);
        // Idling runs the spinners' selection callbacks before send reads the chosen day and time.
        shadowOf(activity.getMainLooper()).idle();
        String message = send(activity).get("message").getAsString();
        // The expected label is read from time_options at index 2, the same index selected above,
        // so the test follows the resource array.
        assertTrue(message.contains(" - Time Requested: " + app.getResources().getStringArray(R.array.time_options)[2]));
    }

    @Test
    public void tradeInLeadCarriesTypeMakeModelAndYear() throws Exception {
        Activity activity = open(TradeWorthActivity.class, 1003, R.string.tradeWorthEmailType);
        fillContact(activity);
        // Robolectric's one-argument form also calls the listener at once, loading the makes twice.
        ((Spinner) activity.findViewById(R.id.trade_type_spinner)).setSelection(1, false);
        Spinner makes = activity.findViewById(R.id.trade_make_spinner);
        // Makes arrive asynchronously after a type is picked; more than one entry means the list
        // has loaded beyond its first item.
        await(() -> makes.getCount() > 1);
        makes.setSelection(1);
        ((Spinner) activity.findViewById(R.id.trade_year_spinner)).setSelection(3);
        type(activity, R.id.trade_model, "Vista 30");
        shadowOf(activity.getMainLooper()).idle();
        // The year is read back from the spinner rather than hard-coded; the expected message has
        // no space after "Year:".
        String year = (String) ((Spinner) activity.findViewById(R.id.trade_year_spinner)).getSelectedItem();

        JsonObject lead = send(activity);
        assertEquals("requestTradeinValue", lead.get("type").getAsString());
        assertTrue(lead.get("message").getAsString().endsWith(
                "TRADE-IN DETAILS\nType: Class A\nMake: Ambleton\nModel: Vista 30\nYear:" + year));
    }

    @Test
    public void aRefusedOrFailedSendShowsTheErrorDialog() throws Exception {
        Activity activity = open(EmailSellerActivity.class, 1001, R.string.requestPriceEmailType);
        fillContact(activity);
        // Names of only spaces are expected to end in the same lead error dialog as a failed send.
        type(activity, R.id.firstName, " ");
        type(activity, R.id.lastName, " ");
        activity.findViewById(R.id.doneButton).performClick();
        leadError().dismiss();
        fillContact(activity);
        // Stopping the server makes the next send fail; finally restarts it so later tests in the
        // class still have a backend.
        BackendServer.stop();
        try {
            activity.findViewById(R.id.doneButton).performClick();
            assertEquals(app.getString(R.string.error), shadowOf(leadError()).getTitle().toString());
        } finally {
            BackendServer.start();
        }
    }

    private AlertDialog leadError() throws Exception {
        return await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing alert whose message is lead_error_message counts, so an older
            // validation or dismissed dialog does not satisfy the wait.
            return latest != null && latest.isShowing() && app.getString(R.string.lead_error_message)
                    .equals(shadowOf(latest).getMessage().toString()) ? latest : null;
        });
    }
}
