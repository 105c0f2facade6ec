/*
 * Tests the saved-listings, saved-dealers and recent-listings stores on the app's Realm
 * configuration, without any backend. The stores are fed proxy models that answer only getId.
 */
package com.OBRERIO.traderonline.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.DealerModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.data.saveddealers.local.LocalSavedDealersDataSource;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;

import io.realm.RealmConfiguration;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    private final RealmConfiguration config = TraderApp.get(RuntimeEnvironment.getApplication()).getRealmConfiguration();

    /**
     * Builds a proxy of the given interface whose getId returns the id. Every other method gets
     * null, which throws for a primitive return type, so these checks pass only while the stores
     * read just the id, or methods that return objects.
     */
    private static <T> T model(Class<T> type, long id) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getId") ? id : null));
    }

    @Test
    public void listingsSaveReportSavedAndDelete() {
        SavedListingsRepo repo = new SavedListingsRepo(new LocalSavedListingsDataSource(config));
        repo.save(model(VehicleModel.class, 1)).blockingGet();
        repo.save(model(VehicleModel.class, 2)).blockingGet();
        assertTrue(repo.isSaved(1).blockingGet());
        // Listing 2 was saved after listing 1 yet comes first, so saved listings are returned
        // newest first.
        assertEquals(2, repo.getSavedListings().blockingGet().get(0).getVehicle().getId());
        // Delete answers true for a listing that was stored. After it, one of the two saves
        // remains.
        assertTrue(repo.delete(1).blockingGet());
        assertFalse(repo.isSaved(1).blockingGet());
        assertEquals(1, repo.getSavedListings().blockingGet().size());
    }

    @Test
    public void dealersSaveReportSavedAndDelete() {
        SavedDealersRepo repo = new SavedDealersRepo(new LocalSavedDealersDataSource(config));
        DealerModel dealer = model(DealerModel.class, 7);
        // saveDealer gives back the very instance it was handed, not a copy.
        assertSame(dealer, repo.saveDealer(dealer).blockingGet());
        assertTrue(repo.isSaved(7).blockingGet());
        assertEquals(7, repo.getDealers().blockingGet().get(0).getId());
        assertTrue(repo.deleteDealer(dealer).blockingGet());
        assertFalse(repo.isSaved(7).blockingGet());
    }

    @Test
    public void recentsKeepViewingOrderWithARepeatViewLast() {
        // getInstance, unlike the constructor used elsewhere, is called here for the recents
        // store.
        RecentListingsDataSource recents = RecentListingsDataSource.getInstance(config);
        for (long id = 1; id <= 13; id++) {
            recents.saveRecent(model(VehicleModel.class, id));
        }
        // Id 3 is saved a second time after thirteen views, and the check is that this repeat view
        // now ends the list.
        recents.saveRecent(model(VehicleModel.class, 3));
        List<VehicleModel> all = recents.getData().blockingGet().getResult();
        assertEquals(3, all.get(all.size() - 1).getId());
    }
}
