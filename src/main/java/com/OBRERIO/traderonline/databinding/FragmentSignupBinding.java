/*
 * Binds the fragment_signup layout to its three action text views under a LinearLayout root.
 * Inflate builds the tree and delegates to bind, which checks the three IDs in order and throws
 * naming the first one that is absent.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionForgotPassword;

  @NonNull
  public final TextView actionSignin;

  @NonNull
  public final TextView actionSignupWithEmail;

  private FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionForgotPassword, @NonNull TextView actionSignin,
      @NonNull TextView actionSignupWithEmail) {
    this.rootView = rootView;
    this.actionForgotPassword = actionForgotPassword;
    this.actionSignin = actionSignin;
    this.actionSignupWithEmail = actionSignupWithEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; addView below attaches the root, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can name the view that was not found.
    missingId: {
      id = R.id.actionForgotPassword;
      TextView actionForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionForgotPassword == null) {
        break missingId;
      }

      id = R.id.actionSignin;
      TextView actionSignin = ViewBindings.findChildViewById(rootView, id);
      if (actionSignin == null) {
        break missingId;
      }

      id = R.id.actionSignupWithEmail;
      TextView actionSignupWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionSignupWithEmail == null) {
        break missingId;
      }

      // The root itself is never searched for; it is only cast to LinearLayout.
      return new FragmentSignupBinding((LinearLayout) rootView, actionForgotPassword, actionSignin,
          actionSignupWithEmail);
    }
    // Example: if only actionSignupWithEmail is missing, the first two lookups pass and the
    // message names R.id.actionSignupWithEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
