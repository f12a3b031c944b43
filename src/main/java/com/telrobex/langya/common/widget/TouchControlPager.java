/*
 * Provides a ViewPager whose touch handling can be switched off, and it starts switched off. While
 * disabled, it neither intercepts nor consumes touch events. Swiping therefore cannot change the
 * page, and gestures stay with the child views.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TouchControlPager extends ViewPager {

    private boolean touchEnabled = false;

    public TouchControlPager(Context context) {
        super(context);
    }

    public TouchControlPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves the gesture to the child views instead of the pager.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * The flag is read on every event, so a change takes effect on the next touch.
     */
    public void setTouchEnable(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

}
