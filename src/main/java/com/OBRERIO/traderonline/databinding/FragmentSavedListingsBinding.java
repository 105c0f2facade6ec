/*
 * Binds the fragment_saved_listings layout, whose root is a FrameLayout, to typed fields. One
 * field is a nested binding for an included sort-options component. Inflate creates the tree, and
 * bind looks up each required child, then either builds the instance or throws naming the first
 * missing ID. The nested binding is created inside bind from the child it finds, so its own
 * lookups run before the remaining siblings are checked.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class FragmentSavedListingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final TextView currentSort;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the child found under R.id.sortOptionsLayout instead of exposing it as a plain View; the
   * root of this nested binding is that child.
   */
  @NonNull
  public final ComponentSortOptionsListBinding sortOptionsLayout;

  @NonNull
  public final LinearLayout sortingLink;

  private FragmentSavedListingsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout contentView, @NonNull TextView currentSort,
      @NonNull TextView errorView, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull ComponentSortOptionsListBinding sortOptionsLayout,
      @NonNull LinearLayout sortingLink) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.currentSort = currentSort;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.sortOptionsLayout = sortOptionsLayout;
    this.sortingLink = sortingLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedListingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_saved_listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedListingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each required lookup, so the error path can report which lookup came
    // back null.
    missingId: {
      id = R.id.contentView;
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.currentSort;
      TextView currentSort = ViewBindings.findChildViewById(rootView, id);
      if (currentSort == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sortOptionsLayout;
      View sortOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionsLayout == null) {
        break missingId;
      }
      // Runs the nested component's own bind on the found child. A view missing inside it throws
      // from there, not from this method's error path, and sortingLink is then never looked up.
      ComponentSortOptionsListBinding binding_sortOptionsLayout = ComponentSortOptionsListBinding.bind(sortOptionsLayout);

      id = R.id.sortingLink;
      LinearLayout sortingLink = ViewBindings.findChildViewById(rootView, id);
      if (sortingLink == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of another type throws ClassCastException
      // even after all lookups succeed.
      return new FragmentSavedListingsBinding((FrameLayout) rootView, contentView, currentSort,
          errorView, loadingView, recyclerView, binding_sortOptionsLayout, sortingLink);
    }
    // getResourceName turns the numeric ID into its resource name for the message. A missing
    // R.id.sortingLink, for instance, is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
