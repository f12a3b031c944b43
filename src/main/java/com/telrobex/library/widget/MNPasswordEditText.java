/*
 * Adds nothing to AppCompatEditText: its three constructors pass straight through, so the class
 * can be inflated from layouts or built in code under its own name.
 */
package com.telrobex.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The verification-code field of the login layouts.
 */
public class MNPasswordEditText extends AppCompatEditText {

    public MNPasswordEditText(Context context) {
        super(context);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
