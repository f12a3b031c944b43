/*
 * Edit text whose input filter keeps a running length of the content, rejects edits that would
 * pass the limit, and draws a current/limit counter in the bottom-right corner. In double-count
 * mode, ideographs in the U+4E00 to U+9FA5 range count two units each. setLimit configures the
 * filter and clears the text. setText resets the running count first, so the filter counts newly
 * set text from zero.
 */
package com.telrobex.platform.common.widgets.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telrobex.platform.utils.LogUtils;

import java.util.regex.Pattern;

/**
 * Limit the input as a single character
 * Chinese occupies two characters
 */
public class LimitEditText extends FocusEditText {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharLengthFilter lengthFilter = new CharLengthFilter();

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFilters replaces any filters set up from XML attributes, such as a maxLength
        // attribute.
        setFilters(new InputFilter[]{lengthFilter});
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In double-count mode, both numbers are halved back from units.
        int limit = lengthFilter.getMaxLength();
        if (limit <= 0) {
            return;
        }
        paint.setColor(getCurrentTextColor());
        // The counter is drawn at two thirds of the text size, right-aligned to the padded right
        // edge, with its baseline on the bottom padding line.
        paint.setTextSize(getTextSize() * 2 / 3f);
        canvas.drawText(String.format("%s/%s", lengthFilter.getCurrentLength(), limit),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
    }

    /**
     * 告知编辑框，最大输入数量限制
     *
     * @param maxLength 最大输入限制
     * @param isChinese 是否中文长度算 2
     */
    public void setLimit(int maxLength, boolean isChinese) {
        lengthFilter.doubleCount = isChinese;
        //中文
        if (isChinese) {
            // The limit is stored in units. For example, setLimit(10, true) allows 20 units, which
            // is ten ideographs or twenty other characters.
            lengthFilter.maxLength = maxLength * 2;
        } else {
            lengthFilter.maxLength = maxLength;
        }
        // Clearing the text also zeroes the running count, so it starts fresh under the new limit.
        setText(null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // the super constructor calls setText before the filter field is initialized
        if (lengthFilter != null) {
            lengthFilter.currentLength = 0;
        }
        super.setText(text, type);
    }

    /**
     * 输入字符长度过滤器
     */
    private class CharLengthFilter implements InputFilter {

        /**
         * Running content length in units, stored only when the filter accepts an edit.
         */
        private int currentLength;
        private int maxLength;
        private boolean doubleCount;
        // 中文格式
        private String patternStr = "[\\u4e00-\\u9fa5]";

        private boolean isChinese(String content) {
            return Pattern.matches(patternStr, content);
        }

        public int countLength(CharSequence sequence) {
            int length = sequence.length();
            int count = 0;
            for (int i = 0; i < length; i++) {
                // Each char is tested on its own, so anything outside the ideograph range counts
                // one per char, and a surrogate pair counts two.
                if (isChinese("" + sequence.charAt(i))) {
                    count += 2;
                } else {
                    count += 1;
                }
            }
            return count;
        }

        public int getCurrentLength() {
            // Integer division rounds down. For example, 7 units in double mode shows as 3.
            return doubleCount ? (currentLength / 2) : currentLength;
        }

        public int getMaxLength() {
            return doubleCount ? (maxLength / 2) : maxLength;
        }

        /**
         * @param source 输入源
         * @param start  开始合成的下标
         * @param end    结束合成的下标
         * @param dest   显示内容
         * @param dstart 选中内容开始位置
         * @param dend   选中内容结束位置
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            LogUtils.log("filter source:%s start:%s end:%s dest:%s dstart:%s dend:%s",
                    source, start, end, dest, dstart, dend);
            // A limit of zero or less turns counting off, and currentLength is left as it is.
            if (maxLength <= 0) {
                return source;
            }
            int count = currentLength;
            // Text being replaced or deleted between dstart and dend is subtracted first, then the
            // whole source is added. For example, with a limit of 4 and content "ab" (2 units),
            // replacing "b" with two ideographs gives 2 - 1 + 4 = 5, so the edit is refused.
            if (!TextUtils.isEmpty(dest) && dend > dstart) {
                //删除，递减长度
                CharSequence deleted = dest.subSequence(dstart, dend);
                count -= countLength(deleted);
            }
            if (!TextUtils.isEmpty(source)) {
                //输入，累加长度
                count += countLength(source);
            }
            // On rejection the whole insertion is dropped rather than trimmed to fit.
            if (count > maxLength) {
                return "";
            }
            currentLength = count;
            return source;
        }
    }
}
