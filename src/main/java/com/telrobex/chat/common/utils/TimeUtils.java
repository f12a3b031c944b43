/*
 * Converts the difference of two millisecond times into whole units, and formats a millisecond
 * time with a pattern under the Chinese locale using a fresh formatter each call.
 */
package com.telrobex.chat.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 两个时间（毫秒）之差按单位折算，和时间的格式化。
 */
public class TimeUtils {

    /**
     * (time0 - time1) / unit，单位为毫秒数，如 1000 为秒。
     */
    public static long getTimeSpan(long time0, long time1, long unit) {
        // Integer division truncates toward zero: with unit 1000, a difference of 1999 ms gives 1
        // and -1999 gives -1; a unit of 0 throws ArithmeticException.
        return (time0 - time1) / unit;
    }

    /**
     * Both diffInUnits and getTimeDiff return exactly what getTimeSpan returns.
     */
    public static long diffInUnits(long time0, long time1, long unit) {
        return getTimeSpan(time0, time1, unit);
    }

    public static long getTimeDiff(long time0, long time1, long unit) {
        return getTimeSpan(time0, time1, unit);
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
