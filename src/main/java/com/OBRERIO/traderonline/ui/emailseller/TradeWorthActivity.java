package com.OBRERIO.traderonline.ui.emailseller;

import android.widget.RelativeLayout;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.util.TradeIn;

/**
 * The trade-in value form full screen: the contact form that also asks for the trade's details.
 */
public class TradeWorthActivity extends EmailSellerActivity {

    @Override
    protected void createForm(RelativeLayout form, String emailType, VehicleModel vehicle) {
        // Takes the same arguments as the base contact form; only the form class differs.
        new TradeIn(this, form, emailType, vehicle, null, true);
    }
}
