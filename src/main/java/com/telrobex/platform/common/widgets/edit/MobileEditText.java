/*
 * ClearEditText subclass holding a SpaceStripFilter instance. The filter logs each call and
 * returns the source unchanged, and its helper strips plain spaces from a string.
 */
package com.telrobex.platform.common.widgets.edit;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telrobex.platform.utils.LogUtils;

public class MobileEditText extends ClearEditText {

    private final SpaceStripFilter spaceFilter = new SpaceStripFilter();

    public MobileEditText(Context context) {
        super(context);
    }

    public MobileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static class SpaceStripFilter implements InputFilter {

        /**
         * Returns null instead of an empty string for null or empty input. Only the ASCII space is
         * removed, not tabs or other whitespace.
         */
        public String stripSpaces(String content) {
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            return content.replace(" ", "");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            LogUtils.log("filter source:%s start:%s end:%s dest:%s dstart:%s dend:%s",
                    source, start, end, dest, dstart, dend);
            // Returning source accepts the edit exactly as typed.
            return source;
        }
    }
}
