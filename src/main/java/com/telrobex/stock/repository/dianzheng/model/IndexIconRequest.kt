package com.telrobex.stock.repository.dianzheng.model

/**
 * Asks when a stock was added to the given stock pool groups.
 */
data class IndexIconRequest(val stockCode: String?, val spGroupCodes: List<String>?)
