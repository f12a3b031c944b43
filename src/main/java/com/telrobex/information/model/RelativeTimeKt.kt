/*
 * Classifies a past timestamp against the current clock and renders the result as display text.
 * elapsedParts compares formatted strings of now and the given time to pick a category code and
 * its text. formatElapsed maps that code to a localized string or returns the text unchanged.
 */
package com.telrobex.information.model

import android.content.Context

import com.telrobex.information.R

import java.text.ParseException
import java.util.Date

/**
 * 计算时间以当前时间为基准
 *
 * @param usingTime
 * @return Pair<第一个表示类型（0秒，1分钟，2小时，3天，4月，5年），第二个表示具体内容>
 */
@Throws(ParseException::class)
fun elapsedParts(usingTime: Long): Pair<Int, String?> {
    val now = System.currentTimeMillis()
    val nowTimeFormat = TimeFormats.dateTimeFormat().format(Date(now))
    val usingTimeFormat = TimeFormats.dateTimeFormat().format(Date(usingTime))

    // A differing part before the first "-" gives code 5 with the text from index 5.
    if (!nowTimeFormat.startsWith(usingTimeFormat.split("-")[0])) {
        return Pair(5, usingTimeFormat.substring(5))
    } else if (!nowTimeFormat.startsWith(usingTimeFormat.split(" ")[0])) {
        // Milliseconds from the given time to the start of today; over one day gives code 4,
        // otherwise code 3.
        val s = TimeFormats.dateTimeFormat().parse(nowTimeFormat.split(" ")[0] + " 00:00").time - usingTime
        return if (s > 86400000) {
            Pair(4, usingTimeFormat.substring(5))
        } else {
            Pair(3, usingTimeFormat.substring(11))
        }
    } else {
        val s = now - usingTime
        // Same day: 7,500,000 ms gives code 2 with "2", over 60000 ms gives whole minutes,
        // anything shorter gives code 0 with no text.
        if (s > 3600000) {
            return Pair(2, (s / 3600000).toString())
        } else if (s > 60000) {
            return Pair(1, (s / 60000).toString())
        } else {
            return Pair(0, null)
        }
    }
}

fun formatElapsed(context: Context, time: Pair<Int, String?>?): String? {
    if (time == null) {
        return null
    }
    val resources = context.resources
    // Code 0 and any unknown code fall to the seconds string.
    return when(time.first) {
        1 -> { resources.getString(R.string.information_minute_format, time.second) }
        2 -> { resources.getString(R.string.information_hour_format, time.second) }
        3 -> { resources.getString(R.string.information_day_format, time.second) }
        4 -> { time.second }
        5 -> { time.second }
        else -> { resources.getString(R.string.information_second_format) }
    }
}
