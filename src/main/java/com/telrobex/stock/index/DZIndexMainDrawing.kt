/*
 * Draws a main-chart indicator from per-candle DZIndexSource lists that getDzSourcesAt looks up by
 * entry timestamp. updateValues widens the value range with each source's value1 and loose. update
 * turns the sources at one index into reusable geometry for bars, lines, dot lines, areas, icons,
 * boxed texts and per-key icons, mostly through DZProcessDataHelper. draw then replays that
 * geometry through ChartDrawer, following the order of the last source list seen. drawBackground
 * resets most of this accumulated state, so a pass expects drawBackground first, then the update
 * calls for the visible indices, then draw.
 */
package com.telrobex.stock.index

import com.telrobex.stock.helper.ChartStyle

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.telrobex.platform.Runtime
import com.telrobex.stock.helper.ChartDrawer
import com.telrobex.stock.helper.CrossPoint
import com.telrobex.stock.helper.DZProcessDataHelper
import com.telrobex.stock.model.AreaPathConfig
import com.telrobex.stock.model.BarPathConfig
import com.telrobex.stock.model.DZIndexSource
import com.telrobex.stock.model.DotLineConfig
import com.telrobex.stock.model.GraphTextConfig2
import com.telrobex.stock.model.LinePathConfig
import com.telrobex.stock.model.RectConfig
import com.telrobex.stock.repository.dianzheng.DZRepository
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.obrerix.ikvstockchart.entry.ValueRange
import com.obrerix.ikvstockchart.entry.ChartEntry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 使用特殊数据的主图指标
 */
@NBSInstrumented
class DZIndexMainDrawing(
    context: Context,
    private val indexKey: String
) : MainIndexDrawing(context) {

    /**
     * NO_ICON_KEY is always the first key of each YZMX icon stack, and drawYzmxIcons draws the
     * dashed connector line only for this key.
     */
    companion object {
        const val NO_ICON_KEY = "-1"
    }

    // =============================================================  定义指标的数据结构  =================================================================

    /**
     * 图标数据
     */
    private var drawIconPoint: FloatArray? = null
    /**
     * Each element is a five-slot array filled by DZProcessDataHelper.prepareIcons. drawIcons
     * reads slots 0 and 1 as Float screen x and y and slot 2 as the bitmap key. drawBackground
     * clears the list.
     */
    private var iconDataArrayList: MutableList<Array<Any?>>? = null

    /**
     * YZMX 和 QLZZ 指标的图标数据，单独处理
     */
    private var yXMXDrawIconPoint: FloatArray? = null
    /**
     * Slot layout: 0 is screen x, 1 is plotRect.bottom, 2 is the icon type key, 3 is the entry
     * timestamp as Long, and 4 is the converted entry.d height. drawBackground never clears this
     * list; drawYzmxIcons does, after drawing.
     */
    private var yXMXIconDataArrayList: MutableList<Array<Any?>>? = null
    /**
     * Uses the same five-slot layout for QLZZ, filled by buildQlzzIcons. drawOtherIcons clears it
     * after drawing, not drawBackground.
     */
    private var otherIconDataArrayList: MutableList<Array<Any?>>? = null
    private var otherIconPoint: FloatArray? = null

    /**
     * 画柱体所需参数，画柱体时设计到每个框的上下左右，所以创建了每组的数据配置类
     */
    private var currentBarRectPoints: FloatArray? = null
    /**
     * Created only once, from the bar sources of the first index that has any. There is one config
     * per bar source, tagged with that source's orderIndex so drawBars can pick the paths for one
     * source. drawBackground resets the paths but keeps the configs.
     */
    private var barPathList: MutableList<BarPathConfig>? = null

    /**
     * Two-float scratch buffer handed to prepareLines on every call, so no array is allocated per
     * point.
     */
    private var currentLinePoint: FloatArray? = null
    /**
     * Shared dash pattern, created lazily, used by dashed lines and by the YZMX connector lines.
     */
    private var dashPathEffect: DashPathEffect? = null
    /**
     * Built once like barPathList, with one config per line or dashed-line source carrying its
     * orderIndex. drawBackground resets the paths.
     */
    private var linePathList: MutableList<LinePathConfig>? = null

    /**
     * 面状图数据，按两组数据构造两个区域
     */
    private var areaPoint: FloatArray? = null
    /**
     * Once built, this list holds exactly two configs from buildAreas; index 0 and index 1 take
     * the two area colours in opposite order.
     */
    private var areaPathList: MutableList<AreaPathConfig>? = null
    /**
     * Read once, from the first area source that buildAreas sees, and never refreshed afterwards.
     */
    private var areaColors: List<Int>? = null
    /**
     * Two point pairs created once and passed to updateAreas on each call; their contents are
     * whatever that helper writes.
     */
    private var areaCrossLine1: kotlin.Pair<CrossPoint, CrossPoint>? = null
    private var areaCrossLine2: kotlin.Pair<CrossPoint, CrossPoint>? = null

    /**
     * 文字带框数据，所有涉及文字的数据都放在这个数组中，而且是通用的文字展示处理
     */
    private var currentTextPoint: FloatArray? = null
    /**
     * drawBackground clears this list and each update call appends to it. drawGraphTexts selects
     * entries by orderIndex.
     */
    private var graphTextConfigList: MutableList<GraphTextConfig2>? = null

    /**
     * 点线框数据
     */
    private var dotLinePoint: FloatArray? = null
    /**
     * drawBackground clears this list and prepareDotLines fills it; it is used only for the ZLTY
     * key.
     */
    private var dotLineConfigList: MutableList<DotLineConfig>? = null

    /**
     * drawBackground clears this list. update rebuilds it only while it is empty, so in one pass
     * it comes from the first updated index that has FSZJ relative-rect data.
     */
    private var relativeRectConfigList: MutableList<RectConfig>? = null
    private var relativeRectPoint: FloatArray? = null


    // ============================================================  各数据对应的Paint对象  ================================================================

    /**
     * 画线所需要用到的画笔
     */
    private val linePaint: Paint by lazy {
        // Shared by drawLines and drawYzmxIcons, which each set the stroke width and path effect
        // they need before drawing. drawYzmxIcons also leaves the colour gray.
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }
    /**
     * These paints are created lazily, the first time their kind of data is drawn.
     */
    private var barPaint: Paint? = null
    private var areaPaint: Paint? = null
    private var areaInnerPaint: Paint? = null
    private var graphTextPaint: Paint? = null
    private var dotLinePaint: Paint? = null
    private var relativeRectPaint: Paint? = null

    /**
     * An icon key supplied through setDStyle. drawIcons places that key's bitmap above its point
     * instead of below it.
     */
    private var dStyleFromData: String? = null

    /**
     * Holds the source list from the last update call that found data. draw uses its order, so the
     * sources of the last updated index decide the drawing order for the whole pass.
     */
    private var tempDZIndexSourceList: List<DZIndexSource>? = null

    /**
     * 遮罩的图片和文案资源ID
     */
    private var maskPicResId: Int? = null
    private var maskTextResId: Int? = null
    /**
     * drawBackground clears this list and draw appends tempDZIndexSourceList to it, so it holds
     * one index's sources per pass.
     */
    private val useForOrder = CopyOnWriteArrayList<DZIndexSource>()

    // =============================================================== 对于基类的复写 =================================================================

    override fun updateValues(boundary: ValueRange?, index: Int, entry: ChartEntry?) {
        if (isEnabled() && !hasText() && entry != null) {
            val originDataList = getDzSourcesAt(entry.timestamp)

            originDataList?.let {
                for (source in it) {

                    // Sources that are not drawn by LType, relative-rect sources, specified-text
                    // sources and kind "8" are left out of the range.
                    if (!source.isDrawGraphicsByLTypeEx || source.isRelativeRectData ||
                        source.isSpecifiedTextData || source.kind == "8"
                    ) {
                        continue
                    }

                    if (source.isIconData) {
                        source.loose?.let { value ->
                            boundary?.extendRange(value.toFloat())
                        }
                    } else {

                        // 文字数据没有数值，只有 loose 参与范围计算
                        if (!source.isTextData) {
                            source.value1?.let {
                                boundary?.extendRange(it.toFloat())
                            }
                        }

                        source.loose?.let { value ->
                            boundary?.extendRange(value.toFloat())
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    override fun getLegend(index: Int): SpannableStringBuilder? {
        val builder = super.getLegend(index)
        if (!builder.isNullOrEmpty()) {
            return builder
        }

        if (isEnabled() && isIndexLocked()) {
            val entry = renderer.getEntry(index) ?: return null

            var originDataList = getDzSourcesAt(entry.timestamp) ?: mutableListOf()

            // For a minutes indicator with no data at this index, the legend shows the nearest
            // earlier index that has data.
            if (DZRepository.isMinutesIndicator(indexKey) && originDataList.isEmpty()) {
                val prevEntry = findPreviousSources(index)
                originDataList = prevEntry?.toMutableList() ?: mutableListOf()
            }

            if (originDataList.isEmpty()) {
                return null
            }

            val dataList = originDataList.filter {
                it.isDrawTitleByLTypeEx
            }

            val build = SpannableStringBuilder()
            for (source in dataList) {
                // Trimmed and upper-cased; a null or blank name becomes an empty string, which
                // gives segments such as ":1.00 ".
                val name = source.lName?.trim()?.uppercase().takeUnless {
                    it.isNullOrBlank()
                } ?: ""

                // Icon and bar sources without a loose value have no number to show, so they print
                // "--".
                val isIconData = source.isIconData && source.loose == null
                val isBarData = source.isBarData && source.loose == null
                val value1 = source.value1
                // For example, name "ma" with value1 3.14159 gives "MA:3.14 ", while NaN, infinity
                // or null gives "MA:-- ". String.format uses the default locale, so the decimal
                // separator can differ between devices.
                val text = if (value1 == null || value1.isNaN() || value1.isInfinite() || isIconData || isBarData) {
                    "$name:-- "
                } else {
                    "%s:%.2f ".format(name, value1)
                }

                build.append(text)
                // The span covers only the segment just appended, so each source keeps its own
                // titleColor.
                build.setSpan(
                    ForegroundColorSpan(source.titleColor),
                    build.length - text.length,
                    build.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            return build
        }

        return null
    }

    /**
     * Clears the geometry from the previous pass before the new update calls rebuild it. The Path
     * objects are reset and reused, not replaced.
     */
    override fun drawBackground(canvas: Canvas?, isHighlight: Boolean) {
        super.drawBackground(canvas, isHighlight)

        // 记录当前使用的source的顺序，方便后面的操作执行，就像一个队列一样
        useForOrder.clear()

        // 把数据之前的Path都清除掉
        barPathList?.forEach { it.path?.reset() }
        linePathList?.forEach { it.path?.reset() }
        areaPathList?.forEach { source ->
            source.path?.reset()
            source.paths?.forEach { it.reset() }
        }
        // These lists are emptied because prepareTexts, prepareDotLines and the relative-rect
        // logic append to them on every pass.
        graphTextConfigList?.clear()
        dotLineConfigList?.clear()
        relativeRectConfigList?.clear()

        // Removes a dash effect that drawLines or drawYzmxIcons may have left on the shared paint.
        linePaint.pathEffect = null

        iconDataArrayList?.clear()
    }

    // =============================================================== 数据构造的过程 =================================================================

    /**
     * 索引指向的Entry没有数据时，往前找最近一个有数据的点
     */
    private fun findPreviousSources(index: Int): List<DZIndexSource>? {
        // Walks backwards from index - 1 down to 0 and returns the first non-empty source list, or
        // null if none is found. For example, at index 5 with 4 and 3 empty and 2 filled, it
        // returns index 2's list. The cost grows with the size of the gap.
        for (i in index - 1 downTo 0) {
            renderer.getEntry(i)?.let {
                val sources = getDzSourcesAt(it.timestamp)
                if (!sources.isNullOrEmpty()) {
                    return sources
                }
            }
        }
        return null
    }

    /**
     * Builds the geometry for the single entry at currentIndex. minIndex is used only by
     * buildAreas, as the first visible index.
     */
    override fun update(minIndex: Int, maxIndex: Int, currentIndex: Int) {
        if (isEnabled() && !hasText()) {
            val entry = renderer.getEntry(currentIndex) ?: return

            var originDataList = getDzSourcesAt(entry.timestamp) ?: mutableListOf()

            // Uses the same minutes-indicator fallback as getLegend, so a gap in the data repeats
            // the previous index's shapes.
            if (DZRepository.isMinutesIndicator(indexKey) && originDataList.isEmpty()) {
                val prevEntry = findPreviousSources(currentIndex)
                originDataList = prevEntry?.toMutableList() ?: mutableListOf()
            }

            if (originDataList.isNullOrEmpty()) {
                return
            }

            tempDZIndexSourceList = originDataList

            // Writes each source's position into the shared source object. For example, [bar,
            // line, text] gets orderIndex 0, 1, 2, which draw and the path configs later use for
            // matching.
            originDataList.forEachIndexed { index1, dzIndexSource ->
                dzIndexSource.orderIndex = index1
            }

            // 找到这个索引指向的数据集合，然后看哪种数据，去看看对应的数据对象是否已经初始化了
            // 把几个数据集进行分类？看名字应该能直接看出来需要的内容

            buildBars(originDataList, currentIndex)
            buildLines(originDataList, currentIndex)
            buildDotLines(originDataList, currentIndex)
            buildAreas(originDataList, currentIndex, minIndex)
            buildIcons(originDataList, currentIndex)
            buildGraphTexts(originDataList, currentIndex)
            buildYzmxIcons(entry, currentIndex)
            buildQlzzIcons(entry, currentIndex)
            // Relative rects are built only while the list is empty, meaning once per pass after
            // drawBackground clears it.
            if (relativeRectConfigList.isNullOrEmpty()) {
                buildRelativeRects(originDataList)
            }
        }
    }

    /**
     * 柱状图数据的组成和绘制
     */
    private fun buildBars(originDataList: List<DZIndexSource>, index: Int) {
        // Only bar sources take part; with none, nothing changes for this index.
        val dataList = originDataList.filter { it.isBarData }.takeIf { it.isNotEmpty() } ?: return

        // The configs are created only on the first call, so their count and orderIndex values
        // stay as set by that call's bar sources.
        if (barPathList == null) {
            barPathList = mutableListOf()

            dataList.forEachIndexed { driverIndex, _ ->
                barPathList?.add(BarPathConfig(
                    Path(),
                    0,
                    false,
                    dataList[driverIndex].orderIndex
                ))
            }
        }

        if (currentBarRectPoints == null) {
            currentBarRectPoints = FloatArray(4)
        }

        // currentBarRectPoints was allocated just above, so the non-null assertion holds here.
        DZProcessDataHelper.prepareBars(indexKey, index, dataList, currentBarRectPoints!!, renderer, barPathList, renderer.getEntrySet(), plotRect)
    }

    /**
     * 线状图数据的组成和绘制
     */
    private fun buildLines(originDataList: List<DZIndexSource>, index: Int) {
        val dataList = originDataList.filter { it.isLineData || it.isDashedLine }
            .takeIf { it.isNotEmpty() } ?: return

        // Line sources of the previous entry, matched to the current ones by list position through
        // getOrNull(index1). This is null when no previous entry is returned.
        val preDataList = renderer.getEntry(index - 1)?.timestamp?.let { dtime ->
            getDzSourcesAt(dtime)?.filter {
                it.isLineData || it.isDashedLine
            }
        }

        if (linePathList == null) {
            linePathList = mutableListOf()
            dataList.forEachIndexed { driverIndex, _ ->
                linePathList?.add(LinePathConfig(
                    Path(),
                    0,
                    dataList[driverIndex].orderIndex
                ))
            }
        }
        if (currentLinePoint == null) {
            currentLinePoint = FloatArray(2)
        }
        dataList.forEachIndexed { index1, source ->
            DZProcessDataHelper.prepareLines(index1, source, preDataList?.getOrNull(index1), index, linePathList, currentLinePoint, renderer, plotRect)
        }
    }

    /**
     * 散点图数据的组成和绘制
     */
    private fun buildDotLines(originDataList: List<DZIndexSource>, index: Int) {
        // Dot lines are built only for the ZLTY key.
        if (indexKey != "ZLTY") {
            return
        }

        val dataList = originDataList.filter { it.isDotLineData || it.isBarLine }
            .takeIf { it.isNotEmpty() } ?: return

        if (dotLineConfigList == null) {
            dotLineConfigList = mutableListOf()
        }
        if (dotLinePoint == null) {
            // 两个点，一个点为y轴的值，另一个点是点线框画在当前x轴的哪个位置
            dotLinePoint = FloatArray(4)
        }

        DZProcessDataHelper.prepareDotLines(dataList, index, dotLinePoint, renderer, dotLineConfigList)
    }

    /**
     * 区域图的绘制
     * 可能会有两组数据决定面状指标的上下线，由两组数据构成两个区域
     */
    private fun buildAreas(
        originDataList: List<DZIndexSource>,
        index: Int,
        startIndex: Int
    ) {
        // Areas are built only for the ZLTY and JCX keys.
        if (indexKey != "ZLTY" && indexKey != "JCX") {
            return
        }

        val dataList = originDataList.filter {
            it.isAreaData
        }.takeIf {
            it.isNotEmpty()
        } ?: return

        // 不是第一个点时，取前一个点的面状数据
        val preDataList = if (index > startIndex) {
            renderer.getEntry(index - 1)?.let {
                getDzSourcesAt(it.timestamp)?.filter {
                    it.isAreaData
                }
            }
        } else null

        if (areaPoint == null) {
            areaPoint = FloatArray(8)
        }
        if (areaColors == null) {
            areaColors = dataList.getOrNull(0)?.areaColors?.toList()
        }

        // fillAreaPoints writes into areaPoint. When it returns false, the paths are not created
        // or updated for this index.
        val result = DZProcessDataHelper.fillAreaPoints(preDataList, dataList, areaPoint, index)
        if (!result) {
            return
        }

        if (areaPathList == null) {
            areaPathList = mutableListOf()

            // Each config has a main path and two inner paths. The inner colours are mirrored:
            // config 1 gets [c0, c1] and config 2 gets [c1, c0]. Missing colours fall back to
            // transparent.
            val dzAreaEntry1 = AreaPathConfig()
            dzAreaEntry1.color = areaColors?.getOrNull(0) ?: Color.TRANSPARENT
            dzAreaEntry1.path = Path()
            dzAreaEntry1.paths = mutableListOf(Path(), Path())
            dzAreaEntry1.innerColors = intArrayOf(areaColors?.getOrNull(0) ?: Color.TRANSPARENT, areaColors?.getOrNull(1) ?: Color.TRANSPARENT)

            val dzAreaEntry2 = AreaPathConfig()
            dzAreaEntry2.color = areaColors?.getOrNull(1) ?: Color.TRANSPARENT
            dzAreaEntry2.path = Path()
            dzAreaEntry2.paths = mutableListOf(Path(), Path())
            dzAreaEntry2.innerColors = intArrayOf(areaColors?.getOrNull(1) ?: Color.TRANSPARENT, areaColors?.getOrNull(0) ?: Color.TRANSPARENT)

            areaPathList?.add(dzAreaEntry1)
            areaPathList?.add(dzAreaEntry2)
        }

        // The cross-line pairs are created once, starting at (0, 0), and reused on later calls.
        if (areaCrossLine1 == null) {
            val line1 = CrossPoint(0.0f, 0.0f)
            val line2 = CrossPoint(0.0f, 0.0f)
            areaCrossLine1 = Pair(line1, line2)
        }
        if (areaCrossLine2 == null) {
            val line1 = CrossPoint(0.0f, 0.0f)
            val line2 = CrossPoint(0.0f, 0.0f)
            areaCrossLine2 = Pair(line1, line2)
        }

        DZProcessDataHelper.updateAreas(areaPathList?.getOrNull(0), areaPathList?.getOrNull(1), areaCrossLine1, areaCrossLine2, areaPoint, renderer)
    }

    /**
     * 图标数据的组成
     */
    private fun buildIcons(originDataList: List<DZIndexSource>, index: Int) {
        // Only icon sources are passed to prepareIcons, which appends to iconDataArrayList.
        val dataList = originDataList.filter { it.isIconData }.takeIf { it.isNotEmpty() } ?: return

        if (drawIconPoint == null) {
            drawIconPoint = FloatArray(2)
        }

        if (iconDataArrayList == null) {
            iconDataArrayList = mutableListOf()
        }

        DZProcessDataHelper.prepareIcons(dataList, drawIconPoint, renderer, index, iconDataArrayList)
    }

    /**
     * 文字带框的实现
     */
    private fun buildGraphTexts(originDataList: List<DZIndexSource>, index: Int) {
        val dataList = originDataList.filter { it.isTextData || it.isNumberData || it.isSpecifiedTextData }
            .takeIf { it.isNotEmpty() } ?: return

        if (graphTextConfigList == null) {
            graphTextConfigList = mutableListOf()
        }

        if (currentTextPoint == null) {
            currentTextPoint = FloatArray(2)
        }

        // This is the last entry of the whole entry set, not the previous one. previousSources is
        // null when that entry is missing and an empty list when it has no text sources.
        val lastIndex = renderer.getEntry(renderer.getEntrySet().getSize() - 1)
        val previousSources = if (lastIndex == null) {
            null
        } else {
            getDzSourcesAt(lastIndex.timestamp)
                ?.filter { it.isTextData || it.isNumberData || it.isSpecifiedTextData }
                ?: mutableListOf()
        }

        DZProcessDataHelper.prepareTexts(indexKey, dataList, index, graphTextConfigList, currentTextPoint, renderer, plotRect, isPortrait(), previousSources)
    }

    /**
     * For YZMX only, adds one five-slot array per icon type found in yZMXIconDataCache for this
     * timestamp. All arrays share the same coordinates, and drawYzmxIcons stacks them.
     */
    private fun buildYzmxIcons(entry: ChartEntry, index: Int) {
        if (indexKey != "YZMX") {
            return
        }

        if (yXMXDrawIconPoint == null) {
            yXMXDrawIconPoint = FloatArray(4)
        }

        if (yXMXIconDataArrayList == null) {
            yXMXIconDataArrayList = mutableListOf()
        }

        val yzmxIconData = DZRepository.yZMXIconDataCache[DZRepository.getTempKeyWithTime(entry.timestamp)] ?: return

        // For example, type "1,3,5" gives the keys ["-1", "3", "5"]; with no type, only
        // NO_ICON_KEY is added.
        val types = mutableListOf<String>()
        types.add(NO_ICON_KEY)

        if (!TextUtils.isEmpty(yzmxIconData.type)) {
            yzmxIconData.type?.split(",")?.forEach {
                // 过滤掉"1"和"2"，其它类型全部添加
                if (it != "1" && it != "2") {
                    types.add(it)
                }
            }
        }

        types.forEach { item ->
            val data = arrayOfNulls<Any>(5)

            // Slot 0 holds the x centre of the candle, index + 0.5, and slot 3 holds entry.d. The
            // whole array goes through renderer.mapPoints in one call. After conversion, slot 1 is
            // replaced with plotRect.bottom, so the icon stack is anchored at the bottom of the
            // chart area while slot 3 keeps the converted height of entry.d.
            yXMXDrawIconPoint?.apply {
                this[0] = index + 0.5f
                this[1] = 0f
                this[2] = 0f
                this[3] = entry.d
                renderer.mapPoints(this)

                this[1] = plotRect.bottom.toFloat()

                data[0] = DZProcessDataHelper.getCoord(this, 0)
                data[1] = DZProcessDataHelper.getCoord(this, 1)
                data[2] = item
                data[3] = entry.timestamp
                data[4] = this[3]
            }

            yXMXIconDataArrayList?.add(data)
        }
    }

    /**
     * For QLZZ only, adds a single SP_GROUP_LJS icon when iconDataCache[tempKey] has an item of
     * that type whose time equals this entry's timestamp.
     */
    private fun buildQlzzIcons(entry: ChartEntry, index: Int) {
        if (indexKey != "QLZZ") {
            return
        }

        if (otherIconPoint == null) {
            otherIconPoint = FloatArray(4)
        }

        if (otherIconDataArrayList == null) {
            otherIconDataArrayList = mutableListOf()
        }

        val iconDataList = DZRepository.iconDataCache[DZRepository.tempKey]
        if (iconDataList.isNullOrEmpty()) {
            return
        }

        var keyArray: List<String>? = null
        val item = iconDataList.firstOrNull {
            it.type == "SP_GROUP_LJS" && it.time == entry.timestamp
        }

        if (item != null) {
            keyArray = mutableListOf<String>("SP_GROUP_LJS")
        }

        // With no matching item, keyArray is still null and nothing is added.
        keyArray ?: return

        otherIconPoint?.apply {
            // Slots 1 and 3 both hold entry.d, so after renderer.mapPoints the icon y and the stored
            // value in data[4] are the same converted height.
            this[0] = index + 0.5f
            this[1] = entry.d
            this[2] = 0f
            this[3] = entry.d
            renderer.mapPoints(this)
        }

        keyArray.forEach {
            val data = arrayOfNulls<Any>(5)

            data[0] = DZProcessDataHelper.getCoord(otherIconPoint, 0)
            data[1] = DZProcessDataHelper.getCoord(otherIconPoint, 1)
            data[2] = it
            data[3] = entry.timestamp
            data[4] = otherIconPoint?.get(3)

            otherIconDataArrayList?.add(data)
        }
    }

    /**
     * For FSZJ only, hands the relative-rect sources and the plot area to prepareRelativeRects.
     */
    private fun buildRelativeRects(originDataList: List<DZIndexSource>) {
        if (indexKey != "FSZJ") {
            return
        }

        val dataList = originDataList.filter { it.isRelativeRectData }.takeIf { it.isNotEmpty() } ?: return

        if (relativeRectConfigList == null) {
            relativeRectConfigList = mutableListOf()
        }

        if (relativeRectPoint == null) {
            relativeRectPoint = FloatArray(4)
        }

        DZProcessDataHelper.prepareRelativeRects(dataList, plotRect, relativeRectConfigList)
    }

    /**
     * 把通过 prepareData 获取设置的各个数组的数据按照顺序部署到 UI 中去
     */
    override fun draw(
        canvas: Canvas?,
        minIndex: Int,
        maxIndex: Int,
        minY: Float,
        maxY: Float
    ) {
        if (hasText()) {
            return
        }

        // 按照数据分类把要画的先后顺序整理出来，跟着 tempDZIndexSourceList 的顺序画
        tempDZIndexSourceList?.let {
            // useForOrder was cleared in drawBackground, so it now holds only the last updated
            // index's sources.
            useForOrder.addAll(it)
        }

        useForOrder.forEach {
            // The branches are checked in this order, so a source flagged as several kinds is
            // drawn only as the first kind that matches.
            if (it.isBarData) {
                // 画柱状
                drawBars(canvas, it.orderIndex)
            } else if (it.isLineData || it.isDashedLine) {
                // 画线
                drawLines(canvas, it.orderIndex, it.isDashedLine)
            } else if (it.isDotLineData) {
                // 画虚线框
                drawDotLines(canvas)
            } else if (it.isAreaData) {
                // 画区域
                drawAreas(canvas)
            } else if (it.isIconData) {
                // 渲染图标
                drawIcons(canvas)
            } else if (it.isTextData || it.isNumberData || it.isSpecifiedTextData) {
                // 绘制文字点带框的信号提示
                drawGraphTexts(canvas, it.orderIndex)
            } else if (it.isRelativeRectData) {

                drawRelativeRects(canvas)
            }
        }

        // 绘制YZMX指标的图标
        if (indexKey == "YZMX") {
            drawYzmxIcons(canvas)
        }

        if (indexKey == "QLZZ") {
            drawOtherIcons(canvas)
        }
    }

    /**
     * With no bar configs yet, nothing is drawn.
     */
    private fun drawBars(canvas: Canvas?, orderIndex: Int?) {
        barPathList?.takeIf { it.isNotEmpty() }?:return

        if (barPaint == null) {
            barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }

        // filter returns a new list containing only the paths of the source with this orderIndex.
        val tempBarPathList  = barPathList?.filter { it.orderIndex == orderIndex } as? MutableList<BarPathConfig>
        ChartDrawer.drawBarPaths(canvas, barPaint, tempBarPathList)
    }

    /**
     * The dash effect is set on every call because linePaint is shared between solid lines, dashed
     * lines and the YZMX connectors.
     */
    private fun drawLines(canvas: Canvas?, orderIndex: Int?, dashedLine: Boolean) {
        linePathList?.takeIf { it.isNotEmpty() } ?: return

        if (dashedLine) {
            if (dashPathEffect == null) {
                // Dashes of 5 pixels on and 5 pixels off, starting at phase 0.
                dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            }
            linePaint.pathEffect = dashPathEffect
        } else {
            linePaint.pathEffect = null
        }

        linePaint.strokeWidth = ChartStyle.lineWidth

        val tempLinePathList = linePathList?.filter { it.orderIndex == orderIndex } as? MutableList<LinePathConfig>
        ChartDrawer.drawLinePaths(canvas, tempLinePathList, linePaint)
    }

    private fun drawDotLines(canvas: Canvas?) {
        if (indexKey != "ZLTY") {
            return
        }

        if (dotLinePaint == null) {
            dotLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }

        ChartDrawer.drawDotLines(dotLineConfigList, dotLinePaint, canvas)
    }

    private fun drawAreas(canvas: Canvas?) {
        // Each config fills its main path with its colour, then fills its inner paths with
        // innerColors by position; a missing colour gives transparent.
        areaPathList.takeIf { it.isNullOrEmpty() == false } ?: return

        areaPathList?.forEachIndexed { index, source ->
            if (areaPaint == null) {
                areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                }
            }

            if (areaInnerPaint == null) {
                areaInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                }
            }

            areaPaint?.let {
                it.color = source.color ?: Color.TRANSPARENT
                source.path?.let { value ->
                    canvas?.drawPath(value, it)
                }
            }

            source.paths?.forEachIndexed { key, value ->
                areaInnerPaint?.let {
                    it.color = source.innerColors?.getOrNull(key) ?: Color.TRANSPARENT
                    canvas?.drawPath(value, it)
                }
            }
        }
    }


    /**
     * Any exception is caught and ignored, so a bad array stops the remaining icons from drawing
     * without an error.
     */
    private fun drawIcons(canvas: Canvas?) {
        try {

            iconDataArrayList ?: return

            for (points in iconDataArrayList!!) {
                var iconKey = points[2]
                val startX = points[0] as? Float
                val startY = points[1] as? Float

                if (startX == null || startY == null) {
                    continue
                }

                // For JCX, keys without an underscore get a "jcx_" prefix: "up" becomes "jcx_up"
                // and "a_b" stays as it is. A null key gives null rather than false, so it is left
                // unprefixed.
                if (indexKey == "JCX") {
                    if (iconKey?.let { it.toString().contains("_") } == false) {
                        iconKey = "jcx_$iconKey"
                    }
                }

                // Keys with no cached bitmap are skipped.
                StockIndexOptions.getBitmapCache()?.get(iconKey as? String)?.let { value ->
                    val width = value.width
                    val height = value.height

                    // The bitmap is centred on startX using integer halves. For example, width 20
                    // at x 100 gives left 90 and right 110; width 21 gives 90 and 110 as well.
                    val left = (startX - width / 2).toInt()
                    val right = (startX + width / 2).toInt()

                    var top = startY.toInt()
                    var bottom = (startY + height).toInt()

                    // The dStyle key is drawn above the point, so its bottom edge sits at startY.
                    if (iconKey == dStyleFromData) {
                        top = startY.toInt() - height
                        bottom = startY.toInt()
                    }

                    canvas?.drawBitmap(
                        value, null,
                        Rect(left, top, right, bottom),
                        null
                    )
                }
            }

        } catch (e: Exception) {

        }

    }

    /**
     * The text size is read from ChartStyle only when the paint is first created.
     */
    private fun drawGraphTexts(canvas: Canvas?, orderIndex: Int?) {
        graphTextConfigList?.takeIf { it.isNotEmpty() } ?: return

        if (graphTextPaint == null) {
            graphTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                textSize = ChartStyle.graphTextSize
            }
        }

        val tempTextRectList = graphTextConfigList?.filter { it.orderIndex == orderIndex } as? MutableList<GraphTextConfig2>
        ChartDrawer.drawTexts(canvas, graphTextPaint, tempTextRectList, plotRect)
    }

    private fun drawOtherIcons(canvas: Canvas?) {
        try {
            otherIconDataArrayList.takeIf { it.isNullOrEmpty() == false } ?: return

            for (points in otherIconDataArrayList!!) {
                val iconKey = points[2]
                val startX = points[0] as? Float
                val startY = points[1] as? Float

                if (startX == null || startY == null) {
                    continue
                }

                val drawable = StockIndexOptions.getGroupDrawables()?.get(iconKey as? String) ?: continue

                // The icon's bottom goes 1.5 icon heights below the point, capped at
                // plotRect.bottom, so an icon near the bottom edge is pulled up inside the chart
                // rather than cut off.
                var y = startY.toInt() + drawable.intrinsicHeight * 1.5f
                val bottom = plotRect.bottom.toFloat()
                // For example, startY 300 and height 20 give y 330; with plotRect.bottom at 320, y
                // becomes 320 and top becomes 300.
                if (y > bottom) {
                    y = bottom
                }

                val top = (y - drawable.intrinsicHeight).toInt()

                drawable.setBounds(
                    (startX - drawable.intrinsicWidth / 2).toInt(),
                    top,
                    (startX + drawable.intrinsicWidth / 2).toInt(),
                    y.toInt()
                )
                canvas?.let {
                    drawable.draw(it)
                }
            }

            // Cleared only after the whole loop completes. If an exception is thrown first, the
            // old arrays stay in the list.
            otherIconDataArrayList?.clear()

        } catch (e: Exception) {

        }
    }


    /**
     * Only the FSZJ key has relative rects.
     */
    private fun drawRelativeRects(canvas: Canvas?) {
        if (indexKey != "FSZJ") {
            return
        }

        relativeRectConfigList.takeIf { it.isNullOrEmpty() == false } ?: return

        if (relativeRectPaint == null) {
            relativeRectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }

        ChartDrawer.drawRects(relativeRectConfigList, relativeRectPaint, canvas)
    }

    /**
     * Stacks the icons of one timestamp upward from the anchor, leaving 4 pixels between icons.
     * For example, with anchor 500 and icons 20 high, the first icon spans 476 to 496 and the
     * second spans 452 to 472.
     */
    private fun drawYzmxIcons(canvas: Canvas?) {
        try {
            yXMXIconDataArrayList.takeIf { it.isNullOrEmpty() == false } ?: return

            // 画虚线需要把dash属性设置一下
            if (dashPathEffect == null) {
                dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            }

            // This changes the shared linePaint itself, leaving it gray and dashed until drawLines
            // or drawBackground change the effect again.
            val paint = linePaint.apply {
                strokeWidth = ChartStyle.lineWidth
                pathEffect = dashPathEffect
                color = Color.GRAY
            }

            // Starts at 0L, so the first array whose timestamp differs restarts the stack.
            var preReportTime: Long? = 0L

            // 同一时间点的图标依次往上叠放，时间变化时重新从数据点开始
            var lastTop = 0f
            yXMXIconDataArrayList?.forEach { points ->
                val iconKey = points[2]
                val startX = points[0] as? Float
                var startY = points[1] as? Float
                val reportTime = points[3] as? Long
                val lineY = points[4] as? Float

                if (preReportTime != reportTime) {
                    lastTop = 0f
                }
                preReportTime = reportTime

                if (startX != null && startY != null) {
                    // return@forEach skips only this array and leaves lastTop unchanged for the
                    // next icon.
                    val drawable = StockIndexOptions.getIconCache()?.get(iconKey as? String) ?: return@forEach
                    // A lastTop of 0 marks a new stack, which begins at the anchor y.
                    if (lastTop == 0f) {
                        lastTop = startY.toInt().toFloat()
                    }

                    var lineStartY = lastTop - 4

                    startY = lineStartY - drawable.intrinsicHeight

                    drawable.setBounds(
                        (startX - drawable.intrinsicWidth / 2).toInt(),
                        startY.toInt(),
                        (startX + drawable.intrinsicWidth / 2).toInt(),
                        lineStartY.toInt()
                    )

                    lastTop = startY

                    canvas?.let {
                        drawable.draw(it)
                    }

                    // 再把到底部的线画出来
                    if (iconKey == NO_ICON_KEY && lineY != null) {
                        // Draws the dashed gray line from the converted entry.d height up to this
                        // icon's top edge, startY.
                        canvas?.drawLine(startX, lineY, startX, startY, paint)
                    }
                }
            }

            // Cleared after drawing, so the next pass starts from arrays added by new update
            // calls.
            yXMXIconDataArrayList?.clear()
        } catch (e: Exception) {

        }
    }


    // ======================================== 公共方法 ===========================================

    /**
     * 返回指标的KEY
     */
    fun getIndexKey(): String {
        return indexKey
    }

    /**
     * Returns true only when the current activity requested SCREEN_ORIENTATION_PORTRAIT. With no
     * activity, or any other requested orientation, it returns false.
     */
    fun isPortrait(): Boolean {
        val result = Runtime.getInstance().currentActivity?.run {
            requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } ?: false

        return result
    }

    /**
     * 加载遮罩的图片和文案资源
     */
    override fun loadResources(context: Context?) {
        super.loadResources(context)

        maskPicResId?.let {
            imageBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context?.resources, it)
        }

        maskTextResId?.let {
            topText = context?.getString(it)
        }
    }

    /**
     * 设置遮罩的图片和文案资源ID
     */
    fun setMaskResIds(maskPic: Int? = null, maskText: Int? = null) {
        // Only stores the IDs; they are used when loadResources next runs.
        maskPicResId = maskPic
        maskTextResId = maskText
    }

    /**
     * Stores the icon key that drawIcons places above its point.
     */
    fun setDStyle(d: String?) {
        dStyleFromData = d
    }
}
