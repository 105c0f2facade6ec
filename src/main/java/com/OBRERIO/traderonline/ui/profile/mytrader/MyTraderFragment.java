/*
 * An account screen for a signed-in user. Once the view exists, it wires the action buttons, logs
 * a page view, and asynchronously fetches the user's listings so it can show the user name and
 * listing count. Signing out swaps in the sign-in screen. The other actions open the about screen,
 * a data-management web page, account settings, or the listings screen.
 */
package com.OBRERIO.traderonline.ui.profile.mytrader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.analytics.DWSTracker;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.nebulous.NebulousApiService;
import com.OBRERIO.traderonline.databinding.FragmentMyTraderBinding;
import com.OBRERIO.traderonline.ui.MainActivity;
import com.OBRERIO.traderonline.ui.profile.AccountSettingsActivity;
import com.OBRERIO.traderonline.ui.profile.signin.SigninFragment;
import com.OBRERIO.traderonline.util.DWSLog;
import com.OBRERIO.traderonline.util.IntentHelper;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyTraderFragment extends Fragment {
    /**
     * PAGE_NAME and CHANNEL are the values passed to trackPageView in onViewCreated.
     */
    public static final String PAGE_NAME = "myt/account";
    public static final String CHANNEL = "myt";

    private FragmentMyTraderBinding binding;
    /**
     * Static, so every instance shares it. It is reassigned from the app on each listing load.
     */
    static NebulousApiService nebulousApiService;
    /**
     * Set only when a result is read successfully, then shown by setLayout.
     */
    private int listingCount;
    /**
     * Held so that onDestroyView can cancel the request.
     */
    private Disposable listingCountDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentMyTraderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.actionSignout.setOnClickListener(v -> onClickSignout());
        binding.about.setOnClickListener(v -> onClickSettings());
        binding.manageMyData.setOnClickListener(v -> onClickManageData());
        binding.accountAction.setOnClickListener(v -> openAccountSettings());
        binding.listingsAction.setOnClickListener(v -> openMyListingsFragment());

        // The loading view stays visible until the first result arrives.
        getListingCount();

        DWSTracker.trackPageView(getActivity(),CHANNEL,PAGE_NAME, null);
    }

    /**
     * Loads the user's listings to count them; the subscription is disposed with the view, so the
     * callback never touches a stale binding.
     */
    private void getListingCount() {
        nebulousApiService = TraderApp.get(getContext()).getNebulousApiService();
        listingCountDisposable = nebulousApiService.getMyListings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The loading view is hidden before the result is parsed, so it clears even if
                    // reading the list throws.
                    binding.loadingView.setVisibility(View.GONE);
                    try {
                        // Any exception here is caught, including a NullPointerException when
                        // getResult() returns null.
                        listingCount = result.getResult().size();
                        setLayout();
                    } catch (Exception e) {
                        DWSLog.v( "DBG", "Error: " + e);
                        // Re-login runs only when the flag is explicitly false; a null flag skips
                        // it.
                        if(result.getLoggedIn() != null && !result.getLoggedIn())
                            MyTraderUser.refreshLogin(getContext());
                    }
                }, error -> {
                    error.printStackTrace();
                    OSUtilities.showSystemErrorMessage(error,getContext());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed here, so disposing the subscription stops the callbacks from
        // writing to the binding.
        listingCountDisposable.dispose();
    }

    private void setLayout() {
        // The user name is read from the current MyTraderUser at display time, not when the
        // request started.
        binding.signedInAs.setText(MyTraderUser.getCurrentUser().getUserName());
        binding.numberOfListings.setText(String.valueOf(listingCount));
        // The listings action stays hidden until a count has been loaded.
        binding.listingsAction.setVisibility(View.VISIBLE);
    }

    public void onClickSignout() {
        // Signs out of Firebase, then shows sign-in, then marks the local user as logged out.
        FirebaseAuth.getInstance().signOut();
        SigninFragment fragment = SigninFragment.newInstance();
        // No back stack entry is added, so Back does not return to the account screen.
        // commitAllowingStateLoss lets the swap go ahead even after state is saved.
        getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
        MyTraderUser.getCurrentUser().setLogin(false);
    }

    /**
     * Requires the host activity to be a MainActivity; any other host makes the cast throw
     * ClassCastException.
     */
    public void onClickSettings() {
        ((MainActivity) getActivity()).navigateToAbout();
    }

    public void onClickManageData() {
        // Opens the data-management URL from string resources as a website intent.
        startActivity(IntentHelper.createWebsiteIntent(getString(R.string.url_managedata)));
    }

    public void openMyListingsFragment() {
        MyListingsFragment fragment = new MyListingsFragment();

        // Added to the back stack, so Back returns here. A plain commit throws if it is called
        // after the activity has saved its state.
        getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void openAccountSettings() {
        startActivity(AccountSettingsActivity.getLaunchIntent(getContext()));
    }

}
