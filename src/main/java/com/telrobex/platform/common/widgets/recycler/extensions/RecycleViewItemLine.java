/*
 * Reserves space after every item except the last in getItemOffsets and paints a filled rectangle
 * of that size in the same gap in onDraw, below each row in vertical mode or to the right of each
 * item otherwise. Sizes and insets are in pixels; insets shorten the line from the parent's padded
 * edges.
 */
package com.telrobex.platform.common.widgets.recycler.extensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given thickness and colour between the rows of a list (orientation 0) or between
 * the columns of a row (any other value), kept off the sides by the insets.
 */
public class RecycleViewItemLine extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();
    /**
     * Measured from the left padded edge, or the top one in horizontal mode; insetEnd is measured
     * from the right, or the bottom.
     */
    private int insetStart;
    private int insetEnd;

    public RecycleViewItemLine(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPaddingLeft(int padding) {
        insetStart = padding;
    }

    public void setPaddingRight(int padding) {
        insetEnd = padding;
    }

    public void setMarginLeft(int margin) {
        insetStart = margin;
    }

    public void setMarginRight(int margin) {
        insetEnd = margin;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, position 4 and above count as last. A child with no adapter position, such
        // as one being removed, also gets no line, as does every child when no adapter is set.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 0) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == 0) {
                // Translation is added so the line moves with its child during item animations.
                float top = child.getBottom() + child.getTranslationY();
                canvas.drawRect(parent.getPaddingLeft() + insetStart, top, parent.getWidth() - parent.getPaddingRight() - insetEnd, top + size, paint);
            } else {
                float left = child.getRight() + child.getTranslationX();
                // Horizontal mode spans the parent's height between its top and bottom padding,
                // shortened by the insets.
                canvas.drawRect(left, parent.getPaddingTop() + insetStart, left + size, parent.getHeight() - parent.getPaddingBottom() - insetEnd, paint);
            }
        }
    }
}
