/*
 * A ViewPager whose paging can be switched on and off, and which logs each measure pass. While
 * touchEnabled is false, its default, both touch overrides return false, so swipes are neither
 * intercepted from the pages nor consumed. The pager therefore cannot be dragged until
 * setTouchEnable(true) restores normal ViewPager handling. onMeasure writes the given height, the
 * child count and each child's measured height to ChartLog, then delegates to ViewPager.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obrerix.ikvstockchart.ChartLog;

public class InternalViewPager extends ViewPager {

    public InternalViewPager(Context context) {
        super(context);
    }

    public InternalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ChartLog.debug("InternalViewPager :%s -> %s",
                MeasureSpec.getSize(heightMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int count = getChildCount();

        ChartLog.debug("InternalViewPager children:%s", count);

        for (int i=0; i<count; i++) {
            View child = getChildAt(i);
            // These heights come from the previous measure pass, since super.onMeasure has not run
            // yet; on the first pass they are 0.
            ChartLog.debug("InternalViewPager child:%s %s", child.getClass().getSimpleName(), child.getMeasuredHeight());
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean touchEnabled;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here passes touches on to the pages, so content inside them still gets
        // gestures while the pager itself is locked.
        return touchEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    public void setTouchEnable(boolean enabled) {
        touchEnabled = enabled;
    }
}
