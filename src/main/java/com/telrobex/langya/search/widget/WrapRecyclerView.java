/*
 * Overrides only the height measurement; the three constructors just pass their arguments to
 * RecyclerView.
 */
package com.telrobex.langya.search.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that is as tall as all its rows, for lists stacked in one scrolling page.
 */
public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is a very large size that still fits in a MeasureSpec's size
        // bits, so AT_MOST with it lets the list measure every row whatever height the parent
        // offers. The width spec is passed through unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
