/*
 * Adds nothing to SoftKeyboardSizeWatchLayout except a two-argument constructor, so it can be
 * declared in XML layouts.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;

public class SoftRelativeLayout extends SoftKeyboardSizeWatchLayout {
    public SoftRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
