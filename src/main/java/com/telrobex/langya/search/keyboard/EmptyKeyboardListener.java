/*
 * Gives every KeyboardView.OnKeyboardActionListener callback an empty body, so a subclass
 * overrides only the keys or gestures it reacts to. Being abstract, it is never used directly, and
 * any event a subclass leaves alone is dropped.
 */
package com.telrobex.langya.search.keyboard;

import android.inputmethodservice.KeyboardView;

/**
 * A keyboard listener that ignores everything; subclasses override the events they need.
 */
public abstract class EmptyKeyboardListener implements KeyboardView.OnKeyboardActionListener {

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
