/*
 * ViewPager with a linear scroller for page changes, placed over the base pager's private
 * mScroller by reflection; this scroller uses one fixed duration. Its touch handling can also be
 * turned off. setScrollDuration must be called once before the fixed duration takes effect; until
 * then the base pager's own scroller is used.
 */
package com.telrobex.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class FixedViewPager extends ViewPager {

    private FixedScroller scroller;
    private boolean touchEnable = true;

    public FixedViewPager(@NonNull Context context) {
        this(context, null);
    }

    public void setScrollerDuration(int millis) {
        setScrollDuration(millis);
    }

    /**
     * Only the first successful call swaps the scroller; later calls just change its duration. If
     * reflection fails the scroller stays null, this call does nothing, and the next call retries.
     */
    public void setScrollDuration(int millis) {
        if (scroller == null) {
            try {
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                scroller = new FixedScroller(getContext(), new LinearInterpolator());
                field.set(this, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (scroller == null) return;
        scroller.setDuration(millis);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager neither intercepts nor consumes touches, so swipes do not
        // change pages.
        if (!touchEnable) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnable) return false;
        return super.onTouchEvent(ev);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public FixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static class FixedScroller extends Scroller {

        private int duration;

        public FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int millis) {
            duration = millis;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
