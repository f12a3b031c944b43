package com.telrobex.library.widget.date_time_picker.utils

import android.os.Build
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    /**
     * Parse time string to milliseconds
     * @param time time string, default format: "yyyy-MM-dd HH:mm:ss"
     * @param format time format, default "yyyy-MM-dd HH:mm:ss"
     * @return timestamp in milliseconds
     */
    fun parseTime(time: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long {
        // From API 26 on, the string is read as wall-clock time in the device's default time zone.
        // Below that, SimpleDateFormat reads it in the device's default time zone as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A mismatched string throws DateTimeParseException here. Only the older branch
            // catches parse errors.
            val dateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern(format))
            return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } else {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            try {
                // A failed or null parse gives 0L, which looks the same as the epoch itself.
                return simpleDateFormat.parse(time)?.time ?: 0L
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0L
        }
    }

    /**
     * Format timestamp to string
     * @param timestamp timestamp in milliseconds
     * @param format time format, default "yyyy-MM-dd HH:mm:ss"
     * @return formatted time string
     */
    fun formatTime(timestamp: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Output uses the device's default time zone, the same zone used by parseTime.
        return DateFormat.format(format, timestamp).toString()
    }

    /**
     * Get weekday from timestamp
     * @param milliseconds timestamp in milliseconds
     * @return weekday string (周日、周一、周二...周六)
     */
    fun weekdayOf(milliseconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(milliseconds)
        val weekday = calendar[Calendar.DAY_OF_WEEK]
        // Any DAY_OF_WEEK outside Sunday..Saturday leaves this empty string as the result.
        var str = ""
        when (weekday) {
            Calendar.SUNDAY -> str = "周日"
            Calendar.MONDAY -> str = "周一"
            Calendar.TUESDAY -> str = "周二"
            Calendar.WEDNESDAY -> str = "周三"
            Calendar.THURSDAY -> str = "周四"
            Calendar.FRIDAY -> str = "周五"
            Calendar.SATURDAY -> str = "周六"
            else -> {}
        }
        return str
    }
}
