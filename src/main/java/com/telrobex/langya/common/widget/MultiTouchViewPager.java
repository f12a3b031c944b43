/*
 * Lets the pager still intercept gestures with two or more pointers after a child has asked it not
 * to intercept.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 可以响应多手指事件
 */
public class MultiTouchViewPager extends ViewPager {

    private boolean interceptDisabled = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // For a multi-pointer event while interception is disallowed, interception is allowed just
        // for this dispatch so the pager's own handling runs, and then the child's request is put
        // back.
        if (ev.getPointerCount() > 1 && interceptDisabled) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);//ViewGroup
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Records the latest request so dispatchTouchEvent knows whether a child has disallowed
        // interception.
        interceptDisabled = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
