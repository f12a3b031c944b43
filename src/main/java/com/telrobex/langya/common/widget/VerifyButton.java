/*
 * Provides a button that counts down seconds and stays disabled while counting. start and
 * startWithSeconds mark it counting, disable it and send the first tick to a CountdownHandler. The
 * handler rewrites the text each second and re-enables the button at zero. stop cancels pending
 * ticks, restores the text read at construction, and resets the count to defaultSeconds. The state
 * fields are package-private because the handler reads and writes them.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telrobex.langya.AppAttrs;
import com.dalrerio.xggj.R;

public class VerifyButton extends androidx.appcompat.widget.AppCompatButton {

    private Context context;

    private String originalText;

    /**
     * Holds the string resource verify_time. It is formatted with the remaining seconds, and
     * prefix is placed before the result.
     */
    String countdownFormat;
    Handler handler;
    private final int msgCountdown = 999;
    private final int msgFinish = 998;
    private int defaultSeconds = 60;
    int remainingSeconds = 60;
    boolean counting = false;

    String prefix = "";
    /**
     * Shown when the countdown finishes. init replaces this empty default with the styled
     * attribute, or with the button's initial text when that attribute is empty.
     */
    String finishText = "";

    public VerifyButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VerifyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each constructor calls this after super, so getText already holds the text set in layout
     * XML. Styled attribute index 0 supplies prefix, with null becoming an empty string. Index 1
     * supplies finishText, with empty or null falling back to the current text.
     */
    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.originalText = getText().toString();
        countdownFormat = this.context.getResources().getString(R.string.verify_time);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.VerifyButton, defStyleAttr, 0);
        prefix = typedArray.getString(0);
        if (prefix == null) {
            prefix = "";
        }
        finishText = typedArray.getString(1);
        if (TextUtils.isEmpty(finishText)) {
            finishText = this.getText().toString();
        }

        this.handler = new CountdownHandler(this);
        setAllCaps(false);
    }

    /**
     * Does nothing unless a countdown is running. Only pending 999 ticks are removed before the
     * text and enabled state are restored.
     */
    public void stop() {
        if (counting) {
            counting = false;
            handler.removeMessages(msgCountdown);
            this.setText(originalText);
            remainingSeconds = defaultSeconds;
            this.setEnabled(true);
        }
    }

    /**
     * The first tick is handled on a later pass of the handler's looper, not inside this call. It
     * shows defaultSeconds (60) and counts down from there.
     */
    public void start() {
        counting = true;
        remainingSeconds = defaultSeconds;
        this.setEnabled(false);
        handler.sendEmptyMessage(msgCountdown);
    }

    /**
     * Behaves like start with a chosen count. A count of 0 or below makes the first tick post 998
     * straight away, so the button is re-enabled almost at once.
     */
    public void startWithSeconds(int seconds) {
        counting = true;
        remainingSeconds = seconds;
        this.setEnabled(false);
        handler.sendEmptyMessage(msgCountdown);
    }


}
