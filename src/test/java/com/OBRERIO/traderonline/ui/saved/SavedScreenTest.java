package com.OBRERIO.traderonline.ui.saved;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.DealerModel;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.data.saveddealers.local.LocalSavedDealersDataSource;
import com.OBRERIO.traderonline.data.savedlistings.SavedListing;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.ui.base.ArrayRecyclerAdapter;
import com.OBRERIO.traderonline.ui.saved.dealers.SavedDealersFragment;
import com.OBRERIO.traderonline.ui.saved.listings.SavedListingsFragment;
import com.OBRERIO.traderonline.ui.saved.recents.SavedRecentsFragment;
import com.OBRERIO.traderonline.ui.saved.searches.SavedSearchesFragment;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SavedScreenTest {

    private final TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("shared preferences", 0);
    private final SavedListingsRepo listings = new SavedListingsRepo(new LocalSavedListingsDataSource(app.getRealmConfiguration()));
    private final SavedDealersRepo dealers = new SavedDealersRepo(new LocalSavedDealersDataSource(app.getRealmConfiguration()));
    private final RecentListingsDataSource recents = new RecentListingsDataSource(app.getRealmConfiguration());
    private AppCompatActivity activity;

    @BeforeClass
    public static void start() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    @Before
    public void clear() {
        for (VehicleModel v : recents.getData().blockingGet().getResult()) recents.deleteListing(v).blockingGet();
        for (SavedListing s : listings.getSavedListings().blockingGet()) listings.delete(s.getVehicle().getId()).blockingGet();
        for (DealerModel d : dealers.getDealers().blockingGet()) dealers.deleteDealer(d).blockingGet();
    }

    @Test
    public void opensOnItsTabAndTracksEachTab() throws Exception {
        SavedParentFragment fragment = new SavedParentFragment();
        Bundle args = new Bundle();
        args.putInt(SavedParentFragment.EXTRA_PAGER_TAB, SavedParentFragment.DEALERS_TAB);
        fragment.setArguments(args);
        View root = host(fragment);
        ViewPager pager = root.findViewById(R.id.viewPager);
        TabLayout tabs = root.findViewById(R.id.tabHost);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(4, tabs.getTabCount());
        await(() -> tracked("saved/listings"));
        touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(3), 1);
        await(() -> tracked("saved/recents") && pager.getCurrentItem() == 3);
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletShowsThreeTabsAndHelpText() throws Exception {
        View root = host(new SavedParentFragment());
        TabLayout tabs = root.findViewById(R.id.tabHost);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.help_text_hold_to_delete), text(root, R.id.helpText));
        touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(2), 1);
        assertEquals(app.getString(R.string.help_text_swipe_left_to_delete), text(root, R.id.helpText));
        await(() -> tracked("saved/dealers"));
    }

    @Test
    public void savedListingsShowSortRefreshOpenAndDelete() throws Exception {
        prefs.edit().putFloat("preferred_latitude", 39.51f).putFloat("preferred_longitude", -84.42f).commit();
        for (long id : new long[]{1003, 1002, 1009}) save(id);
        View root = host(new SavedListingsFragment());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        await(() -> ids(list).equals("1009 1002 1003 "));
        View card = card(list, 0);
        assertEquals("2015 Driftmoor", text(card, R.id.yearMake));
        assertEquals("Cove 17", text(card, R.id.modelTrim));
        assertEquals("$38,500", text(card, R.id.priceText));
        assertEquals("Private - Greenvale, OR", text(card, R.id.locationLine));
        assertEquals("5% OFF", text(card(list, 1), R.id.starburstText));

        String[] sorts = {"Nearest", "1002 1003 1009 ", "Price: Low to High", "1003 1009 1002 ", "Price: High to Low",
                "1002 1009 1003 ", "Year: Newest First", "1002 1003 1009 ", "Most Recently Saved", "1009 1002 1003 ",
                "Year: Oldest First", "1009 1003 1002 "};
        for (int i = 0; i < sorts.length; i += 2) {
            root.findViewById(R.id.currentSort).performClick();
            ListView options = root.findViewById(R.id.sortOptionsList);
            for (int o = 0; o < options.getCount(); o++) {
                View row = options.getAdapter().getView(o, null, options);
                if (((TextView) row).getText().toString().equals(sorts[i])) row.performClick();
            }
            String order = sorts[i + 1];
            await(() -> ids(list).equals(order));
            assertEquals(sorts[i], prefs.getString(SavedListingsFragment.SAVED_LISTING_SORT, null));
        }

        save(1005);
        root = host(new SavedListingsFragment());
        RecyclerView again = root.findViewById(R.id.recyclerView);
        await(() -> ids(again).equals("1009 1003 1002 "));
        assertEquals("Year: Oldest First", text(root, R.id.currentSort));
        View swipe = root.findViewById(R.id.contentView);
        layout(root);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 1500}, {MotionEvent.ACTION_UP, 1500}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 500, e[1], 0));
        }
        await(() -> ids(again).equals("1009 1003 1002 1005 "));

        card(again, 0).performClick();
        assertEquals(VehicleDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        card(again, 0).findViewById(R.id.savedListingIcon).performClick();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1009 1003 1002 1005 ", ids(again));
        card(again, 0).findViewById(R.id.savedListingIcon).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1003 1002 1005 ", ids(again));
        await(() -> !listings.isSaved(1009).blockingGet());
    }

    @Test
    public void savedDealersListAndDelete() throws Exception {
        dealers.saveDealer(vehicle(1001).getDealerInfo()).blockingGet();
        dealers.saveDealer(vehicle(1004).getDealerInfo()).blockingGet();
        RecyclerView list = (RecyclerView) host(new SavedDealersFragment());
        await(() -> list.getAdapter().getItemCount() == 2);
        View row = card(list, 0);
        assertEquals("Lakeshore Coach Co", text(row, R.id.dealerName));
        row.findViewById(R.id.savedListingIcon).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Brookfield Camper Sales", text(card(list, 0), R.id.dealerName));
        await(() -> !dealers.isSaved(502).blockingGet());
    }

    @Test
    public void savedSearchesListAndSwipeLeftToDelete() {
        prefs.edit().putString("RecentSearches", "[{\"title\":\"Class A\"},{\"title\":\"Towables\"}]").commit();
        ListView list = (ListView) host(new SavedSearchesFragment());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Class A", ((TextView) row).getText().toString());
        touch(row, -300);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("[{\"title\":\"Towables\"}]", prefs.getString("RecentSearches", null));
    }

    @Test
    public void recentsShowSearchesAndListingsOrNoActivity() throws Exception {
        View empty = host(SavedRecentsFragment.newInstance());
        await(() -> empty.findViewById(R.id.noActivityText).getVisibility() == View.VISIBLE);

        prefs.edit().putString("RecentSearches", "[{\"title\":\"Class A\"}]").commit();
        recents.saveRecent(vehicle(1001));
        View root = host(SavedRecentsFragment.newInstance());
        RecyclerView strip = (RecyclerView) ((ViewGroup) root.findViewById(R.id.recentAdsRecycler)).getChildAt(0);
        await(() -> strip.getAdapter().getItemCount() == 1);
        ListView searches = root.findViewById(R.id.recentSearchList);
        searches.getAdapter().getView(0, null, searches).performClick();
        await(() -> tracked("recent-search-click"));
        assertEquals(View.GONE, root.findViewById(R.id.noActivityText).getVisibility());
    }

    private View host(Fragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private RemoteVehicleModel vehicle(long id) {
        return new RemoteVehicleModel(app.getElasticApiService().getListing(id).blockingGet().getResult().get(0));
    }

    private void save(long id) throws Exception {
        MyTraderUser.getCurrentUser().saveToFavorites(app, vehicle(id));
        await(() -> listings.isSaved(id).blockingGet());
    }

    private static String ids(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.append(((VehicleModel) ((ArrayRecyclerAdapter<?, ?>) list.getAdapter()).getItem(i)).getId()).append(' ');
        }
        return ids.toString();
    }

    private static View card(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void touch(View view, float moveX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400 + moveX, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean tracked(String value) {
        synchronized (BackendServer.class) {
            return BackendServer.events.toString().contains("\"" + value + "\"");
        }
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}
