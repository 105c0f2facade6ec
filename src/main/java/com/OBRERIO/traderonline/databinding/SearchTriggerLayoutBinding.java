/*
 * Wraps the search_trigger_layout, whose whole content is a single TextView root, so the binding
 * has no child fields and bind does no lookups.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.OBRERIO.traderonline.R;

public final class SearchTriggerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SearchTriggerLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTriggerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTriggerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens after inflation through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_trigger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTriggerLayoutBinding bind(@NonNull View rootView) {
    // The only check bind makes. Any non-null view is accepted and then cast, so a root that is
    // not a TextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchTriggerLayoutBinding((TextView) rootView);
  }
}
