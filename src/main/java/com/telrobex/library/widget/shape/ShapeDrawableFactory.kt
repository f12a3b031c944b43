/*
 * Turns shape parameters into a new GradientDrawable rectangle on every call; the caller passes
 * every value, and nothing is cached or shared.
 */
package com.telrobex.library.widget.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds the rectangle background of a shape view.
 */
object ShapeDrawableFactory {

    fun createDrawable(
        cornerRadius: Float,
        cornerRadii: FloatArray?,
        strokeWidth: Int,
        strokeColor: Int,
        useGradient: Boolean,
        gradientColors: IntArray?,
        gradientAngle: Int,
        fillColor: Int
    ): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // When per-corner radii are given they take precedence, and the single radius is ignored.
        if (cornerRadii != null) setCornerRadii(cornerRadii) else setCornerRadius(cornerRadius)
        // A gradient needs at least two colours; with fewer, or with useGradient false, the plain
        // fillColor is used.
        if (useGradient && gradientColors != null && gradientColors.size >= 2) {
            orientation = orientationOf(gradientAngle)
            colors = gradientColors
        } else {
            setColor(fillColor)
        }
        // A stroke width of 0 or less draws no stroke, whatever the stroke colour.
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }

    /**
     * The angle in steps of 45 degrees, 0 running left to right and 90 bottom to top.
     */
    private fun orientationOf(angle: Int): GradientDrawable.Orientation = when (((angle % 360) + 360) % 360 / 45) {
        // The double modulo maps any angle into 0 to 359 first, and the division rounds down to
        // the 45-degree step. For example, -90 becomes 270, step 6, TOP_BOTTOM, and 100 becomes
        // step 2, BOTTOM_TOP.
        1 -> GradientDrawable.Orientation.BL_TR
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.RIGHT_LEFT
        5 -> GradientDrawable.Orientation.TR_BL
        6 -> GradientDrawable.Orientation.TOP_BOTTOM
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
