/*
 * Stops a TextView from running a ClickableSpan's click when a touch is held longer than 500 ms,
 * unless long-press support for spans is turned on. The timing uses the wall clock, measured from
 * the last ACTION_DOWN.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 能够响应span点击事件的TextView
 */
public class ClickSpanTextView extends AppCompatTextView {

    /**
     * span响应长按
     */
    private boolean linkResponseLongClick = false;

    public ClickSpanTextView(Context context) {
        super(context);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLinkResponseLongClick() {
        return linkResponseLongClick;
    }

    public void setLinkIsResponseLongClick(boolean linkIsResponseLongClick) {
        this.linkResponseLongClick = linkIsResponseLongClick;
    }

    /**
     * Wall-clock time of the latest ACTION_DOWN, compared on ACTION_UP. It is only updated while
     * the text holds clickable spans and long press is off.
     */
    private long lastDownTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return super.onTouchEvent(event);
        }
        // span不响应长按时，长按后抬起不触发span点击
        if ((!linkResponseLongClick) && (text instanceof Spannable)) {
            int end = text.length();
            ClickableSpan[] spans = ((Spannable) text).getSpans(0, end, ClickableSpan.class);

            // Text without clickable spans gets plain TextView handling, and no timing is
            // recorded.
            if (spans == null || spans.length == 0) {
                return super.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastDownTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP && (System.currentTimeMillis() - lastDownTime > 500)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
