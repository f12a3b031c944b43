/*
 * A CoordinatorLayout whose touch handling can be switched off. While setDispatch(true) is in
 * effect, every touch event is reported as handled and is never passed to children.
 */
package com.telrobex.information.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorTouchLayout extends CoordinatorLayout {
    public CoordinatorTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    boolean consumeTouch;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true without calling super swallows the event, so nothing inside the layout
        // receives it.
        if (consumeTouch) {
            return consumeTouch;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setDispatch(boolean dispatch) {
        consumeTouch = dispatch;
    }
}
