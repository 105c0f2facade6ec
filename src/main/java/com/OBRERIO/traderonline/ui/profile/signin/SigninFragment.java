/*
 * Owns the email and password form that subclasses reuse: onCreateView binds the four fields and
 * routes the button to submit(), which subclasses override. A successful Firebase sign-in goes to
 * signedIn, which stores the Firebase uid, exchanges it for the backend access token on an IO
 * thread, records the user's name and email in MyTraderUser, then clears the back stack and shows
 * MyTraderFragment in fragment_container. Failures appear on the email field or as a system error
 * message.
 */
package com.OBRERIO.traderonline.ui.profile.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.nebulous.AccessTokenPref;
import com.OBRERIO.traderonline.ui.profile.mytrader.MyTraderFragment;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in with email and password through Firebase Auth, then gets the backend's access token for
 * the user and shows the account screen.
 */
public class SigninFragment extends Fragment {

    public static final String TAG = "signin";

    /**
     * Bound here but read only by EmailSignupFragment, which makes it visible.
     */
    protected EditText name;
    protected EditText email;
    protected EditText password;
    protected Button submit;

    public static SigninFragment newInstance() {
        return new SigninFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin, container, false);
        name = view.findViewById(R.id.name);
        email = view.findViewById(R.id.email);
        password = view.findViewById(R.id.password);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(v -> submit());
        return view;
    }

    /**
     * Subclasses replace this to change what the button does; this version signs in and passes the
     * task to signedIn.
     */
    protected void submit() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(text(email), text(password)).addOnCompleteListener(this::signedIn);
    }

    protected static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /** Keeps the user token and the backend's access token for the signed-in user, then shows the account. */
    protected void signedIn(Task<?> task) {
        // On failure Firebase's message goes on the email field and nothing is stored.
        if (!task.isSuccessful()) {
            email.setError(task.getException().getMessage());
            return;
        }
        // The context and fragment manager are captured before the network call, so the callback
        // uses these references instead of looking them up again later.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Context context = requireContext();
        FragmentManager fragmentManager = getParentFragmentManager();
        AccessTokenPref accessTokenPref = new AccessTokenPref(context);
        // The uid is stored before the token request, so it is kept even when that request fails.
        accessTokenPref.getUserTokenPref().set(user.getUid());
        TraderApp.get(context).getNebulousApiService().getAccessToken(user.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    accessTokenPref.set(token.getAccessToken());
                    MyTraderUser.getCurrentUser().setUser(user.getDisplayName(), user.getEmail());
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so
                    // Back does not return to the sign-in form.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    // commitAllowingStateLoss lets the replacement commit even if the activity's
                    // state was saved before the token arrived.
                    fragmentManager.beginTransaction().replace(R.id.fragment_container, new MyTraderFragment()).commitAllowingStateLoss();
                }, error -> OSUtilities.showSystemErrorMessage(error, context));
    }
}
