/*
 * Every field is nullable and starts null, so code that reads one has to treat null as not set.
 */
package com.telrobex.stock.model

/**
 * A text of a Tonglian index: centred on x, or at x and kept inside the pane when absolute.
 */
class GraphTextConfig {
    var text: String? = null
    var textColor: Int? = null
    var x: Float? = null
    var y: Float? = null
    var isAbsolute: Boolean? = null
    var addFontHeight: Boolean? = null
}
