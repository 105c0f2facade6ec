/*
 * Keeps its own item list and tells the RecyclerView about each change through the matching notify
 * call. It attaches a click handler to every bound view, and that handler reports the clicked item
 * to an optional listener. Subclasses create and fill the holders, and must call
 * super.onBindViewHolder to keep clicks working.
 */
package com.OBRERIO.traderonline.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; a click on an item's view goes to the listener.
 */
public abstract class ArrayRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    private final List<T> items;
    private OnItemClickListener<T> onItemClickListener;

    public ArrayRecyclerAdapter() {
        this(new ArrayList<T>());
    }

    public ArrayRecyclerAdapter(List<T> items) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.items = new ArrayList<>(items);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Items after position shift down one place; notifyItemRemoved updates only that row.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind, because inserts and
            // removals can move the holder. NO_POSITION means the holder is being removed, and
            // such clicks are dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition, getItem(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
