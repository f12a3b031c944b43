/*
 * Mutable holder for one indicator request: its fields are set before the request is made. clear
 * puts every field back to its starting value, and getStartAndEndYearTimestamp supplies the time
 * span.
 */
package com.telrobex.stock.model

import com.telrobex.stock.quote.widgets.Option
import java.util.Calendar

/**
 * What one indicator request asks for: the indicator (key, option, whether the user may use it),
 * the stock, the chart entries it is drawn over, and for the YouRui indicators the K-line count,
 * weighting and period.
 */
class IndexRequestConfig {
    var key: String? = null
    var symbol: Symbol? = null
    var option: Option? = null
    var entrySet: Any? = null
    var isAuth: Boolean? = null
    var count: Int = 0
    var weightType: Int = 0
    var kType: Int = 0

    /**
     * The span of a history request: the year up to now, in epoch milliseconds.
     */
    fun getStartAndEndYearTimestamp(): Pair<Long, Long> {
        // Example: a call made at some instant T returns the same clock time one calendar year
        // before T, and T itself. The end is read before the year is subtracted. Calendar moves a
        // 29 February start to 28 February, and it uses the default time zone.
        val calendar = Calendar.getInstance()
        val end = calendar.timeInMillis
        calendar.add(Calendar.YEAR, -1)
        return Pair(calendar.timeInMillis, end)
    }

    fun clear() {
        // Leaves the object as if just built: the nullable fields are null and the three ints are
        // 0.
        key = null
        symbol = null
        option = null
        entrySet = null
        isAuth = null
        count = 0
        weightType = 0
        kType = 0
    }
}
