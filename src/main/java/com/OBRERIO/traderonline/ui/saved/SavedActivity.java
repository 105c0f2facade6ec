/*
 * Shows saved listings in a three-column grid built in code. Saved listings are read from the
 * local store through SavedListingsRepo on an IO thread, each mapped to its vehicle, and given to
 * the adapter on the main thread; load errors are only printed. deleteSavedListing takes an
 * adapter position and asks for confirmation before removing that vehicle from the user's
 * favorites and from the adapter.
 */
package com.OBRERIO.traderonline.ui.saved;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.TraderApp;
import com.OBRERIO.traderonline.data.model.MyTraderUser;
import com.OBRERIO.traderonline.data.savedlistings.SavedListing;
import com.OBRERIO.traderonline.data.savedlistings.SavedListingsRepo;
import com.OBRERIO.traderonline.data.savedlistings.local.LocalSavedListingsDataSource;
import com.OBRERIO.traderonline.ui.saved.listings.SavedListingsAdapter;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The saved listings grid for a tablet in landscape, newest save first; a tap opens the detail and
 * the heart deletes after the user confirms.
 */
public class SavedActivity extends AppCompatActivity {

    private final SavedListingsAdapter adapter = new SavedListingsAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // The clicked model goes straight to the detail screen, so the listing opens with the data
        // the grid already holds.
        adapter.setOnItemClickListener((view, position, model) -> startActivity(VehicleDetailActivity.getLaunchIntent(this, model)));
        list.setAdapter(adapter);
        setContentView(list);
        // fromIterable followed by toList keeps the saved order while swapping each entry for its
        // vehicle, e.g. saves [s1, s2] become [s1's vehicle, s2's vehicle].
        new SavedListingsRepo(new LocalSavedListingsDataSource(TraderApp.get(this).getRealmConfiguration()))
                .getSavedListings()
                .flatMapObservable(Observable::fromIterable)
                .map(SavedListing::getVehicle)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, Throwable::printStackTrace);
    }

    public void deleteSavedListing(int position) {
        new AlertDialog.Builder(this)
                .setTitle("Delete Saved Listing")
                .setMessage("Are you sure you want to delete this listing?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    // The vehicle is read before removeItem, while the position still points at
                    // it.
                    MyTraderUser.getCurrentUser().removeFromFavorites(this, adapter.getItem(position));
                    adapter.removeItem(position);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
