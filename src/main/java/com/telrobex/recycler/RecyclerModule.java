/*
 * Keeps a view-type registry filled by registerItem, where a later item of the same type replaces
 * the earlier one. It also offers empty attach, adapter-change and detach hooks that subclasses
 * can override.
 */
package com.telrobex.recycler;

import android.util.SparseArray;

public class RecyclerModule {

    protected final SparseArray<RecyclerItem> itemTypes = new SparseArray<>();

    public void registerItem(RecyclerItem item) {
        itemTypes.put(item.getType(), item);
    }

    protected void onAttached(RecyclerAdapter adapter) {

    }

    protected void onAdapterChanged(RecyclerAdapter adapter) {

    }

    protected void onDetached(RecyclerAdapter adapter) {

    }
}
