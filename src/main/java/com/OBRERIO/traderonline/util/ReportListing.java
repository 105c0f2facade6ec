/*
 * Wires the submit button of a report form that the caller has already inflated. On click it reads
 * the checked reason, the email and the message, and posts them with the listing's id through the
 * app's API service. The request runs on an I/O thread and reports back on the main thread.
 * Success closes the modal and failure shows the shared error alert. The context must implement
 * ReportListingModalCloser, or the cast on success fails.
 */
package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.VehicleModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The report-listing form: sends the chosen reason, the email and the message about the listing,
 * then has its host close the modal.
 */
public class ReportListing {

    public interface ReportListingModalCloser {
        void closeReportListingModal();
    }

    public ReportListing(Context context, RelativeLayout reportListingForm, VehicleModel vehicle) {
        RadioGroup reasons = reportListingForm.findViewById(R.id.radioButtons);
        EditText email = reportListingForm.findViewById(R.id.emailAddress);
        EditText message = reportListingForm.findViewById(R.id.message);
        reportListingForm.findViewById(R.id.submitButton).setOnClickListener(v -> {
            // With no radio button checked, getCheckedRadioButtonId returns -1 and findViewById
            // finds nothing, so reason is null.
            RadioButton reason = reportListingForm.findViewById(reasons.getCheckedRadioButtonId());
            if (reason == null) {
                Toast.makeText(context, R.string.report_listing_no_reason, Toast.LENGTH_SHORT).show();
                return;
            }
            // The reason sent is the radio button's visible label, not its id.
            TraderApp.get(context).getNebulousApiService()
                    .reportListing(vehicle.getId(), reason.getText().toString(),
                            email.getText().toString(), message.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> ((ReportListingModalCloser) context).closeReportListingModal(),
                            e -> OSUtilities.showSystemErrorMessage(e, context));
        });
    }
}
