package com.telrobex.library.widget.shape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telrobex.library.R.styleable.ShapeView
import com.telrobex.library.R.styleable.ShapeView_shapeCornerRadius
import com.telrobex.library.R.styleable.ShapeView_shapeCornerRadiusBottomLeft
import com.telrobex.library.R.styleable.ShapeView_shapeCornerRadiusBottomRight
import com.telrobex.library.R.styleable.ShapeView_shapeCornerRadiusTopLeft
import com.telrobex.library.R.styleable.ShapeView_shapeCornerRadiusTopRight
import com.telrobex.library.R.styleable.ShapeView_shapeFillColor
import com.telrobex.library.R.styleable.ShapeView_shapeGradientAngle
import com.telrobex.library.R.styleable.ShapeView_shapeGradientColors
import com.telrobex.library.R.styleable.ShapeView_shapeStrokeColor
import com.telrobex.library.R.styleable.ShapeView_shapeStrokeWidth
import com.telrobex.library.R.styleable.ShapeView_shapeUseGradient

/**
 * Shape helper, providing shared XML parsing and drawing logic for views.
 *
 * This class encapsulates common functionality for views, including:
 * - XML attribute parsing (corner radius, fill/stroke colors, gradient, etc.)
 * - Per-corner radius support
 * - Gradient background support
 * - Dynamic style updates
 *
 * @property context view context
 * @property view target view instance
 * @property attrs XML attribute set
 */
class ShapeHelper(private val context: Context, private val view: View, private val attrs: AttributeSet?) {

    /**
     * Shared mutable state. Every setter except resetCorners calls apply() afterwards, so changes
     * show at once.
     */
    val attributes = ShapeAttributes()

    /**
     * apply() runs even without attrs, so views built in code still get a generated background.
     */
    init {
        if (attrs != null) {
            loadAttributes()
        }
        apply()
    }

    private fun loadAttributes() {
        // The TypedArray must be recycled once all reads are done, which happens at the end of
        // this block.
        val a = context.obtainStyledAttributes(attrs, ShapeView)
        attributes.run {
            // Corner radius
            cornerRadius = a.getDimension(ShapeView_shapeCornerRadius, 0f)
            topLeftRadius = a.getDimension(ShapeView_shapeCornerRadiusTopLeft, 0f)
            topRightRadius = a.getDimension(ShapeView_shapeCornerRadiusTopRight, 0f)
            bottomLeftRadius = a.getDimension(ShapeView_shapeCornerRadiusBottomLeft, 0f)
            bottomRightRadius = a.getDimension(ShapeView_shapeCornerRadiusBottomRight, 0f)

            // Colors
            fillColor = a.getColor(ShapeView_shapeFillColor,
                ContextCompat.getColor(context, android.R.color.transparent))
            strokeColor = a.getColor(ShapeView_shapeStrokeColor,
                ContextCompat.getColor(context, android.R.color.transparent))
            // The dimension is converted to whole pixels, matching the Int strokeWidth.
            strokeWidth = a.getDimensionPixelSize(ShapeView_shapeStrokeWidth, 0)

            // Gradient
            useGradient = a.getBoolean(ShapeView_shapeUseGradient, false)
            // Only an integer-array resource reference is used. A missing value or a zero id
            // leaves gradientColors as it was.
            if (a.hasValue(ShapeView_shapeGradientColors)) {
                a.getResourceId(ShapeView_shapeGradientColors, 0).let { resId ->
                    if (resId != 0) gradientColors =
                        context.resources.getIntArray(resId)
                }
            }
            gradientAngle = a.getInteger(ShapeView_shapeGradientAngle, 0)
            a.recycle()
        }
    }

    /**
     * Reset per-corner radii, enabling uniform corners.
     * Does not redraw the background.
     */
    fun resetCorners() {
        // Only the attributes change here. Call apply() to make the reset visible.
        attributes.run {
            topLeftRadius = 0f
            topRightRadius = 0f
            bottomLeftRadius = 0f
            bottomRightRadius = 0f
        }
    }

    /**
     * Set per-corner radii.
     * Use null to leave a corner unchanged.
     *
     * @param topLeft top-left radius in pixels
     * @param topRight top-right radius in pixels
     * @param bottomLeft bottom-left radius in pixels
     * @param bottomRight bottom-right radius in pixels
     */
    fun setCornerRadii(topLeft: Float?, topRight: Float?,
                       bottomLeft: Float?, bottomRight: Float?) {
        // A null argument keeps that corner's radius, while 0f overwrites it.
        topLeft?.let {
            attributes.topLeftRadius = it
        }
        topRight?.let {
            attributes.topRightRadius = it
        }
        bottomLeft?.let {
            attributes.bottomLeftRadius = it
        }
        bottomRight?.let {
            attributes.bottomRightRadius = it
        }
        apply()
    }

    /**
     * Set uniform corner radius for all corners.
     * This overrides per-corner radii.
     *
     * @param radius corner radius in pixels
     */
    fun setCornerRadius(radius: Float) {
        // Clearing all four per-corner radii here is what makes the uniform radius take over.
        attributes.cornerRadius = radius
        attributes.topLeftRadius = 0f
        attributes.topRightRadius = 0f
        attributes.bottomLeftRadius = 0f
        attributes.bottomRightRadius = 0f
        apply()
    }

    /**
     * Set gradient colors.
     * Enables gradient; ignored when fewer than two colors are given.
     *
     * @param colors array of gradient colors, at least two
     * @param angle gradient angle
     */
    fun setGradientColors(colors: IntArray?, angle: Int = 0) {
        // Null or fewer than two colors changes nothing at all, including useGradient, the angle
        // and the background.
        if (colors != null && colors.size >= 2) {
            attributes.useGradient = true
            attributes.gradientColors = colors
            attributes.gradientAngle = angle
            apply()
        }
    }

    /**
     * Set shape style.
     * This method updates only the specified parameters and uses current values for others.
     *
     * @param cornerRadius corner radius in pixels
     * @param fillColor fill color
     * @param strokeColor stroke color
     * @param strokeWidth stroke width in pixels
     */
    fun setShapeStyle(
        cornerRadius: Float = attributes.cornerRadius,
        fillColor: Int = attributes.fillColor,
        strokeColor: Int = attributes.strokeColor,
        strokeWidth: Int = attributes.strokeWidth
    ) {
        // Default arguments are read from the current attributes at call time. Per-corner radii
        // are cleared even if cornerRadius is not passed.
        attributes.let {
            it.cornerRadius = cornerRadius
            it.fillColor = fillColor
            it.strokeColor = strokeColor
            it.strokeWidth = strokeWidth

            it.topLeftRadius = 0f
            it.topRightRadius = 0f
            it.bottomLeftRadius = 0f
            it.bottomRightRadius = 0f
            apply()
        }
    }

    /**
     * Set fill color.
     * Disables gradient.
     *
     * @param color fill color
     */
    fun setFillColor(color: Int) {
        attributes.let {
            // Turning off useGradient keeps the stored gradientColors. apply() simply stops
            // passing them.
            it.useGradient = false
            it.fillColor = color
            apply()
        }
    }

    /**
     * Set stroke properties.
     *
     * @param color stroke color
     * @param width stroke width in dp, converted to pixels
     */
    fun setStroke(color: Int, width: Float) {
        attributes.let {
            // Converts dp to pixels and truncates the result. For example, 1.5dp at density 2.0
            // gives 3px, and 1.4dp at density 2.0 gives 2px (from 2.8).
            it.strokeWidth = (width * context.resources.displayMetrics.density).toInt()
            it.strokeColor = color
            apply()
        }
    }

    /**
     * Rebuild the view background from the current attributes.
     */
    fun apply() {
        attributes.run {
            // Each call builds a new drawable and replaces the whole background, so the latest
            // attributes always win.
            view.background = ShapeDrawableFactory.createDrawable(
                cornerRadius = cornerRadius,
                cornerRadii = cornerRadii,
                strokeWidth = strokeWidth,
                strokeColor = strokeColor,
                useGradient = useGradient,
                gradientColors = if (useGradient) gradientColors else null,
                gradientAngle = gradientAngle,
                fillColor = fillColor
            )
        }
    }
}
