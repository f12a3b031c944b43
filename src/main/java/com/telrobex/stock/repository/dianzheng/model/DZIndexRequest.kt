package com.telrobex.stock.repository.dianzheng.model

/**
 * Asks the indicator API for one indicator (its code) of one stock. startTime and endTime (epoch
 * milliseconds) bound a history request; the real-time and minute requests leave them null.
 */
data class DZIndexRequest(
    val code: String?,
    val stockCode: String?,
    val startTime: Long? = null,
    val endTime: Long? = null
)
