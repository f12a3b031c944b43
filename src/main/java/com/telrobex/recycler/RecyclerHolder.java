/*
 * Base holder that exposes the row view's Resources and Context. RecyclerItem.bindViewHolder hands
 * it typed bind calls, and bindData does nothing unless overridden.
 */
package com.telrobex.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolder<T extends RecyclerItem> extends RecyclerView.ViewHolder {

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public Resources getResources() {
        return itemView.getResources();
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bindData(int position, @NonNull T item) {

    }
}
