/*
 * Formats messages with String.format and writes them at debug level under two tags, one for
 * general media logs and one for projection.
 */
package com.telrobex.media;

import android.util.Log;

public class MediaLog {

    private static boolean enabled = true;

    /**
     * The args must match the specifiers in format, or String.format throws before anything is
     * logged.
     */
    public static void logDebug(String format, Object... args) {
        String message = String.format(format, args);
        Log.d("Ly.Media", message);
    }

    public static void logProjection(String format, Object... args) {
        String message = String.format(format, args);
        Log.d("MEDIA-PROJECTION", message);
    }

    public static void setEnabled(boolean enabled) {
        MediaLog.enabled = enabled;
    }
}
