/*
 * Shows the current MyTraderUser's name and email on two lines in a single TextView built in code;
 * other screens open it through getLaunchIntent.
 */
package com.OBRERIO.traderonline.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.OBRERIO.traderonline.data.model.MyTraderUser;

/**
 * The signed-in account's name and email.
 */
public class AccountSettingsActivity extends AppCompatActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AccountSettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is read once here, so a later change to it shows only when the activity is
        // created again.
        MyTraderUser user = MyTraderUser.getCurrentUser();
        TextView text = new TextView(this);
        text.setText(user.getUserName() + "\n" + user.getEmail());
        setContentView(text);
    }
}
