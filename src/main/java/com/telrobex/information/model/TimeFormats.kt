/*
 * Returns a new SimpleDateFormat on each call, so callers never share one formatter across
 * threads; @JvmStatic lets Java call both as static methods.
 */
package com.telrobex.information.model

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 资讯时间的格式："yyyy-MM-dd HH:mm"，RelativeTimeKt 按这个布局截取年份、日期和时分。
 */
object TimeFormats {

    @JvmStatic
    fun dateTimeFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    @JvmStatic
    fun hourMinuteFormat() = SimpleDateFormat("HH:mm", Locale.CHINA)
}
