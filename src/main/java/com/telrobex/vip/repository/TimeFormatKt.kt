/*
 * Shortens a "yyyy-MM-dd HH:mm:ss" timestamp for display, showing only the time for today and the
 * month, day and time otherwise.
 */
package com.telrobex.vip.repository

import java.text.SimpleDateFormat
import java.util.Date

fun formatNewsTime(date: String): String {
    return formatShortTime(date)
}

private fun formatShortTime(date: String): String {
    try {
        // The first 10 characters give today's "yyyy-MM-dd" in the default time zone.
        val nowDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()).substring(0,10)
        return if (date.startsWith(nowDate)) {
            date.substring(11, 16)
        } else {
            date.substring(5, 16)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}
