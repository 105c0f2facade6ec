/*
 * Reuses SigninFragment's form with the password field hidden and the button relabelled, and
 * replaces submit so the button asks Firebase Auth for a reset email to the trimmed address.
 */
package com.OBRERIO.traderonline.ui.profile.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.OBRERIO.traderonline.R;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Asks Firebase Auth to send a password reset email for the address given, and says it was sent.
 */
public class ForgotPasswordFragment extends SigninFragment {

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // onViewCreated runs after the parent's onCreateView has bound the fields, so they are set
        // here.
        password.setVisibility(View.GONE);
        submit.setText(R.string.signin_send_reset);
    }

    @Override
    protected void submit() {
        FirebaseAuth.getInstance().sendPasswordResetEmail(text(email)).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Toast.makeText(getContext(), R.string.signin_reset_sent, Toast.LENGTH_LONG).show();
            } else {
                // Firebase's failure message goes on the email field, the same place the sign-in
                // form uses.
                email.setError(task.getException().getMessage());
            }
        });
    }
}
