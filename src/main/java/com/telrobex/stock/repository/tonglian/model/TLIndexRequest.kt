package com.telrobex.stock.repository.tonglian.model

/**
 * Asks the dragon indicator (通联) for one indicator of a stock over a span, epoch milliseconds.
 */
data class TLIndexRequest(
    val code: String?,
    val stockCode: String?,
    val startTime: Long?,
    val endTime: Long?
)
