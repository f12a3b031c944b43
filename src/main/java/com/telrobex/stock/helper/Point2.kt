package com.telrobex.stock.helper

/**
 * A point (or a direction) in chart pixels, as ChartMath's line intersection takes them.
 */
data class Point2(val x: Double, val y: Double)
