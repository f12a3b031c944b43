/*
 * Base view holder for RecyclerItem rows: bind sends an item with null data to bindEmpty and any
 * other item to onBind, both empty hooks for subclasses. The helpers read context and resources
 * from the item view.
 */
package com.telrobex.platform.common.widgets.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public abstract class RecyclerHolder<T extends RecyclerItem> extends RecyclerView.ViewHolder {

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bindEmpty() {
        // override it
    }

    public void onBind(int position, T item) {
        // override it
    }

    public void bind(int position, T item) {
        // An item with null data never reaches onBind.
        if (null == item.getData()) {
            bindEmpty();
        } else {
            onBind(position, item);
        }
    }

    public Resources getResources() {
        return getContext().getResources();
    }
}
