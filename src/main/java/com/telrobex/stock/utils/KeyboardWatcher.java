/*
 * Attaches a global layout listener to a window's decor view in the constructor. On every layout
 * pass it compares the visible frame with the root height. Only changes of the computed state
 * reach the listener, so repeated layouts while the keyboard stays up stay silent. release() must
 * be called to detach the listener from the view tree.
 */
package com.telrobex.stock.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches a window's layout and reports when the system keyboard comes up or goes away: the
 * keyboard is taken to be shown while the visible frame is shorter than the root view by more than
 * a quarter of it. Call release() when the window's screen ends.
 */
public class KeyboardWatcher {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private final View rootView;
    private OnKeyboardVisibilityListener listener;
    private boolean keyboardShown;

    /**
     * Kept as a field so release() can remove the same instance that the constructor added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getRootView().getHeight();
            // Example: a root of 2000 px with 1400 px visible leaves a 600 px gap, more than 500,
            // so the keyboard counts as shown; a zero height before layout always counts as
            // hidden.
            boolean shown = height > 0 && height - visible.height() > height / 4;
            if (shown == keyboardShown) {
                return;
            }
            keyboardShown = shown;
            // The state is updated even with no listener, so a listener set later hears only the
            // next change.
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    };

    public KeyboardWatcher(Window window) {
        rootView = window.getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
