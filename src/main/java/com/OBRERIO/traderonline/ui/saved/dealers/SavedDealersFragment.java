/*
 * Lists saved dealers in a vertical RecyclerView. onCreate injects the data source through a new
 * SavedParentComponent and wraps it in a SavedDealersRepo, which onCreateView reads on an IO
 * thread before handing the dealers to the adapter on the main thread. A leftward swipe on the
 * list, or an outside call, leads to deleteSavedDealer, which asks for confirmation before
 * deleting from the repo and the adapter. The load and delete subscriptions share one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.OBRERIO.traderonline.ui.saved.dealers;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.data.model.DealerModel;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersDataSource;
import com.OBRERIO.traderonline.data.saveddealers.SavedDealersRepo;
import com.OBRERIO.traderonline.di.FragmentModule;
import com.OBRERIO.traderonline.ui.saved.DaggerSavedParentComponent;
import com.OBRERIO.traderonline.util.DWSLog;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The saved dealers, newest first; the heart or a left swipe deletes one after the user confirms.
 */
public class SavedDealersFragment extends Fragment {

    @Inject
    SavedDealersDataSource dataSource;
    private SavedDealersRepo repo;
    private final SavedDealersAdapter adapter = new SavedDealersAdapter(this);
    /**
     * Collects the load and delete subscriptions so onDestroy can cancel any that are still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the repo is built on the next line, or the repo would get a
        // null data source.
        DaggerSavedParentComponent.builder().fragmentModule(new FragmentModule(this)).build().inject(this);
        repo = new SavedDealersRepo(dataSource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // X of the latest ACTION_DOWN, kept between events to measure the swipe.
            private float downX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP && downX - event.getX() > rv.getWidth() / 3f + 48) {
                    // The row is looked up at the press point's x and the release point's y; null
                    // means the gesture did not end over a row.
                    View row = rv.findChildViewUnder(downX, event.getY());
                    if (row != null) {
                        deleteSavedDealer(rv.getChildAdapterPosition(row));
                    }
                }
                // Returning false leaves the touch stream with the list, so scrolling and row
                // clicks keep working.
                return false;
            }
        });
        disposables.add(repo.getDealers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, error -> DWSLog.v("SavedDealers", "Load failed: " + error)));
        return list;
    }

    public void deleteSavedDealer(int position) {
        // The dealer is read before the dialog opens, so the delete acts on the row that was at
        // this position when it was asked for.
        DealerModel dealer = adapter.getItem(position);
        new AlertDialog.Builder(getContext())
                .setTitle("Delete Saved Dealer")
                .setMessage("Are you sure you want to delete this dealer?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    // Only the delete runs on an IO thread; its result is ignored and a failure is
                    // only logged.
                    disposables.add(repo.deleteDealer(dealer).subscribeOn(Schedulers.io())
                            .subscribe(deleted -> { }, error -> DWSLog.v("SavedDealers", "Delete failed: " + error)));
                    // The row leaves the adapter at once, without waiting for the repo delete to
                    // finish.
                    adapter.removeItem(position);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
