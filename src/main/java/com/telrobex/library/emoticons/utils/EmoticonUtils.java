/*
 * Static keyboard helpers. The height is kept in private SharedPreferences, written asynchronously
 * with apply and read back with 0 as the default. Showing focuses the field and asks the
 * InputMethodManager to show input for it. Hiding uses the window token of a view. Several methods
 * are aliases that forward to one of these.
 */
package com.telrobex.library.emoticons.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard: showing and hiding it, and the height it last had, kept across starts so
 * the emoticon panel can take the same space.
 */
public final class EmoticonUtils {

    /**
     * Name of the preferences file that holds the height.
     */
    private static final String PREFS_NAME = "emoticons_keyboard";
    private static final String KEY_HEIGHT = "keyboard_height";

    private EmoticonUtils() {
    }

    /**
     * The saved keyboard height in pixels; 0 until one is saved.
     */
    public static int getKeyboardHeight(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, 0);
    }

    public static void saveKeyboardHeight(Context context, int height) {
        // apply writes in the background, so an immediate read in the same process already sees
        // the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
    }

    /**
     * An alias for saveKeyboardHeight.
     */
    public static void setKeyboardHeight(Context context, int height) {
        saveKeyboardHeight(context, height);
    }

    /**
     * Focuses the field and brings up the keyboard for it.
     */
    public static void showKeyboard(EditText editText) {
        // Making the field focusable first lets even a non-focusable field take focus before the
        // keyboard is asked for.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it. A missing manager is
            // skipped.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void openSoftKeyboard(EditText editText) {
        showKeyboard(editText);
    }

    /**
     * Puts the keyboard away from the window the view is in.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0: no special hide behaviour.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the keyboard away from the screen's focused view; does nothing for a context that is
     * not a screen.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With nothing focused, the decor view's window token is used instead.
            hideKeyboard(focus != null ? focus : ((Activity) context).getWindow().getDecorView());
        }
    }

    /**
     * This and the two methods below are aliases for hideKeyboard(View).
     */
    public static void closeSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /**
     * Back to plain typing: the keyboard goes away and the focus is dropped.
     */
    public static void resetView(View view) {
        // Hides first, while the view still belongs to the focused window, then clears focus
        // inside the view's tree.
        hideKeyboard(view);
        View focus = view.findFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }
}
