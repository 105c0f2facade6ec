/*
 * Shows the listing a shipping estimate is for, read from intent extras. Callers build the intent
 * with IntentBuilder, whose setters each store one extra under a fixed key and return the builder
 * for chaining. onCreate reads the same keys back, resolves the class id to a display name, and
 * fills the title and the formatted details line.
 */
package com.OBRERIO.traderonline.ui.shippingestimate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;

/**
 * The listing a shipping estimate is asked for: title, year, make, model, class and where it ships
 * from, as its IntentBuilder hands them.
 */
public class ShippingCalculatorActivity extends AppCompatActivity {

    /**
     * The keys written here have to stay in step with the getStringExtra keys read in onCreate.
     */
    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, ShippingCalculatorActivity.class);
        }

        public IntentBuilder vehicle(VehicleModel vehicle) {
            intent.putExtra("vehicle", vehicle);
            return this;
        }

        public IntentBuilder title(String title) {
            return put("title", title);
        }

        public IntentBuilder year(String year) {
            return put("year", year);
        }

        public IntentBuilder make(String make) {
            return put("make", make);
        }

        public IntentBuilder model(String model) {
            return put("model", model);
        }

        public IntentBuilder classId(String classId) {
            return put("classId", classId);
        }

        public IntentBuilder shipFromLocation(String location) {
            // The location text and the zip use separate keys, "location" and "zip", and fill
            // separate slots in the details string.
            return put("location", location);
        }

        public IntentBuilder shipFromZipcode(String zipcode) {
            return put("zip", zipcode);
        }

        /**
         * Shared by the string setters, so each one stores its value and returns this builder.
         */
        private IntentBuilder put(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        /**
         * Returns the same Intent each time, so setter calls made after build still change it.
         */
        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_calculator);
        Intent intent = getIntent();
        // The class is shown by its name from realmClasses ("name|classId"), else by its id.
        String classId = intent.getStringExtra("classId");
        // Falls back to the raw id, or to null when no classId extra was given.
        String className = classId;
        for (String entry : getResources().getStringArray(R.array.realmClasses)) {
            // Matches on the suffix "|" plus the id, e.g. id "7" matches an entry "Name|7" and
            // yields "Name"; the loop keeps going, so a later match wins.
            if (entry.endsWith("|" + classId)) {
                // Takes everything before the first '|', so a name cannot itself contain '|'.
                className = entry.substring(0, entry.indexOf('|'));
            }
        }
        ((TextView) findViewById(R.id.shippingTitle)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.shippingDetails)).setText(getString(R.string.shipping_details,
                intent.getStringExtra("year"), intent.getStringExtra("make"), intent.getStringExtra("model"),
                className, intent.getStringExtra("location"), intent.getStringExtra("zip")));
    }
}
