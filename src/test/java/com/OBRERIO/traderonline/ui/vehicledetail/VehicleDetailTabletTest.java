package com.OBRERIO.traderonline.ui.vehicledetail;

import static com.OBRERIO.traderonline.data.DataLayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.imagegallery.ImageGalleryActivity;
import com.OBRERIO.traderonline.ui.paymentscalculator.PaymentCalculatorActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class VehicleDetailTabletTest {

    private VehicleDetailActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    private void open(long adId) throws Exception {
        screen = Robolectric.buildActivity(VehicleDetailActivity.class,
                VehicleDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), adId)).setup().get();
        await(() -> shown(R.id.contentView));
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private Intent tap(int id) throws Exception {
        click(id);
        return await(() -> shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void listingShowsItsPanelsAndItsButtonsWork() throws Exception {
        open(1001);
        assertEquals("$89,900", text(R.id.topPrice));
        Intent calculator = tap(R.id.topPaymentCalculatorButton);
        assertEquals(PaymentCalculatorActivity.class.getName(), calculator.getComponent().getClassName());
        assertEquals(1001, ((VehicleModel) calculator.getParcelableExtra("vehicle")).getId());
        await(() -> ((ImageView) screen.findViewById(R.id.mainPhoto)).getDrawable());
        assertEquals(ImageGalleryActivity.class.getName(), tap(R.id.mainPhoto).getComponent().getClassName());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.detailPhotosSectionGrid)).getAdapter().getItemCount());
        assertNotEquals(0, ((ViewGroup) screen.findViewById(R.id.specsLayout)).getChildCount());
        await(() -> shown(R.id.popularityStatsView));
        assertEquals("Be the first user to save this listing", text(R.id.adPopStatsNumberTimesSavedText));
        assertTrue(shown(R.id.playButton) && shown(R.id.reviewLinkSection) && !shown(R.id.privateSellerBadge));
        assertTrue(tap(R.id.reviewsReadLink).getDataString().endsWith("/reviews/Ambleton-RV-Reviews?manu=Ambleton"));
        assertEquals(text(R.id.phoneNumber), tap(R.id.phoneNumber).getStringExtra(Intent.EXTRA_TEXT));

        TextView saveIcon = screen.findViewById(R.id.saveIcon);
        Object unsaved = saveIcon.getTypeface();
        click(R.id.topSaveButton);
        await(() -> BackendServer.saves.getOrDefault(1001L, 0) == 1);
        assertNotEquals(unsaved, saveIcon.getTypeface());
        click(R.id.topSaveButton);
        await(() -> BackendServer.saves.get(1001L) == 0);
        assertEquals(unsaved, saveIcon.getTypeface());
        assertEquals("https://www.example.com/listing/1001", tap(R.id.topShareButton).getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("http://www.example.com/orrinvale", tap(R.id.visitWebsite).getDataString());
        assertEquals("maps.google.com", tap(R.id.dealerAddress).getData().getHost());
        ImageView heart = screen.findViewById(R.id.saveDealerlink);
        await(() -> shown(R.id.saveDealerlink));
        heart.performClick();
        await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_red_24dp);
        heart.performClick();
        await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_24dp);
    }

    @Test
    public void contactPanelSlidesInSendsTheLeadAndCloses() throws Exception {
        open(1001);
        int[][] buttons = {{R.id.actionEmailSeller, R.id.message}, {R.id.requestPriceButtonFrame, R.id.messageArea},
                {R.id.requestBestPriceButton, R.id.messageArea}, {R.id.requestVideoChat, R.id.videoChatSection},
                {R.id.makeAnOfferButtonFrame, R.id.makeAnOfferSection}, {R.id.tradeWorth, R.id.tradeInSection}};
        for (int[] button : buttons) {
            click(button[0]);
            assertTrue(shown(R.id.contactSellerPanel) && shown(R.id.contactPanelOverlay));
            assertEquals(button[1] != R.id.messageArea, shown(button[1]));
            click(R.id.closeContactPanelIcon);
            await(() -> !shown(R.id.contactSellerPanel) && !shown(R.id.contactPanelOverlay));
        }
        click(R.id.actionRequestInspectionReport);
        String asked = screen.getString(R.string.request_inspection_report_text);
        ((TextView) screen.findViewById(R.id.firstName)).setText("Ann");
        ((TextView) screen.findViewById(R.id.lastName)).setText("Lee");
        ((TextView) screen.findViewById(R.id.email)).setText("ann@example.com");
        int before = BackendServer.leads.size();
        click(R.id.doneButton);
        JsonObject lead = await(() -> BackendServer.leads.size() > before ? BackendServer.leads.get(before) : null);
        assertEquals(asked, lead.get("message").getAsString());
        View ok = await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        ok.performClick();
        await(() -> !shown(R.id.contactSellerPanel));
    }

    @Test
    public void dealBadgeOpensItsDialogAndAPrivateSellerHasItsBadge() throws Exception {
        open(1003);
        assertTrue(shown(R.id.priceDisclaimer) && shown(R.id.dealDesignationBadge));
        click(R.id.dealDesignationBadge);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("2019 Pinewick Ridge 26"));

        open(1009);
        assertTrue(shown(R.id.privateSellerBadge) && !shown(R.id.dealerInfoLayout) && !shown(R.id.dealDesignationBadge));
    }
}
