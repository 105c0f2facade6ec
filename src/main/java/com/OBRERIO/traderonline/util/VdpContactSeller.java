package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.RelativeLayout;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;

/**
 * The contact form of the phone's bottom-sheet modal, without its own header: once a lead is sent
 * and confirmed, the modal's host closes the modal instead of a contact panel.
 */
public class VdpContactSeller extends ContactSeller {

    /**
     * The host context must implement this; ModalHost casts to it when the form closes.
     */
    public interface ContactModalCloser {
        void closeContactModal(boolean submitSuccessful);
    }

    public VdpContactSeller(Context context, RelativeLayout contactSellerForm, String contactType, VehicleModel vehicle,
                            RemoteDealerModel dealerInfo) {
        // The wrapped context turns the form's panel close into a modal close. Never full screen,
        // since the form sits in the modal.
        super(new ModalHost(context), contactSellerForm, contactType, vehicle, dealerInfo, false);
        // The modal has its own title, so the form's header would show it twice.
        contactSellerForm.findViewById(R.id.header).setVisibility(View.GONE);
    }

    /** The host's context, through which the form's close reaches the modal's host. */
    private static class ModalHost extends ContextWrapper implements ContactPanelCloser {

        ModalHost(Context host) {
            super(host);
        }

        /**
         * Always passes true, as this close follows a sent and confirmed lead.
         */
        @Override
        public void closeContactPanel() {
            ((ContactModalCloser) getBaseContext()).closeContactModal(true);
        }
    }
}
