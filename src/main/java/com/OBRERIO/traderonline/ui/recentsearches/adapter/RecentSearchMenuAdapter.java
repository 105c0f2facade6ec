/*
 * Adapts a list of RecentSearchModel to one-line rows whose text is the search's title. Every
 * row's click reports the same channel, page name and event from the TrackingInfo given at
 * construction, not anything about the row itself.
 */
package com.OBRERIO.traderonline.ui.recentsearches.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.OBRERIO.traderonline.data.analytics.DWSTracker;
import com.OBRERIO.traderonline.data.model.TrackingInfo;
import com.OBRERIO.traderonline.data.recents.RecentSearchModel;

import java.util.ArrayList;

/**
 * One row a search, showing its title; a tap sends the tracking info's event.
 */
public class RecentSearchMenuAdapter extends ArrayAdapter<RecentSearchModel> {

    private final TrackingInfo trackingInfo;

    public RecentSearchMenuAdapter(Activity activity, ArrayList<RecentSearchModel> searches, TrackingInfo trackingInfo) {
        super(activity, android.R.layout.simple_list_item_1, searches);
        this.trackingInfo = trackingInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base row comes from simple_list_item_1, which is a TextView, so the cast holds; its
        // default text is then replaced with the title.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).title);
        // The listener is set on each bind, replacing any left on a recycled row.
        row.setOnClickListener(v -> DWSTracker.trackGenericDataTrack(getContext(), trackingInfo.getChannel(),
                trackingInfo.getPageName(), trackingInfo.getEvent()));
        return row;
    }
}
