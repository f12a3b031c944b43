/*
 * Infers the soft keyboard from the activity window's visible display frame. On every global
 * layout of the decor view it measures how far the frame's bottom has risen above a baseline and
 * passes that distance to onVisibleHeight. onVisibleHeight ignores repeats, decides shown or
 * hidden, keeps softKeyboardShown, and notifies three separate listener lists, one per interface,
 * in the order they were registered. The watcher exists only from attach to detach, and only when
 * the context is an Activity.
 */
package com.telrobex.library.emoticons.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that watches its window's visible frame to tell when the soft keyboard comes up (and
 * how tall it is) and when it goes, and tells its listeners.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void onSoftPop(int height);

        void onSoftClose();
    }

    public interface SoftKeyboardListener extends OnResizeListener {
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    public interface OnKeyboardListener extends KeyboardListener {
    }

    public interface KeyboardStateListener {
        void onKeyboardHeightChanged(int height);

        void onKeyboardHidden();
    }

    /**
     * The visible frame's bottom with no keyboard up; 0 until first measured. Editors set it back
     * to 0 to take a new baseline (after a rotation, say).
     */
    protected int screenBottom;
    protected boolean softKeyboardShown;
    private int lastHeight;

    /**
     * Each list is walked over a copy, so a listener may add listeners during a callback without a
     * ConcurrentModificationException.
     */
    private final List<OnResizeListener> resizeListeners = new ArrayList<>();
    private final List<KeyboardListener> keyboardListeners = new ArrayList<>();
    private final List<KeyboardStateListener> stateListeners = new ArrayList<>();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect frame = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The baseline is taken from the first layout seen while screenBottom is 0; every
            // later frame is measured against it.
            if (screenBottom == 0) {
                screenBottom = frame.bottom;
            }
            // A frame whose bottom is below the baseline counts as 0 covered, never as a negative
            // height. For example, baseline 2000 with frame bottom 1200 gives 800.
            onVisibleHeight(Math.max(screenBottom - frame.bottom, 0));
        }
    };

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The frame is watched on the activity's decor view only while this layout is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutWatcher);
        }
        super.onDetachedFromWindow();
    }

    /**
     * The keyboard is taken as up once it covers more than a fifth of the baseline height.
     */
    void onVisibleHeight(int covered) {
        // Layouts that repeat the same covered height send nothing. lastHeight starts at 0, so an
        // initial 0 is also silent.
        if (covered == lastHeight) {
            return;
        }
        lastHeight = covered;
        // The threshold is an integer fifth of the baseline: with screenBottom 2000 it is 400, so
        // 800 counts as shown and 300 does not. While the keyboard stays up, each new height fires
        // all three shown callbacks again.
        boolean shown = covered > screenBottom / 5;
        if (shown) {
            softKeyboardShown = true;
            for (OnResizeListener l : new ArrayList<>(resizeListeners)) {
                l.onSoftPop(covered);
            }
            for (KeyboardListener l : new ArrayList<>(keyboardListeners)) {
                l.onKeyboardShown(covered);
            }
            for (KeyboardStateListener l : new ArrayList<>(stateListeners)) {
                l.onKeyboardHeightChanged(covered);
            }
        } else if (softKeyboardShown) {
            softKeyboardShown = false;
            for (OnResizeListener l : new ArrayList<>(resizeListeners)) {
                l.onSoftClose();
            }
            for (KeyboardListener l : new ArrayList<>(keyboardListeners)) {
                l.onKeyboardHidden();
            }
            for (KeyboardStateListener l : new ArrayList<>(stateListeners)) {
                l.onKeyboardHidden();
            }
        }
    }

    public boolean isKeyboardShown() {
        return softKeyboardShown;
    }

    public boolean isSoftKeyboardShown() {
        return softKeyboardShown;
    }

    public void addOnResizeListener(OnResizeListener listener) {
        resizeListeners.add(listener);
    }

    /**
     * Replaces every OnResizeListener, including any added with addOnResizeListener; the other two
     * lists are untouched.
     */
    public void setSoftKeyboardListener(SoftKeyboardListener listener) {
        resizeListeners.clear();
        resizeListeners.add(listener);
    }

    public void addOnKeyboardListener(KeyboardListener listener) {
        keyboardListeners.add(listener);
    }

    public void addKeyboardStateListener(KeyboardStateListener listener) {
        stateListeners.add(listener);
    }
}
