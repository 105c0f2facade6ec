/*
 * Wraps the view tree of the component_morefromdealer_recycler_layout layout, whose root is a
 * LinearLayout holding a RecyclerView and a title TextView, so callers can reach both children
 * directly. Both inflate overloads build the tree and pass it to bind. bind can also wrap a tree
 * that was inflated elsewhere. It resolves each child by ID and creates the instance only when
 * both are found, and the final fields never change afterwards.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ComponentMorefromdealerRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ComponentMorefromdealerRecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMorefromdealerRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMorefromdealerRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot stays
    // false so the call returns this layout's own root; adding to the parent happens next, only
    // when asked.
    View root = inflater.inflate(R.layout.component_morefromdealer_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMorefromdealerRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break out of this block leaves id naming the
    // view that was not found; recyclerView is checked before title, so it is the one reported
    // when both are absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ComponentMorefromdealerRecyclerLayoutBinding((LinearLayout) rootView, recyclerView,
          title);
    }
    // getResourceName turns the int ID into a package:id/name string, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
