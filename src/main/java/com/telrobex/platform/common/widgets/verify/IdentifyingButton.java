/*
 * Runs a countdown on a LoadingButton. startCountdown disables and selects the button and shows
 * the seconds left, then a self-reposting task updates the text every timeInterval milliseconds.
 * When the count falls below zero or the view is detached, stopCountdown re-enables the button and
 * restores originalText.
 */
package com.telrobex.platform.common.widgets.verify;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 验证码倒计时按钮
 */
public class IdentifyingButton extends LoadingButton {

    /**
     * Seconds left. The task shows the current value and then decrements it, and it stops once the
     * value goes below zero.
     */
    private int countdown = 60;

    private int timeInterval = 1000;

    private String originalText;

    /**
     * When null or empty, the plain number is shown. Otherwise it is a String.format pattern
     * taking one int, so "%ds" turns 60 into "60s".
     */
    private String timeFormat = null;

    private Runnable countdownTask = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (countdown < 0) {
                stopCountdown();
            } else {
                setText(formatTime(countdown--));
                postDelayed(this, timeInterval);
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    public IdentifyingButton(Context context) {
        this(context, null);
    }

    public IdentifyingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentifyingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // stopCountdown restores the text set at inflation, unless setOriginalText replaces it.
        originalText = getText().toString();
    }

    private String formatTime(int value) {
         return TextUtils.isEmpty(timeFormat) ?
                 String.valueOf(value) :
                 String.format(timeFormat, value);
    }

    public void startCountdown(int seconds) {
        if (seconds <= 0) {
            return;
        }

        setEnabled(false);
        setSelected(true);

        // Removing any pending task first keeps a restart from running two chains at once.
        removeCallbacks(countdownTask);

        countdown = seconds;
        setText(formatTime(seconds));

        stopLoading();

        postDelayed(countdownTask, timeInterval);
    }

    public void stopCountdown() {
        removeCallbacks(countdownTask);

        setEnabled(true);
        setSelected(false);

        setText(originalText);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so it does not stay posted after the view leaves the window.
        stopCountdown();
        super.onDetachedFromWindow();
    }

    public void setOriginalText(String value) {
        originalText = value;
    }

    public void setTimeFormat(String value) {
        timeFormat = value;
    }

    public void setTimeInterval(int value) {
        // Milliseconds between updates; a new value applies from the next post.
        timeInterval = value;
    }
}
