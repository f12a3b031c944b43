/*
 * Writes debug lines under one tag. With no arguments the format is logged as it stands, so a lone
 * percent sign cannot make String.format throw.
 */
package com.obrerix.ikvstockchart;

import android.util.Log;

/**
 * The chart's debug log: a format and its arguments.
 */
public class ChartLog {

    private static final String TAG = "ikvstockchart";

    public static void debug(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }
}
