/*
 * All fields start null and are filled by whoever builds the object; the type checks and
 * dataLabelColor are worked out from type and color on every read.
 */
package com.telrobex.stock.repository.tonglian.model

import android.graphics.Color

/**
 * One element the dragon indicator draws on a day: a bar (high to low), a line point, a line point
 * with a vertical line, an icon or a text (type says which), its colour, and whether its title and
 * value show in the chart's label row.
 */
class IndexChartConfig {

    class Value {
        var value: Double? = null
    }

    class Bar {
        var high: Double? = null
        var low: Double? = null
    }

    var type: String? = null
    var title: String? = null
    var text: String? = null
    var color: String? = null
    var isDrawTitle: Boolean? = null
    var barData: Bar? = null
    var lineData: Value? = null
    var iconData: Value? = null

    /**
     * Each check compares type exactly and case-sensitively, so any other type, or null, makes all
     * five false.
     */
    val isBarData: Boolean get() = type == "bar"
    val isLineData: Boolean get() = type == "line"
    val isLineWithVerticalLine: Boolean get() = type == "lineWithVerticalLine"
    val isIconData: Boolean get() = type == "icon"
    val isTextData: Boolean get() = type == "text"

    /**
     * A null or empty colour, or one Color.parseColor rejects, falls back to grey, so the label
     * always gets a colour.
     */
    val dataLabelColor: Int
        get() = try {
            if (color.isNullOrEmpty()) Color.GRAY else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.GRAY
        }
}
