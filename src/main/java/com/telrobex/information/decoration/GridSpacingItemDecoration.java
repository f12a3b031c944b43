/*
 * Gives grid cells fixed left and right spacing and splits rows into groups of groupSize, with no
 * top gap on a group's first row and no bottom gap on its last.
 */
package com.telrobex.information.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int groupSize = 2;
    private int spanCount = 3;

    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public void setGridSize(int groupSize, int spanCount) {
        this.groupSize = groupSize;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Row index from adapter position; with spanCount 3 and groupSize 2, positions 3 to 5 are
        // row 1, getting top spacing and bottom 0.
        int childPosition = parent.getChildAdapterPosition(view) / spanCount;
        outRect.left = spacing;
        outRect.right = spacing;
        if (childPosition % groupSize == 0) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        if (childPosition % groupSize == groupSize-1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = spacing;
        }
    }
}
