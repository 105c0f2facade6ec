/*
 * Binds the fragment_saved_recents layout to typed fields for its text, list and section views,
 * one of which is the app's HorizontalVehiclesLayout. Bind looks up the five required children in
 * field order. It either passes them with the LinearLayout root to the private constructor or
 * throws, naming the first ID it could not find. The inflate overloads only create the view tree
 * and delegate to bind.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesLayout;

public final class FragmentSavedRecentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noActivityText;

  /**
   * Typed as the app's own layout class. The generic lookup returns the view under this type, so a
   * view of another class at this ID fails with ClassCastException in bind.
   */
  @NonNull
  public final HorizontalVehiclesLayout recentAdsRecycler;

  @NonNull
  public final LinearLayout recentListingSection;

  @NonNull
  public final ListView recentSearchList;

  @NonNull
  public final LinearLayout recentSearchSection;

  private FragmentSavedRecentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noActivityText, @NonNull HorizontalVehiclesLayout recentAdsRecycler,
      @NonNull LinearLayout recentListingSection, @NonNull ListView recentSearchList,
      @NonNull LinearLayout recentSearchSection) {
    this.rootView = rootView;
    this.noActivityText = noActivityText;
    this.recentAdsRecycler = recentAdsRecycler;
    this.recentListingSection = recentListingSection;
    this.recentSearchList = recentSearchList;
    this.recentSearchSection = recentSearchSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens below and requires a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_saved_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedRecentsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path after it.
    missingId: {
      id = R.id.noActivityText;
      TextView noActivityText = ViewBindings.findChildViewById(rootView, id);
      if (noActivityText == null) {
        break missingId;
      }

      id = R.id.recentAdsRecycler;
      HorizontalVehiclesLayout recentAdsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentAdsRecycler == null) {
        break missingId;
      }

      id = R.id.recentListingSection;
      LinearLayout recentListingSection = ViewBindings.findChildViewById(rootView, id);
      if (recentListingSection == null) {
        break missingId;
      }

      id = R.id.recentSearchList;
      ListView recentSearchList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchList == null) {
        break missingId;
      }

      id = R.id.recentSearchSection;
      LinearLayout recentSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchSection == null) {
        break missingId;
      }

      // Every required view was found, so the constructor receives no nulls.
      return new FragmentSavedRecentsBinding((LinearLayout) rootView, noActivityText,
          recentAdsRecycler, recentListingSection, recentSearchList, recentSearchSection);
    }
    // Example: if noActivityText and recentAdsRecycler are present but recentListingSection is
    // absent, id is R.id.recentListingSection and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
