/*
 * Reads the stored searches as a JSON list from shared preferences and shows them through
 * RecentSearchMenuAdapter with fixed saved-search tracking info, adding a left-swipe handler to
 * each row. A swipe removes the search from the adapter, which shares the same list, then writes
 * the whole list back as JSON under the same key.
 */
package com.OBRERIO.traderonline.ui.saved.searches;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.OBRERIO.traderonline.data.model.TrackingInfo;
import com.OBRERIO.traderonline.data.recents.RecentSearchModel;
import com.OBRERIO.traderonline.ui.recentsearches.adapter.RecentSearchMenuAdapter;
import com.OBRERIO.traderonline.util.OSUtilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The searches kept in the "RecentSearches" preference; swiping a row left deletes it from there.
 */
public class SavedSearchesFragment extends Fragment {

    private static final String KEY = "RecentSearches";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedPreferences prefs = getContext().getSharedPreferences(OSUtilities.PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing key yields a null string, which Gson turns into null; the next line handles
        // that case.
        ArrayList<RecentSearchModel> stored = gson.fromJson(prefs.getString(KEY, null),
                new TypeToken<ArrayList<RecentSearchModel>>() {}.getType());
        ArrayList<RecentSearchModel> searches = stored == null ? new ArrayList<>() : stored;
        TrackingInfo info = new TrackingInfo("saved", "saved/searches", "saved-search-click");
        ListView list = new ListView(getContext());
        // A one-element array, so the touch lambda can update the press x; every row shares it.
        float[] downX = new float[1];
        list.setAdapter(new RecentSearchMenuAdapter(getActivity(), searches, info) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX[0] = event.getX();
                    } else if (event.getAction() == MotionEvent.ACTION_UP && downX[0] - event.getX() > v.getWidth() / 3f + 48) {
                        // The adapter was built on searches, so removing from it also removes from
                        // that list, and the JSON written next no longer holds the row.
                        remove(getItem(position));
                        prefs.edit().putString(KEY, gson.toJson(searches)).apply();
                        // Returning true consumes the release, so it is not also handled as a
                        // click on the row.
                        return true;
                    }
                    // Other events return false, so the row keeps its normal press and click
                    // handling.
                    return false;
                });
                return row;
            }
        });
        return list;
    }
}
