/*
 * Passes every Differ.Callback call, without change, to the callback given at construction. It can
 * stand in wherever a Differ.Callback is expected while the wrapped object does the work.
 */
package com.telrobex.chat.solve.item;

import androidx.annotation.Nullable;

import java.util.List;

public class DiffCallbackWrapper<T> implements Differ.Callback<T> {

    /**
     * The delegate is never null-checked, so a null delegate makes each forwarded call throw
     * NullPointerException.
     */
    private final Differ.Callback<T> delegate;

    public DiffCallbackWrapper(Differ.Callback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public List getList() {
        // The raw List comes back as the delegate returns it. Differ reads it as the old side of a
        // diff.
        return this.delegate.getList();
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return this.delegate.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return this.delegate.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public void setList(List list) {
        this.delegate.setList(list);
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        this.delegate.onChanged(position, count, payload);
    }

    @Override
    public void onInserted(int position, int count) {
        this.delegate.onInserted(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.delegate.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.delegate.onRemoved(position, count);
    }

}
