/*
 * List adapter that binds each review's author, star rating and text into an item_review row,
 * reusing recycled rows.
 */
package com.OBRERIO.traderonline.ui.components.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.PlaceResults;

import java.util.List;

/**
 * A business's reviews: author, star rating and text.
 */
public class ReviewsAdapter extends ArrayAdapter<PlaceResults.Place.Review> {

    public ReviewsAdapter(Context context, List<PlaceResults.Place.Review> reviews) {
        // Resource 0 is enough because getView inflates item_review itself rather than using
        // ArrayAdapter's default view.
        super(context, 0, reviews);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in place; a new one is inflated into the parent without being
        // attached.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_review, parent, false);
        PlaceResults.Place.Review review = getItem(position);
        ((TextView) view.findViewById(R.id.reviewAuthor)).setText(review.getAuthorName());
        ((RatingBar) view.findViewById(R.id.reviewRating)).setRating(review.getRating());
        ((TextView) view.findViewById(R.id.reviewText)).setText(review.getText());
        return view;
    }
}
