/*
 * A horizontally scrolling, single-row list of vehicle cards that serves as the view for a
 * HorizontalVehiclesPresenter. The adapter and layout manager are built in init, but they are only
 * attached to the RecyclerView in onFinishInflate. The presenter is injected through setPresenter
 * and is attached and detached with the window lifecycle. Item clicks go to the presenter. The
 * presenter-facing methods fill the adapter, set the title, show or hide the whole component, or
 * start activities from the view's context.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_vehicles_section;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.data.model.VehicleModel;
import com.OBRERIO.traderonline.databinding.ComponentMorefromdealerRecyclerLayoutBinding;
import com.OBRERIO.traderonline.ui.vehicledetail.VehicleDetailActivity;
import com.OBRERIO.traderonline.util.OSUtilities;

import java.util.List;

public class MoreFromDealerLayout extends FrameLayout implements HorizontalVehiclesMvpView {

    /**
     * Inflated in init with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    private ComponentMorefromdealerRecyclerLayoutBinding binding;

    private HorizontalVehiclesAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Stays null until setPresenter is called. The lifecycle callbacks check for null, but the
     * click listener and loadData call it directly, so it must be set before items are clicked or
     * data is loaded.
     */
    private HorizontalVehiclesPresenter presenter;

    public MoreFromDealerLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MoreFromDealerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MoreFromDealerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only available on API 21 and later, because the four-argument FrameLayout constructor it
     * calls is.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MoreFromDealerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        adapter = new HorizontalVehiclesAdapter();
        // The lambda reads the presenter field when the click happens, so a presenter set after
        // init is still used.
        adapter.setOnItemClickListener((view, position, item) -> presenter.onItemClicked(position, item));

        // A span count of 1 with horizontal orientation gives one scrolling row of cards.
        layoutManager = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);

        binding = ComponentMorefromdealerRecyclerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setPresenter(HorizontalVehiclesPresenter presenter) {
        this.presenter = presenter;
        // If the view is already attached, onAttachedToWindow has already run without a presenter,
        // so the attach has to happen here. Otherwise it is deferred to the window attach.
        if (isAttachedToWindow()) {
            this.presenter.attachView(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Android calls onFinishInflate after inflating this view from XML. The RecyclerView gets
        // its layout manager, divider and adapter only at this point.
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // The drawable sets the spacing drawn between neighbouring cards.
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_horizontal_16dp));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            // Pairs with the attach in onAttachedToWindow, so the presenter holds the view only
            // while it is on screen.
            presenter.detachView(false);
        }
    }

    @Override
    public void showContent() {
        // Content and error states toggle the whole component. GONE also removes it from the
        // layout, so a failed load takes up no space.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        setVisibility(View.GONE);
    }

    @Override
    public void setData(List<VehicleModel> data) {
        // The adapter gets the list as passed, including null or empty.
        adapter.setItems(data);

        // Title visibility is only adjusted on tablet layouts; on phones the title keeps its
        // inflated state. For example, an empty list on a tablet hides the title, and a list of
        // three vehicles shows it.
        if (OSUtilities.isOnTabletLayout()) {
            if (data == null || data.isEmpty()) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    @Override
    public void startVehicleDetail(VehicleModel vehicle) {
        // Builds the detail launch intent for the tapped vehicle and starts it from the view's
        // context.
        getContext().startActivity(VehicleDetailActivity.getLaunchIntent(getContext(), vehicle));
    }

    @Override
    public void addItem(VehicleModel item) {
        adapter.addItem(item);
    }

    /**
     * The count is ignored; this layout shows no extra text.
     */
    @Override
    public void showMoreText(int vehicleCount) {

    }

    @Override
    public void openIntent(Intent intent) {
        getContext().startActivity(intent);
    }

    /**
     * This layout does not track events.
     */
    @Override
    public void trackGenericEvent(String event) {

    }

}
