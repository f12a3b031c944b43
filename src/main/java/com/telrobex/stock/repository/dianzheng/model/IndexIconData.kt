package com.telrobex.stock.repository.dianzheng.model

/**
 * An icon on a day of the chart: its type (a stock pool group code, or the YZMX icon types joined
 * by commas) and its day, as text (datetime) and as the time of that day's bar (time).
 */
data class IndexIconData(
    val type: String?,
    val datetime: String?,
    var time: Long? = null
)
