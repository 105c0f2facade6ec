package com.OBRERIO.traderonline.ui.emailseller;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.databinding.ComponentContactSellerFormBinding;
import com.OBRERIO.traderonline.util.ContactSeller;

/**
 * The contact form full screen, for the listing in the "vehicle" extra and the contact type in
 * the "emailType" extra; a sent lead closes it.
 */
public class EmailSellerActivity extends AppCompatActivity implements ContactSeller.ContactPanelCloser {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentContactSellerFormBinding binding = ComponentContactSellerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same extra is used both as the screen title and as the form's contact type.
        String emailType = getIntent().getStringExtra("emailType");
        setTitle(emailType);
        createForm(binding.contactSellerForm, emailType, getIntent().getParcelableExtra("vehicle"));
    }

    /**
     * Override point: TradeWorthActivity builds a TradeIn form on the same layout.
     */
    protected void createForm(RelativeLayout form, String emailType, VehicleModel vehicle) {
        new ContactSeller(this, form, emailType, vehicle, null, true);
    }

    @Override
    public void closeContactPanel() {
        // Here the form is the whole screen, so closing it finishes the activity.
        finish();
    }
}
