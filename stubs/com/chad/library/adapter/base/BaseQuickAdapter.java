/*
 * Stand-in for BRVAH 2.x's BaseQuickAdapter (BaseRecyclerViewAdapterHelper 2.x is served by no
 * registry): inflates one layout per item and binds each item of its data list through convert.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final int layoutResId;
    private final List<T> data = new ArrayList<>();

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(@NonNull K helper, @Nullable T item);

    /** The items shown, in order; change it and notify the adapter. */
    @NonNull
    public List<T> getData() {
        return data;
    }

    /** The item at the position, or null outside the list. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Shows the given items instead of the current ones; null shows none. */
    public void setNewData(@Nullable List<T> newData) {
        // Copies the items into its own list, so later changes to newData don't show; BRVAH keeps
        // the list passed in as its data.
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts data items only; BRVAH also counts header, footer and empty views.
        return data.size();
    }
}
