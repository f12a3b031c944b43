/*
 * Draws a centred row of equal round dots, one per page, and colours the dot at the current
 * position differently from the rest. scrollPage rebuilds the row for a page count and then calls
 * selectPage to colour it. selectPage can also be called alone to move the mark without
 * rebuilding, but it only recolours dots that already exist, so a scrollPage must come first.
 */
package com.telrobex.library.emoticons.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.telrobex.library.emoticons.data.PageSetEntity;

/**
 * One dot for each page of the showing page set; the dot of the page shown is darker.
 */
public class EmoticonsIndicatorView extends LinearLayout {

    private static final int SELECTED = 0xFF757575;
    private static final int NORMAL = 0xFFD6D6D6;

    private final int dotSize;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Six density-independent pixels in real pixels: at density 3.0 each dot is 18 px wide,
        // with 9 px margins on each side.
        dotSize = (int) (6 * getResources().getDisplayMetrics().density);
    }

    /**
     * Lays out pageSize dots, the one at position marked.
     */
    public void scrollPage(int position, int pageSize, PageSetEntity pageSetEntity) {
        removeAllViews();
        // The old dots are removed before this check, so a set that hides its indicator leaves the
        // row empty; a null set still gets dots.
        if (pageSetEntity != null && !pageSetEntity.isShowIndicator()) {
            return;
        }
        for (int i = 0; i < pageSize; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            addView(dot, params);
        }
        selectPage(position, pageSetEntity);
    }

    public void selectPage(int position, PageSetEntity pageSetEntity) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position outside 0 to childCount - 1 leaves every dot unmarked.
            dot.setColor(i == position ? SELECTED : NORMAL);
            getChildAt(i).setBackground(dot);
        }
    }
}
