/*
 * Shows a listing's title, price and image from the intent, and recomputes a monthly payment each
 * time the down payment, APR or term field changes. The price is read once; each edit reruns
 * update, which reads all three fields through number and applies the standard amortization
 * formula. A rate of 0 falls back to straight division, and a term of 0 or less leaves the payment
 * blank.
 */
package com.OBRERIO.traderonline.ui.paymentscalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.util.ImageLoader;
import com.OBRERIO.traderonline.util.NumberUtils;

/**
 * The monthly payment on a listing's price for the down payment, APR and term the user enters,
 * worked out as the detail page's estimate is.
 */
public class PaymentCalculatorActivity extends AppCompatActivity {

    /**
     * Read once from the "price" extra, 0 when it is missing; every later calculation uses it.
     */
    private double price;
    private EditText downPayment, apr, term;
    private TextView payment;

    /**
     * Collects the extras onCreate reads: "price", "title" and "imageUrl".
     */
    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, PaymentCalculatorActivity.class);
        }

        public IntentBuilder setVehicle(VehicleModel vehicle) {
            intent.putExtra("vehicle", vehicle);
            return this;
        }

        public IntentBuilder setImageUrl(String imageUrl) {
            intent.putExtra("imageUrl", imageUrl);
            return this;
        }

        public IntentBuilder setPrice(double price) {
            intent.putExtra("price", price);
            return this;
        }

        public IntentBuilder setTitle(String title) {
            intent.putExtra("title", title);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_calculator);
        price = getIntent().getDoubleExtra("price", 0);
        ((TextView) findViewById(R.id.calcTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.calcPrice)).setText(NumberUtils.formatPrice(price));
        ImageLoader.with(this).load(findViewById(R.id.calcImage), getIntent().getStringExtra("imageUrl"));
        downPayment = findViewById(R.id.calcDownPayment);
        apr = findViewById(R.id.calcApr);
        term = findViewById(R.id.calcTerm);
        payment = findViewById(R.id.calcPayment);
        // One watcher serves all three fields; only afterTextChanged acts, recomputing from every
        // field's current text.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        };
        downPayment.addTextChangedListener(watcher);
        apr.addTextChangedListener(watcher);
        term.addTextChangedListener(watcher);
        // Runs once so any text already in the fields gets a payment before the first edit.
        update();
    }

    private void update() {
        // The APR is a yearly percent turned into a monthly fraction: 6 becomes 0.06 / 12 = 0.005.
        double principal = price - number(downPayment), rate = number(apr) / 100.0 / 12, months = number(term);
        // For example, price 20000, down 2000, APR 6 and 60 months give 18000 × 0.005 / (1 −
        // 1.005^−60) ≈ 347.99. At APR 0 it is 18000 / 60 = 300.
        double monthly = rate > 0 ? principal * rate / (1 - Math.pow(1 + rate, -months)) : principal / months;
        // A term of 0 or less shows nothing, which also covers the division by zero above; the
        // payment is rounded to cents before formatting.
        payment.setText(months > 0 ? NumberUtils.formatCurrency(Math.round(monthly * 100.0) / 100.0) + "/mo" : "");
    }

    /** The field's number, thousands separators dropped; 0 while it does not parse. */
    private static double number(EditText field) {
        try {
            // "1,500" reads as 1500; an empty or non-numeric field reads as 0.
            return Double.parseDouble(field.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
