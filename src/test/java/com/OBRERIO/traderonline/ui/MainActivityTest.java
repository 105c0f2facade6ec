/*
 * Drives MainActivity through its bottom navigation: the explore tiles and featured strip, the
 * saved tab, and the sign-up, sign-in, account and sign-out flows. These run against the backend
 * and FirebaseAuth. JUnit builds a new instance for each test, so each test gets a freshly set-up
 * activity. The helpers wrap DataLayerTest's await: tab and click return the fragment then in the
 * fragment container, and started takes the next activity launch the activity asked for.
 */
package com.OBRERIO.traderonline.ui;

import static com.OBRERIO.traderonline.data.DataLayerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.StartApp;
import com.OBRERIO.traderonline.backend.BackendServer;
import com.OBRERIO.traderonline.ui.profile.AccountSettingsActivity;
import com.OBRERIO.traderonline.ui.profile.mytrader.MyListingsFragment;
import com.OBRERIO.traderonline.ui.profile.signin.ForgotPasswordFragment;
import com.OBRERIO.traderonline.ui.profile.signin.SigninFragment;
import com.OBRERIO.traderonline.ui.profile.signup.SignupFragment;
import com.OBRERIO.traderonline.ui.profile.signup.email.EmailSignupFragment;
import com.OBRERIO.traderonline.ui.saved.SavedParentFragment;
import com.OBRERIO.traderonline.ui.search.adapter.PopularTypeAdapter;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String EMAIL = "robin.aldale@example.com";
    /**
     * Set up anew for each test through its lifecycle.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @BeforeClass
    public static void start() throws Exception {
        BackendServer.start();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The display name is set only when creating the account succeeds. In both cases signOut
        // runs, so the tests start signed out.
        if (auth.createUserWithEmailAndPassword(EMAIL, "camper22").isSuccessful()) {
            auth.getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Robin Aldale").build());
        }
        auth.signOut();
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    private Fragment shown() throws Exception {
        // Returns once the fragment container holds a fragment, polling until it does.
        return await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    private Fragment click(int id) throws Exception {
        find(id).performClick();
        return shown();
    }

    private Fragment tab(int id) throws Exception {
        ((BottomNavigationView) find(R.id.navigation)).setSelectedItemId(id);
        return shown();
    }

    private Intent started() {
        // Returns the next launched intent and removes it, so each call sees a different launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Goes from the account tab to sign-in, fills the fields and submits, without waiting for the
     * result. Callers follow it with account or an error check.
     */
    private void signIn(String email) throws Exception {
        tab(R.id.account);
        click(R.id.actionSignin);
        ((EditText) find(R.id.email)).setText(email);
        ((EditText) find(R.id.password)).setText("camper22");
        find(R.id.submit).performClick();
    }

    private void account(String listings) throws Exception {
        // The null check covers the time before the account screen exists. The wait ends only when
        // its listings count shows the given text.
        await(() -> find(R.id.numberOfListings) != null && listings.equals(((TextView) find(R.id.numberOfListings)).getText().toString()));
    }

    private void signedIn() throws Exception {
        signIn(EMAIL);
        // The shared account is expected to show two listings once signed in.
        account("2");
    }

    @Test
    public void exploreShowsTypeOrMakeTilesAndItsFeaturedStripOpensAListing() throws Exception {
        ViewGroup types = find(R.id.browseByTypeSection);
        // The type tiles sit in the section's second child, and ten are expected.
        assertEquals(10, ((RecyclerView) types.getChildAt(1)).getAdapter().getItemCount());
        find(R.id.browseMakesButton).performClick();
        // Browsing by make hides the type tiles.
        assertEquals(View.GONE, types.getVisibility());
        // The cast of a missing adapter yields null, so the await keeps polling until the make
        // tiles have an adapter.
        PopularTypeAdapter makes = await(() -> (PopularTypeAdapter) ((RecyclerView) ((ViewGroup) find(R.id.browseByMakeSection)).getChildAt(1)).getAdapter());
        assertEquals("Norvane", makes.getItem(1).getName());

        RecyclerView featured = (RecyclerView) ((ViewGroup) find(R.id.featuredRecycler)).getChildAt(0);
        await(() -> featured.getAdapter().getItemCount() == 10);
        View root = activity.getWindow().getDecorView();
        // The host lays out the window at 1080 by 1920 so the RecyclerView creates its item views.
        // Without the layout there would be no child to click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        featured.getChildAt(0).performClick();
        // Clicking the first featured item launches the detail screen for listing 1001.
        assertEquals(1001, started().getLongExtra(VehicleDetailActivity.EXTRA_VEHICLE_ID, 0));
    }

    @Test
    public void theStartCommandPrintsTheExploreScreen() throws Exception {
        String text = StartApp.shownText();
        // The screen text is gathered depth first, so the bottom navigation labels come last.
        assertTrue(text.contains("Travel Trailer\n") && text.contains("$89,900\n") && text.endsWith("Explore\nSaved\nAccount\n"));
    }

    @Test
    public void theSavedTabShowsTheSavedScreen() throws Exception {
        assertTrue(tab(R.id.saved) instanceof SavedParentFragment);
        assertNotNull(find(R.id.tabHost));
    }

    @Test
    public void theSignupHubLinksToEmailSignupSigninAndForgotPassword() throws Exception {
        assertTrue(tab(R.id.account) instanceof SignupFragment);
        assertTrue(click(R.id.actionSignupWithEmail) instanceof EmailSignupFragment);
        // Going back returns to the hub before the next link is tried.
        activity.onBackPressed();
        assertTrue(click(R.id.actionSignin) instanceof SigninFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.actionForgotPassword) instanceof ForgotPasswordFragment);
        ((EditText) find(R.id.email)).setText(EMAIL);
        find(R.id.submit).performClick();
        // Submitting a known email shows the reset-sent message as a toast.
        assertEquals(activity.getString(R.string.signin_reset_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewEmailSignsUpToAnAccountWithNoListings() throws Exception {
        tab(R.id.account);
        click(R.id.actionSignupWithEmail);
        ((EditText) find(R.id.name)).setText("Lee Marsh");
        ((EditText) find(R.id.email)).setText("new.user@example.org");
        ((EditText) find(R.id.password)).setText("lakeside9");
        find(R.id.submit).performClick();
        // A newly created account shows zero listings, and its entered name is shown as the
        // signed-in name.
        account("0");
        assertEquals("Lee Marsh", ((TextView) find(R.id.signedInAs)).getText().toString());
    }

    @Test
    public void signingInShowsTheAccountAndABadEmailIsRefused() throws Exception {
        // An email with no top-level domain leaves an error on the email field and stays on the
        // form.
        signIn("robin.aldale@example");
        assertNotNull(((EditText) find(R.id.email)).getError());
        ((EditText) find(R.id.email)).setText(EMAIL);
        find(R.id.submit).performClick();
        account("2");
        assertEquals("Robin Aldale", ((TextView) find(R.id.signedInAs)).getText().toString());
    }

    @Test
    public void myListingsOpensAListing() throws Exception {
        signedIn();
        assertTrue(click(R.id.listingsAction) instanceof MyListingsFragment);
        ListView list = (ListView) shown().getView();
        await(() -> list.getAdapter() != null);
        // Position 1 is the second listing, which opens 1010.
        list.performItemClick(null, 1, 1);
        assertEquals(1010, started().getLongExtra(VehicleDetailActivity.EXTRA_VEHICLE_ID, 0));
    }

    @Test
    public void accountSettingsManageMyDataAndAboutOpen() throws Exception {
        signedIn();
        find(R.id.accountAction).performClick();
        // The recorded intent is used to build the settings screen, whose content shows the name
        // and the email on two lines.
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class, started()).setup().get();
        assertEquals("Robin Aldale\n" + EMAIL, ((TextView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        find(R.id.manageMyData).performClick();
        // Manage-my-data sends its URL as the intent data, while about passes it as the "url"
        // extra.
        assertEquals(activity.getString(R.string.url_managedata), started().getDataString());
        find(R.id.about).performClick();
        assertEquals(activity.getString(R.string.url_about), started().getStringExtra("url"));
    }

    @Test
    public void signingOutShowsSigninThenTheHub() throws Exception {
        signedIn();
        // Signing out lands on the sign-in form. Reselecting the account tab then shows the hub.
        assertTrue(click(R.id.actionSignout) instanceof SigninFragment);
        assertTrue(tab(R.id.account) instanceof SignupFragment);
    }
}
