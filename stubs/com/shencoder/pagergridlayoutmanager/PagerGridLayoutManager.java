/*
 * Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager, which no registry
 * serves): lays the items out in pages of rows x columns cells, page after page along the given
 * orientation, and settles on the nearest page when a scroll ends.
 */
package com.shencoder.pagergridlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private final boolean horizontal;
    private final boolean reverseLayout;
    /** Scroll distance from the start of the first page, in pixels. */
    private int offset;
    private RecyclerView recyclerView;
    private final Rect insets = new Rect();

    public PagerGridLayoutManager(int rows, int columns, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
        this.horizontal = orientation == RecyclerView.HORIZONTAL;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageSize() {
        return horizontal ? pageWidth() : pageHeight();
    }

    private int pageCount() {
        int perPage = rows * columns;
        return (getItemCount() + perPage - 1) / perPage;
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageSize());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || pageSize() <= 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        offset = Math.min(offset, maxOffset());
        fill(recycler);
    }

    /** Lays out the cells that show at the current offset and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int perPage = rows * columns;
        int cellWidth = pageWidth() / columns;
        int cellHeight = pageHeight() / rows;
        int firstPage = offset / pageSize();
        int lastPage = Math.min(pageCount() - 1, (offset + pageSize() - 1) / pageSize());
        for (int page = firstPage; page <= lastPage; page++) {
            int pageStart = page * pageSize() - offset;
            for (int cell = 0; cell < perPage; cell++) {
                int position = page * perPage + cell;
                if (position >= getItemCount()) {
                    break;
                }
                int row = cell / columns;
                int column = reverseLayout ? columns - 1 - cell % columns : cell % columns;
                int left = getPaddingLeft() + column * cellWidth + (horizontal ? pageStart : 0);
                int top = getPaddingTop() + row * cellHeight + (horizontal ? 0 : pageStart);
                View child = recycler.getViewForPosition(position);
                addView(child);
                calculateItemDecorationsForChild(child, insets);
                child.measure(
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
                layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getItemCount() == 0 || pageSize() <= 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (pageSize() > 0) {
            offset = Math.min(maxOffset(), position / (rows * columns) * pageSize());
        }
        requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || pageSize() <= 0) {
            return;
        }
        int nearest = Math.round(offset * 1f / pageSize()) * pageSize();
        int delta = Math.min(maxOffset(), nearest) - offset;
        if (delta != 0) {
            recyclerView.smoothScrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
        }
    }
}
