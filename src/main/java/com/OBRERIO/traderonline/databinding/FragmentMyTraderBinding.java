/*
 * Holds typed references to the views of the fragment_my_trader layout, so callers need not look
 * each one up by id. Either inflate overload builds the view tree and hands it to bind. Bind finds
 * each required child by id and passes them all to the private constructor. The resulting instance
 * only stores these references. Bind either returns a complete binding or throws, so every public
 * field is non-null once an instance exists.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class FragmentMyTraderBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView accountAction;

  @NonNull
  public final TextView actionSignout;

  @NonNull
  public final LinearLayout listingsAction;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView manageMyData;

  @NonNull
  public final TextView numberOfListings;

  @NonNull
  public final TextView signedInAs;

  private FragmentMyTraderBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull TextView accountAction, @NonNull TextView actionSignout,
      @NonNull LinearLayout listingsAction, @NonNull ProgressBar loadingView,
      @NonNull TextView manageMyData, @NonNull TextView numberOfListings,
      @NonNull TextView signedInAs) {
    this.rootView = rootView;
    this.about = about;
    this.accountAction = accountAction;
    this.actionSignout = actionSignout;
    this.listingsAction = listingsAction;
    this.loadingView = loadingView;
    this.manageMyData = manageMyData;
    this.numberOfListings = numberOfListings;
    this.signedInAs = signedInAs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTraderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_trader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTraderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the ID that was being searched for.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.accountAction;
      TextView accountAction = ViewBindings.findChildViewById(rootView, id);
      if (accountAction == null) {
        break missingId;
      }

      id = R.id.actionSignout;
      TextView actionSignout = ViewBindings.findChildViewById(rootView, id);
      if (actionSignout == null) {
        break missingId;
      }

      id = R.id.listingsAction;
      LinearLayout listingsAction = ViewBindings.findChildViewById(rootView, id);
      if (listingsAction == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.manageMyData;
      TextView manageMyData = ViewBindings.findChildViewById(rootView, id);
      if (manageMyData == null) {
        break missingId;
      }

      id = R.id.numberOfListings;
      TextView numberOfListings = ViewBindings.findChildViewById(rootView, id);
      if (numberOfListings == null) {
        break missingId;
      }

      id = R.id.signedInAs;
      TextView signedInAs = ViewBindings.findChildViewById(rootView, id);
      if (signedInAs == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded, so the constructor never receives a
      // null child.
      return new FragmentMyTraderBinding((LinearLayout) rootView, about, accountAction,
          actionSignout, listingsAction, loadingView, manageMyData, numberOfListings, signedInAs);
    }
    // Example: if about and accountAction are found but actionSignout is not, id still equals
    // R.id.actionSignout, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
