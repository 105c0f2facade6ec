/*
 * Stacks a title TextView above a RecyclerView that scrolls horizontally; setContent fills both.
 */
package com.OBRERIO.traderonline.ui.components.horizontal_scrolling_section;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A titled section holding a horizontal list of tiles.
 */
public class HorizontalScrollingSectionLayout extends LinearLayout {

    private final TextView title;
    private final RecyclerView recyclerView;

    /**
     * The only constructor takes attributes, as XML inflation requires. The children are added in
     * code, with the title first.
     */
    public HorizontalScrollingSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(title);
        addView(recyclerView);
    }

    /**
     * Each call replaces both the title and the adapter, so the same section can be refilled.
     */
    public void setContent(String title, RecyclerView.Adapter<?> adapter) {
        this.title.setText(title);
        recyclerView.setAdapter(adapter);
    }
}
