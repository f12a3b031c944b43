/*
 * A plain mutable holder; DZProcessDataHelper.updateAreas adds its quads and triangles only to
 * path, which stays null until something sets it.
 */
package com.telrobex.stock.model

import android.graphics.Path

/**
 * One of the two areas an area indicator fills between its two lines: its outline path in color,
 * and the inner paths in innerColors.
 */
class AreaPathConfig {
    var color: Int = 0
    var path: Path? = null
    var paths: MutableList<Path>? = null
    var innerColors: IntArray? = null
}
