/*
 * Shows one dealer passed in the "dealer" extra: logo, name, formatted address, tappable phone and
 * website, a strip of its listings, and a contact form. The listings strip gets a presenter that
 * searches by the dealer's id; its whole section hides when the search is empty or fails. The
 * email button shows the contact form. Back or a ContactSeller close request hides the form
 * instead of leaving the screen.
 */
package com.OBRERIO.traderonline.ui.dealerdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleQuerySearchDataSource;
import com.OBRERIO.traderonline.data.model.search.VehicleSearchQuery;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesLayout;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesPresenter;
import com.OBRERIO.traderonline.util.ContactSeller;
import com.OBRERIO.traderonline.util.DealerWebsiteLink;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.OBRERIO.traderonline.util.IntentHelper;

/**
 * A dealer: logo, name, address, phone and website, its listings, and a form to email it.
 */
public class DealerDetailActivity extends AppCompatActivity implements ContactSeller.ContactPanelCloser {

    /**
     * Visible only while the user is writing to the dealer; back and closeContactPanel both read
     * or change it.
     */
    private View contactForm;

    public static Intent getLaunchIntent(Context context, RemoteDealerModel dealer) {
        // The dealer travels as a Serializable extra under "dealer", which onCreate reads back.
        return new Intent(context, DealerDetailActivity.class).putExtra("dealer", dealer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_detail);
        RemoteDealerModel dealer = (RemoteDealerModel) getIntent().getSerializableExtra("dealer");
        ImageLoader.with(this).load(findViewById(R.id.dealerDetailLogo), dealer.getLogoUrl());
        ((TextView) findViewById(R.id.dealerDetailName)).setText(dealer.getName());
        ((TextView) findViewById(R.id.dealerDetailAddress)).setText(getString(R.string.dealer_address,
                dealer.getAddress1(), dealer.getCity(), dealer.getState(), dealer.getZip()));
        TextView phone = findViewById(R.id.dealerDetailPhone);
        phone.setText(dealer.getPhone());
        phone.setOnClickListener(view -> startActivity(IntentHelper.createPhoneCallIntent(dealer.getPhone())));
        TextView website = findViewById(R.id.dealerDetailWebsite);
        website.setText(dealer.getWebsite());
        // The stored website text goes through DealerWebsiteLink.buildLink before the browser
        // intent is made.
        website.setOnClickListener(view -> startActivity(IntentHelper.createWebsiteIntent(DealerWebsiteLink.buildLink(dealer.getWebsite()))));

        HorizontalVehiclesLayout listings = findViewById(R.id.dealerListings);
        // Searches only listings with this dealer's id; no tracking info is passed.
        listings.setPresenter(new HorizontalVehiclesPresenter(new ElasticVehicleQuerySearchDataSource(TraderApp.get(this).getElasticApiService(),
                new VehicleSearchQuery.Builder().dealerId(dealer.getId()).build()), null));
        // Passing the section makes an empty or failed search hide the whole listings section
        // rather than just the strip.
        listings.loadData(false, findViewById(R.id.dealerListingsSection));

        contactForm = findViewById(R.id.contactSellerForm);
        // ContactSeller is given the form view and the dealer with no vehicle, and closes the form
        // through this activity's closeContactPanel.
        new ContactSeller(this, (RelativeLayout) contactForm, "Email Dealer", null, dealer, true);
        findViewById(R.id.dealerEmailButton).setOnClickListener(view -> contactForm.setVisibility(View.VISIBLE));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open contact form; only with the form hidden does it leave the
        // screen.
        if (contactForm.getVisibility() == View.VISIBLE) {
            closeContactPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeContactPanel() {
        contactForm.setVisibility(View.GONE);
    }
}
