package com.telrobex.stock.repository.dianzheng.model

/**
 * The YZMX icons, one entry per marked day.
 */
data class DZYZMXIndexIconResponse(val icons: List<IndexIconData>?)
