/*
 * A row item whose data is a layout resource id. Its holder inflates that layout into the given
 * parent without attaching it, and binds nothing, so the row shows the static layout. getViewType
 * returns the type passed to the constructor, independent of the layout, so several layouts can
 * share one type or be kept apart.
 */
package com.telrobex.platform.common.widgets.recycler.extensions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

@Deprecated
public class StickyItem extends RecyclerItem<Integer> {

    /**
     * Fixed at construction and returned unchanged by getViewType.
     */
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
        // Inflates the layout given as data and passes the inflated view to createHolder.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(getLayoutId(), viewGroup, false);
        return createHolder(itemView);
    }

    private static class StickyHolder extends RecyclerHolder<StickyItem> {
        public StickyHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Nothing to bind: the row shows the layout as inflated.
         */
        @Override
        public void bind(int index, StickyItem item) {

        }
    }
}
