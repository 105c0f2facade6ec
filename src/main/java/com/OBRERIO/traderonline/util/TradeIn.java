/*
 * Extends the contact-seller form with a trade-in section: spinners for type, make and year plus a
 * free-text model field. The type spinner drives the make spinner, whose entries are fetched from
 * the API for the chosen type. Each choice is written to a field of the parent form, and the model
 * text is read just before the parent validates and sends the lead. Position 0 of every spinner is
 * a "Select" placeholder that sets its field to null.
 */
package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.RemoteDealerModel;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.data.model.refine.Make;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The contact form for a trade-in value: it also asks the type, make, model and year of the
 * vehicle to trade, and the lead message carries them.
 */
public class TradeIn extends ContactSeller {

    private static final String SELECT = "Select";

    public TradeIn(Context context, RelativeLayout contactSellerForm, String contactType, VehicleModel vehicle,
                   RemoteDealerModel dealerInfo, boolean useFullScreen) {
        super(context, contactSellerForm, contactType, vehicle, dealerInfo, useFullScreen);
    }

    @Override
    protected void setUpForm() {
        // The parent's setup runs first, so its views and fields exist before the trade-in section
        // is shown and filled.
        super.setUpForm();
        tradeInSection.setVisibility(View.VISIBLE);

        // Each type entry is "label|class id"; the class id picks the type's makes.
        String[] types = context.getResources().getStringArray(R.array.realmClasses);
        List<String> typeLabels = new ArrayList<>();
        // The placeholder shifts the labels by one, so spinner position n maps to types[n - 1].
        typeLabels.add(SELECT);
        for (String type : types) {
            typeLabels.add(type.split("\\|")[0]);
        }
        Spinner typeSpinner = contactSellerForm.findViewById(R.id.trade_type_spinner);
        Spinner makeSpinner = contactSellerForm.findViewById(R.id.trade_make_spinner);
        typeSpinner.setAdapter(spinnerAdapter(typeLabels));
        typeSpinner.setOnItemSelectedListener(new Selection(position -> {
            tradeType = position == 0 ? null : typeLabels.get(position);
            // A new type resets the make. The make spinner is emptied and its field cleared, then
            // filled again once the makes for the new type arrive.
            tradeMake = null;
            makeSpinner.setAdapter(spinnerAdapter(new ArrayList<>()));
            if (position > 0) {
                // For an entry "Trucks|7" at position 1, the makes are requested for class id "7".
                loadMakes(makeSpinner, types[position - 1].split("\\|")[1]);
            }
        }));
        makeSpinner.setOnItemSelectedListener(new Selection(position ->
                tradeMake = position == 0 ? null : (String) makeSpinner.getItemAtPosition(position)));

        List<String> years = new ArrayList<>();
        years.add(SELECT);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // For a current year Y, the list runs from Y+1 down to Y-29, which is 31 years.
        for (int year = thisYear + 1; year > thisYear - 30; year--) {
            years.add(String.valueOf(year));
        }
        Spinner yearSpinner = contactSellerForm.findViewById(R.id.trade_year_spinner);
        yearSpinner.setAdapter(spinnerAdapter(years));
        yearSpinner.setOnItemSelectedListener(new Selection(position ->
                tradeYear = position == 0 ? null : years.get(position)));
    }

    @Override
    protected void validateAndSendLead() {
        // The model is read only at submit time, so it has to be stored before the parent's
        // validation runs.
        tradeModel = ((EditText) contactSellerForm.findViewById(R.id.trade_model)).getText().toString();
        super.validateAndSendLead();
    }

    private void loadMakes(Spinner makeSpinner, String typeId) {
        TraderApp.get(context).getNebulousApiService().getTradeInMakes(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String> makes = new ArrayList<>();
                    makes.add(SELECT);
                    // The response is filtered by the class id, with the context passed along, to
                    // get only that type's makes.
                    for (Make make : response.getByType(context, typeId)) {
                        makes.add(make.getName());
                    }
                    makeSpinner.setAdapter(spinnerAdapter(makes));
                }, e -> OSUtilities.showSystemErrorMessage(e, context));
    }

    /**
     * Each call builds a new adapter; replacing a spinner's adapter is how its list is reset.
     */
    private ArrayAdapter<String> spinnerAdapter(List<String> items) {
        // The closed spinner uses the form's own layout, and the open list uses the platform's
        // dropdown item.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_contact_form, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private interface OnPositionSelected {
        void onSelected(int position);
    }

    /**
     * Adapts a position lambda to Android's listener and ignores onNothingSelected. A spinner also
     * reports its initial selection, so position 0 runs through the same path and leaves the field
     * null.
     */
    private static class Selection implements AdapterView.OnItemSelectedListener {
        private final OnPositionSelected onPositionSelected;

        Selection(OnPositionSelected onPositionSelected) {
            this.onPositionSelected = onPositionSelected;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onPositionSelected.onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
