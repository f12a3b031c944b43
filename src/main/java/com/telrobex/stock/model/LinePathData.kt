/*
 * path and color come through the constructor, while isDashed and strokeWidth start null until
 * they are set.
 */
package com.telrobex.stock.model

import android.graphics.Path

/**
 * One line of a Tonglian index, solid or dashed.
 */
class LinePathData(var path: Path?, var color: Int?) {
    var isDashed: Boolean? = null
    var strokeWidth: Float? = null
}
