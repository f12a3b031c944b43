/*
 * Formats a message with String.format and writes it to the Android debug log; log and debug both
 * route through logDefault and its fixed tag, while the others use their own tag or the caller's.
 */
package com.telrobex.platform.utils;

import android.util.Log;

public class LogUtils {

    public static void logDefault(String format, Object... argv) {
        Log.d("Robin", String.format(format, argv));
    }

    public static void log(String format, Object... argv) {
        logDefault(format, argv);
    }

    public static void debug(String format, Object... argv) {
        logDefault(format, argv);
    }

    public static void logWithTag(String tag, String format, Object... argv) {
        Log.d(tag, String.format(format, argv));
    }

    public static void logInfo(String format, Object... argv) {
        Log.d("INFO-DEV", String.format(format, argv));
    }

    public static void logQuote(String format, Object... argv) {
        Log.d("Quote-Test", String.format(format, argv));
    }
}
