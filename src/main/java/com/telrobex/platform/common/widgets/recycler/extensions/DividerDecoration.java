/*
 * Adds a bottom gap of dividerSize pixels below each RecyclerView item, or none when that item is
 * hidden. The adapter must be a RecyclerAdapter holding DividerItem entries, and the gap is read
 * per item on every layout pass.
 */
package com.telrobex.platform.common.widgets.recycler.extensions;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.widgets.recycler.LifecycleItem;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔高度
     */
    private int dividerSize = 15;

    /**
     * @param dividerSize 间隔高度
     */
    public DividerDecoration(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The adapter must be a RecyclerAdapter and each item a DividerItem, otherwise the casts
        // below throw ClassCastException.
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);

        // A view with no adapter position gets no gap, because the rect is left as it was passed
        // in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        DividerItem itemWrapper = (DividerItem<?>) ((RecyclerAdapter) adapter).getItem(position);

        outRect.set(0, 0, 0, itemWrapper.isVisible() ? dividerSize : 0);
    }

    public static abstract class DividerItem<T> extends LifecycleItem<T> {

        /**
         * Visible by default; the value is read again on the next layout pass through
         * getItemOffsets.
         */
        private boolean visible = true;

        public DividerItem(T data) {
            super(data);
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
