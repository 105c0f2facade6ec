/*
 * Gives typed access to the views of the old_fragment_explore layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the included search trigger in its own
 * binding, and hands everything to the private constructor. An instance exists only if every view
 * was found; otherwise bind throws, naming the first missing ID. getRoot returns the tree's top
 * view, which the caller attaches to a container or returns to the framework.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.ui.components.horizontal_scrolling_section.HorizontalScrollingSectionLayout;
import com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section.HorizontalVehiclesLayout;

public final class OldFragmentExploreBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollingSectionLayout browseByMakeSection;

  @NonNull
  public final HorizontalScrollingSectionLayout browseByTypeSection;

  @NonNull
  public final RadioButton browseMakesButton;

  @NonNull
  public final RadioButton browseTypesButton;

  @NonNull
  public final HorizontalVehiclesLayout featuredRecycler;

  @NonNull
  public final HorizontalVehiclesLayout recentAdsRecycler;

  /**
   * A nested binding rather than a view: bind finds the child with this ID and wraps it with
   * SearchTriggerLayoutBinding.bind.
   */
  @NonNull
  public final SearchTriggerLayoutBinding searchTriggerLayout;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final LinearLayout topHeading;

  /**
   * Private, so instances come only from inflate or bind, and those pass arguments only after each
   * one has been found.
   */
  private OldFragmentExploreBinding(@NonNull View rootView,
      @NonNull HorizontalScrollingSectionLayout browseByMakeSection,
      @NonNull HorizontalScrollingSectionLayout browseByTypeSection,
      @NonNull RadioButton browseMakesButton, @NonNull RadioButton browseTypesButton,
      @NonNull HorizontalVehiclesLayout featuredRecycler,
      @NonNull HorizontalVehiclesLayout recentAdsRecycler,
      @NonNull SearchTriggerLayoutBinding searchTriggerLayout, @NonNull RadioGroup toggle,
      @NonNull LinearLayout topHeading) {
    this.rootView = rootView;
    this.browseByMakeSection = browseByMakeSection;
    this.browseByTypeSection = browseByTypeSection;
    this.browseMakesButton = browseMakesButton;
    this.browseTypesButton = browseTypesButton;
    this.featuredRecycler = featuredRecycler;
    this.recentAdsRecycler = recentAdsRecycler;
    this.searchTriggerLayout = searchTriggerLayout;
    this.toggle = toggle;
    this.topHeading = topHeading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static OldFragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own top view
    // rather than the parent, and parent is then used only to build the root's layout parameters.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.old_fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is set before each one, so a null result leaves id
   * holding exactly the ID that failed. For example, if browseByMakeSection and
   * browseByTypeSection exist but browseMakesButton does not, the block exits with id equal to
   * R.id.browseMakesButton and the six later lookups never run.
   */
  @NonNull
  public static OldFragmentExploreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, which reports its ID.
    int id;
    missingId: {
      id = R.id.browseByMakeSection;
      HorizontalScrollingSectionLayout browseByMakeSection = ViewBindings.findChildViewById(rootView, id);
      if (browseByMakeSection == null) {
        break missingId;
      }

      id = R.id.browseByTypeSection;
      HorizontalScrollingSectionLayout browseByTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (browseByTypeSection == null) {
        break missingId;
      }

      id = R.id.browseMakesButton;
      RadioButton browseMakesButton = ViewBindings.findChildViewById(rootView, id);
      if (browseMakesButton == null) {
        break missingId;
      }

      id = R.id.browseTypesButton;
      RadioButton browseTypesButton = ViewBindings.findChildViewById(rootView, id);
      if (browseTypesButton == null) {
        break missingId;
      }

      id = R.id.featuredRecycler;
      HorizontalVehiclesLayout featuredRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredRecycler == null) {
        break missingId;
      }

      id = R.id.recentAdsRecycler;
      HorizontalVehiclesLayout recentAdsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentAdsRecycler == null) {
        break missingId;
      }

      id = R.id.searchTriggerLayout;
      // Looked up as a plain View, because only the included layout's container is needed here;
      // the nested binding on the next line resolves its children.
      View searchTriggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTriggerLayout == null) {
        break missingId;
      }
      SearchTriggerLayoutBinding binding_searchTriggerLayout = SearchTriggerLayoutBinding.bind(searchTriggerLayout);

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.topHeading;
      LinearLayout topHeading = ViewBindings.findChildViewById(rootView, id);
      if (topHeading == null) {
        break missingId;
      }

      // Reached only when all nine lookups above returned non-null views.
      return new OldFragmentExploreBinding(rootView, browseByMakeSection, browseByTypeSection,
          browseMakesButton, browseTypesButton, featuredRecycler, recentAdsRecycler,
          binding_searchTriggerLayout, toggle, topHeading);
    }
    // getResourceName turns the numeric ID into a full package:type/entry name for a readable
    // message. bind throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
