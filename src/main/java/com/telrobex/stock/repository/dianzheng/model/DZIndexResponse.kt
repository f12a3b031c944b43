package com.telrobex.stock.repository.dianzheng.model

/**
 * An indicator's answer: the lines (series) it draws, each with its points.
 */
data class DZIndexResponse(val lines: List<DZResponseLines>?)
