/*
 * A page view that holds one GridView filling it; callers set the columns and the adapter through
 * the getters.
 */
package com.telrobex.library.emoticons.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RelativeLayout;

/**
 * One page of the emoticon pager: a grid of cells.
 */
public class EmoticonPageView extends RelativeLayout {

    private final GridView gridView;

    public EmoticonPageView(Context context) {
        super(context);
        gridView = new GridView(context);
        gridView.setGravity(Gravity.CENTER);
        // Columns stretch to share the page's width.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // The transparent selector hides the pressed highlight on cells.
        gridView.setSelector(android.R.color.transparent);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return gridView;
    }

    /**
     * Set by the caller to match the page's column count.
     */
    public void setNumColumns(int columns) {
        gridView.setNumColumns(columns);
    }
}
