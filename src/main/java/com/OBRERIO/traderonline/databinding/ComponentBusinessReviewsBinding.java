/*
 * Binds the business-reviews layout, which holds a rating text and bar, a list of reviews and a
 * close control under a LinearLayout root. inflate builds the view tree and hands it to bind. bind
 * checks the required children in a fixed order and either returns a binding holding all of them
 * or throws, naming the first one not found.
 */
package com.OBRERIO.traderonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.OBRERIO.traderonline.R;

public final class ComponentBusinessReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the root; the layout's top container is itself exposed as a field.
   */
  @NonNull
  public final LinearLayout businessReviews;

  @NonNull
  public final FrameLayout closeBusinessReviews;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RatingBar reviewRatingBar;

  @NonNull
  public final ListView reviewsList;

  private ComponentBusinessReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessReviews, @NonNull FrameLayout closeBusinessReviews,
      @NonNull TextView ratingText, @NonNull RatingBar reviewRatingBar,
      @NonNull ListView reviewsList) {
    this.rootView = rootView;
    this.businessReviews = businessReviews;
    this.closeBusinessReviews = closeBusinessReviews;
    this.ratingText = ratingText;
    this.reviewRatingBar = reviewRatingBar;
    this.reviewsList = reviewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBusinessReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBusinessReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, never by the inflater.
    View root = inflater.inflate(R.layout.component_business_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBusinessReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on null; the code after the block turns
    // that id into its resource name for the exception.
    missingId: {
      LinearLayout businessReviews = (LinearLayout) rootView;

      id = R.id.closeBusinessReviews;
      FrameLayout closeBusinessReviews = ViewBindings.findChildViewById(rootView, id);
      if (closeBusinessReviews == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // A root that holds every view except the rating bar passes the first two checks and fails
      // here, with this id in the message.
      id = R.id.reviewRatingBar;
      RatingBar reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.reviews_list;
      ListView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      return new ComponentBusinessReviewsBinding((LinearLayout) rootView, businessReviews,
          closeBusinessReviews, ratingText, reviewRatingBar, reviewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
