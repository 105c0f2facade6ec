/*
 * Lists sort labels as simple text rows, shows the label equal to the current one in bold, and
 * passes a tapped label to SortOptions.resetSort.
 */
package com.OBRERIO.traderonline.ui.components.sort_options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row a sort label, the current one in bold; a tap hands the label to the callback.
 */
public class SortOptionsAdapter extends ArrayAdapter<String> {

    private final SortOptions callback;
    private final String currentLabel;

    public SortOptionsAdapter(Context context, SortOptions callback, List<String> labels, String currentLabel) {
        super(context, android.R.layout.simple_list_item_1, labels);
        this.callback = callback;
        this.currentLabel = currentLabel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class creates or reuses a simple_list_item_1 row, which is a single TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        String label = getItem(position);
        // Rows are reused, so the typeface is set both ways; otherwise a reused bold row would
        // stay bold.
        row.setTypeface(null, label.equals(currentLabel) ? Typeface.BOLD : Typeface.NORMAL);
        // The listener is set again on every bind so a reused row reports its current label.
        row.setOnClickListener(v -> callback.resetSort(label));
        return row;
    }
}
