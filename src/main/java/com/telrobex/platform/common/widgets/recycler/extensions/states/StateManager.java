/*
 * Adapter extension that shows a single placeholder row in an empty list. showLoading and
 * showEmpty add the registered loading or empty item only when the adapter's list is empty, and
 * hideStates removes both items again. createDefault registers a loading item and an empty item
 * with null text. Items are attached to the adapter and then added straight to its item list
 * before the adapter is notified.
 */
package com.telrobex.platform.common.widgets.recycler.extensions.states;

import com.telrobex.platform.common.widgets.recycler.AdapterExtension;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.List;

@Deprecated
public class StateManager extends AdapterExtension {

    public static final int TYPE_EMPTY = -0xFFFB;

    public static final int TYPE_LOADING = -0xFFFA;

    public static StateManager createDefault() {
        StateManager stateManager = new StateManager();
        stateManager.addItem(new LoadingStateItem(null));
        stateManager.addItem(new EmptyStateItem(null));
        return stateManager;
    }

    @Override
    protected void showEmpty(RecyclerAdapter adapter) {
        List<RecyclerItem> items = adapter.getItems();
        // Returns if anything is already shown, so the empty row never mixes with real items and
        // is never added twice.
        if (!items.isEmpty()) {
            return;
        }
        RecyclerItem emptyItem = itemsByType.get(TYPE_EMPTY);
        if (emptyItem == null) {
            return;
        }
        adapter.attachItem(emptyItem);
        items.add(emptyItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void showLoading(RecyclerAdapter adapter) {
        List<RecyclerItem> items = adapter.getItems();
        if (!items.isEmpty()) {
            return;
        }
        RecyclerItem loadingItem = itemsByType.get(TYPE_LOADING);
        if (loadingItem == null) {
            return;
        }
        adapter.attachItem(loadingItem);
        items.add(loadingItem);
        // Unlike showEmpty, this method and hideStates notify only when adapter.shouldNotify() is
        // true.
        if (!adapter.shouldNotify()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void hideStates(RecyclerAdapter adapter) {
        List<RecyclerItem> items = adapter.getItems();
        // An empty list has no state row to remove, so nothing is notified.
        if (items.isEmpty()) {
            return;
        }
        // Both registered state items are removed whichever one is present. A missing one leaves
        // the list unchanged.
        items.remove(itemsByType.get(TYPE_LOADING));
        items.remove(itemsByType.get(TYPE_EMPTY));
        if (!adapter.shouldNotify()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
