/*
 * Turns SigninFragment's form into a create-account form by showing the name field. On submit it
 * creates the Firebase account and hands the same task to signedIn, so success continues into the
 * shared token and navigation steps and failure lands on the email field.
 */
package com.OBRERIO.traderonline.ui.profile.signup.email;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.ui.profile.signin.SigninFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * Creates an account with a name, email and password through Firebase Auth, then signs in as
 * SigninFragment does.
 */
public class EmailSignupFragment extends SigninFragment {

    public static final String TAG = "emailSignup";

    public static EmailSignupFragment newInstance() {
        return new EmailSignupFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        name.setVisibility(View.VISIBLE);
        submit.setText(R.string.signin_create_account);
    }

    @Override
    protected void submit() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(text(email), text(password)).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The display name is set only when creation succeeded, using the trimmed name
                // field.
                auth.getCurrentUser().updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(text(name)).build());
            }
            signedIn(task);
        });
    }
}
