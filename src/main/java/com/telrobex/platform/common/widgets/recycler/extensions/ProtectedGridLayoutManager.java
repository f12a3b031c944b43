/*
 * A GridLayoutManager whose layout pass swallows any Exception thrown while laying out children.
 * Each constructor passes straight through to GridLayoutManager, including the four-argument one
 * that RecyclerView calls when the manager is named in XML.
 */
package com.telrobex.platform.common.widgets.recycler.extensions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ProtectedGridLayoutManager extends GridLayoutManager {

    public ProtectedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only Exception subclasses are caught here; Errors still propagate.
            super.onLayoutChildren(recycler, state);
        }
        // 加上try catch，防止外部抛出的异常，导致app，“闪退”
        catch (Exception e) {}
    }

    public ProtectedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ProtectedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
