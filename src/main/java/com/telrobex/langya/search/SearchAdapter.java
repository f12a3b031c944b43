/*
 * Keeps one list of rows that each setter replaces wholesale from an SPaging and then redraws in
 * full; subclasses supply the row views.
 */
package com.telrobex.langya.search;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.SPaging;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<T> items = new ArrayList<>();

    public void setData(SPaging<T> paging) {
        items.clear();
        if (!paging.isEmpty()) {
            items.addAll(paging.list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caps the copy at maxSize: a 10-item page with maxSize 3 shows its first 3 items, while a
     * 2-item page shows both.
     */
    public void setLimitedData(SPaging<T> paging, int maxSize) {
        items.clear();
        if (!paging.isEmpty()) {
            int size = Math.min(maxSize, paging.list.size());
            items.addAll(paging.list.subList(0, size));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
