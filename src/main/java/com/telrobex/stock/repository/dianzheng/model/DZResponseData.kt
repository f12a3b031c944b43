package com.telrobex.stock.repository.dianzheng.model

/**
 * One point of a series: its date or minute, and its values (loose is the second end of a bar or
 * an icon's height).
 */
data class DZResponseData(
    val datetime: String?,
    val value1: Double?,
    val value1_2: Double?,
    val loose: Double?
)
