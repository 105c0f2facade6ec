/*
 * Shows vehicle cards in a horizontally scrolling RecyclerView and acts as the Mosby view for a
 * HorizontalVehiclesPresenter. Callers must call setPresenter before loadData; both loadData
 * overloads hand the request to the presenter. The presenter answers through setData or showError,
 * and either answer can hide the section, which is the container given to loadData or this layout
 * itself. Taps on cards go back through the presenter, which calls startVehicleDetail.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;

import java.util.List;

/**
 * A horizontal strip of vehicle cards fed by a HorizontalVehiclesPresenter. The section given to
 * loadData is hidden when the list comes back empty or fails to load.
 */
public class HorizontalVehiclesLayout extends FrameLayout implements HorizontalVehiclesMvpView {

    private final HorizontalVehiclesAdapter adapter = new HorizontalVehiclesAdapter();
    private HorizontalVehiclesPresenter presenter;
    /**
     * The outer view to hide or show with the strip, so that a section title goes with it; when
     * null, showSection hides this layout itself.
     */
    private View sectionContainer;

    public HorizontalVehiclesLayout(Context context) {
        this(context, null);
    }

    public HorizontalVehiclesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Taps are sent to the presenter rather than handled here, so setPresenter must have run
        // before any card can be tapped.
        adapter.setOnItemClickListener((view, position, item) -> presenter.onItemClicked(position, item));
    }

    /**
     * Attaches at once, so a load started right after this call can reach the view even if the
     * layout is not yet on screen.
     */
    public void setPresenter(HorizontalVehiclesPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    /**
     * Stores the section before loading, because a fast empty or failed result calls showSection
     * and needs the container already set.
     */
    public void loadData(boolean pullToRefresh, View sectionContainer) {
        this.sectionContainer = sectionContainer;
        loadData(pullToRefresh);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching when the layout returns to the window lets later results reach it again
        // after a detach.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, the presenter's ifViewAttached checks drop results, so a load that
        // finishes off screen does not touch this view.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setData(List<VehicleModel> data) {
        adapter.setItems(data);
        // A null or empty list hides the section, for example when a dealer has no listings; one
        // or more items show it.
        showSection(data != null && !data.isEmpty());
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // A failed load hides the section the same way as an empty one, so no error is shown in
        // the strip.
        showSection(false);
    }

    private void showSection(boolean show) {
        (sectionContainer != null ? sectionContainer : this).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void startVehicleDetail(VehicleModel vehicle) {
        getContext().startActivity(VehicleDetailActivity.getLaunchIntent(getContext(), vehicle));
    }

    @Override
    public void addItem(VehicleModel item) {
        adapter.addItem(item);
    }

    @Override
    public void showMoreText(int vehicleCount) {
    }

    @Override
    public void openIntent(Intent intent) {
        getContext().startActivity(intent);
    }

    @Override
    public void trackGenericEvent(String event) {
    }
}
