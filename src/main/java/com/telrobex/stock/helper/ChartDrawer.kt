/*
 * Draws chart primitives onto an Android Canvas from lists of config objects, and works out where
 * a line of wrapped text should break. Each draw method walks its list, writes the item's color
 * into the caller's Paint, then draws. Bars also set fill or stroke style, and text may set a
 * size. A null list, paint or canvas draws nothing. The Paint is shared and changed, so after a
 * call it keeps the last item's settings, and a text size set by one item carries over to later
 * items that give none. findWrapIndex measures with the same kind of Paint to return where a line
 * starting at a given index ends.
 */
package com.telrobex.stock.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.telrobex.stock.model.BarPathConfig
import com.telrobex.stock.model.DotLineConfig
import com.telrobex.stock.model.GraphTextConfig2
import com.telrobex.stock.model.LinePathConfig
import com.telrobex.stock.model.RectConfig

object ChartDrawer{

    /**
     * True only for characters in the CJK Unified Ideographs block; extension blocks, CJK
     * punctuation and null all give false.
     */
    private fun isCjkIdeograph(c: Char?): Boolean {
        if (c == null)              return false

        val block: Character.UnicodeBlock? = Character.UnicodeBlock.of(c)
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
    }

    fun drawBarPaths(
        canvas: Canvas?,
        barPaint: Paint?,
        barPathList: List<BarPathConfig>?
    ) {
        barPathList?.forEach {
            barPaint?.let { barPaint ->
                barPaint.color = it.color ?: Color.TRANSPARENT
                barPaint.style = if (it.isStroke == true) Paint.Style.STROKE else Paint.Style.FILL
                // Color and style are written before this check, so an item without a path still
                // changes the paint but draws nothing.
                val path = it.path ?: return@forEach
                canvas?.drawPath(path, barPaint)
            }
        }
    }

    /**
     * 绘制文本
     * @param canvas 画布
     * @param graphTextPaint 绘制画笔
     * @param textConfigList 文本对象列表
     * @param drawRect 文本可绘制的矩形范围
     */
    fun drawTexts(
        canvas: Canvas?,
        graphTextPaint: Paint?,
        textConfigList: List<GraphTextConfig2>?,
        drawRect: RectF
    ) {
        // 遍历所有需要绘制的文本配置
        textConfigList?.forEach { config ->
            // 设置文本颜色
            graphTextPaint?.let { it.color = config.color ?: Color.TRANSPARENT }

            // 设置文本大小（如果有自定义大小需求）
            config.textSize?.let { graphTextPaint?.textSize = it.toFloat() }

            graphTextPaint?.let { paint ->
                val text = config.text ?: ""
                val textWidth = paint.measureText(text)
                // Null or empty text measures zero width and is skipped.
                if (textWidth <= 0f) return@let

                // 计算起始X坐标（默认居中）
                val startX = if (config.leftAligned == true) {
                    // Left-aligned text starts at x; otherwise x is the center, e.g. x 100 with
                    // width 40 starts at 80.
                    config.x ?: 0f
                } else {
                    (config.x ?: 0f) - textWidth / 2
                }
                // With shiftByLineHeight, y moves down by one line height (descent minus ascent,
                // since ascent is negative), e.g. ascent -30 and descent 8 add 38.
                val startY = (config.y ?: 0f) + if(config.shiftByLineHeight == true)(paint.fontMetrics.descent - paint.fontMetrics.ascent) else 0f

                // 确保文本总是在矩形范围内
                val finalX = when {
                    // The left edge wins: text wider than the rect is pinned to its left and runs
                    // past the right. Otherwise right overflow shifts it back, e.g. rect 0..100,
                    // width 40, start 80 gives 60.
                    startX < drawRect.left -> drawRect.left
                    startX + textWidth > drawRect.right -> drawRect.right - textWidth
                    else -> startX
                }

                val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
                // Y is clamped the same way, treating y..y+textHeight as the span that must fit
                // between top and bottom, with top taking priority.
                val finalY = when {
                    startY < drawRect.top -> drawRect.top
                    startY + textHeight > drawRect.bottom -> drawRect.bottom - textHeight
                    else -> startY
                }

                // A negative X comes up when the rect's left is negative or the text is wider than
                // the rect's right edge, and such text is not drawn.
                if (finalX < 0) return@let
                canvas?.drawText(text, finalX, finalY, paint)
            }
        }
    }

    /**
     * 绘制线路
     * @param canvas 画布
     * @param linePathList 线路列表
     * @param linePaint 线条画笔
     */
    fun drawLinePaths(
        canvas: Canvas?,
        linePathList: List<LinePathConfig>?,
        linePaint: Paint?
    ) {
        // Items without a path draw nothing; with a null paint no item is drawn.
        linePathList?.forEach { linePath ->
            // 设置线条样式
            linePaint?.let { it.color = linePath.color ?: Color.TRANSPARENT }

            // 绘制线路
            linePath.path?.let { path ->
                canvas?.drawPath(path, linePaint ?: return@forEach)
            }
        }
    }

    /**
     * 绘制矩形
     * @param rectConfigList 矩形列表
     * @param rectPaint 矩形画笔
     * @param canvas 画布
     */
    fun drawRects(
        rectConfigList: List<RectConfig>?,
        rectPaint: Paint?,
        canvas: Canvas?
    ) {
        rectConfigList?.forEach { rectConfig ->
            rectPaint?.let { it.color = rectConfig.color ?: Color.TRANSPARENT }

            // 获取矩形边界
            val left = rectConfig.left ?: 0f
            // Each missing bound defaults to 0.
            val top = rectConfig.top ?: 0f
            val right = rectConfig.right ?: 0f
            val bottom = rectConfig.bottom ?: 0f

            // 绘制矩形
            rectPaint?.let {
                canvas?.drawRect(left, top, right, bottom, it)
            }
        }
    }

    /**
     * 绘制点阵/虚线
     * @param dotLineConfigList 点阵列表
     * @param dotLinePaint 点阵画笔
     * @param canvas 画布
     */
    fun drawDotLines(
        dotLineConfigList: List<DotLineConfig>?,
        dotLinePaint: Paint?,
        canvas: Canvas?
    ){
        // The color is set before the type check, so types that draw nothing still change the
        // paint. Only types 0 and 1 draw; any other value, including null, is ignored.
        dotLineConfigList?.forEach { config ->
            // 设置颜色
            dotLinePaint?.let { it.color = config.color ?: Color.TRANSPARENT }

            // 获取类型，未设置时不绘制
            val type = config.type

            // 根据类型绘制不同图形
            when (type) {
                0 -> { // 点
                    val centerX = config.centerX ?: 0f
                    val centerY = config.centerY ?: 0f
                    // A missing radius gives a 1-pixel circle; missing centers sit at 0.
                    val radius = config.radius ?: 1f // 默认半径1像素

                    dotLinePaint?.let { canvas?.drawCircle(centerX, centerY, radius, it) }
                }

                1 -> { // 矩形
                    // 获取坐标，默认全部为0
                    val left = config.left ?: 0f
                    val top = config.top ?: 0f
                    val right = config.right ?: 0f
                    val bottom = config.bottom ?: 0f

                    dotLinePaint?.let { canvas?.drawRect(left, top, right, bottom, it) }
                }
            }
        }
    }


    /**
     * 计算文本换行位置
     * Canvas.drawText 只绘制传入的文本，不会帮你换行或截断。这里不做截断，超过矩形区域也不影响下一行绘制
     * @param text 文本内容
     * @param start 起始位置
     * @param maxWidth 可用宽度
     * @param paint 画笔
     * @param textLength 结束位置
     * @return 换行位置（遇到换行符时为换行符的位置）
     */
    fun findWrapIndex(text: String, start: Int, maxWidth: Float, paint: Paint, textLength: Int): Int {
        // 空白字符处的换行位置，优先使用
        var wrapIndex = -1
        // 汉字处的换行位置
        var possibleWrapIndex = -1

        // At the top of each pass currentWidth holds the width of text[start, i). Starting with
        // one character means a line never gets fewer than one. start must be below textLength,
        // and textLength at most text.length, or the measuring or indexing throws.
        val size = start+1
        var currentWidth = paint.measureText(text, start, size)

        // 遍历字符计算换行位置
        for (i in size..textLength) {
            // At i == textLength there is no character, so c is null and the pass only checks
            // whether the whole remaining text overflows.
            val c = if(i < textLength) text[i] else null
            // 检测换行符
            if (c == '\n') {
                // A newline ends the line at its own index. One sitting at start is measured as
                // ordinary text instead of being detected.
                return i
            }

            if(c != null && c.isWhitespace()) {
                // Whitespace seen in the same pass as the overflow still counts, e.g. "abc def" at
                // 10 px per char with maxWidth 25 returns 3, the space.
                wrapIndex = i
            }
            else if(isCjkIdeograph(c)) {
                if(i > size){
                    // An ideograph at i records i-1 as the fallback break, except on the first
                    // pass.
                    possibleWrapIndex = i-1
                }
            }

            // 超出可用宽度时返回换行位置
            if(currentWidth > maxWidth) {
                // Breaking at whitespace is preferred; with none past start, fall back to the last
                // ideograph, otherwise break just before the character that overflowed, but never
                // before the first character of the line.
                if (wrapIndex <= start) {
                    // wrapIndex is never set at or below start, so this branch means no whitespace
                    // was seen. E.g. "abcdef" at 10 px per char, maxWidth 25: the overflow shows
                    // at i 3 (width 30), giving max(2, start+1) = 2.
                    wrapIndex = if (possibleWrapIndex > start) possibleWrapIndex else maxOf(i - 1, size)
                }
                return wrapIndex
            }

            if(i < textLength) {
                currentWidth = paint.measureText(text, start, i + 1)
            }
        }

        // The rest of the text fits, so the line runs to textLength.
        return textLength
    }
}
