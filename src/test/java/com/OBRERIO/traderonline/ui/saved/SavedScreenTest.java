/*
 * Exercises the Saved section inside a bare AppCompatActivity against BackendServer: the tabbed
 * parent, saved listings, saved dealers, saved searches and recents. Data is seeded through the
 * same Realm-backed repos the screens read and through a shared preferences file. clear() runs
 * before and after each test and empties recents, saved listings, saved dealers and the server's
 * recorded events, so no test sees another's data. host attaches a fragment synchronously. Helpers
 * then read list order as an id string, lay out a RecyclerView to reach its cards, send raw touch
 * events as taps and swipes, press dialog buttons, and look for screen names among the tracking
 * events the server received.
 */
package com.OBRERIO.traderonline.ui.saved;

import static android.os.Looper.getMainLooper;
import static com.OBRERIO.traderonline.data.DataLayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.RemoteVehicleModel;
import com.OBRERIO.traderonline.data.recents.RecentListingsDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.data.saveddealers.local.LocalSavedDealersDataSource;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.ui.favorites.FavoritesActivity;
import com.OBRERIO.traderonline.ui.saved.dealers.SavedDealersAdapter;
import com.OBRERIO.traderonline.ui.saved.dealers.SavedDealersFragment;
import com.OBRERIO.traderonline.ui.saved.listings.SavedListingsAdapter;
import com.OBRERIO.traderonline.ui.saved.listings.SavedListingsFragment;
import com.OBRERIO.traderonline.ui.saved.recents.SavedRecentsFragment;
import com.OBRERIO.traderonline.ui.saved.searches.SavedSearchesFragment;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;

import org.junit.After;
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

import java.lang.reflect.Method;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SavedScreenTest {

    private final TraderApp app = (TraderApp) RuntimeEnvironment.getApplication();
    /**
     * The preferences file the screens read location, sort choice and RecentSearches from.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("shared preferences", 0);
    /**
     * All three stores use the app's Realm configuration, so writes here are seen by the
     * fragments.
     */
    private final SavedListingsRepo listings = new SavedListingsRepo(new LocalSavedListingsDataSource(app.getRealmConfiguration()));
    private final SavedDealersRepo dealers = new SavedDealersRepo(new LocalSavedDealersDataSource(app.getRealmConfiguration()));
    private final RecentListingsDataSource recents = new RecentListingsDataSource(app.getRealmConfiguration());

    @BeforeClass
    public static void start() throws Exception {
        BackendServer.start();
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    @Before
    @After
    public void clear() {
        // Each delete is awaited with blockingGet, so the stores are empty before the test body or
        // the next test runs.
        recents.getData().blockingGet().getResult().forEach(v -> recents.deleteListing(v).blockingGet());
        listings.getSavedListings().blockingGet().forEach(s -> listings.delete(s.getVehicle().getId()).blockingGet());
        dealers.getDealers().blockingGet().forEach(d -> dealers.deleteDealer(d).blockingGet());
        // Locks on BackendServer.class around the events list, the same lock tracked() takes.
        synchronized (BackendServer.class) {
            BackendServer.events.clear();
        }
    }

    @Test
    public void opensOnItsTabAndTracksEachTab() throws Exception {
        SavedParentFragment fragment = new SavedParentFragment();
        Bundle args = new Bundle();
        // Asking for DEALERS_TAB opens the pager on index 2, as asserted next.
        args.putInt(SavedParentFragment.EXTRA_PAGER_TAB, SavedParentFragment.DEALERS_TAB);
        fragment.setArguments(args);
        View root = host(fragment);
        ViewPager pager = root.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // The phone layout has four tabs; tapping the fourth selects the recents page at index 3.
        assertEquals(4, tabs(root).getChildCount());
        touch(tabs(root).getChildAt(3), 1);
        await(() -> tracked("saved/recents") && pager.getCurrentItem() == 3);
        // Only pages actually shown are tracked; opening straight on dealers never tracks
        // listings.
        assertFalse(tracked("saved/listings"));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletShowsThreeTabsAndHelpText() throws Exception {
        View root = host(new SavedParentFragment());
        assertEquals(3, tabs(root).getChildCount());
        assertEquals(app.getString(R.string.help_text_hold_to_delete), text(root, R.id.helpText));
        touch(tabs(root).getChildAt(2), 1);
        assertEquals(app.getString(R.string.help_text_swipe_left_to_delete), text(root, R.id.helpText));
        await(() -> tracked("saved/dealers"));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletHeartInTheSavedTabDeletesAfterConfirming() throws Exception {
        save(1003);
        RecyclerView list = host(new SavedListingsFragment()).findViewById(R.id.recyclerView);
        // ids() puts a space after every id, so one listing reads "1003 ".
        await(() -> ids(list).equals("1003 "));
        card(list, 0).findViewById(R.id.savedListingIcon).performClick();
        // The positive button deletes, and the card is gone at once.
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", ids(list));
    }

    @Test
    public void savedListingsShowSortRefreshOpenAndDelete() throws Exception {
        // A stored position gives the "nearest" sort a reference point.
        prefs.edit().putFloat("preferred_latitude", 39.51f).putFloat("preferred_longitude", -84.42f).commit();
        // Saved in the order 1003, 1002, 1009; the default order lists the most recently saved
        // first, giving "1009 1002 1003 ".
        for (long id : new long[]{1003, 1002, 1009}) save(id);
        View root = host(new SavedListingsFragment());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        await(() -> ids(list).equals("1009 1002 1003 "));
        View card = card(list, 0);
        // A card joins year and make, model and trim, formatted price, and seller type with
        // location.
        assertEquals("2015 Driftmoor|Cove 17|$38,500|Private - Greenvale, OR", text(card, R.id.yearMake) + "|"
                + text(card, R.id.modelTrim) + "|" + text(card, R.id.priceText) + "|" + text(card, R.id.locationLine));
        assertEquals("5% OFF", text(card(list, 1), R.id.starburstText));

        // Labels: saved, nearest, price up, down, year down, up.
        String[] orders = {"1009 1002 1003 ", "1002 1003 1009 ", "1003 1009 1002 ", "1002 1009 1003 ", "1002 1003 1009 ", "1009 1003 1002 "};
        // Each pass opens the sort menu, clicks option i, waits for the matching order and checks
        // that option's label is stored under SAVED_LISTING_SORT.
        ListView options = root.findViewById(R.id.sortOptionsList);
        for (int i = 0; i < orders.length; i++) {
            root.findViewById(R.id.currentSort).performClick();
            options.getAdapter().getView(i, null, options).performClick();
            String order = orders[i];
            await(() -> ids(list).equals(order));
            assertEquals(options.getAdapter().getItem(i), prefs.getString(SavedListingsFragment.SAVED_LISTING_SORT, null));
        }

        // A fresh fragment restores the last choice, oldest year first, from preferences.
        root = host(new SavedListingsFragment());
        RecyclerView again = root.findViewById(R.id.recyclerView);
        await(() -> ids(again).equals("1009 1003 1002 "));
        assertEquals("Year: Oldest First", text(root, R.id.currentSort));
        // 1005 is saved after the list loaded, so it appears only after a pull to refresh.
        save(1005);
        ViewGroup swipe = root.findViewById(R.id.contentView);
        // Each pair is an action and a y: down at 10, moves to 100 and 1500, then up at 1500, all
        // at x 500, a downward drag of 1490 px.
        for (int[] e : new int[][]{{0, 10}, {2, 100}, {2, 1500}, {1, 1500}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 500, e[1], 0));
        }
        // Robolectric draws no frames: the spinner's animation end is signalled by hand.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Child 1 of contentView is the view whose animation end is invoked; the refresh finishes
        // only after this call.
        end.invoke(swipe.getChildAt(1));
        await(() -> ids(again).equals("1009 1003 1002 1005 "));

        // Tapping a card starts VehicleDetailActivity.
        card(again, 0).performClick();
        assertEquals(VehicleDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        card(again, 0).findViewById(R.id.savedListingIcon).performClick();
        // Cancelling keeps the card; confirming below removes it from the list, and the repo
        // reports 1009 unsaved asynchronously.
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1009 1003 1002 1005 ", ids(again));
        card(again, 0).findViewById(R.id.savedListingIcon).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1003 1002 1005 ", ids(again));
        await(() -> !listings.isSaved(1009).blockingGet());
    }

    @Test
    public void reboundCardShowsOnlyItsOwnBadgeAndALeftListLetsGoOfItsAdapter() throws Exception {
        save(1006);
        save(1002);
        SavedListingsFragment fragment = new SavedListingsFragment();
        RecyclerView list = host(fragment).findViewById(R.id.recyclerView);
        await(() -> ids(list).equals("1002 1006 "));
        SavedListingsAdapter adapter = (SavedListingsAdapter) list.getAdapter();
        // One holder is rebound to positions 1, 0, 1 to check that binding resets badges: position
        // 1 shows only the for-rent badge and position 0 only the starburst.
        SavedListingsAdapter.SavedListingViewHolder card = adapter.onCreateViewHolder(list, 0);
        for (int position : new int[]{1, 0, 1}) {
            adapter.onBindViewHolder(card, position);
            assertEquals(position == 1, card.itemView.findViewById(R.id.forRentBadge).getVisibility() == View.VISIBLE);
            assertEquals(position == 0, card.itemView.findViewById(R.id.starburstFrame).getVisibility() == View.VISIBLE);
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        // Replacing with an empty fragment on the back stack destroys the list's view while
        // keeping the fragment; the list must then have no adapter.
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        assertNull(list.getAdapter());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletDealerRowReboundToADealerWithoutPhoneShowsNoPhone() throws Exception {
        dealers.saveDealer(vehicle(1001).getDealerInfo()).blockingGet();
        RemoteDealerModel noPhone = (RemoteDealerModel) vehicle(1004).getDealerInfo();
        // The second dealer is saved without a phone; rebinding one row to 0, 1, 0 checks the
        // phone text empties for it and fills again for the other.
        noPhone.setPhone(null);
        dealers.saveDealer(noPhone).blockingGet();
        // This fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) host(new SavedDealersFragment());
        await(() -> list.getAdapter().getItemCount() == 2);
        SavedDealersAdapter adapter = (SavedDealersAdapter) list.getAdapter();
        SavedDealersAdapter.SavedDealerViewHolder row = adapter.onCreateViewHolder(list, 0);
        for (int position : new int[]{0, 1, 0}) {
            adapter.onBindViewHolder(row, position);
            assertEquals(adapter.getItem(position).getPhone() == null, text(row.itemView, R.id.phoneNumber).isEmpty());
        }
    }

    @Test
    public void heartOnAdaptersBuiltWithoutAFragmentDoesNothing() throws Exception {
        // The activity-backed layout only serves as the parent for creating holders.
        FrameLayout list = new FrameLayout(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // Adapters built with a null screen must not open a confirmation dialog when the heart is
        // clicked.
        SavedListingsAdapter listings = new SavedListingsAdapter((FavoritesActivity) null);
        listings.setItems(Collections.singletonList(vehicle(1002)));
        SavedListingsAdapter.SavedListingViewHolder card = listings.onCreateViewHolder(list, 0);
        listings.onBindViewHolder(card, 0);
        card.itemView.findViewById(R.id.savedListingIcon).performClick();
        SavedDealersAdapter dealerRows = new SavedDealersAdapter((Activity) null);
        dealerRows.setItems(Collections.singletonList(vehicle(1001).getDealerInfo()));
        SavedDealersAdapter.SavedDealerViewHolder row = dealerRows.onCreateViewHolder(list, 0);
        dealerRows.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.savedListingIcon).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savedDealersListAndDeleteByHeartOrLeftSwipe() throws Exception {
        dealers.saveDealer(vehicle(1001).getDealerInfo()).blockingGet();
        dealers.saveDealer(vehicle(1004).getDealerInfo()).blockingGet();
        RecyclerView list = (RecyclerView) host(new SavedDealersFragment());
        await(() -> list.getAdapter().getItemCount() == 2);
        View row = card(list, 0);
        // Row 0 is the dealer later checked as 502, the one saved second.
        assertEquals("Quillmere Coach Co", text(row, R.id.dealerName));
        row.findViewById(R.id.savedListingIcon).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        await(() -> !dealers.isSaved(502).blockingGet());
        // Lays the list out again so the remaining row is attached before the swipe.
        card(list, 0);
        // A 400 px leftward move across the list is a swipe-left delete, which also asks for
        // confirmation.
        touch(list, -400);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
        await(() -> !dealers.isSaved(501).blockingGet());
    }

    @Test
    public void savedSearchesListAndSwipeLeftToDelete() {
        // RecentSearches holds a JSON array of objects with a title; each row shows that title.
        prefs.edit().putString("RecentSearches", "[{\"title\":\"Class A\"},{\"title\":\"Towables\"}]").commit();
        ListView list = (ListView) host(new SavedSearchesFragment());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Class A", ((TextView) row).getText().toString());
        // A 300 px left swipe removes the row without a dialog and rewrites the stored JSON.
        touch(row, -300);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("[{\"title\":\"Towables\"}]", prefs.getString("RecentSearches", null));
    }

    @Test
    public void recentsShowSearchesAndListingsOrNoActivity() throws Exception {
        View empty = host(SavedRecentsFragment.newInstance());
        // After clear() there is nothing to show, so the no-activity text appears.
        await(() -> empty.findViewById(R.id.noActivityText).getVisibility() == View.VISIBLE);

        prefs.edit().putString("RecentSearches", "[{\"title\":\"Class A\"}]").commit();
        recents.saveRecent(vehicle(1001));
        View root = host(SavedRecentsFragment.newInstance());
        // recentAdsRecycler wraps the RecyclerView as its first child.
        RecyclerView strip = (RecyclerView) ((ViewGroup) root.findViewById(R.id.recentAdsRecycler)).getChildAt(0);
        await(() -> strip.getAdapter().getItemCount() == 1);
        assertEquals(1, ((ListView) root.findViewById(R.id.recentSearchList)).getCount());
        assertEquals(View.GONE, root.findViewById(R.id.noActivityText).getVisibility());
    }

    private View host(Fragment fragment) {
        // commitNow attaches the fragment synchronously, so getView is set on return; each call
        // builds a new activity.
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private RemoteVehicleModel vehicle(long id) {
        // Fetches the listing from the backend by id through the app's elastic service.
        return new RemoteVehicleModel(app.getElasticApiService().getListing(id).blockingGet().getResult().get(0));
    }

    private void save(long id) throws Exception {
        // Saves through MyTraderUser as the app does, then waits until the repo reports the id
        // saved.
        MyTraderUser.getCurrentUser().saveToFavorites(app, vehicle(id));
        await(() -> listings.isSaved(id).blockingGet());
    }

    private static String ids(RecyclerView list) {
        String ids = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids += ((SavedListingsAdapter) list.getAdapter()).getItem(i).getId() + " ";
        }
        return ids;
    }

    private static View card(RecyclerView list, int position) {
        // The list holds no attached rows until it is measured and laid out; an exact 1000 by 2000
        // size lets findViewHolderForAdapterPosition find the card.
        list.measure(1000 | View.MeasureSpec.EXACTLY, 2000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ViewGroup tabs(View root) {
        // The tab views are children of the tab host's first child.
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.tabHost)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void touch(View view, float moveX) {
        // A down at x 400 and an up at 400 + moveX; a moveX of 1 acts as a tap and a large
        // negative one as a left swipe. The idle runs work posted by the handlers.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400 + moveX, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs work the button click posts to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean tracked(String value) {
        synchronized (BackendServer.class) {
            // Matching the value with its quotes keeps "saved/listings" from matching a longer
            // name that contains it.
            return BackendServer.events.toString().contains("\"" + value + "\"");
        }
    }
}
