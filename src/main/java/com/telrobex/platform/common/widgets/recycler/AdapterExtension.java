/*
 * Base for a RecyclerAdapter observer: setObserver calls onAttached and onDetached, and each
 * notified list change calls onDataChanged.
 */
package com.telrobex.platform.common.widgets.recycler;

import android.util.SparseArray;

@Deprecated
public class AdapterExtension {

    /**
     * Keyed by view type, so a later item with the same type replaces the earlier one.
     */
    protected final SparseArray<RecyclerItem> typeItems = new SparseArray<RecyclerItem>();

    public void registerItem(RecyclerItem item) {
        typeItems.put(item.getViewType(), item);
    }

    protected void onDataChanged(RecyclerAdapter adapter) {
        // to override
    }

    protected void onAttached(RecyclerAdapter adapter) {
        // to override
    }

    protected void onDetached(RecyclerAdapter adapter) {
        // to override
    }
}
