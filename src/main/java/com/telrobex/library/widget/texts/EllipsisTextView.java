/*
 * TextView that, after each setText, trims text overflowing its last visible line and appends a
 * custom ellipsis whose tail can be coloured. The work runs in a runnable 300 ms after the latest
 * setText. The runnable's own setText on the styled result schedules it again, and that second run
 * stops because the text equals the stored ellipsized string.
 */
package com.telrobex.library.widget.texts;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class EllipsisTextView extends AppCompatTextView {

    /**
     * Last output of the runnable; matching it stops the runnable from re-ellipsizing its own
     * result.
     */
    private String ellipsizedText;
    private String ellipsis;
    private int ellipsisColor;

    private int ellipsisSpanLength = 0;
    public EllipsisTextView(Context context) {
        super(context);
    }

    public EllipsisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsisTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Runnable ellipsizeRunnable = new Runnable() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        @Override
        public void run() {
          NBSRunnableInstrumentation.preRunMethod(this);
            String originalText = getText().toString();
            if (TextUtils.isEmpty(originalText) ||
                    TextUtils.equals(originalText, ellipsizedText) ||
                    TextUtils.isEmpty(ellipsis) ||
                    originalText.length() < ellipsis.length()
            ) {
              NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            Layout layout = getLayout();
            if (layout == null) {
              NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Takes the line one line height above the bottom of the content area as the last
            // fully shown line.
            int idx = layout.getLineForVertical(getHeight() - getPaddingTop() - getPaddingBottom() - getLineHeight());
            int endPos = layout.getLineEnd(idx);
            // Skips when the text ends on that line or when that line precedes the maxLines-th
            // line. With maxLines 3, index 1 returns and index 2 goes on.
            if (endPos >= originalText.length() || getMaxLines() - 1 > idx) {
              NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            int end = 1;
            // Example: a gap of 10 px, an ellipsis of 24 px and 8 px per character give 18 with
            // one character and 26 with two, so two characters are dropped. A gap of 24 px or more
            // drops none.
            float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - getLayout().getLineWidth(idx);
            float ellipsisWidth = getPaint().measureText(ellipsis);
            if (availableWidth < ellipsisWidth) {
                // drop characters from the end of the last line until the ellipsis fits
                while (end < endPos
                        && !(getPaint().measureText(originalText, endPos - end, endPos) + availableWidth >= ellipsisWidth)) {
                    end++;
                }
            } else {
                end = 0;
            }
            ellipsizedText = originalText.subSequence(0, endPos - end) + ellipsis;
            int startSpan = ellipsizedText.length();
            SpannableStringBuilder styled = new SpannableStringBuilder(ellipsizedText);
            // Colours the last ellipsisSpanLength characters of the result; zero or less leaves it
            // uncoloured.
            if (ellipsisSpanLength > 0) {
                styled.setSpan(new ForegroundColorSpan(ellipsisColor), startSpan - ellipsisSpanLength, startSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            setText(styled);
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending run so it cannot act on the view after detach.
        removeCallbacks(ellipsizeRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * New values apply only from the next setText, which is what schedules the runnable.
     */
    public void setEllipsis(String ellipsis, int ellipsisColor, int ellipsisSpanLength) {
        this.ellipsis = ellipsis;
        this.ellipsisColor = ellipsisColor;
        this.ellipsisSpanLength = ellipsisSpanLength;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

        // Removing first means a burst of setText calls yields one run, 300 ms after the last
        // call.
        removeCallbacks(ellipsizeRunnable);
        postDelayed(ellipsizeRunnable, 300);
    }
}
