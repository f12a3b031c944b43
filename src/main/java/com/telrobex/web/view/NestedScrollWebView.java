/*
 * Copies each touch event, shifts the copy by how far nested scrolling has moved this view in the
 * window, and hands it to WebView so the page sees steady coordinates. On a move it first offers
 * the delta to the parent, lets WebView scroll by what is left, measures that scroll from scrollY,
 * and reports the rest to the parent. Every NestedScrollingChild call forwards to helper.
 */
package com.telrobex.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A WebView that scrolls inside a nested-scrolling parent: a vertical drag is offered to the parent
 * first, the page scrolls by what the parent leaves, and what the page can't take goes back to the parent.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
    /**
     * Reusable buffers that the parent fills: consumed gets what it took before the page scrolls,
     * and offset gets how far the view moved in the window.
     */
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    /**
     * lastY is the previous touch y, corrected for the view's movement so the next delta reflects
     * only the finger. offsetY sums that movement over the gesture.
     */
    private int lastY;
    private int offsetY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the copy is shifted and later recycled, so the caller's event stays untouched.
        MotionEvent moved = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            offsetY = 0;
        }
        moved.offsetLocation(0, offsetY);
        int y = (int) event.getY();
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(moved);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, lastY 500 and y 470 give 30, and
                // a parent taking 10 leaves 20 for the page.
                int dy = lastY - y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    dy -= consumed[1];
                    moved.offsetLocation(0, -offset[1]);
                    offsetY += offset[1];
                }
                lastY = y - offset[1];
                int before = getScrollY();
                handled = super.onTouchEvent(moved);
                // scrollY is read around the WebView call, so scrolled is what the page really
                // moved. For example, 20 offered with only 5 left before the bottom reports 5
                // consumed and 15 unconsumed.
                int scrolled = getScrollY() - before;
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1];
                    offsetY += offset[1];
                }
                break;
            default:
                // Up, cancel and every other action end the nested scroll after WebView has seen
                // them.
                handled = super.onTouchEvent(moved);
                stopNestedScroll();
                break;
        }
        moved.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
