package com.OBRERIO.traderonline.ui.vehicledetail;

import static com.OBRERIO.traderonline.data.DataLayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.ui.MainActivity;
import com.OBRERIO.traderonline.ui.dealerdetail.DealerDetailActivity;
import com.OBRERIO.traderonline.ui.emailseller.EmailSellerActivity;
import com.OBRERIO.traderonline.ui.emailseller.TradeWorthActivity;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.ui.paymentscalculator.PaymentCalculatorActivity;
import com.OBRERIO.traderonline.ui.shippingestimate.ShippingCalculatorActivity;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailPhoneTest {

    private final TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();
    private VehicleDetailActivity a;

    @BeforeClass
    public static void up() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void down() {
        BackendServer.stop();
    }

    private void start(Intent intent) {
        a = Robolectric.buildActivity(VehicleDetailActivity.class, intent).setup().get();
    }

    private void open(long id) throws Exception {
        start(VehicleDetailActivity.getLaunchIntent(app, id));
        await(() -> texts(R.id.vehicleYearMakeModel).length() > 0);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private String texts(int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(all.length() > 0 ? "|" : "").append(((TextView) v(id)).getText());
        }
        return all.toString();
    }

    private void type(int id, String text) {
        ((TextView) v(id)).setText(text);
    }

    private boolean shown(int id) {
        return v(id).isShown();
    }

    private Intent click(int id) {
        return click(v(id));
    }

    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(a).getNextStartedActivity();
    }

    private static void opens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void starts(Class<?> screen, int type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        opens(screen, intent);
        assertEquals(a.getString(type) + 1001, intent.getStringExtra("emailType") + intent.<VehicleModel>getParcelableExtra("vehicle").getId());
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private RecyclerView strip(int id) throws Exception {
        RecyclerView strip = (RecyclerView) ((ViewGroup) v(id)).getChildAt(0);
        return await(() -> strip.getAdapter().getItemCount() > 0 ? strip : null);
    }

    @Test
    public void dealerListing() throws Exception {
        app.getSharedPreferences(OSUtilities.PREFS, 0).edit()
                .putFloat(OSUtilities.PREF_LATITUDE, 40f).putFloat(OSUtilities.PREF_LONGITUDE, -84.42f).commit();
        BackendServer.views.put(1001L, 5);
        BackendServer.saves.put(1001L, 2);
        open(1001);
        assertEquals("2021 Ambleton Vista 34|$89,900|Alder Falls, OH| - 34 mi. away|Orrinvale Camper Sales|100 Orchard Lane|Alder Falls, OH 45001",
                texts(R.id.vehicleYearMakeModel, R.id.vdpPrice, R.id.location, R.id.distance, R.id.dealershipName, R.id.dealerAddress, R.id.cityStateZip));
        assertTrue(((RecyclerView) v(R.id.specsGrid)).getAdapter().getItemCount() == 6 && shown(R.id.showMoreDetails) && texts(R.id.descriptionLayout).startsWith("Clean coach with two slides."));
        ViewGroup.LayoutParams pager = v(R.id.imagePager).getLayoutParams();
        assertEquals(Math.round(pager.width * 0.75), pager.height);
        await(() -> texts(R.id.daysListedText, R.id.popStatsSeenText, R.id.popStatsSavedText)
                .matches("Listed for \\d+ days\\|Seen [56] times \\(last 30 days\\)\\|Saved by 2 people "));
        assertEquals(1, ((ViewGroup) v(R.id.mapPreviewFrame)).getChildCount());

        RecyclerView more = strip(R.id.moreAdsFromDealer);
        assertEquals(3, more.getAdapter().getItemCount());
        more.measure(0, 0);
        more.layout(0, 0, 1080, 400);
        start(click(more.getChildAt(0)));
        await(() -> texts(R.id.vdpPrice).equals("$92,500"));

        open(1003);
        assertEquals("Savings: $1,500 / MSRP: $34,900|*Price excludes freight and prep.", texts(R.id.msrpText, R.id.priceDisclaimer));
        Spanned disclaimer = (Spanned) ((TextView) v(R.id.priceDisclaimer)).getText();
        ForegroundColorSpan red = disclaimer.getSpans(0, 1, ForegroundColorSpan.class)[0];
        assertTrue(red.getForegroundColor() == 0xFFFF0000 && disclaimer.getSpanEnd(red) == 1 && shown(R.id.priceAsterisk));

        open(1005);
        assertTrue(texts(R.id.leaseAmount, R.id.leaseDetails).startsWith("Lease $699/month|for 36 months with $5000 down payment and"));
    }

    @Test
    public void privateSellerNoPriceRemoved() throws Exception {
        open(1009);
        assertTrue(!shown(R.id.dealerInfoLayout) && !shown(R.id.moreAdsFromDealer));
        assertTrue(strip(R.id.similarListings).getAdapter().getItemCount() == 1 && shown(R.id.similarListingsLayout));
        click(R.id.vdpContactButton);
        assertTrue(shown(R.id.vdpModalContactSellerLayout));
        assertEquals("Contact Seller|2015 Driftmoor Cove 17|$38,500", texts(R.id.modalTitle, R.id.listingTitle, R.id.listingPrice));
        assertEquals("tel:5555550909", click(R.id.modalBigCallButton).getDataString());

        open(1014);
        assertEquals("No price listed|Request price", texts(R.id.vdpPrice, R.id.vdpContactButton));
        click(R.id.vdpContactButton);
        assertTrue(texts(R.id.modalTitle).equals("Request price") && !shown(R.id.listingPrice));

        start(VehicleDetailActivity.getLaunchIntent(app, 999999));
        Dialog removed = await(ShadowDialog::getLatestDialog);
        assertEquals("This rv listing is no longer available.", dialogText(android.R.id.message));
        click(((AlertDialog) removed).getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveShareRecents() throws Exception {
        SavedListingsRepo repo = new SavedListingsRepo(new LocalSavedListingsDataSource(app.getRealmConfiguration()));
        open(1002);
        ImageView heart = (ImageView) v(R.id.savedListingIcon);
        for (boolean saved : new boolean[]{true, false}) {
            click(R.id.savedListingButton);
            await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == (saved ? R.drawable.icon_favorite_solid_24 : R.drawable.icon_favorite_24));
            assertEquals(saved ? "Listing saved" : "Listing unsaved", dialogText(R.id.dialogMessage));
            await(() -> repo.isSaved(1002).blockingGet() == saved);
        }
        assertEquals("https://www.example.com/listing/1002", click(R.id.shareButton).getStringExtra(Intent.EXTRA_TEXT));
        await(() -> RecentListingsDataSource.getInstance(app.getRealmConfiguration()).getData().blockingGet()
                .getResult().stream().anyMatch(vehicle -> vehicle.getId() == 1002));
    }

    @Test
    public void contact() throws Exception {
        open(1004);
        click(R.id.contactDealerButton);
        assertTrue(shown(R.id.callButton) && !shown(R.id.otherWaysSection) && !shown(R.id.frameOne));

        open(1001);
        click(R.id.vdpContactButton);
        assertTrue(shown(R.id.otherWaysSection));
        assertEquals("Text|Video chat|Make an offer|Negotiate an alternate price",
                texts(R.id.frameOneText, R.id.frameTwoText, R.id.frameThreeText, R.id.frameThreeDescription));
        assertEquals("tel:5555550101", click(R.id.callButton).getDataString());
        assertEquals("5555550111", click(R.id.frameOne).getStringExtra("address"));
        click(R.id.frameThree);
        assertEquals("Make an offer", texts(R.id.modalTitle));

        click(R.id.emailButton);
        assertEquals("Email Seller", texts(R.id.modalTitle));
        type(R.id.firstName, "Ann");
        type(R.id.lastName, "Lee");
        type(R.id.email, "ann@example.com");
        type(R.id.message, "Is it still available?");
        click(R.id.doneButton);
        assertEquals("1001", await(() -> BackendServer.leads.isEmpty() ? null : BackendServer.leads.get(0)).get("adId").getAsString());
        click(await(() -> (View) ShadowDialog.getLatestDialog().findViewById(R.id.ok)));
        assertTrue(!shown(R.id.vdpModalContactSellerLayout) && !shown(R.id.slideInModalView));
        assertEquals("Message sent!", dialogText(R.id.dialogTitle));

        a.getPresenter().getTradeWorth();
        starts(TradeWorthActivity.class, R.string.tradeWorthEmailType);
        a.getPresenter().getRequestPrice();
        starts(EmailSellerActivity.class, R.string.requestPriceEmailType);
        a.getPresenter().getBestPrice();
        starts(EmailSellerActivity.class, R.string.bestpriceEmailType);
    }

    @Test
    public void modalsReportPaymentFloorPlan() throws Exception {
        open(1001);
        click(R.id.showMoreDetails);
        assertEquals("VIN: 1AMB0000000001001|Stock #: BF-1001|9", texts(R.id.vehicleVin, R.id.vehicleStockNumber) + "|"
                + ((RecyclerView) v(R.id.modalSpecsGrid)).getAdapter().getItemCount());
        click(v(R.id.vdpModalSpecsLayout).findViewById(R.id.closebutton));
        assertTrue(!shown(R.id.vdpModalSpecsLayout) && !shown(R.id.slideInModalView));
        click(R.id.showMoreDescription);
        assertTrue(shown(R.id.vdpModalDescriptionLayout) && texts(R.id.modalDescription).startsWith("Clean coach"));
        click(R.id.showMoreDealerDescription);
        assertEquals("Family run since 1990", texts(R.id.modalDescription));

        View report = v(R.id.vdpModalReportListingLayout);
        click(R.id.reportListingText);
        assertTrue(report.isShown());
        ((ViewGroup) v(R.id.radioButtons)).getChildAt(0).performClick();
        type(R.id.emailAddress, "ann@example.com");
        ((TextView) report.findViewById(R.id.message)).setText("Sold last week.");
        click(R.id.submitButton);
        JsonObject sent = await(() -> BackendServer.reports.isEmpty() ? null : BackendServer.reports.get(0));
        assertEquals("1001 Already sold", sent.get("adId").getAsString() + " " + sent.get("reason").getAsString());
        await(() -> !report.isShown());

        // 69900 down on the 89900 price leaves 20000.
        type(R.id.estimateDownPaymentValue, "69900");
        type(R.id.estimateApr, "6");
        assertEquals("89900|$386.66/mo", texts(R.id.estimatePriceValue, R.id.estmatedPayment));
        type(R.id.estimateApr, "6,5");
        assertEquals("$391.32/mo", texts(R.id.estmatedPayment));

        assertTrue(shown(R.id.floorplanView));
        click(R.id.floorplanImageView);
        ImageView plan = ShadowDialog.getLatestDialog().findViewById(R.id.floorplanImage);
        await(() -> plan.getDrawable() != null);

        opens(PaymentCalculatorActivity.class, click(R.id.paymentCalculatorButton));
        opens(ShippingCalculatorActivity.class, click(R.id.optionTwoButton));
    }

    @Test
    public void reviewsHoursDirectionsGalleryBack() throws Exception {
        open(1004);
        await(() -> {
            synchronized (BackendServer.class) { // its places reply has come
                return BackendServer.events.stream().anyMatch(e -> (e + "").contains("event106") && (e + "").contains("adId\":\"1004"));
            }
        });
        assertTrue(!shown(R.id.ratingInfo) && !shown(R.id.hoursButtonFrame));
        opens(MainActivity.class, click(R.id.backArrow));
        assertTrue(a.isFinishing());

        open(1001);
        ViewGroup pager = (ViewGroup) ((ViewGroup) v(R.id.imagePager)).getChildAt(0);
        pager.measure(400 | View.MeasureSpec.EXACTLY, 300 | View.MeasureSpec.EXACTLY);
        pager.layout(0, 0, 400, 300);
        Intent gallery = click(pager.getChildAt(pager.getChildAt(0).getLeft() == 400 ? 0 : 1));
        opens(ImageGalleryActivity.class, gallery);
        assertEquals(1, gallery.getIntExtra("index", 0));
        await(() -> shown(R.id.ratingInfo));
        assertEquals("(38)", texts(R.id.totalRatings));
        click(R.id.reviewLink);
        assertTrue(shown(R.id.businessReviewsLayout) && texts(R.id.ratingText).equals("4.6 of 5 customer rating"));
        assertEquals(1, ((ListView) v(R.id.reviews_list)).getAdapter().getCount());
        v(R.id.hoursButtonFrame).performClick();
        await(() -> shown(R.id.businessHoursLayout));
        assertEquals(7, ((ListView) v(R.id.hours_list)).getAdapter().getCount());

        assertEquals("http://maps.google.com/maps?daddr=100%20Orchard%20Lane+Alder%20Falls%2C%20OH", click(R.id.addressFrame).getDataString());
        assertTrue(click(R.id.mapPreviewFrame).getDataString().contains("daddr=100%20Orchard%20Lane+"));
        opens(DealerDetailActivity.class, click(R.id.dealerLogo));
        assertTrue(a.isFinishing());
    }
}
