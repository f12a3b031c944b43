/*
 * Formats epoch milliseconds with a caller's SimpleDateFormat pattern, fixed to the China locale
 * for month and weekday names.
 */
package com.telrobex.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Millisecond times as text, in the app's time zone (Runtime.timeZone).
 */
public class DateUtils {

    public static String convertToString(long timestamp, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; an unknown zone id
        // falls back to GMT.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone(com.telrobex.platform.Runtime.timeZone));
        return format.format(new Date(timestamp));
    }

    /**
     * "" for a missing time.
     */
    public static String formatDate(Long timestamp, String pattern) {
        return timestamp == null ? "" : convertToString(timestamp, pattern);
    }
}
