/*
 * App bar behavior for the home top area whose scrolling can be switched off. While enabled is
 * false, drags are refused, nested scrolls are not started and pre-scrolls are not passed on, so
 * the bar stays where it is.
 */
package com.telrobex.langya.main.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.telrobex.widget.appbar.FixedBehavior;

/**
 * 首页顶部栏目控制
 */
public class HomeTopBehavior extends FixedBehavior {

    /**
     * Starts true; setScrollEnabled flips it, and each callback reads it at call time.
     */
    private boolean enabled = true;

    public HomeTopBehavior() {
        super();
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                log("canDrag %s", enabled);
                return enabled;
            }
        });
    }

    public void setScrollEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        log("onNestedPreScroll %s", enabled);
        if (!enabled) {
            // Returning before super leaves consumed as it was passed in, so the bar takes none of
            // dy.
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        log("onStartNestedScroll %s", enabled);
        if (!enabled) {
            return false;
        }
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    public static void log(String format, Object... args) {

    }
}
