package com.telrobex.stock.model

import android.graphics.Path

/**
 * The bars of one indicator series, gathered in one path: filled, or outlined when isStroke, in
 * color. orderIndex is the series' place among the sources of a point.
 */
class BarPathConfig(var path: Path?, var color: Int?, var isStroke: Boolean?, var orderIndex: Int?)
