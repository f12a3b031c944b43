/*
 * Renders one sub-chart indicator, chosen by indexKey, from the DZIndexSource lists stored per
 * entry timestamp: bars, solid or dashed lines, lines with vertical strokes, texts, icons and a
 * wrapping title row. drawBackground resets the reused Path objects and config lists, so the
 * update calls that follow start from empty geometry. update looks up the sources for an index,
 * tags each with its list position as orderIndex and passes them to DZProcessDataHelper, which
 * fills the paths and configs; updateValues widens the ValueRange from the same sources. draw then
 * walks the sources of the last update in order and paints the configs whose orderIndex matches
 * each one. While unlocked, the newest getTailCount() entries are masked: they get no geometry and
 * show "--" in the title.
 */
package com.telrobex.stock.index

import com.telrobex.stock.helper.ChartStyle

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import com.telrobex.platform.Runtime
import com.telrobex.stock.helper.ChartDrawer
import com.telrobex.stock.helper.DZProcessDataHelper
import com.telrobex.stock.model.BarPathConfig
import com.telrobex.stock.model.DZIndexSource
import com.telrobex.stock.model.DotLineConfig
import com.telrobex.stock.model.GraphTextConfig2
import com.telrobex.stock.model.LinePathConfig
import com.telrobex.stock.repository.dianzheng.DZRepository
import com.obrerix.ikvstockchart.entry.ValueRange
import com.obrerix.ikvstockchart.entry.ChartEntry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 通用电诊指标图绘制器
 *
 * 功能:
 * 1. 绘制折线图、柱状图、文本等多种图形
 * 2. 支持多种线条样式（实线、虚线）
 * 3. 支持图标绘制
 * 4. 支持标题栏显示
 * 5. 根据锁定状态和屏幕方向调整缩放比例与子视图高度
 */
class DZIndexChartRenderer(context: Context, val indexKey: String) : SubIndexDrawing(context) {

    // 临时坐标数组（复用）
    private var currentBarRectPoints: FloatArray? = null
    /**
     * Scratch point buffer shared by processLineData (2 floats) and processVerticalLineData (4
     * floats); whichever runs first allocates it, and it is reused afterwards.
     */
    private var currentLinePoint: FloatArray? = null
    private var drawIconPoint: FloatArray? = null

    /**
     * One LinePathConfig per line source, matched at draw time by orderIndex; the Path objects are
     * reset in drawBackground rather than reallocated.
     */
    private var linePathList: MutableList<LinePathConfig>? = null
    private var verticalLinePathList: MutableList<LinePathConfig>? = null // 竖线路径
    /**
     * One BarPathConfig per bar source; rebuilt in processBarData only when the number of bar
     * sources changes.
     */
    private var barPathList: MutableList<BarPathConfig>? = null
    /**
     * Text configs are cleared in drawBackground and refilled by prepareTexts on each update.
     */
    private var graphTextConfigList: MutableList<GraphTextConfig2>? = null
    private var graphTextTempPoint: FloatArray? = null
    /**
     * A single stroke paint shared by drawLines and drawVerticalLines, so its pathEffect must be
     * set or cleared before each use.
     */
    private var linePaint: Paint? = null
    private var barPaint: Paint? = null
    private var graphTextPaint: Paint? = null

    // 蒙版缓存数据
    private var maskBackData: MutableMap<Long?, ChartEntry>? = null

    // 临时数据列表
    private var tempDZIndexSourceList: List<DZIndexSource>? = null

    // 可绘制的数据列表
    private var useForOrder: CopyOnWriteArrayList<DZIndexSource> = CopyOnWriteArrayList()

    // 图标数据数组
    private var iconDataArrayList: MutableList<Array<Any?>>? = null

    /**
     * 底部对齐的 样式名
     */
    private var dStyleFromData: String? = null

    // ==================== 虚线相关字段 ====================

    /**
     * 虚线点坐标数组（复用以减少内存分配）
     */
    private var dotLinePoint: FloatArray? = null

    /**
     * 虚线配置列表
     */
    private var dotLineConfigList: MutableList<DotLineConfig>? = null

    /**
     * 虚线画笔
     */
    private var dotLinePaint: Paint? = null

    /**
     * 虚线路径效果
     */
    private var dashPathEffect: DashPathEffect? = null

    /**
     * 子视图高度
     */
    private var subViewHeight = 0

    /**
     * 标题行数（用于调整缩放比例）
     * 默认为1
     */
    private var legendLineCount: Float = 1F


    /**
     * 填充蒙版缓存数据
     * 未锁定且缓存为空时，缓存末尾 getTailCount() 条数据；锁定时清空缓存
     */
    private fun fillMaskBackData() {
        // Masking applies only while unlocked: the last getTailCount() entries, keyed by
        // timestamp, are cached once, and update and drawTitles hide any entry found here.
        if (!isIndexLocked()) {
            // An already-filled cache is kept as is, so it is built once per unlocked period and
            // refreshed only after a lock clears it.
            if (!maskBackData.isNullOrEmpty()) return
            val entrySet = renderer.getEntrySet() ?: return

            // Strictly greater, so with 3 entries and a tail count of 3 nothing is cached and
            // nothing is masked.
            if (entrySet.getSize() > getTailCount()) {
                if (maskBackData == null) {
                    maskBackData = mutableMapOf()
                }
                // Example: size 100 and tail count 2 cache the entries at indices 98 and 99.
                for (i in entrySet.getSize() - getTailCount() until entrySet.getSize()) {
                    maskBackData?.put(entrySet.getEntry(i).timestamp, entrySet.getEntry(i))
                }
            }
        } else {
            // Locking drops the mask, so the newest entries become drawable and their titles show
            // numbers again.
            maskBackData?.clear()
        }
    }

    /**
     * 绘制虚线配置（仅 HYS 指标）
     *
     * @param canvas Canvas画布
     */
    private fun drawHysCurrentText(canvas: Canvas?) {
        // Paints the dot-line configs gathered by processDotLineData; for any indexKey other than
        // "HYS" it returns at once.
        if (indexKey != "HYS") return
        if (dotLinePaint == null) {
            dotLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }
        ChartDrawer.drawDotLines(
            dotLineConfigList,
            dotLinePaint,
            canvas,
        )
    }

    /**
     * 绘制图形文本
     *
     * @param canvas Canvas画布
     * @param orderIndex 排序索引
     */
    private fun drawGraphText(canvas: Canvas?, orderIndex: Int?) {
        // Nothing to draw when no text configs were prepared by processTextData since the last
        // drawBackground.
        if (graphTextConfigList.isNullOrEmpty()) return

        // Created lazily once; the text size is read from ChartStyle only at creation.
        if (graphTextPaint == null) {
            graphTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                this@apply.textSize = ChartStyle.graphTextSize
            }
        }

        // Only the text configs produced by the source at this orderIndex are drawn, which keeps
        // the paint order set by draw.
        val validConfigs = graphTextConfigList?.filter { it.orderIndex == orderIndex }
        ChartDrawer.drawTexts(
            canvas,
            graphTextPaint,
            validConfigs as? MutableList<GraphTextConfig2>,
            plotRect
        )
    }

    /**
     * 绘制图标
     *
     * @param canvas Canvas画布
     */
    private fun drawIcons(canvas: Canvas?) {
        // Each icon item is an array of x, y and bitmap name, in that order, as filled by
        // prepareIcons.
        try {
            // 遍历所有图标
            iconDataArrayList?.forEach { item ->
                val name = item[2]      // 图标名称
                val x = item[0] as? Float    // X坐标
                val y = item[1] as? Float    // Y坐标

                var top: Int
                var bottom: Int

                // Items without float coordinates, or whose name has no cached bitmap, are skipped
                // rather than drawn at a default position.
                if (x == null || y == null) return@forEach

                // 根据名称获取对应的Bitmap
                val bitmap = ((name as? String)?.let{ StockIndexOptions.getBitmapCache()?.get(it) }) ?: return@forEach

                // 计算图标尺寸和位置
                val wid = bitmap.width
                val hei = bitmap.height
                // By default the icon hangs below y: y = 100 with height 20 gives top 100 and
                // bottom 120.
                top = y.toInt()
                bottom = (y + hei).toInt()

                // The icon named by setBottomAlignedKey sits above y instead: y = 100 with height
                // 20 gives top 80 and bottom 100.
                if (name == dStyleFromData) {
                    top = y.toInt() - hei
                    bottom = y.toInt()
                }
                // The icon is clamped into plotRect vertically, keeping its height. The top check
                // runs first, so when the icon is taller than the rect, the bottom clamp wins.
                if (top < plotRect.top) {
                    top = plotRect.top.toInt()
                    bottom = top + hei
                }
                if (bottom > plotRect.bottom) {
                    bottom = plotRect.bottom.toInt()
                    top = bottom - hei
                }

                // Centered on x using integer halving: x = 50 and width 21 give wid / 2 = 10, so
                // left 40 and right 60.
                val left = (x - wid / 2).toInt()
                val right = (x + wid / 2).toInt()
                val rect = Rect(left, top, right, bottom)

                // 绘制图标
                canvas?.drawBitmap(bitmap, null, rect, null)
            }
        } catch (error: Exception) {

        }
    }

    /**
     * 绘制带竖线的折线：先绘制折线路径，再绘制竖线路径
     *
     * @param canvas  Canvas画布
     * @param orderIndex 排序索引
     */
    private fun drawVerticalLines(canvas: Canvas?, orderIndex: Int?) {
        // The vertical stroke paths are stored apart from the line paths but are drawn with the
        // same paint, after the lines of the same orderIndex.
        if (linePathList.isNullOrEmpty()) return

        // 初始化画笔
        if (linePaint == null) {
            linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
            }
        }

        // 设置线宽
        linePaint?.strokeWidth = ChartStyle.lineWidth  // 使用标准线宽

        // 绘制折线路径
        val validConfigs = linePathList?.filter { it.orderIndex == orderIndex }
        // Draws the line paths of this orderIndex first.
        ChartDrawer.drawLinePaths(
            canvas,
            validConfigs as? MutableList<LinePathConfig>,
            linePaint
        )

        // 绘制竖线路径
        val validVerticalConfigs = verticalLinePathList?.filter { it.orderIndex == orderIndex }
        // The vertical strokes of the same orderIndex follow, so they are painted over the line.
        ChartDrawer.drawLinePaths(
            canvas,
            validVerticalConfigs as? MutableList<LinePathConfig>,
            linePaint
        )
    }

    /**
     * 绘制折线
     * 支持实线和虚线两种样式
     *
     * @param canvas Canvas画布
     * @param orderIndex 排序索引
     * @param isDashedLine 是否为虚线
     */
    private fun drawLines(canvas: Canvas?, orderIndex: Int?, isDashedLine: Boolean) {
        // The line paths are built by processLineData or processVerticalLineData; none means
        // nothing to draw.
        if (linePathList.isNullOrEmpty()) return

        // 初始化画笔
        if (linePaint == null) {
            linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
            }
        }

        // 设置线条样式
        if (isDashedLine) {
            // A 5 px on, 5 px off dash with no phase, created once and reused.
            if (dashPathEffect == null) {
                dashPathEffect = DashPathEffect(floatArrayOf(5F, 5F), 0F)
            }
            linePaint?.pathEffect = dashPathEffect
        } else {
            // Because linePaint is shared, solid lines must clear any dash left by an earlier
            // dashed source.
            linePaint?.pathEffect = null
        }

        // 设置线宽
        linePaint?.strokeWidth = ChartStyle.lineWidth  // 使用标准线宽

        // 获取有效的路径配置
        val validConfigs = linePathList?.filter { it.orderIndex == orderIndex }
        // Only the paths tagged with this orderIndex are stroked, one call per source in draw.
        ChartDrawer.drawLinePaths(
            canvas,
            validConfigs as? MutableList<LinePathConfig>,
            linePaint
        )
    }

    /**
     * 向前查找最近一个有数据的索引的数据源
     * @param currentIndex 当前索引
     * @return 上一个有效的DZIndexSource列表，未找到返回null
     */
    private fun findPreviousSources(currentIndex: Int): List<DZIndexSource>? {
        // Walks back from currentIndex - 1 to 0; e.g. from 10 it checks 9, 8 and so on, skipping
        // missing entries, and returns the first non-empty source list, or null when none is
        // found.
        for (i in currentIndex - 1 downTo 0) {
            val entry = renderer.getEntry(i) ?: continue
            val sources = getDzSourcesAt(entry.timestamp)
            if (!sources.isNullOrEmpty()) return sources
        }
        return null
    }

    /**
     * 检查时间是否在蒙版缓存中
     * @param time 时间戳
     * @return true=在蒙版中
     */
    private fun containsMaskTime(time: Long?): Boolean {
        // True only when the timestamp was cached by fillMaskBackData; a null time looks up the
        // null key.
        return maskBackData?.get(time) != null
    }

    /**
     * 获取最后可见的索引（考虑锁定状态）
     * @return 最后可见索引
     */
    private fun getLastVisibleIndex(): Int {
        // Picks the index whose data feeds the title. When unlocked, the newest entry is masked,
        // so the title falls back to getSize()-2 rather than showing the hidden last bar.
        val isShowNearSpace = renderer.isHighlighting()
        // While highlighting, the title follows the selected index; otherwise it follows the end
        // of the data.
        return if (isShowNearSpace) {
            if (isIndexLocked()) {
                renderer.getEntrySet().getSelectedIndex()
            } else {
                // With near space shown, getSelectedIndex() is used unless it points at the last entry. In that
                // case it steps back one, for the same masking reason.
                if (renderer.getEntrySet().getSelectedIndex() != renderer.getEntrySet().getSize() - 1) {
                    renderer.getEntrySet().getSelectedIndex()
                } else {
                    renderer.getEntrySet().getSize() - 2
                }
            }
        } else {
            if (isIndexLocked()) {
                // Locked with no highlight: the title follows the real last entry, e.g. size 100
                // gives index 99.
                renderer.getEntrySet().getSize() - 1
            } else {
                renderer.getEntrySet().getSize() - 2
            }
        }
    }

    /**
     * 处理柱图数据
     * 柱图包括普通柱状图、彩色柱状图等
     *
     * @param sources 数据源列表
     * @param currentIndex 索引
     */
    private fun processBarData(sources: List<DZIndexSource?>?, currentIndex: Int) {
        // For "ZLLH" only colored bar sources count; for any other key, plain bars and CJL bars
        // count.
        val barDataList = sources?.filter {
            // ZLLH 使用彩色柱状数据
            if (indexKey == "ZLLH") it?.isColorBarData() == true else it?.isBarData() == true || it?.isCJLBar() == true
        }

        if (barDataList.isNullOrEmpty()) return

        // 初始化柱图路径列表
        if (barPathList == null || barPathList!!.size != barDataList.size) {
            // Rebuilt only when the bar source count changes: going from 2 to 3 sources creates 3
            // fresh Paths tagged with orderIndex; an unchanged count keeps the Paths that
            // drawBackground reset.
            barPathList = mutableListOf()
            for (i in barDataList.indices) {
                barPathList?.add(
                    BarPathConfig(
                        Path(),
                        0,
                        false,
                        barDataList.getOrNull(i)?.getOrderIndex()
                    )
                )
            }
        }

        // 初始化临时数组
        if (currentBarRectPoints == null) {
            // Four-float scratch buffer allocated once and reused for every bar passed to
            // prepareBars.
            currentBarRectPoints = FloatArray(4)
        }

        //处理柱状图数据
        DZProcessDataHelper.prepareBars(indexKey, currentIndex,
            
            barDataList, currentBarRectPoints, renderer, barPathList, renderer.getEntrySet(), plotRect)
    }

    /**
     * 处理虚线数据
     *
     * @param sources 数据源列表
     * @param currentIndex 索引
     */
    private fun processDotLineData(sources: List<DZIndexSource?>?, currentIndex: Int) {
        // Dot-line configs come from dot-line sources and bar-line sources alike.
        val dotList = sources?.filter {
            it?.isDotLineData() == true || it?.isBarLine() == true
        }

        if (dotList.isNullOrEmpty()) return

        // The list is kept across calls and emptied in drawBackground, so configs collect over all
        // updates between two backgrounds.
        if (dotLineConfigList == null) {
            dotLineConfigList = mutableListOf()
        }
        // Four-float scratch buffer allocated once and reused by prepareDotLines.
        if (dotLinePoint == null) {
            dotLinePoint = FloatArray(4)
        }

        // Fills dotLineConfigList, which drawHysCurrentText consumes.
        DZProcessDataHelper.prepareDotLines(
            dotList,
            currentIndex,
            dotLinePoint,
            renderer,
            dotLineConfigList,
        )
    }

    /**
     * 处理文本数据
     * 包括普通文本、数值文本和特定文本
     *
     * @param sources 数据源列表
     * @param currentIndex 索引
     */
    private fun processTextData(sources: List<DZIndexSource?>?, currentIndex: Int) {
        // Plain text, number text and specified text all go to one config list.
        val textDataList = sources?.filter {
            it?.isTextData() == true || it?.isNumberData() == true || it?.isSpecifiedTextData() == true
        }

        if (textDataList.isNullOrEmpty()) return

        // 初始化文本配置列表
        if (graphTextConfigList == null) {
            // Cleared in drawBackground, so it only holds configs made since the last background.
            graphTextConfigList = mutableListOf()
        }

        // 初始化临时数组
        if (graphTextTempPoint == null) {
            // Two-float scratch point reused by prepareTexts.
            graphTextTempPoint = FloatArray(2)
        }

        // Text processing is given the newest entry's text sources (getSize()-1), not the previous
        // index's, whatever currentIndex is.
        val previousSources = renderer.getEntry(renderer.getEntrySet().getSize() - 1)?.
            let { getDzSourcesAt(it.timestamp)?.filter{ dzSource -> dzSource?.isTextData() == true || dzSource?.isNumberData() == true || dzSource?.isSpecifiedTextData() == true } ?: emptyList() }

        //处理文本数据
        DZProcessDataHelper.prepareTexts(indexKey, textDataList, currentIndex, graphTextConfigList, graphTextTempPoint, renderer, plotRect,
            isLandscape(), previousSources)
    }

    /**
     * 处理图标数据
     *
     * @param sources 数据源列表
     * @param currentIndex 索引
     */
    private fun processIconData(sources: List<DZIndexSource?>?, currentIndex: Int) {
        // Only icon sources are passed on; prepareIcons appends x, y and name arrays that
        // drawIcons reads back.
        val iconDataList = sources?.filter { it?.isIconData() == true }

        if (iconDataList.isNullOrEmpty()) return

        // 初始化图标数据
        if (drawIconPoint == null) {
            drawIconPoint = FloatArray(2)
        }

        // Cleared in drawBackground, so icons collect across the update calls made after it.
        if (iconDataArrayList == null) {
            iconDataArrayList = mutableListOf()
        }

        //处理图标数据
        DZProcessDataHelper.prepareIcons(
            iconDataList,
            drawIconPoint,
            renderer,
            currentIndex,
            iconDataArrayList
        )
    }

    /**
     * 处理折线图数据
     *
     * @param sources 数据源列表
     * @param currentIndex 索引
     */
    private fun processLineData(sources: List<DZIndexSource?>?, currentIndex: Int) {
        // Solid and dashed lines share one path list; the dash is chosen at draw time from each
        // source.
        val lineDataList = sources?.filter { it?.isLineData() == true || it?.isDashedLine() == true }

        if (lineDataList.isNullOrEmpty()) return

        //获取前一个索引的数据
        var preSources: List<DZIndexSource?>? = null

        // The previous entry's line sources are filtered with the same test, so they are paired
        // with the current ones by list position; at index 0, or when the previous entry is
        // missing, the pair is null.
        renderer.getEntry(currentIndex - 1)?.let { entry ->
            preSources = getDzSourcesAt(entry.timestamp)?.filter{
                it?.isLineData() == true || it?.isDashedLine() == true
            }
        }

        // 初始化线路径列表
        if (linePathList == null) {
            // Created only while null, with one config per line source of the first call that
            // reaches this point.
            linePathList = mutableListOf()
            lineDataList.forEach { source ->
                linePathList?.add(
                    LinePathConfig(
                        Path(),
                        0,
                        source?.getOrderIndex()
                    )
                )
            }
        }

        // 初始化点坐标数组
        if (currentLinePoint == null) {
            // Two-float scratch point reused for every line point.
            currentLinePoint = FloatArray(2)
        }


        //处理折线数据
        lineDataList.forEachIndexed { index, dzIndexSource ->
            if (dzIndexSource != null) {
                //传入索引的前一个数据
                val preDzIndexSource = preSources?.getOrNull(index)

                // The k-th current line source is handed with the k-th line source of the previous
                // entry and appends to the path list through the shared point buffer.
                DZProcessDataHelper.prepareLines(
                    index,
                    dzIndexSource,
                    preDzIndexSource,
                    currentIndex,
                    linePathList,
                    currentLinePoint,
                    renderer,
                    plotRect
                )
            }
        }
    }


    /**
     * 处理带竖线的折线数据
     * 同时生成折线路径和竖线路径
     *
     * @param sources 数据源列表
     * @param currentIndex 索引
     */
    private fun processVerticalLineData(sources: List<DZIndexSource?>?, currentIndex: Int) {
        // Handles only sources flagged as lines with vertical strokes; they feed both linePathList
        // and verticalLinePathList.
        val verticalDataList = sources?.filter { it?.isLineWithVerticalLine() == true }

        if (verticalDataList.isNullOrEmpty()) return

        //获取前一个索引的数据
        var preSources: List<DZIndexSource?>? = null

        // As in processLineData, the previous entry's matching sources are paired by list
        // position.
        renderer.getEntry(currentIndex - 1)?.let { entry ->
            preSources = getDzSourcesAt(entry.timestamp)?.filter{
                it?.isLineWithVerticalLine() == true
            }
        }

        // 初始化线路径列表（如果还未初始化）
        if (linePathList == null) {
            linePathList = mutableListOf()
            verticalDataList.forEach { source ->
                linePathList?.add(
                    LinePathConfig(
                        Path(),
                        0,
                        source?.getOrderIndex()
                    )
                )
            }
        }

        // 初始化垂直线路径列表（如果还未初始化）
        if (verticalLinePathList == null) {
            // One vertical path config per source, tagged with the same orderIndex as its line so
            // drawVerticalLines can match the two.
            verticalLinePathList = mutableListOf()
            verticalDataList.forEach { source ->
                verticalLinePathList?.add(
                    LinePathConfig(
                        Path(),
                        0,
                        source?.getOrderIndex()
                    )
                )
            }
        }

        // 初始化点坐标数组
        if (currentLinePoint == null) {
            // Allocated with four floats only when no buffer exists yet.
            currentLinePoint = FloatArray(4)
        }

        //处理折线数据
        verticalDataList.forEachIndexed { index, dzIndexSource ->
            if (dzIndexSource != null) {
                //传入索引的前一个数据
                val preDzIndexSource = preSources?.getOrNull(index)

                // The line point is prepared first; the same buffer is then handed to
                // prepareVerticalLines in this order.
                DZProcessDataHelper.prepareLines(
                    index,
                    dzIndexSource,
                    preDzIndexSource,
                    currentIndex,
                    linePathList,
                    currentLinePoint,
                    renderer,
                    plotRect
                )
            }

            // Builds the vertical stroke for the same source and index into verticalLinePathList.
            if (dzIndexSource != null) {
                //处理竖线
                DZProcessDataHelper.prepareVerticalLines(
                    index,
                    dzIndexSource,
                    currentIndex,
                    verticalLinePathList,
                    currentLinePoint,
                    renderer,
                    plotRect
                )
            }
        }
    }

    /**
     * 绘制标题
     * 标题栏显示副图名称和指标数值
     *
     * @param canvas Canvas画布
     */
    @SuppressLint("DefaultLocale")
    fun drawTitles(canvas: Canvas?) {
        // drawFrame draws the title frame and returns the index label's rect, whose right edge is
        // where the value titles start.
        canvas?.save()
        val indexLabelRect = drawFrame(canvas)

        // A disabled indicator, or one showing text through hasText, draws no value titles.
        if (!isEnabled() || hasText()) {
            return
        }

        // The title shows values from one chosen index, not from every visible bar.
        val find_index = getLastVisibleIndex()
        //使用最后可绘制内容的索引上的数据来绘制
        val find_entry = renderer.getEntry(find_index)
        // Without an entry at that index, no titles are drawn.
        if (find_entry == null) {
            return
        }

        var previousDataList: List<DZIndexSource>? = null

        var titlesDataList: List<DZIndexSource>? = getDzSourcesAt(find_entry.timestamp)

        // 如果当前数据为空且启用了历史数据，尝试查找上一个有效数据
        if (DZRepository.isHistoryEnabled(indexKey) && titlesDataList.isNullOrEmpty()) {
            previousDataList = findPreviousSources(find_index)
            titlesDataList = previousDataList
        }

        // Only sources passing isDrawTitleByLTypeEx get a title, in list order; each reads
        // "NAME:value " with the name uppercased and the value at two decimals, e.g. 3.14159 gives
        // "3.14", or "--" when the time is masked or the value is null.
        val displayFilterSource = titlesDataList?.filter{ it.isDrawTitleByLTypeEx() == true }

        // 起始X坐标（相对于标题区域）
        var x = indexLabelRect.right + ChartStyle.titleSpacing

        // 计算标题居中线
        val totalCenterY = indexLabelRect.centerY()
        // Baseline centered on the label: ascent is negative, so center 20, ascent -10 and bottom
        // 3 give a baseline of 20 + 3.5 = 23.5.
        var centerY = totalCenterY - (fontMetrics.ascent + fontMetrics.bottom) / 2

        // 遍历所有指标配置，按顺序绘制
        displayFilterSource?.forEachIndexed { index, source ->
            val  isMask = containsMaskTime(source.getTime())

            // 构建标题文本：名称:值
            val title = "${source.getLName()?.uppercase() ?: ""}:${if (isMask) "--" else if (source.getValue1() == null) "--" else String.format("%.2f", source.getValue1())} " // 末尾加空格

            // 设置标题颜色
            textPaint.color = source.getTitleColor()

            // 计算标题目前总宽度
            val titleWidth = textPaint.measureText(title)

            // 高度间隔
            val heightLine = textPaint.fontSpacing

            // 末尾所占处
            val lX = titleWidth + x

            // 标题还在一行放得下
            if (lX < plotRect.right) {
                // 绘制标题
                canvas?.drawText(title, x, centerY, textPaint)
                // 更新X坐标
                x = lX
            } else {
                // 标题放不下一行，需要换行显示。后续拼接标题从新的一行开始绘制

                // 需要换行的开始位置
                val textBreakPoint = ChartDrawer.findWrapIndex(
                    title,
                    0,
                    plotRect.right - x,
                    textPaint,
                    title.length
                )
                // 前一部分绘制在当前行
                canvas?.drawText(title, 0, textBreakPoint, x, centerY, textPaint)

                // 下一行开始绘制位置
                val newStartX = indexLabelRect.right + ChartStyle.titleSpacing
                // 需要换行随着Y轴移动
                val newStartY = centerY + heightLine
                // Later titles keep this new baseline, so every title after a wrap is drawn on the
                // lower row.
                centerY = newStartY
                // 绘制标题
                canvas?.drawText(title, textBreakPoint, title.length, newStartX, newStartY, textPaint)
                // The next title starts right after the wrapped tail, measured from the break
                // index to the end of the text.
                x = newStartX + textPaint.measureText(title, textBreakPoint, title.length)
            }
        }
        // Restores the save made at the start of the method.
        canvas?.restore()
    }

    /**
     * 获取缩放比例
     * <重写>
     * 锁定且竖屏时使用标题行数作为缩放比例
     *
     * @return 缩放比例
     */
    override fun getHeightWeight(): Float {
        // 获取当前Activity
        val currentActivity = Runtime.getInstance().getCurrentActivity()

        // 判断是否为锁定状态
        return if (isIndexLocked() && currentActivity != null &&
            currentActivity.requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            // 竖屏模式：使用标题行数作为缩放比例
            legendLineCount
        } else {
            // Unlocked, landscape, or with no current activity, the sub view keeps weight 1; only
            // locked portrait uses the value from setLandscapeScale.
            1F
        }
    }

    /**
     * 判断当前Activity请求的屏幕方向是否为竖屏
     *
     * @return true=竖屏
     */
    fun isLandscape(): Boolean {
        // True only when a current activity exists and has requested portrait orientation; this
        // flag is passed to prepareTexts.
        val currentActivity = Runtime.getInstance().getCurrentActivity()
        return currentActivity != null && currentActivity.requestedOrientation == SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 获取子视图高度
     *
     * @return 子视图高度
     */
    override fun getSubViewHeight(): Int {
        val currentActivity = Runtime.getInstance().getCurrentActivity()
        // 判断是否为锁定状态
        return if (isIndexLocked() && currentActivity != null &&
            currentActivity.requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            // Locked portrait reports the height from setSubViewHeight.
            subViewHeight
        } else {
            // In all other states the reported sub-view height is 0.
            0
        }
    }

    /**
     * 判断坐标是否在副图范围内
     * 直接使用父类的判断
     *
     * @param x X坐标
     * @param y Y坐标
     * @return true=在范围内
     */
    override fun hitTest(x: Float, y: Float): Boolean {
        // Delegates unchanged to the parent.
        return super.hitTest(x, y)
    }

    /**
     * 收集Y轴数值范围
     * 用于计算副图的Y轴显示范围
     *
     * @param boundary 数值范围
     * @param currentIndex 索引
     * @param entry 数据
     */
    override fun updateValues(
        boundary: ValueRange?,
        currentIndex: Int,
        entry: ChartEntry?
    ) {
        // Same gate as update and draw, so a hidden indicator does not affect the Y range.
        if (!isEnabled() || hasText()) {
            return
        }
        if (entry == null) return

        // No source list for this timestamp leaves the range unchanged; history fallback is not
        // applied here.
        val currentDataList = getDzSourcesAt(entry.timestamp) ?: return

        // Sources that are not drawn as graphics, per isDrawGraphicsByLTypeEx, do not stretch the
        // axis.
        currentDataList.forEach { source ->
            if (!source.isDrawGraphicsByLTypeEx()) {
                return@forEach
            }

            // For keys other than "ZLLH", bar sources are ranged by loose and value1_2; a "ZLLH"
            // colored bar falls to the else branch and is ranged by value1.
            if ((source.isBarData() || source.isColorBarData() || source.isCJLBar()) && indexKey != "ZLLH") {
                // A bar source without a loose value adds nothing to the range.
                val loose = source.getLoose() ?: return@forEach
                boundary?.extendRange(loose.toFloat())
				// A null value1 pulls the range to include 0; otherwise value1_2 is added.
				if (source.getValue1() == null) {
					boundary?.extendRange(0F)
				} else {
					boundary?.extendRange(*floatArrayOf(source.getValue1_2()!!.toFloat()))
				}
            } else {
                // Non-bar sources extend the range by value1 and then by loose, each only when
                // present.
                source.getValue1()?.toDouble()
                    ?.let { boundary?.extendRange(it.toFloat()) } // collect numeric data
                // For "LTGD", a positive value1 also pulls 0 into the range: a value of 5 with no
                // other data gives a range covering 0 to 5.
                if (indexKey == "LTGD" && source.getValue1()?.toDouble() ?: 0.0 > 0) {
                    boundary?.extendRange(0F)
                }
                // collect loose data
                source.getLoose()?.let { boundary?.extendRange(it.toFloat()) }
            }
        }
    }

    /**
     * The titles are drawn here only when not highlighting; drawForeground draws them too.
     */
    override fun drawBackground(canvas: Canvas?, isHightlight: Boolean) {
		if (!isHightlight) drawTitles(canvas)
        super.drawBackground(canvas, isHightlight)
        // Clears the draw order from the previous pass; draw appends to it, so without this it
        // would keep growing.
        useForOrder.clear()
        // Paths are reset rather than recreated, keeping the config lists and their orderIndex
        // tags for the next update calls.
        barPathList?.forEach { config ->
            config.path?.reset() // 重置柱图路径
        }
        linePathList?.forEach { config ->
            config.path?.reset() // 重置线路径
        }
        // 重置竖线路径
        verticalLinePathList?.forEach { config ->
            config.path?.reset()
        }
        // Text, dot-line and icon configs are rebuilt from scratch by the next update calls.
        graphTextConfigList?.clear() // 清空文本配置
        // Clears any dash left on the shared line paint.
        linePaint?.pathEffect = null
        // 清空虚线配置
        dotLineConfigList?.clear()
        // Icon arrays are appended by prepareIcons, so they must be emptied here.
        iconDataArrayList?.clear()
    }

    /**
     * 迭代绘制数据分组
     * 支持裁剪区域
     *
     * @param canvas Canvas画布
     * @param minIndex 最小索引
     * @param maxIndex 最大索引
     * @param minY 最小Y值
     * @param maxY 最大Y值
     */
    override fun draw(
        canvas: Canvas?,
        minIndex: Int,
        maxIndex: Int,
        minY: Float,
        maxY: Float
    ) {
        // A null canvas, a disabled indicator or a text-only state draws nothing.
        if (!isEnabled() || hasText() || canvas == null) {
            return
        }

        // 设置裁剪区域，确保绘制不超出边界
        canvas.save()
        // Clipping to plotRect keeps paths and icons that extend past the plot inside it.
        canvas.clipRect(plotRect)

        // Only the sources of the most recent update set the order; each one triggers drawing of
        // every config with its orderIndex.
        tempDZIndexSourceList?.let {
            useForOrder.addAll(it)
        }

        // The first matching branch wins, so a source flagged both as a line and as another type
        // is drawn only as a line.
        useForOrder.forEach { dzIndexSource ->
            when {
                dzIndexSource.isLineData() || dzIndexSource.isDashedLine() -> {
                    drawLines(canvas, dzIndexSource.getOrderIndex(), dzIndexSource.isDashedLine())
                }

                // All three bar kinds share one path list and fill paint.
                dzIndexSource.isBarData() || dzIndexSource.isColorBarData() || dzIndexSource.isCJLBar() -> {
                    drawBarPaths(canvas, dzIndexSource.getOrderIndex())
                }

                // Each text source draws only the text configs tagged with its own orderIndex.
                dzIndexSource.isTextData() || dzIndexSource.isNumberData() || dzIndexSource.isSpecifiedTextData() -> {
                    drawGraphText(canvas, dzIndexSource.getOrderIndex())
                }

                // Icons are not filtered by orderIndex: each icon source draws every collected
                // icon.
                dzIndexSource.isIconData() -> {
                    drawIcons(canvas)
                }

                // Lines with vertical strokes are checked after the plain line test.
                dzIndexSource.isLineWithVerticalLine() -> {
                    drawVerticalLines(canvas, dzIndexSource.getOrderIndex())
                }
            }
        }

        // Undoes the clip set at the start.
        canvas.restore()
    }

    /**
     * 绘制柱图路径
     *
     * @param canvas Canvas画布
     * @param orderIndex 排序索引
     */
    private fun drawBarPaths(canvas: Canvas?, orderIndex: Int?) {
        // Bars exist only after processBarData found bar sources.
        if (barPathList.isNullOrEmpty()) return

        // One fill paint created once; the colors come from the bar configs.
        if (barPaint == null) {
            barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }

        // Draws only the bar paths tagged with this orderIndex.
        val validConfigs = barPathList?.filter { dzIndexSource -> dzIndexSource.orderIndex == orderIndex }
        ChartDrawer.drawBarPaths(canvas, barPaint, validConfigs as? MutableList<BarPathConfig>)
    }

    /**
     * The count is used by getHeightWeight only while locked in portrait.
     */
    fun setLandscapeScale(count: Float){
        legendLineCount = count
    }

    /**
     * Read back by getSubViewHeight only while locked in portrait.
     */
    fun setSubViewHeight(height: Int){
        subViewHeight = height
    }

    override fun drawForeground(canvas: Canvas?) {
        super.drawForeground(canvas)
        // Titles are drawn after the parent foreground, so they sit above it.
        drawTitles(canvas)
    }

    /**
     * Icons with this name are drawn above their y point instead of below it.
     */
    fun setBottomAlignedKey(key: String?){
        dStyleFromData = key
    }

    /**
     * 更新数据
     * 处理不同类型的数据并更新相应的绘制配置
     *
     * @param minIndex 最小索引
     * @param maxIndex 最大索引
     * @param currentIndex 数据索引
     */
    override fun update(minIndex: Int, maxIndex: Int, currentIndex: Int) {
        // Disabled or text-only indicators build no geometry.
        if (!isEnabled() || hasText()) {
            return
        }

        // 获取当前索引对应的实体数据
        val find_entry = renderer.getEntry(currentIndex) ?: return

        // Sources are looked up by the entry's timestamp, not by index.
        var currentSources: List<DZIndexSource>? = getDzSourcesAt(find_entry.timestamp)

        var previousSources: List<DZIndexSource>? = null

        // 如果启用了历史数据且当前数据为空,查找上一个有效数据
        if (DZRepository.isHistoryEnabled(indexKey) && currentSources.isNullOrEmpty()) {
            // With history enabled, an empty index reuses the nearest earlier non-empty source
            // list, e.g. index 10 may draw from index 7.
            previousSources = findPreviousSources(currentIndex)
            currentSources = previousSources
        }

        // 如果没有数据,直接返回
        if (currentSources.isNullOrEmpty()) {
            return
        }

        // Kept for draw, which replays these sources in order; it is set before the mask check, so
        // a masked entry still sets the draw order.
        tempDZIndexSourceList = currentSources

        // 填充蒙版缓存数据
        fillMaskBackData()

        // 如果当前时间在蒙版中，则跳过(隐藏)
        if (containsMaskTime(find_entry.timestamp)) {
            // Masked entries produce no bars, lines, texts or icons.
            return
        }

        // 根据不同的数据项进行处理,每个数据项对应一个特定的功能

        // 记录每个数据项的排序索引，绘制时按此索引匹配对应的图形
        currentSources.forEachIndexed { index, dZIndexSource ->
            dZIndexSource.setOrderIndex(index)
        }

        // #Step0: 柱图相关处理
        processBarData(sources = currentSources, currentIndex)

        // #Step1: 折线相关处理
        processLineData(sources = currentSources, currentIndex)

        // #Step2: 带竖线的折线处理
        processVerticalLineData(sources = currentSources, currentIndex)

        // #Step3: 处理图标相关数据
        processIconData(sources = currentSources, currentIndex)

        // #Step4: 处理文本相关数据
        processTextData(sources = currentSources, currentIndex)

    }

}
