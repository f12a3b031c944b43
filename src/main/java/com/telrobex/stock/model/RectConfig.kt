package com.telrobex.stock.model

/**
 * A filled rectangle an indicator draws, in chart pixels.
 */
class RectConfig(
    var left: Float? = null,
    var top: Float? = null,
    var right: Float? = null,
    var bottom: Float? = null,
    var color: Int? = null
)
