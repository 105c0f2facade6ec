/*
 * Opens the dealer detail screen for the dealer of listing 1001, built from that listing's fields,
 * and checks its name, its address and the count of its listings. It then fills in and sends the
 * email form and checks the lead the backend recorded. The helpers come from ScreensTest, whose
 * await treats only null as not ready, so the probes here return null rather than false.
 */
package com.OBRERIO.traderonline.ui;

import static com.OBRERIO.traderonline.ui.ScreensTest.await;
import static com.OBRERIO.traderonline.ui.ScreensTest.start;
import static com.OBRERIO.traderonline.ui.ScreensTest.text;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.dealerdetail.DealerDetailActivity;
import com.OBRERIO.traderonline.ui.emailseller.ContactFormTest;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DealerDetailTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void dealerShowsItselfItsListingsAndSendsALead() throws Exception {
        TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();
        // Fetched with a blocking call through the elastic service, then wrapped as a vehicle
        // model.
        VehicleModel vehicle = new RemoteVehicleModel(app.getElasticApiService().getListing(1001).blockingGet().getResult().get(0));
        RemoteDealerModel dealer = new RemoteDealerModel();
        dealer.setId(vehicle.getDealerId());
        dealer.setName(vehicle.getDealerName());
        dealer.setAddress1(vehicle.getAddress());
        dealer.setCity(vehicle.getDealerCity());
        dealer.setState(vehicle.getDealerState());
        dealer.setZip(vehicle.getDealerZipcode());
        DealerDetailActivity screen = start(DealerDetailActivity.class, DealerDetailActivity.getLaunchIntent(app, dealer));
        assertEquals("Orrinvale Camper Sales", text(screen, R.id.dealerDetailName));
        // The first address line comes first, then "city, state zip" on the next line.
        assertEquals("100 Orchard Lane\nAlder Falls, OH 45001", text(screen, R.id.dealerDetailAddress));
        // The listings container's first child is the RecyclerView.
        RecyclerView listings = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.dealerListings)).getChildAt(0);
        // The probe returns the item count once it is above zero and null before then, so the
        // await gives back the loaded count of four.
        assertEquals(4, (int) await(() -> listings.getAdapter().getItemCount() > 0 ? listings.getAdapter().getItemCount() : null));

        // The contact fields are then looked up on the same activity, so the form opens within
        // this screen.
        screen.findViewById(R.id.dealerEmailButton).performClick();
        ((TextView) screen.findViewById(R.id.firstName)).setText("Ann");
        ((TextView) screen.findViewById(R.id.lastName)).setText("Lee");
        ((TextView) screen.findViewById(R.id.email)).setText("ann@example.com");
        ((TextView) screen.findViewById(R.id.message)).setText("Any trailers coming in?");
        screen.findViewById(R.id.doneButton).performClick();
        // Waits until the backend holds a lead and takes the first one.
        JsonObject lead = await(() -> BackendServer.leads.isEmpty() ? null : BackendServer.leads.get(0));
        assertEquals("501", lead.get("dealerId").getAsString());
        // The first and last name are joined with one space into the lead's name.
        assertEquals("Ann Lee", lead.get("name").getAsString());
        ContactFormTest.thanks();
    }
}
