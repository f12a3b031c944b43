/*
 * Shows one ImageView per page in a horizontal row, each using the resource from setDotResource,
 * and marks one as selected. setDotCount grows or shrinks the row at its end so dotViews and the
 * layout's children stay in step, and selectDot flags the dot at an index.
 */
package com.telrobex.platform.common.widgets.viewpager.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class IndicatorView extends LinearLayout {

    private int dotResId;
    private List<ImageView> dotViews = new ArrayList<>();


    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    private void addDots(int count) {
        for (int i = 0; i < count; ++i) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(dotResId);

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dotViews.add(iv);
            addView(iv, params);
        }
    }

    /**
     * Removes from the end of both the children and dotViews, so it assumes the row holds only the
     * dots it added.
     */
    private void removeDots(int count) {
        for (int i = 0; i < count; ++i) {
            removeViewAt(getChildCount() - 1);
            dotViews.remove(dotViews.size() - 1);
        }
    }

    /**
     * An index at or past the dot count leaves the selection unchanged.
     */
    public void selectDot(int index) {
        int count = dotViews.size();
        if (index >= count) {
            return;
        }
        for (int i = 0; i < count; ++i) {
            dotViews.get(i).setSelected(index == i);
        }
    }

    /**
     * A count of 0 or 1 becomes 0, so a single page shows no dots; going from 3 to 1 removes all
     * three.
     */
    public void setDotCount(int count) {
        if (count <= 1) {
            count = 0;
        }
        int dotCount = dotViews.size();
        if (count == dotCount) {
            return;
        }
        if (dotCount < count) {
            addDots(count - dotCount);
        }
        else {
            removeDots(dotCount - count);
        }
    }

    /**
     * Applies to dots already present as well as those added later.
     */
    public void setDotResource(int resId) {
        dotResId = resId;
        if (dotViews.isEmpty()) {
            return;
        }
        for (ImageView iv : dotViews) {
            iv.setImageResource(dotResId);
        }
    }
}
