/*
 * A ViewPager whose animated page changes can run at a fixed duration and whose touch handling can
 * be switched off. On first use, setScrollDuration swaps the pager's private scroller for a
 * FixedScroller by reflection, and later calls only update its duration. With touch disabled, both
 * touch callbacks return false, so the pager neither intercepts nor consumes gestures.
 */
package com.telrobex.platform.common.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.platform.utils.LogUtils;

import java.lang.reflect.Field;

public class FixedViewPager extends ViewPager {

    private static class FixedScroller extends Scroller {

        private int duration;

        public FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration the pager passes in is ignored in favour of the stored one, which stays
            // 0 until setDuration runs.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    private FixedScroller scroller;

    private boolean touchEnabled = true;

    public FixedViewPager(@NonNull Context context) {
        this(context, null);
    }

    public FixedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDuration(int duration) {
        if (scroller == null) {
            try {
                // mScroller is a private field of ViewPager. If the lookup fails, the error is
                // logged and scroller stays null.
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(
                        this,
                        scroller = new FixedScroller(
                                getContext(),
                                new LinearInterpolator()
                        )
                );
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log("LoopViewPager %s", e.toString());
            }
        }

        // Here scroller is null only when reflection failed before the FixedScroller was created,
        // and the duration is then not applied.
        if (scroller == null) {
            return;
        }

        scroller.setDuration(duration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            // Returning false lets child views receive the events instead of the pager taking over
            // the gesture.
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            // Not consuming the event hands it back to the parent.
            return false;
        }

        return super.onTouchEvent(ev);
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }
}
