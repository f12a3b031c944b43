/*
 * The same ShapeHelper arrangement as the text view, applied to a FrameLayout so that child views
 * sit on the shaped background.
 */
package com.telrobex.library.widget.shape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container drawn as a rounded rectangle with a fill and an optional stroke.
 */
open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val shapeHelper = ShapeHelper(context, this, attrs)

    /**
     * Corner radius and stroke width in pixels; no stroke colour or width draws no stroke.
     */
    fun setShape(cornerRadius: Int, solidColor: Int, strokeColor: Int? = null, strokeWidth: Int? = null) {
        // Null stroke arguments become a transparent colour and a width of 0, and the radius is
        // converted to a float.
        shapeHelper.setShapeStyle(cornerRadius.toFloat(), solidColor, strokeColor ?: Color.TRANSPARENT, strokeWidth ?: 0)
    }

    fun setSolidColor(color: Int) {
        shapeHelper.setFillColor(color)
    }
}
