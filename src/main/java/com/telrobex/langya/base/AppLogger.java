/*
 * Adapts Logger2 to android.util.Log: each level builds its message first and then writes it under
 * the given tag.
 */
package com.telrobex.langya.base;

import android.util.Log;

import com.telrobex.platform.common.Logger2;

/**
 * Writes the app's Logger2 output to the system log. Debug and verbose lines are written only
 * when verbose is on; info and errors always.
 */
public class AppLogger implements Logger2.Sink {

    private final boolean verbose;

    public AppLogger(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * With no values the format is written as is, so a literal percent sign in a plain message
     * cannot trip String.format; a null format becomes the text null.
     */
    private static String format(String format, Object... values) {
        return values == null || values.length == 0 ? String.valueOf(format) : String.format(format, values);
    }

    @Override
    public void debug(String tag, String format, Object... values) {
        // The check comes before formatting, so a switched-off level never pays for String.format.
        if (verbose) {
            Log.d(tag, format(format, values));
        }
    }

    @Override
    public void info(String tag, String format, Object... values) {
        Log.i(tag, format(format, values));
    }

    @Override
    public void error(String tag, String format, Object... values) {
        Log.e(tag, format(format, values));
    }

    @Override
    public void verbose(String tag, String format, Object... values) {
        if (verbose) {
            Log.v(tag, format(format, values));
        }
    }
}
