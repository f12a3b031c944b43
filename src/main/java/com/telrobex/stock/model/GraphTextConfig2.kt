package com.telrobex.stock.model

/**
 * A text an indicator draws: centred on x, or starting at x when leftAligned, with its top at y
 * (one line lower when shiftByLineHeight); orderIndex as in BarPathConfig.
 */
class GraphTextConfig2(
    var text: String? = null,
    var color: Int? = null,
    var textSize: Float? = null,
    var x: Float? = null,
    var y: Float? = null,
    var leftAligned: Boolean? = null,
    var shiftByLineHeight: Boolean? = null,
    var orderIndex: Int? = null
)
