/*
 * Exposes IdentifyingButton's countdown under both the start/stop and the startTiming/stopTiming
 * names. Every method forwards unchanged to startCountdown or stopCountdown.
 */
package com.telrobex.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telrobex.platform.common.widgets.verify.IdentifyingButton;

/**
 * The editors' send button: while a countdown runs it is disabled and shows the seconds left.
 */
public class TimeButton extends IdentifyingButton {

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * seconds goes to startCountdown as given, and the two start names behave identically.
     */
    public void start(int seconds) {
        startCountdown(seconds);
    }

    public void stop() {
        stopCountdown();
    }

    public void startTiming(int seconds) {
        startCountdown(seconds);
    }

    public void stopTiming() {
        stopCountdown();
    }
}
