package com.telrobex.stock.model

import android.graphics.Path

/**
 * The bars of one series of a Tonglian index, filled or outlined in its colour.
 */
class BarPathData(var path: Path?, var color: Int?, var isStroke: Boolean?)
