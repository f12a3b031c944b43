/*
 * Every prepare method writes slot coordinates into a scratch array the caller owns, maps it in
 * place with Renderer.mapPoints and adds the pixel result to a path or list the caller gives, so
 * one array serves all entries. Results pile up: paths gain segments and lists gain items, and
 * nothing is cleared here. A null array, a missing list entry or a null value1 adds nothing.
 * Positional lists pair the i-th source with the i-th path, so both must share one order.
 */
package com.telrobex.stock.helper

import android.graphics.Path
import android.graphics.RectF
import com.obrerix.ikvstockchart.entry.EntrySet
import com.obrerix.ikvstockchart.render.Renderer
import com.telrobex.stock.model.AreaPathConfig
import com.telrobex.stock.model.BarPathConfig
import com.telrobex.stock.model.DZIndexSource
import com.telrobex.stock.model.DotLineConfig
import com.telrobex.stock.model.GraphTextConfig2
import com.telrobex.stock.model.LinePathConfig
import com.telrobex.stock.model.RectConfig

/**
 * Turns the Dianzheng index values of one entry into the shapes its drawings paint: bars, lines,
 * dots, the areas between two lines, icons, texts and rectangles. x is the entry's slot (index
 * 7.5 is the middle of entry 7), y the value; the renderer maps both to pixels.
 */
object DZProcessDataHelper {

    private const val BAR_GAP = 0.15f
    private const val DOT_RADIUS = 3f

    /**
     * One bar per source, from its loose value (0 without one) to its value, added to the path
     * of the same position.
     */
    fun prepareBars(
        indexKey: String?, index: Int, dataList: List<DZIndexSource?>, points: FloatArray?,
        renderer: Renderer, barPathList: MutableList<BarPathConfig>?, entrySet: EntrySet?, plotRect: RectF
    ) {
        val p = points ?: return
        // A source with no path at its position in barPathList is skipped.
        dataList.forEachIndexed { i, source ->
            val config = barPathList?.getOrNull(i) ?: return@forEachIndexed
            val value = source?.value1 ?: return@forEachIndexed
            // A gap of 0.15 on each side leaves 70% of the slot, so entry 7 spans x 7.15 to 7.85.
            p[0] = index + BAR_GAP
            p[1] = value.toFloat()
            p[2] = index + 1 - BAR_GAP
            p[3] = (source.loose ?: 0.0).toFloat()
            renderer.mapPoints(p)
            // The value may map above or below loose, so min and max order the edges before
            // clipping to the pane; a bar fully outside leaves bottom not greater than top and is
            // skipped.
            val top = maxOf(plotRect.top, minOf(p[1], p[3]))
            val bottom = minOf(plotRect.bottom, maxOf(p[1], p[3]))
            config.color = source.color
            config.isStroke = false
            if (bottom > top) config.path?.addRect(p[0], top, p[2], bottom, Path.Direction.CW)
        }
    }

    /**
     * Extends the line of this position to the source's value; a new line starts at the value of
     * the entry before when there is one.
     */
    fun prepareLines(
        lineIndex: Int, source: DZIndexSource, previous: DZIndexSource?, index: Int,
        linePathList: MutableList<LinePathConfig>?, point: FloatArray?, renderer: Renderer, plotRect: RectF
    ) {
        val config = linePathList?.getOrNull(lineIndex) ?: return
        val path = config.path ?: return
        val p = point ?: return
        val value = source.value1 ?: return
        config.color = source.color
        val before = previous?.value1
        // An empty path starts half a slot back at the previous entry's value, so the line joins
        // to the entry before the first one drawn; entry 7 runs from x 6.5 to 7.5.
        if (path.isEmpty && before != null) {
            p[0] = index - 0.5f
            p[1] = before.toFloat()
            renderer.mapPoints(p)
            path.moveTo(p[0], p[1])
        }
        p[0] = index + 0.5f
        p[1] = value.toFloat()
        renderer.mapPoints(p)
        // A missing value returns early without touching the path, so the next value joins
        // straight to the last point drawn.
        if (path.isEmpty) path.moveTo(p[0], p[1]) else path.lineTo(p[0], p[1])
    }

    /**
     * The vertical line of a line-with-verticals source: from its value down to its loose value, or
     * to the bottom of the pane.
     */
    fun prepareVerticalLines(
        lineIndex: Int, source: DZIndexSource, index: Int, verticalPathList: MutableList<LinePathConfig>?,
        point: FloatArray?, renderer: Renderer, plotRect: RectF
    ) {
        val config = verticalPathList?.getOrNull(lineIndex) ?: return
        val p = point ?: return
        val value = source.value1 ?: return
        config.color = source.color
        p[0] = index + 0.5f
        p[1] = value.toFloat()
        renderer.mapPoints(p)
        // Only the y of the loose value matters, so x is 0; without loose the line ends at
        // plotRect.bottom, and neither end is clipped.
        val bottom = source.loose?.let {
            val q = floatArrayOf(0f, it.toFloat())
            renderer.mapPoints(q)
            q[1]
        } ?: plotRect.bottom
        // moveTo starts a separate segment, so all verticals of one series share one path.
        config.path?.moveTo(p[0], p[1])
        config.path?.lineTo(p[0], bottom)
    }

    /**
     * A dot at each dot source's value; a narrow bar from value to loose for each bar-line source.
     */
    fun prepareDotLines(
        dataList: List<DZIndexSource?>, index: Int, point: FloatArray?, renderer: Renderer,
        configs: MutableList<DotLineConfig>?
    ) {
        val p = point ?: return
        dataList.forEach { source ->
            val value = source?.value1 ?: return@forEach
            // Any source with a value that is not dotLine gets the block, not only barLine ones.
            if (source.isDotLineData) {
                p[0] = index + 0.5f
                p[1] = value.toFloat()
                renderer.mapPoints(p)
                configs?.add(DotLineConfig(type = 0, color = source.color, centerX = p[0], centerY = p[1], radius = DOT_RADIUS))
            } else {
                // The block covers the middle 40% of the slot, x 7.3 to 7.7 for entry 7, with its
                // top and bottom ordered by min and max.
                p[0] = index + 0.3f
                p[1] = value.toFloat()
                p[2] = index + 0.7f
                p[3] = (source.loose ?: 0.0).toFloat()
                renderer.mapPoints(p)
                configs?.add(DotLineConfig(type = 1, color = source.color, left = p[0], top = minOf(p[1], p[3]),
                    right = p[2], bottom = maxOf(p[1], p[3])))
            }
        }
    }

    /**
     * The two lines of an area over this slot: (x, value) of the entry before and of this one, for
     * the first and second source. False when either entry lacks a value.
     */
    fun fillAreaPoints(previous: List<DZIndexSource?>?, current: List<DZIndexSource?>, area: FloatArray?, index: Int): Boolean {
        // The layout is [x0, y0, x1, y1] for the first source, then the same for the second; entry
        // 7 gives x 6.5 and 7.5 in both.
        val a = area ?: return false
        val values = listOf(previous?.getOrNull(0)?.value1, current.getOrNull(0)?.value1,
            previous?.getOrNull(1)?.value1, current.getOrNull(1)?.value1)
        // The first entry has no previous list, so it never yields an area.
        if (values.any { it == null }) return false
        a[0] = index - 0.5f; a[1] = values[0]!!.toFloat()
        a[2] = index + 0.5f; a[3] = values[1]!!.toFloat()
        a[4] = index - 0.5f; a[5] = values[2]!!.toFloat()
        a[6] = index + 0.5f; a[7] = values[3]!!.toFloat()
        return true
    }

    /**
     * Fills the part of the slot where the first line is above the second into the first area, the
     * rest into the second; where the lines cross, each side gets its triangle.
     */
    fun updateAreas(
        first: AreaPathConfig?, second: AreaPathConfig?, line1: Pair<CrossPoint, CrossPoint>?,
        line2: Pair<CrossPoint, CrossPoint>?, area: FloatArray?, renderer: Renderer
    ) {
        val a = area ?: return
        val l1 = line1 ?: return
        val l2 = line2 ?: return
        // Maps the array in place, so fillAreaPoints must refill it before each call or its values
        // are mapped twice.
        renderer.mapPoints(a)
        l1.first.x = a[0]; l1.first.y = a[1]; l1.second.x = a[2]; l1.second.y = a[3]
        l2.first.x = a[4]; l2.first.y = a[5]; l2.second.x = a[6]; l2.second.y = a[7]
        // Pixels grow downwards, so the first line is above where its y is smaller.
        val startAbove = l1.first.y <= l2.first.y
        // An equal y counts as the first line being above, at either end.
        val endAbove = l1.second.y <= l2.second.y
        // The same order at both ends means no crossing inside the slot, so the whole quad goes to
        // one area; first at y 100 and 120 with second at 150 and 160 fills first.
        if (startAbove == endAbove) {
            addQuad((if (startAbove) first else second)?.path, l1, l2)
            return
        }
        // The order flips, so the segments cross; a null from intersectSegments adds nothing, and
        // otherwise each end's triangle goes to the area of the line that is above at that end.
        val cross = ChartMath.intersectSegments(
            Pair(Point2(l1.first.x.toDouble(), l1.first.y.toDouble()), Point2(l1.second.x.toDouble(), l1.second.y.toDouble())),
            Pair(Point2(l2.first.x.toDouble(), l2.first.y.toDouble()), Point2(l2.second.x.toDouble(), l2.second.y.toDouble()))
        ) ?: return
        val cx = cross.x.toFloat()
        val cy = cross.y.toFloat()
        addTriangle((if (startAbove) first else second)?.path, l1.first, l2.first, cx, cy)
        addTriangle((if (endAbove) first else second)?.path, l1.second, l2.second, cx, cy)
    }

    /**
     * Walks the first line forward and the second line back, so the four corners form one outline
     * that does not cross itself.
     */
    private fun addQuad(path: Path?, l1: Pair<CrossPoint, CrossPoint>, l2: Pair<CrossPoint, CrossPoint>) {
        path ?: return
        path.moveTo(l1.first.x, l1.first.y)
        path.lineTo(l1.second.x, l1.second.y)
        path.lineTo(l2.second.x, l2.second.y)
        path.lineTo(l2.first.x, l2.first.y)
        path.close()
    }

    private fun addTriangle(path: Path?, a: CrossPoint, b: CrossPoint, cx: Float, cy: Float) {
        path ?: return
        path.moveTo(a.x, a.y)
        path.lineTo(cx, cy)
        path.lineTo(b.x, b.y)
        path.close()
    }

    /**
     * One icon per icon source at its value: [x, y, icon key (its kind), time, value].
     */
    fun prepareIcons(
        dataList: List<DZIndexSource?>, point: FloatArray?, renderer: Renderer, index: Int,
        icons: MutableList<Array<Any?>>?
    ) {
        val p = point ?: return
        dataList.forEach { source ->
            val value = source?.value1 ?: return@forEach
            p[0] = index + 0.5f
            p[1] = value.toFloat()
            renderer.mapPoints(p)
            // kind falls back to lName when it is null; the value is kept as a float next to its
            // pixel position.
            icons?.add(arrayOf(p[0], p[1], source.kind ?: source.lName, source.time, value.toFloat()))
        }
    }

    /**
     * A text per text, number or named-text source at its value: its name, or its value for a
     * number; kept inside the pane. A named text shows only while the newest entry still has it.
     */
    fun prepareTexts(
        indexKey: String?, dataList: List<DZIndexSource?>, index: Int, configs: MutableList<GraphTextConfig2>?,
        point: FloatArray?, renderer: Renderer, plotRect: RectF, portrait: Boolean, newestSources: List<DZIndexSource?>?
    ) {
        val p = point ?: return
        dataList.forEach { source ->
            source ?: return@forEach
            val value = source.value1 ?: return@forEach
            // A null newestSources makes any() give null, which is not true, so every
            // specifiedText source is hidden then.
            if (source.isSpecifiedTextData && newestSources?.any { it?.lName == source.lName } != true) return@forEach
            p[0] = index + 0.5f
            p[1] = value.toFloat()
            renderer.mapPoints(p)
            // Number sources show their value with two decimals, 3.14159 as 3.14; all others show
            // lName.
            val text = if (source.isNumberData) String.format("%.2f", value) else source.lName
            // The anchor is clamped to the pane edges when the value lies outside it;
            // shiftByLineHeight is set only in landscape, for points in the upper half.
            configs?.add(GraphTextConfig2(
                text = text, color = source.color, textSize = ChartStyle.graphTextSize,
                x = p[0].coerceIn(plotRect.left, plotRect.right), y = p[1].coerceIn(plotRect.top, plotRect.bottom),
                leftAligned = false, shiftByLineHeight = !portrait && p[1] < plotRect.centerY(), orderIndex = source.orderIndex
            ))
        }
    }

    /**
     * Null when points is null or index is outside it.
     */
    fun getCoord(points: FloatArray?, index: Int): Float? = points?.getOrNull(index)

    /**
     * Rectangles across the pane whose top and bottom are the source's value and loose value as
     * parts of the pane's height (0 at the bottom, 1 at the top).
     */
    fun prepareRelativeRects(dataList: List<DZIndexSource?>, plotRect: RectF, configs: MutableList<RectConfig>?) {
        dataList.forEach { source ->
            val high = source?.value1 ?: return@forEach
            // Values are fractions of the pane height, not chart values, so no renderer is used;
            // with top 0 and bottom 200, value 0.75 and loose 0.25 give top 50 and bottom 150, and
            // a missing loose reaches the bottom.
            val low = source.loose ?: 0.0
            configs?.add(RectConfig(
                left = plotRect.left, right = plotRect.right, color = source.color,
                top = plotRect.bottom - plotRect.height() * high.toFloat(),
                bottom = plotRect.bottom - plotRect.height() * low.toFloat()
            ))
        }
    }
}
