/*
 * Captures a launched screen's result code and returned intent, which can be null, and precomputes
 * whether the code equals Activity.RESULT_OK.
 */
package com.telrobex.platform.common.results;

import android.app.Activity;
import android.content.Intent;

/**
 * What a started screen answered: its result code and data.
 */
public class RxResult {

    public final int resultCode;
    public final Intent intent;
    public final boolean isOK;

    public RxResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
        this.isOK = resultCode == Activity.RESULT_OK;
    }
}
