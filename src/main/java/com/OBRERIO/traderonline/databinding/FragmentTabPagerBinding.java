/*
 * Binds the fragment_tab_pager layout to a tab strip, a view pager and an optional help text. The
 * help text may be absent from the layout, so its field can be null. The other two views are
 * guaranteed once bind returns.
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
import androidx.viewpager.widget.ViewPager;

import com.OBRERIO.traderonline.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with R.id.helpText; callers must check before using
   * it.
   */
  @Nullable
  public final TextView helpText;

  @NonNull
  public final TabLayout tabHost;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTabPagerBinding(@NonNull LinearLayout rootView, @Nullable TextView helpText,
      @NonNull TabLayout tabHost, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.tabHost = tabHost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up without setting id and without a null check, so a missing help text never
      // reaches the error path.
      TextView helpText = ViewBindings.findChildViewById(rootView, R.id.helpText);

      // First assignment of id. If tabHost is missing, the message names R.id.tabHost.
      id = R.id.tabHost;
      TabLayout tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTabPagerBinding((LinearLayout) rootView, helpText, tabHost, viewPager);
    }
    // Reached only through a break, at which point id holds the ID of either tabHost or viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
