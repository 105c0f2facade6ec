/*
 * Tests the data layer against a backend started once for the class: the vehicle-detail presenter
 * with a recording view, the recent and saved listings stores, search queries, lead submission and
 * the access-token flow. JUnit builds a new instance for each test, so the field initialisers give
 * each test fresh repositories over the app's one Realm configuration and its shared API services.
 * A proxy view records each presenter call into the shown map. The await helper, which other test
 * classes import, runs queued main-looper work between polls, so results delivered on the main
 * thread arrive while a test waits.
 */
package com.OBRERIO.traderonline.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.analytics.DWSTracker;
import com.OBRERIO.traderonline.data.model.Lead;
import com.OBRERIO.traderonline.data.model.MyListingsResponse;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.model.PopularityStats;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleQuerySearchDataSource;
import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;
import com.OBRERIO.traderonline.data.nebulous.AccessTokenPref;
import com.OBRERIO.traderonline.data.nebulous.NebulousApiService;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.data.saveddealers.local.LocalSavedDealersDataSource;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailMvpView;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Read from the Robolectric application, so these are the same service instances the app's
     * screens use.
     */
    private final TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();
    private final NebulousApiService nebulous = app.getNebulousApiService();
    /**
     * This same instance is handed to every presenter that open builds, so what the presenter
     * records can be read back here.
     */
    private final RecentListingsDataSource recents = new RecentListingsDataSource(app.getRealmConfiguration());
    private final SavedListingsRepo savedListings = new SavedListingsRepo(new LocalSavedListingsDataSource(app.getRealmConfiguration()));
    /** What the presenter showed: view method name to its arguments. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();
    /** Held here: the presenter keeps its view only weakly. */
    private VehicleDetailMvpView view;

    /**
     * Runs once before the first test so every call below reaches a live backend; the matching
     * hook stops it after the last test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Polls up to 2000 times, about 20 seconds of sleeping, and returns the probe's first answer
     * that is neither null nor Boolean.FALSE. A probe can therefore return either an object, such
     * as a recorded argument, or a boolean check, which keeps polling on false and returns TRUE
     * once it holds. If no round succeeds it throws an AssertionError.
     */
    public static <T> T await(Callable<T> probe) throws Exception {
        for (int i = 0; i < 2000; i++) {
            // Runs the tasks queued on the main looper before each probe, so callbacks posted to
            // the main thread are delivered before the probe checks for them.
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The pause lets background work, such as a network reply, finish before the next
            // round.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Builds a presenter from the shared services and a fresh saved-dealers repo, attaches a
     * recording view and starts a load. The caller waits on shown for the result.
     */
    private VehicleDetailPresenter open(long adId) {
        VehicleDetailPresenter presenter = new VehicleDetailPresenter(adId, nebulous, app.getElasticApiService(), recents,
                savedListings, new SavedDealersRepo(new LocalSavedDealersDataSource(app.getRealmConfiguration())));
        // Clearing first keeps calls recorded for an earlier listing from satisfying waits on this
        // one, which the thirteen-listings test relies on when it opens listings one after
        // another.
        shown.clear();
        presenter.attachView(view = (VehicleDetailMvpView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{VehicleDetailMvpView.class}, (proxy, method, args) -> {
                    // Answered by identity rather than recorded: the recorder returns null, and a
                    // null result for the int or boolean these methods return would throw.
                    if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (method.getName().equals("equals")) {
                        return proxy == args[0];
                    }
                    // Keyed by method name, so a later call to the same method replaces the
                    // earlier arguments. A method called with no arguments gets null args, which
                    // is stored as an empty array.
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                }));
        presenter.loadData(false);
        return presenter;
    }

    @Test
    public void loadingAnAdShowsItAndItsPopularity() throws Exception {
        // One view is recorded first, and the loop waits until the backend counts it, so the
        // popularity shown later reads "1". Each poll makes a fresh blocking request.
        DWSTracker.trackVdpView(app, "1003");
        await(() -> nebulous.getPopularityStats(1003).blockingGet().getAdViewsCount().equals("1"));

        open(1003);
        // Waits until setData has been recorded, then takes its first argument as the loaded
        // listing.
        RemoteVehicleModel vehicle = await(() -> shown.containsKey("setData") ? (RemoteVehicleModel) shown.get("setData")[0] : null);
        assertEquals("2019 Pinewick Ridge 26", vehicle.getYearMakeModel());
        assertEquals(28900, vehicle.getPrice(), 0);
        assertEquals("34900", vehicle.getMsrp());
        assertEquals(1500, vehicle.getRebate(), 0);
        assertEquals("Orrinvale Camper Sales", vehicle.getDealerName());
        assertEquals(501, vehicle.getDealerInfo().getId());
        assertEquals("Alder Falls, OH", vehicle.getLocation());
        assertEquals(2, vehicle.getPhotos().size());
        // Opening the photo URL checks that the backend actually serves the image and gives it a
        // PNG content type.
        assertEquals("image/png", new URL(vehicle.getPhotoUrl()).openConnection().getContentType());
        PopularityStats stats = await(() -> shown.containsKey("showPopularityStats") ? (PopularityStats) shown.get("showPopularityStats")[0] : null);
        assertEquals("1", stats.getAdViewsCount());
        assertEquals(0, stats.getSavedCount());

        // Saving tells the backend, so the save count moves; removing moves it back.
        MyTraderUser.getCurrentUser().saveToFavorites(app, vehicle);
        // Polled because the backend only sees the save once the app's request completes.
        await(() -> nebulous.getPopularityStats(1003).blockingGet().getSavedCount() == 1);
        // The local saved-listings store is updated as well as the backend count.
        assertTrue(savedListings.isSaved(1003).blockingGet());
        MyTraderUser.getCurrentUser().removeFromFavorites(app, vehicle);
        await(() -> nebulous.getPopularityStats(1003).blockingGet().getSavedCount() == 0);
        assertFalse(savedListings.isSaved(1003).blockingGet());
    }

    @Test
    public void anUnknownAdIsReportedNotFound() throws Exception {
        // No listing has this id, so the presenter must report not found and never call setData.
        open(9999);
        await(() -> shown.containsKey("showAdNotFoundMessage"));
        assertFalse(shown.containsKey("setData"));
    }

    /**
     * Thirteen listings are opened, but only ten are expected. Ids 1001 to 1003 are left out, so
     * 13 − 3 = 10 remain, 1004 to 1013, oldest view first.
     */
    @Test
    public void viewingThirteenListingsKeepsTheTenNewest() throws Exception {
        List<Long> expected = new ArrayList<>();
        for (long adId = 1001; adId <= 1013; adId++) {
            open(adId);
            // Waiting for each load to finish before opening the next keeps the order in which
            // listings reach the recents store fixed.
            await(() -> shown.containsKey("setData"));
            if (adId > 1003) {
                expected.add(adId);
            }
        }
        // Polled because the recents write may finish after setData is shown.
        await(() -> {
            List<Long> ids = new ArrayList<>();
            for (VehicleModel vehicle : recents.getData().blockingGet().getResult()) {
                ids.add(vehicle.getId());
            }
            return ids.equals(expected);
        });
    }

    /**
     * Runs a query on its first page, excluding one ad id, and returns the ids of the results in
     * the order the search source gives them.
     */
    private List<Long> search(VehicleSearchQuery query, long exemptAdId) {
        query.setPageNumber(1);
        query.setExemptAdId(exemptAdId);
        List<Long> ids = new ArrayList<>();
        for (VehicleModel vehicle : new ElasticVehicleQuerySearchDataSource(app.getElasticApiService(), query).getData().blockingGet().getResult()) {
            ids.add(vehicle.getId());
        }
        return ids;
    }

    @Test
    public void queriesKeepOnlyMatchingListings() {
        VehicleSearchQuery dealer = new VehicleSearchQuery.Builder().dealerId(501)
                .orderByAscending(VehicleSearchQuery.SortParam.CREATE_DATE).build();
        // Dealer 501's listings in ascending creation order, with 1001 left out because it is the
        // exempt ad.
        assertEquals(Arrays.asList(1002L, 1003L, 1005L), search(dealer, 1001));

        VehicleSearchQuery similar = new VehicleSearchQuery.Builder().yearRange(2021, 2021).make("m10").model("md101")
                .orderByAscending(VehicleSearchQuery.SortParam.CREATE_DATE).build();
        // The same year, make and model filters with 1002 exempt leave only 1001 and 1004.
        assertEquals(Arrays.asList(1001L, 1004L), search(similar, 1002));
        VehicleSearchQuery trailers = new VehicleSearchQuery.Builder().classes(Arrays.asList("198073")).build();
        assertEquals(Arrays.asList(1003L, 1010L), search(trailers, 0));
    }

    @Test
    public void aLeadNeedsAnEmail() {
        // Leads is a static list that other test classes also fill, so the count is taken first
        // and later checks are relative to it.
        int stored = BackendServer.leads.size();
        Lead lead = new Lead();
        lead.setName("Ari Venn");
        lead.setMessage("Is it still available?");
        lead.setAdId("1001");
        // Without an email the backend replies 400 and keeps nothing.
        assertEquals(400, nebulous.submitLead(lead).blockingGet().code());
        assertEquals(stored, BackendServer.leads.size());

        lead.setEmail("ari.venn@example.com");
        assertTrue(nebulous.submitLead(lead).blockingGet().isSuccessful());
        // With the email set the lead is accepted and appended at index stored, the old size.
        assertEquals("ari.venn@example.com", BackendServer.leads.get(stored).get("email").getAsString());
    }

    @Test
    public void myListingsNeedAValidTokenAndRefreshLoginGetsOne() throws Exception {
        AccessTokenPref tokens = new AccessTokenPref(app);
        // With a token the backend does not accept, my-listings replies logged out with no result.
        tokens.set("stale");
        MyListingsResponse reply = nebulous.getMyListings().blockingGet();
        assertFalse(reply.getLoggedIn());
        assertNull(reply.getResult());

        // Refreshing login from the stored user token replaces the access token asynchronously, so
        // the test waits until the value is no longer the old one.
        tokens.getUserTokenPref().set("uid-robin.aldale@example.com");
        MyTraderUser.refreshLogin(app);
        await(() -> !"stale".equals(tokens.get()));
        reply = nebulous.getMyListings().blockingGet();
        // With the new token the account's two listings come back, with 1009 first.
        assertEquals(2, reply.getResult().size());
        assertEquals("1009", reply.getResult().get(0).getId());
    }
}
