/*
 * Renders prepared chart data onto an Android Canvas: bar paths, text labels, drawable icons with
 * optional dashed leader lines, and line paths, plus a helper that picks where to wrap a line of
 * text. Callers build the model lists and pass in a Paint, which each draw method changes per
 * item, so after a call the Paint keeps the last item's color, style or effect. One DashPathEffect
 * is shared by drawIcons and drawLines, and one stroke Paint is used only by drawIcons. A null
 * list or Paint makes the matching method draw nothing.
 */
package com.telrobex.stock.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.telrobex.stock.index.StockIndexOptions
import com.telrobex.stock.model.BarPathData
import com.telrobex.stock.model.GraphTextConfig
import com.telrobex.stock.model.IconData
import com.telrobex.stock.model.LinePathData
import kotlin.collections.emptyMap

/**
 * 图表绘制工具
 */
object ChartDrawer2 {

    /**
     * Created on the first dashed draw with a 5-on, 5-off pattern and reused from then on by both
     * drawIcons and drawLines.
     */
    private var dashPathEffect: DashPathEffect? = null

    /**
     * Created by drawIcons the first time an icon needs a line; its width, effect and color are
     * set again for each such icon.
     */
    private var strokePaint: Paint? = null

    /**
     * 判断是否为 CJK 统一表意文字
     */
    private fun isCjkChar(char: Char?): Boolean {
        // Only the basic CJK Unified Ideographs block counts, so kana, Hangul and full-width
        // punctuation return false, and so does null.
        return char != null && Character.UnicodeBlock.of(char) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
    }

    /**
     * 绘制路径数据列表
     * @param canvas 目标画布
     * @param paint Paint对象
     * @param barPathList 包含路径信息的列表
     */
    fun drawPaths(canvas: Canvas?, paint: Paint?, barPathList: List<BarPathData>?) {
        // Style and color are set before the null-path check, so a path-less item still changes
        // the Paint; a missing color draws transparent, which leaves no visible mark.
        barPathList?.forEach { barPath ->
            paint?.apply {
                color = barPath.color ?: Color.TRANSPARENT
                style = if (barPath.isStroke == true) Paint.Style.STROKE else Paint.Style.FILL
                barPath.path?.let {
                    canvas?.drawPath(it, this)
                }
            }
        }
    }

    /**
     * 绘制文字配置列表
     * @param canvas 目标画布
     * @param paint Paint对象（需提前设置 textSize 和 typeface）
     * @param textConfigList 要绘制的文字配置列表
     * @param drawRect 绝对定位时文字需限制在其内的区域
     */
    fun drawTexts(
        canvas: Canvas?, paint: Paint?, textConfigList: List<GraphTextConfig>?, drawRect: RectF
    ) {
        textConfigList?.forEach { data ->
            // 设置文字颜色
            paint?.color = data.textColor ?: Color.TRANSPARENT
            paint?.apply {
                // 获取文字的宽度
                val text = data.text ?: ""
                // Null or empty text measures 0 and is skipped.
                val textWidth = measureText(text)
                if (textWidth > 0) {
                    // An absolute x is the left edge; otherwise x is the center, e.g. x=100 with
                    // width 40 starts at 80.
                    val startX = if (data.isAbsolute == true) {
                        data.x ?: 0f
                    } else {
                        (data.x ?: 0f) - (textWidth / 2) // 计算文字左下角的X坐标
                    }
                    var startY = data.y ?: 0f

                    if (data.addFontHeight == true) {
                        // Moves the baseline down by one full font height, so y acts as the top of
                        // the text rather than its baseline.
                        startY = (data.y ?: 0f) + (fontMetrics.descent - fontMetrics.ascent)
                    }

                    // Only absolute labels are clamped; the left edge is tested first, so text
                    // wider than the rect stays pinned left. Example: rect 0..300, startX 280,
                    // width 40 gives 260.
                    val drawX = if (data.isAbsolute == true) {
                        val leftOffset = drawRect.left
                        val rightOffset = drawRect.right
                        when {
                            startX < leftOffset -> leftOffset
                            startX + textWidth > rightOffset -> {
                                rightOffset - textWidth
                            }

                            else -> startX
                        }
                    } else {
                        startX
                    }

                    val drawY = if (data.isAbsolute == true) {
                        val topOffset = drawRect.top
                        val bottomOffset = drawRect.bottom
                        when {
                            startY < topOffset -> topOffset
                            // Example: bottom 500, font height 30, startY 480 gives 470.
                            startY + (fontMetrics.descent - fontMetrics.ascent) > bottomOffset -> {
                                bottomOffset - (fontMetrics.descent - fontMetrics.ascent)
                            }

                            else -> startY
                        }
                    } else {
                        startY
                    }
                    // A centered label whose left edge falls below 0 is dropped, not shifted.
                    if (drawX >= 0) {
                        // 绘制文字
                        canvas?.drawText(text, drawX, drawY, this)
                    }
                }
            }

        }
    }

    /**
     * Consumes the list: it is cleared after the loop, but any exception is swallowed and then the
     * list is not cleared. Icons lacking x, y, a known group or a cached drawable are skipped.
     */
    fun drawIcons(canvas: Canvas?, iconDataList: MutableList<IconData>?) {
        try {
            iconDataList?.forEach {
                if (it.hasLine == true) {
                    if (dashPathEffect == null) {
                        dashPathEffect = DashPathEffect(
                            floatArrayOf(5f, 5f), 0f
                        ) // 5px线段, 5px间隔
                    }
                    if (strokePaint == null) {
                        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                        strokePaint?.style = Paint.Style.STROKE
                    }
                    strokePaint?.apply {
                        strokeWidth = 2f
                        pathEffect = dashPathEffect // 设置虚线效果
                        color = it.lineColor ?: Color.GRAY
                    }
                }
                val iconKey = it.iconKey
                val x = it.x ?: return@forEach
                val y = it.y ?: return@forEach
                // Any group other than these two maps to an empty map, so its icons are never
                // drawn.
                val map = when (it.group) {
                    "tl" -> StockIndexOptions.xljIcons
                    "yzmx" -> StockIndexOptions.getIconCache()
                    else -> emptyMap()
                }
                val bitmap = map[iconKey] ?: return@forEach
                // By default the icon hangs below y; isAbove puts its bottom at y. It is centered
                // on x, e.g. width 20 at x=100 spans 90..110.
                var top = y.toInt()
                var bottom = (y + bitmap.intrinsicHeight).toInt()
                if (it.isAbove == true) { //图标绘制在 y 上方
                    top = y.toInt() - bitmap.intrinsicHeight
                    bottom = y.toInt()
                }
                bitmap.setBounds(
                    (x - (bitmap.intrinsicWidth / 2)).toInt(),
                    top,
                    (x + (bitmap.intrinsicWidth / 2)).toInt(),
                    bottom
                )
                // A null canvas only skips this icon; the loop continues and the list is still
                // cleared.
                bitmap.draw(canvas ?: return@forEach)

                // The vertical line runs at x from lineEndY to the icon's top edge, which for
                // isAbove icons is y minus the icon height.
                if (it.hasLine == true) {
                    val lineEndY = it.lineEndY ?: return@forEach
                    strokePaint?.let { paint ->
                        canvas?.drawLine(x, lineEndY.toFloat(), x, top.toFloat(), paint)
                    }
                }
            }
            iconDataList?.clear()
        } catch (e: Exception) {

        }
    }

    /**
     * 绘制线条路径数据列表
     * @param canvas 目标画布
     * @param linePathList 包含路径信息的列表
     * @param paint 用于绘制的 Paint 对象
     */
    fun drawLines(canvas: Canvas?, linePathList: List<LinePathData>?, paint: Paint?) {
        // The path effect is set or cleared for every item so dashes do not carry over; the style
        // is never set here, so the caller chooses fill or stroke.
        linePathList?.forEach { linePath ->
            paint?.apply {
                // 设置虚线或实线
                if (linePath.isDashed == true) {
                    if (dashPathEffect == null) {
                        dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                    }
                    pathEffect = dashPathEffect  // 设置虚线效果
                } else {
                    pathEffect = null  // 清除虚线效果，设为实线
                }
                // 设置线条宽度和颜色
                strokeWidth = linePath.strokeWidth ?: 2f
                color = linePath.color ?: Color.TRANSPARENT
                // 绘制线条
                linePath.path?.let {
                    canvas?.drawPath(it, this)
                }
            }
        }
    }

    /**
     * 计算换行位置
     *
     * @param text 原始文本
     * @param start 当前行的起始位置
     * @param maxWidth 最大允许宽度
     * @param paint 用于测量的Paint对象
     * @param textLength 文本总长度
     * @return 当前行的结束位置（不包含）
     */
    fun findLineBreak(
        text: String, start: Int, maxWidth: Float, paint: Paint, textLength: Int
    ): Int {
        // Expects start < textLength. width always holds the width of text[start, end); the result
        // is at least start+1, so each call moves the caller forward.
        var end
            = start + 1
        var width = paint.measureText(text, start, end)
        var lastSpace = -1
        var lastCjkAdjust = -1

        while (end <= textLength) {
            // Null past the end, so the last pass only checks width.
            val currentChar = if (end < textLength) text[end] else null

            // 1. 处理硬换行符
            if (currentChar == '\n') {
                // Returns the newline's index as the exclusive end, so the newline itself is left
                // for the caller to skip.
                return end
            }

            // 2. 记录空格位置
            if (currentChar?.isWhitespace() == true) {
                // Breaking at lastSpace ends the line before the space.
                lastSpace = end
            }
            // 3. 记录 CJK 字符调整点
            else if (isCjkChar(currentChar) && end > start + 1) {
                // Stores the index one before the CJK character, and only when that index lies
                // past start.
                lastCjkAdjust = end - 1
            }

            // 4. 判断当前子串宽度是否超出
            if (width > maxWidth) {
                // 选择最佳断点：优先空格，其次 CJK 调整点，最后硬断点
                return if (lastSpace > start) lastSpace
                else if (lastCjkAdjust > start) lastCjkAdjust
                else maxOf(end - 1, start + 1)
            }

            // 5. 测量包含下一个字符的子串宽度，并移动到下一个字符
            if (end < textLength) {
                // Example: 20px characters, maxWidth 50, start 0: widths 20, 40, 60; at end=3 the
                // 60 exceeds the limit, so with no space or CJK point the result is 2.
                width = paint.measureText(text, start, end + 1)
            }
            end++
        }
        // The rest of the text fits on one line.
        return textLength
    }
}
