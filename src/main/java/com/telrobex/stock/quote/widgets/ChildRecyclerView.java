/*
 * A RecyclerView that, on each touch-down, asks its parent to stop intercepting the gesture and
 * notifies an optional Callback, then scrolls as usual.
 */
package com.telrobex.stock.quote.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside a scrolling page: while the user touches it, it keeps the touch from the page
 * and tells its callback, so the owner stops scrolling it by itself.
 */
public class ChildRecyclerView extends RecyclerView {

    public interface Callback {
        void onUserScroll();
    }

    private Callback callback;

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Acting only on ACTION_DOWN means once per gesture. The parent's disallow flag lasts
        // until that gesture ends, so each new touch must set it again.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            if (callback != null) callback.onUserScroll();
        }
        // The event still reaches RecyclerView, so scrolling and flinging work as before.
        return super.onTouchEvent(e);
    }
}
