/*
 * Holds the shape settings as plain mutable properties and derives the eight-value per-corner
 * radius array that GradientDrawable.setCornerRadii takes.
 */
package com.telrobex.library.widget.shape

/**
 * The shape a ShapeHelper draws: corners (one radius, or a radius per corner when any is set),
 * fill or gradient, and stroke.
 */
class ShapeAttributes {
    var cornerRadius = 0f
    /**
     * cornerRadii is null only when all four corner radii are 0. For example, topLeftRadius 8
     * alone gives 8,8,0,0,0,0,0,0, which leaves the other three corners square.
     */
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomLeftRadius = 0f
    var bottomRightRadius = 0f
    var fillColor = 0
    var strokeColor = 0
    var strokeWidth = 0
    var useGradient = false
    var gradientColors: IntArray? = null
    var gradientAngle = 0

    /**
     * The eight radii (x, y per corner, clockwise from top left) when any corner has its own
     * radius, else null.
     */
    val cornerRadii: FloatArray?
        get() = if (topLeftRadius == 0f && topRightRadius == 0f && bottomLeftRadius == 0f && bottomRightRadius == 0f) null
        else floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
}
