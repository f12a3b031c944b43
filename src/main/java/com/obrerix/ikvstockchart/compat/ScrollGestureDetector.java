/*
 * Classifies one touch sequence as a tap, a horizontal scroll or a vertical scroll. The first move
 * that travels farther than slop along its dominant axis locks that direction until the next down,
 * and later moves keep reporting it. A tap is reported on up only if no scroll started. The return
 * value tells the caller whether a horizontal scroll owns the gesture.
 */
package com.obrerix.ikvstockchart.compat;

import android.view.MotionEvent;

/**
 * 手势监听器
 */
public class ScrollGestureDetector {

    public interface GestureListener {

        void onHorizontalScroll(final MotionEvent e, final float x, final float y);

        void onVerticalScroll(final MotionEvent e, final float x, final float y);

        void onTap(final MotionEvent e, final float x, final float y);

    }


    //胖胖的手指的最小移动距离
    private int slop = 20;
    private float downX, downY;

    private GestureListener listener;
    private boolean scrolling = false;

    /**
     * 0 means no scroll yet, 1 vertical, 2 horizontal.
     */
    private int state = 0;
    /**
     * Only gates tap reporting; scrolls are reported regardless.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public ScrollGestureDetector(GestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event, float x, float y) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                state = 0;
                scrolling = false;
                break;
            case MotionEvent.ACTION_UP:
                if (state == 0 && enabled && listener != null) {
                    listener.onTap(event, x, y);
                }
                state = 0;
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:

                float verticalDelta = Math.abs(y - downY);
                float horizontalDelta = Math.abs(x - downX);

                // Example with slop 20: dx 30 and dy 10 lock horizontal; once locked, state blocks
                // the vertical branch even if later moves drift vertically.
                if (state != 1 && (scrolling || (horizontalDelta > verticalDelta && horizontalDelta > slop))) {
                    state = 2;
                    scrolling = true;
                    if (listener != null) {
                        listener.onHorizontalScroll(event, x, y);
                    }
                } else if (state != 2 && (scrolling || (horizontalDelta < verticalDelta && verticalDelta > slop))) {
                    state = 1;
                    scrolling = true;
                    if (listener != null) {
                        listener.onVerticalScroll(event, x, y);
                    }
                }

                break;
        }

        // True only while locked horizontal, including the move that made the lock.
        return state == 2;
    }

    public void setSlop(int slop) {
        this.slop = slop;
    }
}
