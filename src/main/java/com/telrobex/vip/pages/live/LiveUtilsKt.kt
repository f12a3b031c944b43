/*
 * Top-level helpers for live pages: a loose URL check, display formatting of millisecond
 * timestamps, and conversions of a timestamp or an "H:m" string into minutes since midnight on one
 * common scale.
 */
package com.telrobex.vip.pages.live

import com.telrobex.platform.utils.DateUtils
import java.util.Calendar

fun isValidUrl(url: String?): Boolean {
    if (url.isNullOrEmpty()) return false
    return url.contains("://")
}

fun formatTimestamp(timestamp: Long?): String {
    if (timestamp == null) {
        return "--"
    }
    if (timestamp <= 0L) {
        return "--"
    }

    val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
    // The year is dropped when it matches the current year, so a timestamp from this year formats
    // like "03-05 14:30".
    val pattern = if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
    return DateUtils.convertToString(timestamp, pattern)
}

fun Long.minutesOfDay(): Int {
    val cal = Calendar.getInstance().apply { timeInMillis = this@minutesOfDay }
    val h = cal.get(Calendar.HOUR_OF_DAY)
    val m = cal.get(Calendar.MINUTE)
    // Uses the default time zone; 14:30 local gives 14*60+30 = 870.
    return h * 60 + m
}

fun String.parseHourMinute(): Int {
    val parts = this.split(":")
    // Malformed input returns 0, the same as midnight, and a non-numeric part counts as 0, so
    // "9:xx" gives 540.
    if (parts.size != 2) return 0
    val h = parts[0].toIntOrNull() ?: 0
    val m = parts[1].toIntOrNull() ?: 0
    return h * 60 + m
}
