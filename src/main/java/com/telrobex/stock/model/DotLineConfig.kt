package com.telrobex.stock.model

/**
 * One mark of a dotted indicator line: a dot (type 0, centre and radius) or a small block (type 1,
 * its edges), in color.
 */
class DotLineConfig(
    var type: Int? = null,
    var color: Int? = null,
    var centerX: Float? = null,
    var centerY: Float? = null,
    var radius: Float? = null,
    var left: Float? = null,
    var top: Float? = null,
    var right: Float? = null,
    var bottom: Float? = null
)
