package com.telrobex.stock.repository.tonglian.model

/**
 * The dragon indicator on one day ("yyyy-MM-dd" or "yyyyMMdd"): what it draws that day.
 */
data class TLXLJResponseData(val datetime: String?, val configs: List<IndexChartConfig>?)
