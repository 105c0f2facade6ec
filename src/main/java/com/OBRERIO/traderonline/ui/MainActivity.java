/*
 * Hosts a bottom navigation bar and one fragment container, and swaps the container's fragment on
 * each tab selection. The account tab shows MyTraderFragment or SignupFragment, depending on the
 * login state read at that moment. navigateToAbout opens the about URL in WebViewActivity.
 */
package com.OBRERIO.traderonline.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.ui.explore.ExploreFragment;
import com.OBRERIO.traderonline.ui.profile.mytrader.MyTraderFragment;
import com.OBRERIO.traderonline.ui.profile.signup.SignupFragment;
import com.OBRERIO.traderonline.ui.saved.SavedParentFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: the explore, saved and account tabs, each shown in the fragment container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(item -> {
            // Any item that is neither explore nor saved falls to the account branch. Login is
            // checked on each tap, so a user who has signed in since sees MyTraderFragment.
            Fragment fragment = item.getItemId() == R.id.explore ? new ExploreFragment()
                    : item.getItemId() == R.id.saved ? new SavedParentFragment()
                    : MyTraderUser.getCurrentUser().isLoggedIn() ? new MyTraderFragment() : SignupFragment.newInstance();
            // Clears every back stack entry first, so Back after a tab switch does not return to
            // fragments pushed under the previous tab.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            return true;
        });
        // Only on a fresh start: selecting explore runs the listener above. After recreation the
        // fragment manager restores the shown fragment, so no replace is done.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.explore);
        }
    }

    public void navigateToAbout() {
        startActivity(new WebViewActivity.IntentBuilder(this).url(getString(R.string.url_about)).build());
    }
}
