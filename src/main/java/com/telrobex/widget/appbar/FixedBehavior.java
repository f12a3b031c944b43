package com.telrobex.widget.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * FixedBehavior instead AppBarLayout.Behavior
 * <p>
 * AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) layout.getLayoutParams();
 * layoutParams.setBehavior(new FixedBehavior());
 * layout.setLayoutParams(layoutParams);
 */
public class FixedBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    public FixedBehavior() {
        allowDrag();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        initScroller(parent.getContext());
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    private void initScroller(Context context) {
        if (scroller != null) return;
        // Created before injection so this instance and the parent share one scroller, which lets
        // onInterceptTouchEvent abort the parent's fling.
        scroller = new OverScroller(context);
        try {
            // Three superclass hops up from this class reach the type that declares the private
            // "scroller" field; the reflected name must match that field exactly. If it fails the
            // exception is only printed, and fling stays on the parent's own scroller.
            Class<?> supCls = FixedBehavior.class.getSuperclass().getSuperclass().getSuperclass();
            Field scroFiled = supCls.getDeclaredField("scroller");
            scroFiled.setAccessible(true);
            scroFiled.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void allowDrag() {
        // Set at construction, so a subclass's own callback set later is kept. Drag is always
        // allowed, including when the scrolling child is empty or short.
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * 按下时停止正在进行的惯性滚动
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Only ACTION_DOWN aborts; scroller is null before the first layout when the no-arg
        // constructor was used, since initScroller then runs from onLayoutChild.
        if (ev.getAction() == ev.ACTION_DOWN) {
            if (scroller != null) scroller.abortAnimation();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public FixedBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
        allowDrag();
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                                  View target, int dx, int dy, int[] consumed, int type) {
        //只有当type=ViewCompat.TYPE_NON_TOUCH，且偏移量为0的时候。我们才进行截断。
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }
}
