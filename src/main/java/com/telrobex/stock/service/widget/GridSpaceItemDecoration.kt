/*
 * Adds a bottom gap, given in dp and turned into pixels, to every child of a RecyclerView.
 */
package com.telrobex.stock.service.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of spaceDp below each cell of a grid.
 */
class GridSpaceItemDecoration(private val spaceDp: Int = 4) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: 4 dp at density 2.75 gives 11 px; toInt drops the fraction, so 3 dp at 1.5
        // gives 4 px; the other sides are left as passed in.
        outRect.bottom = (spaceDp * view.resources.displayMetrics.density).toInt()
    }
}
