package com.pelvador.logmanager;

import android.util.Log;

/**
 * Stand-in for the live-video SDK's log helper (the SDK is served by no registry): writes to
 * android.util.Log at or above the level set, which is DEBUG at first.
 */
public class L {

    public enum LogLevel {
        DEBUG, INFO, ERROR, NONE
    }

    private static LogLevel level = LogLevel.DEBUG;

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void i(String tag, String msg) {
        if (level.compareTo(LogLevel.INFO) <= 0) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (level.compareTo(LogLevel.ERROR) <= 0) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
