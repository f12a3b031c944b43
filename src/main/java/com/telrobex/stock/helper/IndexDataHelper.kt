/*
 * Works like DZProcessDataHelper but reads IndexChartConfig: bars come from barData high and low,
 * lines and texts from lineData, icons from iconData, and colours from dataLabelColor. Each fill
 * method maps a scratch array the caller owns in place with the renderer and appends to the
 * caller's paths or lists without clearing them; a null array or value adds nothing.
 */
package com.telrobex.stock.helper

import android.graphics.Path
import android.graphics.RectF
import com.obrerix.ikvstockchart.entry.ChartEntry
import com.obrerix.ikvstockchart.entry.SizeColor
import com.obrerix.ikvstockchart.render.Renderer
import com.telrobex.stock.index.StockIndexOptions
import com.telrobex.stock.model.BarPathData
import com.telrobex.stock.model.GraphTextConfig
import com.telrobex.stock.model.IconData
import com.telrobex.stock.model.LinePathData
import com.telrobex.stock.repository.tonglian.model.IndexChartConfig

/**
 * Turns the Tonglian index configs of one entry into the shapes its drawing paints. x is the
 * entry's slot, y the value; the renderer maps both to pixels.
 */
object IndexDataHelper {

    private const val BAR_GAP = 0.15f

    /**
     * The legend text of a config: its title and its text, or its value.
     */
    fun getDisplayText(config: IndexChartConfig): String {
        // Takes the first non-null of text, line value, icon value and bar high, formatting
        // numbers with two decimals, and falls back to --; title MA5 with line value 10.5 gives
        // MA5:10.50 followed by a space.
        val value = config.text
            ?: config.lineData?.value?.let { String.format("%.2f", it) }
            ?: config.iconData?.value?.let { String.format("%.2f", it) }
            ?: config.barData?.high?.let { String.format("%.2f", it) }
            ?: "--"
        // A null title leaves just the colon before the value.
        return "${config.title ?: ""}:$value "
    }

    /**
     * One bar per config, from its low to its high, into the path of the same position.
     */
    fun fillBarRects(
        index: Int, configs: List<IndexChartConfig?>, points: FloatArray?, renderer: Renderer,
        barPathList: MutableList<BarPathData>?, style: SizeColor?, plotRect: RectF
    ) {
        val p = points ?: return
        configs.forEachIndexed { i, config ->
            val data = barPathList?.getOrNull(i) ?: return@forEachIndexed
            val high = config?.barData?.high ?: return@forEachIndexed
            // The same 0.15 gap on each side: entry 7 spans 7.15 to 7.85, and a missing low puts
            // the foot of the bar at 0.
            p[0] = index + BAR_GAP
            p[1] = high.toFloat()
            p[2] = index + 1 - BAR_GAP
            p[3] = (config.barData?.low ?: 0.0).toFloat()
            renderer.mapPoints(p)
            // The edges are ordered, then clipped to the pane; nothing is added when the clipped
            // bar has no height.
            val top = maxOf(plotRect.top, minOf(p[1], p[3]))
            val bottom = minOf(plotRect.bottom, maxOf(p[1], p[3]))
            data.color = config.dataLabelColor
            data.isStroke = false
            if (bottom > top) data.path?.addRect(p[0], top, p[2], bottom, Path.Direction.CW)
        }
    }

    /**
     * A text per config at its line or icon value.
     */
    fun fillTextPoints(
        configs: List<IndexChartConfig?>, index: Int, texts: MutableList<GraphTextConfig>?, point: FloatArray?,
        renderer: Renderer
    ) {
        val p = point ?: return
        // The line value wins over the icon value; a config with neither adds no text, and the
        // position is not clipped.
        configs.forEach { config ->
            val value = config?.lineData?.value ?: config?.iconData?.value ?: return@forEach
            p[0] = index + 0.5f
            p[1] = value.toFloat()
            renderer.mapPoints(p)
            texts?.add(GraphTextConfig().apply {
                text = config?.text
                textColor = config?.dataLabelColor
                x = p[0]
                y = p[1]
            })
        }
    }

    /**
     * The Tonglian icon at each icon config's value, above it, with a dashed line down to the
     * entry's low.
     */
    fun fillIconPoints(
        configs: List<IndexChartConfig?>, point: FloatArray?, renderer: Renderer, index: Int,
        icons: MutableList<IconData>?, entry: ChartEntry, plotRect: RectF
    ) {
        val p = point ?: return
        configs.forEach { config ->
            val value = config?.iconData?.value ?: return@forEach
            p[0] = index + 0.5f
            p[1] = value.toFloat()
            renderer.mapPoints(p)
            // Only the y of the entry's low matters, so x is 0; that y ends the dashed line.
            val low = floatArrayOf(0f, entry.low)
            renderer.mapPoints(low)
            icons?.add(IconData().apply {
                x = p[0]
                // Both the icon and the line end are clamped to the pane, so a value off the pane
                // still shows its icon at the edge.
                y = p[1].coerceIn(plotRect.top, plotRect.bottom)
                // Every icon here gets the same key and the group tl, whatever the config.
                iconKey = StockIndexOptions.XLJ_ICON_KEY
                group = "tl"
                isAbove = true
                hasLine = true
                lineColor = config.dataLabelColor
                lineEndY = low[1].coerceIn(plotRect.top, plotRect.bottom)
            })
        }
    }

    /**
     * Extends the line of this position to the config's value; a new line starts at the value of
     * the entry before when there is one.
     */
    fun fillLinePoints(
        lineIndex: Int, config: IndexChartConfig, previous: IndexChartConfig?, index: Int,
        lines: MutableList<LinePathData>?, point: FloatArray?, renderer: Renderer, plotRect: RectF
    ) {
        val data = lines?.getOrNull(lineIndex) ?: return
        val path = data.path ?: return
        val p = point ?: return
        val value = config.lineData?.value ?: return
        data.color = config.dataLabelColor
        val before = previous?.lineData?.value
        // An empty path starts at the previous entry's value half a slot back, so entry 7 runs
        // from x 6.5 to 7.5; a missing value leaves the path as it is, so the next value joins
        // across the gap.
        if (path.isEmpty && before != null) {
            p[0] = index - 0.5f
            p[1] = before.toFloat()
            renderer.mapPoints(p)
            path.moveTo(p[0], p[1])
        }
        p[0] = index + 0.5f
        p[1] = value.toFloat()
        renderer.mapPoints(p)
        if (path.isEmpty) path.moveTo(p[0], p[1]) else path.lineTo(p[0], p[1])
    }

    /**
     * A vertical line from the config's value to the bottom of the pane.
     */
    fun fillVerticalLine(
        lineIndex: Int, config: IndexChartConfig, index: Int, lines: MutableList<LinePathData>?,
        point: FloatArray?, renderer: Renderer, plotRect: RectF
    ) {
        val data = lines?.getOrNull(lineIndex) ?: return
        val p = point ?: return
        val value = config.lineData?.value ?: return
        data.color = config.dataLabelColor
        p[0] = index + 0.5f
        p[1] = value.toFloat()
        renderer.mapPoints(p)
        // Each call adds its own moveTo segment, which runs to plotRect.bottom whatever the
        // config's other values.
        data.path?.moveTo(p[0], p[1])
        data.path?.lineTo(p[0], plotRect.bottom)
    }
}
