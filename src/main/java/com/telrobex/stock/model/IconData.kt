/*
 * Every field is nullable and starts null; each is set on its own, so a reader must treat null as
 * not set.
 */
package com.telrobex.stock.model

/**
 * An icon of an index at a point, from the icon group's cache, above or below the point, with an
 * optional dashed line down to lineEndY.
 */
class IconData {
    var x: Float? = null
    var y: Float? = null
    var iconKey: String? = null
    var group: String? = null
    var isAbove: Boolean? = null
    var hasLine: Boolean? = null
    var lineColor: Int? = null
    var lineEndY: Float? = null
}
