/*
 * Sends formatted debug messages to Logcat under one fixed tag.
 */
package com.telrobex.marketing;

import android.util.Log;

public class MarketingLog {

    /**
     * The format is applied with String.format, so a literal % in it must be escaped.
     */
    public static void log(String format, Object... args) {
        // Formatting runs on every call, before Log.d.
        Log.d("MARKETING", String.format(format, args));
    }
}
