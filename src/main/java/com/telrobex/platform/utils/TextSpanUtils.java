/*
 * Builds coloured spans over keywords in a string, and trims a TextView's text so that an appended
 * suffix fits on its last visible line.
 */
package com.telrobex.platform.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextSpanUtils {

    /**
     * Returns null for a null or empty string rather than an empty builder.
     */
    public static SpannableStringBuilder createHighlight(String str, int color, String... highLight) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return applyHighlight(new SpannableStringBuilder(str), str, color, highLight);
    }

    /**
     * Offsets are found in str and set on ssb, so ssb must hold the same text. Matches don't
     * overlap: in "abab" the keyword "ab" spans 0-2 and 2-4, while "aa" in "aaa" spans only 0-2.
     */
    public static SpannableStringBuilder applyHighlight(SpannableStringBuilder ssb, String str, int color, String... highLight) {
        if (highLight != null
                && highLight.length > 0
                && !TextUtils.isEmpty(str)
        ) {
            for (String s : highLight) {
                // 空关键字会导致下面的查找无限循环
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                int index = 0, fromIndex = 0;
                while (index >= 0) {
                    index = str.indexOf(s, fromIndex);
                    if (index >= 0) {
                        fromIndex = index + s.length();
                        ForegroundColorSpan span = new ForegroundColorSpan(color);
                        ssb.setSpan(span, index, fromIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return ssb;
    }

    public static String ellipsizeText(TextView textView, String text, String append) {
        if (TextUtils.isEmpty(text)
            || TextUtils.isEmpty(append)
            || text.length() <= append.length()) {
            return text;
        }
        // The height left after padding and one line gives the vertical position of the last line
        // that fits, and the suffix goes at that line's end. The view must already be laid out,
        // since getLayout is used.
        int suffixSpace = textView.getHeight() - textView.getPaddingTop() - textView.getPaddingBottom() - textView.getLineHeight();
        int line = textView.getLayout().getLineForVertical(suffixSpace);
        int ellipsisStart = textView.getLayout().getLineEnd(line);
        if (ellipsisStart < text.length()) {
            float widthLeft = textView.getWidth() - textView.getLayout().getLineWidth(line);
            float appendWidth = textView.getPaint().measureText(append);
            int offset = 1;
            if (widthLeft < appendWidth) {
                // Drops characters from the line end until their width plus the free width covers
                // the suffix. With 10 px free and a 30 px suffix, two characters 25 px wide give
                // offset 2.
                while (offset < ellipsisStart) {
                    if (widthLeft + textView.getPaint().measureText(text, ellipsisStart - offset, ellipsisStart)
                            >= appendWidth) {
                        break;
                    }
                    offset += 1;
                }
            } else {
                offset = 0;
            }
            return "" + text.subSequence(0, ellipsisStart - offset) + append;
        }
        return text;
    }
}
