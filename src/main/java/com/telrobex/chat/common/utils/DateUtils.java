/*
 * Formats and reparses dates with SimpleDateFormat under the Chinese locale. Every call builds its
 * own formatter, so no formatter instance is shared between calls or threads. The current-time
 * helpers fall back to a millisecond-precision digit pattern when no pattern is given.
 */
package com.telrobex.chat.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化和转换。
 */
public class DateUtils {

    /**
     * Seventeen fixed-width digits, year through millisecond, so strings made with it sort in time
     * order.
     */
    private static final String ID_PATTERN = "yyyyMMddHHmmssSSS";

    /**
     * 当前时间按给定格式输出；格式为空时输出到毫秒的数字串，可作会话编号。
     */
    public static String getCurrentTime(String pattern) {
        return convertToString(System.currentTimeMillis(), TextUtils.isEmpty(pattern) ? ID_PATTERN : pattern);
    }

    /**
     * Same result as getCurrentTime: it always formats the present moment and takes no message
     * time.
     */
    public static String formatChatTime(String pattern) {
        return getCurrentTime(pattern);
    }

    public static String convertToString(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 时间戳为空时返回空串。
     */
    public static String formatDate(Long timestamp, String pattern) {
        // A null timestamp gives the empty string, which avoids unboxing null into the long
        // parameter of convertToString.
        return timestamp == null ? "" : convertToString(timestamp, pattern);
    }

    /**
     * 把 from 格式的日期改写成 to 格式；解析不了时原样返回。
     */
    public static String convertDateFormat(String date, String from, String to) {
        // Only ParseException is caught; a null date still throws NullPointerException, and an
        // invalid pattern still throws IllegalArgumentException.
        try {
            Date parsed = new SimpleDateFormat(from, Locale.CHINA).parse(date);
            return new SimpleDateFormat(to, Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
