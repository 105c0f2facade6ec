/*
 * Fetches the signed-in user's listings from the backend on an IO thread and, back on the main
 * thread, fills a ListView with their titles. The click listener keeps the reply, so a row's
 * position indexes straight into the same result list to open that listing's detail screen. A
 * failure is shown as a system error message instead.
 */
package com.OBRERIO.traderonline.ui.profile.mytrader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.MyListing;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;
import com.OBRERIO.traderonline.util.OSUtilities;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's listings by title; a tap opens the listing's detail.
 */
public class MyListingsFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is returned at once and stays empty until the request answers.
        ListView list = new ListView(inflater.getContext());
        TraderApp.get(list.getContext()).getNebulousApiService().getMyListings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    List<String> titles = new ArrayList<>();
                    for (MyListing listing : reply.getResult()) {
                        titles.add(listing.getTitle());
                    }
                    list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, titles));
                    // Titles were added in the result's order, so adapter position N is result
                    // item N; e.g. tapping the third row opens the third listing in the reply.
                    list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                            VehicleDetailActivity.getLaunchIntent(list.getContext(), reply.getResult().get(position))));
                }, error -> OSUtilities.showSystemErrorMessage(error, list.getContext()));
        return list;
    }
}
