/*
 * RecyclerView adapter that reads everything from a LifecycleItems container. Counts, view types
 * and binding come from the container's flat item list, and each holder is built by the item
 * registered for that view type. setItems hands the container a back-reference, so the container's
 * later inserts and removals send range notifications to this adapter.
 */
package com.telrobex.platform.common.widgets.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LifecycleAdapter extends RecyclerView.Adapter {

    LifecycleItems items;
    private final List<LifecycleItem> itemList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items != null ? items.getCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type also serves as the key into itemsById, so items that share a view type
        // share the holder factory of the last one collected.
        return items == null ? -1 : items.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the row for the NBS instrumentation before binding.
        NBSActionInstrumentation.setRowTagForList(holder,position);
        // The cast relies on every holder coming from onCreateViewHolder, which returns a
        // RecyclerHolder.
        bindItem((RecyclerHolder) holder, position);
    }

    public void bindItem(@NonNull RecyclerHolder holder, int position) {
        if (items == null) {
            return;
        }
        items.items.get(position).bind(items, position, holder);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (items == null) {
            return null;
        }
        return items.itemsById.get(viewType).createHolder(parent);
    }

    public void setItems(LifecycleItems items) {
        this.items = items;
        // A full refresh is sent even when the container is null, which empties the list.
        notifyDataSetChanged();
        if (this.items == null) {
            return;
        }
        // From here on, the container's own edits notify this adapter.
        this.items.setAdapter(this);
    }

    public LifecycleItem getItem(int index) {
        return items == null ? null : items.getItem(index);
    }

    public List<LifecycleItem> getItems() {
        return items == null ? null : items.getItems();
    }

    public int indexOf(LifecycleItem item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
