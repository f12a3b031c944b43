/*
 * Coordinator layout whose touch and nested-scroll handling can be switched off through one flag.
 * While the flag is true it behaves like CoordinatorLayout except that nested pre-flings are
 * slowed; while false it intercepts nothing and reports nested scrolling as disabled.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class VariableCoordinatorLayout extends CoordinatorLayout {

    public VariableCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public VariableCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VariableCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts true, so a fresh layout behaves like CoordinatorLayout apart from the fling scaling.
     */
    private boolean intercepting = true;

    public void setIntercept(boolean intercept) {
        this.intercepting = intercept;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // While off, requests are dropped rather than stored, so a later setIntercept(true) keeps
        // the previous enabled value.
        if (!intercepting) {
            return;
        }
        super.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return intercepting ? super.isNestedScrollingEnabled() : false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (!intercepting) {
            return false;
        }
        // Velocities are divided by 500 before the behaviors see them, so 3000 px/s becomes 6.
        return super.onNestedPreFling(target, velocityX / 500, velocityY / 500);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Returns without touching consumed, so the child keeps the whole scroll distance.
        if (!intercepting) {
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while off leaves every event to the children.
        return intercepting ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return intercepting ? super.onTouchEvent(ev) : false;
    }

}
