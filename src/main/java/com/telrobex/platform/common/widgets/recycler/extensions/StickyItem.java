package com.telrobex.platform.common.widgets.recycler.extensions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

/**
 * Item whose data is a layout resource id, used to place a plain layout with a caller-chosen view
 * type.
 */
@Deprecated
public class StickyItem extends RecyclerItem<Integer> {

    private int viewType;

    public StickyItem(Integer layoutId, int viewType) {
        super(layoutId);
        this.viewType = viewType;
    }

    @Override
    public int getLayoutId() {
        return getData();
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new StickyHolder(itemView);
    }

    @Override
    public RecyclerHolder createViewHolder(ViewGroup viewGroup) {
        // Passes the parent group straight to createHolder, so the holder wraps the given group
        // rather than an inflated layout.
        return createHolder(viewGroup);
    }

    private static class StickyHolder extends RecyclerHolder<StickyItem> {
        public StickyHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int index, StickyItem item) {

        }
    }
}
