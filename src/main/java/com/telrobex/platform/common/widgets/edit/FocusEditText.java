/*
 * Edit text that shows the soft keyboard when it gains focus and hides it when it loses focus. It
 * also drops focus whenever it stops being visible and puts the cursor at the end after setText.
 * It registers itself as its own focus listener, so a listener set from outside replaces the
 * keyboard handling.
 */
package com.telrobex.platform.common.widgets.edit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 获得或失去焦点的时，控制键盘的显示与隐藏
 */
public class FocusEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    public FocusEditText(Context context) {
        this(context, null);
    }

    public FocusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnFocusChangeListener(this);
    }

    /**
     * Disabling also makes the view unfocusable, so a touch cannot refocus it until focus is
     * enabled again.
     */
    public void setFocusEnabled(boolean enable) {
        setFocusable(enable);
        setFocusableInTouchMode(enable);
        if (enable) {
            requestFocus();
        } else {
            clearFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor. Giving up focus here goes through onFocusChange and so
        // also hides the keyboard.
        if (visibility == VISIBLE) {
            return;
        }
        clearFocus();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        // Moves the cursor past the last character. Empty or null text is skipped because there is
        // nothing to move past.
        setSelection(getText().length());
    }
}
