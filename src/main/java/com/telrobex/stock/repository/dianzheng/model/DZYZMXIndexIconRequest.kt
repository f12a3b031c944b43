package com.telrobex.stock.repository.dianzheng.model

/**
 * Asks for the icons the YZMX indicator marks on a stock's K-line between two times.
 */
data class DZYZMXIndexIconRequest(
    val code: String?,
    val stockCode: String?,
    val startTime: Long?,
    val endTime: Long?
)
