/*
 * Draws an indicator sub-chart over a stock chart from per-timestamp IndexChartConfig lists (bar,
 * line, icon, text and vertical-line items) found with getTlSourcesAt. updateValues widens the
 * value boundary so every item fits. update caches the current entry's configs. draw then adds
 * those to useForOrder and writes coloured legend labels beside the frame. drawBackground resets
 * the reusable Path objects and clears the per-frame lists, so it has to run before the prepare
 * methods refill them. Paints, paths and scratch point arrays are created lazily and reused across
 * frames. Height weight and sub-view height take effect only when the index is locked and the
 * current activity requests portrait.
 */
package com.telrobex.stock.index

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.telrobex.platform.Runtime
import com.telrobex.stock.helper.ChartDrawer2
import com.telrobex.stock.helper.IndexDataHelper
import com.telrobex.stock.model.BarPathData
import com.telrobex.stock.model.GraphTextConfig
import com.telrobex.stock.model.IconData
import com.telrobex.stock.model.LinePathData
import com.telrobex.stock.repository.tonglian.model.IndexChartConfig
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

class IndexChartRenderer(
  context: Context,
  val indexKey: String
) : SubIndexDrawing(context) {

  /**
   * Cleared in drawBackground and appended to in draw, so it holds the configs of the frame being
   * drawn. CopyOnWriteArrayList lets readers iterate while items are added.
   */
  private val useForOrder = CopyOnWriteArrayList<IndexChartConfig>()
  /**
   * Returned by getHeightWeight only in locked portrait mode; set through setScaleFactor.
   */
  private var legendLineCount = 1f
  /**
   * Holds the last non-empty config list seen by update; it survives calls for entries that have
   * no configs.
   */
  private var tempIndexChartConfigList: List<IndexChartConfig>? = null
  /**
   * Maps each timestamp to its entry for the last getTailCount() entries. fillEntryMap builds it
   * and hasEntry queries it.
   */
  private var maskBackData: MutableMap<Long?, com.obrerix.ikvstockchart.entry.ChartEntry>? = null
  private var linePaint: Paint? = null
  private var linePathList: MutableList<LinePathData>? = null
  private var verticalLinePathList: MutableList<LinePathData>? = null
  /**
   * Scratch point whose size is fixed by whichever prepare method runs first: 2 floats from
   * prepareLineData, 4 from prepareVerticalLineData. It is not resized afterwards.
   */
  private var currentLinePoint: FloatArray? = null
  private var barPaint: Paint? = null
  private var barPathList: MutableList<BarPathData>? = null
  private var currentBarRectPoints: FloatArray? = null
  private var drawIconPoint: FloatArray? = null
  private var graphTextConfigList: MutableList<GraphTextConfig>? = null
  private var graphTextTempPoint: FloatArray? = null
  private var graphTextPaint: Paint? = null
  private var iconDataArrayList: MutableList<IconData>? = null
  private var subViewHeight: Int = 0
  private var dStyleFromData: String? = null

  val isPortrait: Boolean
    get() {
      // Returns false when there is no current activity.
      val activity = Runtime.getInstance().currentActivity
      return activity != null && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

  /**
   * In locked portrait mode this returns the scale set by setScaleFactor; in every other case it
   * returns 1f.
   */
  override fun getHeightWeight(): Float {
    val activity: Activity? = Runtime.getInstance().currentActivity
    return if (isIndexLocked && activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      legendLineCount
    } else 1f
  }

  /**
   * Returns the height from setSubViewHeight only in locked portrait mode; otherwise 0.
   */
  override fun getSubViewHeight(): Int {
    val activity: Activity? = Runtime.getInstance().currentActivity
    return if (isIndexLocked && activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      subViewHeight
    } else 0
  }

  override fun hitTest(x: Float, y: Float): Boolean {
    return super.hitTest(x, y)
  }

  fun setScaleFactor(count: Float) {
    this.legendLineCount = count
  }

  fun setSubViewHeight(h: Int) {
    this.subViewHeight = h
  }

  /**
   * Chooses the entry the legend describes. When highlighting, a locked index uses the cursor.
   * When not highlighting, locked uses the last entry and unlocked the second-to-last; with 10
   * entries that is 9 or 8.
   */
  private fun computeDisplayIndex(): Int {
    val entrySet = renderer.getEntrySet()
    if (renderer.isHighlighting()) {
      if (isIndexLocked) return entrySet.getSelectedIndex()
      // When reversed and unlocked, the display index is the cursor position unless the cursor
      // sits on the last entry, in which case the second-to-last is shown. E.g. with 10 entries
      // and getSelectedIndex() at 9, entry 8 is labelled.
      return if (entrySet.getSelectedIndex() != entrySet.getSize() - 1) entrySet.getSelectedIndex() else entrySet.getSize() - 2
    }
    return if (isIndexLocked) entrySet.getSize() - 1 else entrySet.getSize() - 2
  }

  /**
   * Each icon and line value, and each bar's high and low, is fed to extendRange. Null values are
   * skipped, and a null boundary makes every call a no-op.
   */
  override fun updateValues(
    boundary: com.obrerix.ikvstockchart.entry.ValueRange?,
    currentIndex: Int,
    entry: com.obrerix.ikvstockchart.entry.ChartEntry?
  ) {
    if (!isEnabled() || hasText() || entry == null) return
    // A timestamp with no configs leaves the boundary unchanged.
    val list = getTlSourcesAt(entry.timestamp) ?: return
    for (config in list) {
      if (config.isIconData) {
        val iconValue = config.iconData?.value ?: continue
        boundary?.extendRange(iconValue.toFloat())
      } else if (config.isLineData) {
        val lineValue = config.lineData?.value ?: continue
        boundary?.extendRange(lineValue.toFloat())
      } else if (config.isBarData) {
        //BarData拿到最高点和最低点，分别绘制到boundary上
        config.barData?.high?.let { boundary?.extendRange(it.toFloat()) }
        val low = config.barData?.low ?: continue
        boundary?.extendRange(low.toFloat())
      }
    }
  }

  fun setDataStyle(d: String?) {
    this.dStyleFromData = d
  }

  /**
   * Paths are reset rather than replaced, so the lists keep their sizes and their index-aligned
   * slots. Text and icon lists are emptied, and any dash effect left on linePaint is removed.
   */
  override fun drawBackground(canvas: Canvas?, isHighlight: Boolean) {
    super.drawBackground(canvas, isHighlight)
    useForOrder.clear()
    if (barPathList != null) {
      for (barPathData in barPathList!!) {
        barPathData.path?.reset()
      }
    }
    if (linePathList != null) {
      for (data in linePathList!!) {
        data.path?.reset()
      }
    }
    if (verticalLinePathList != null) {
      for (data in verticalLinePathList!!) {
        data.path?.reset()
      }
    }
    graphTextConfigList?.clear()
    linePaint?.pathEffect = null
    iconDataArrayList?.clear()
  }

  override fun update(
    minIndex: Int,
    maxIndex: Int,
    currentIndex: Int
  ) {
    if (!isEnabled() || hasText()) return
    val entry = renderer.getEntry(currentIndex)
    if (entry == null) return
    val configs: List<IndexChartConfig>? = getTlSourcesAt(entry.timestamp)
    // Only a non-empty list replaces the cache, so draw keeps using the previous configs.
    if (configs == null || configs.isEmpty()) return
    tempIndexChartConfigList = configs
  }

  override fun draw(
    canvas: Canvas?,
    minIndex: Int,
    maxIndex: Int,
    minY: Float,
    maxY: Float
  ) {
    // The clip is applied between save and restore, so it does not affect the labels drawn after
    // it.
    if (isEnabled() && !hasText() && canvas != null) {
      canvas.save()
      canvas.clipRect(plotRect)
      val list = tempIndexChartConfigList
      if (list != null && !list.isEmpty()) {
        useForOrder.addAll(list)
      }
      canvas.restore()
    }
    // Runs even when disabled or showing text, because drawDataLabels draws the frame before
    // checking those flags.
    drawDataLabels(canvas)
  }

  /**
   * Builds the tail map once while unlocked. Later calls return at once while the map is
   * non-empty, and locking empties it. Nothing is stored unless there are more entries than the
   * tail count.
   */
  private fun fillEntryMap() {
    if (isIndexLocked) {
      maskBackData?.clear()
      return
    } else if (maskBackData != null && !maskBackData!!.isEmpty()) {
      return
    }
    val entrySet = renderer.getEntrySet() ?: return
    if (entrySet.getSize() <= getTailCount()) return
    if (maskBackData == null) maskBackData = LinkedHashMap()
    // The map holds only the last getTailCount() entries, keyed by entry.timestamp. E.g. with 100 entries
    // and a tail of 5, indices 95..99 are stored.
    for (i in entrySet.getSize() - getTailCount() until entrySet.getSize()) {
      maskBackData?.put(entrySet.getEntry(i).timestamp, entrySet.getEntry(i))
    }
  }

  private fun drawBars(canvas: Canvas?) {
    // Creates the fill paint on first use.
    if (barPathList == null || barPathList!!.isEmpty()) return
    if (barPaint == null) {
      barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
      barPaint!!.style = Paint.Style.FILL
    }
    ChartDrawer2.drawPaths(canvas, barPaint, barPathList)
  }

  private fun drawTexts(canvas: Canvas?) {
    if (graphTextConfigList == null || graphTextConfigList!!.isEmpty()) return
    // The text size is taken from config.titleTextSize only when the paint is first created.
    if (graphTextPaint == null) {
      graphTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
      graphTextPaint!!.setStyle(Paint.Style.FILL)
      graphTextPaint!!.setTextSize(config.titleTextSize)
    }
    ChartDrawer2
      .drawTexts(canvas, graphTextPaint, graphTextConfigList, plotRect)
  }

  @SuppressLint("DefaultLocale")
  private fun drawDataLabels(canvas: Canvas?) {
    canvas?.save()
    // The frame rectangle anchors the labels, which start at its right edge plus legendSpacing.
    val rect = drawFrame(canvas)
    if (!isEnabled() || hasText()) return
    val index = computeDisplayIndex()
    val entry = renderer.getEntry(index) ?: return

    val configs = (getTlSourcesAt(entry.timestamp) ?: emptyList())

    val inList: MutableList<IndexChartConfig> = ArrayList()
    for (config in configs) {
      // Only configs flagged isDrawTitle get a label.
      if (config != null && config.isDrawTitle == true) inList.add(config)
    }
    var textX = rect.right + config.legendSpacing
    var textY =
      rect.centerY() - (fontMetrics.ascent + fontMetrics.bottom) / 2
    for (config in inList) {
      val text = IndexDataHelper.getDisplayText(config)

      val color = config.dataLabelColor
      // 绘制文字
      textPaint.color = color
      val textWidth = textPaint.measureText(text)
      val textHeight: Float = textPaint.getFontSpacing()

      // A label is drawn whole only if it ends before the plot's right edge; labels are laid out
      // one after another.
      if (textX + textWidth < plotRect.right) {
        canvas?.drawText(text, textX, textY, textPaint)
        textX += textWidth
      } else {
        // findLineBreak returns how many characters fit in the remaining width. That prefix stays
        // on the current line and the rest goes on the next line.
        val breakPos: Int = ChartDrawer2
          .findLineBreak(text, 0, plotRect.right - textX, textPaint, text.length)
        canvas?.drawText(text, 0, breakPos, textX, textY, textPaint) // 第一行

        // The wrapped part starts again at the left label position, one font spacing lower.
        textX = rect.right + this.config.legendSpacing
        textY += textHeight
        canvas?.drawText(text, breakPos, text.length, textX, textY, textPaint) // 第二行

        // Later labels continue after the wrapped remainder on the new line.
        textX += textPaint.measureText(text, breakPos, text.length)
      }
    }

    canvas?.restore()
  }

  private fun drawLines(canvas: Canvas?) {
    if (linePathList == null || linePathList!!.isEmpty()) return
    if (linePaint == null) {
      linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
      linePaint!!.style = Paint.Style.STROKE
    }
    ChartDrawer2.drawLines(canvas, linePathList, linePaint)
    ChartDrawer2.drawLines(canvas, linePathList, linePaint)
  }

  private fun drawLineStrokes(canvas: Canvas?) {
    if (linePathList == null || linePathList!!.isEmpty()) return
    if (linePaint == null) {
      linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
      linePaint!!.style = Paint.Style.STROKE
    }
    ChartDrawer2.drawLines(canvas, linePathList, linePaint)
  }

  /**
   * False when the map is null, has been cleared by locking, or lacks the timestamp.
   */
  private fun hasEntry(time: Long?): Boolean {
    val entry = maskBackData?.get(time)
    return entry != null
  }

  /**
   * The path list is rebuilt whenever the number of bar configs changes, keeping one path per bar
   * config; fillBarRects then works with a 4-float rect buffer.
   */
  private fun prepareBarData(sources: List<IndexChartConfig?>?, currentIndex: Int) {
    val barDataConfigs = sources?.filter { it?.isBarData == true }
    if (barDataConfigs == null || barDataConfigs.isEmpty()) return
    if (barPathList == null || barPathList!!.size != barDataConfigs.size) {
      barPathList = ArrayList()
      for (i in barDataConfigs.indices) {
        barPathList?.add(BarPathData(Path(), 0, false))
      }
    }

    if (currentBarRectPoints == null) currentBarRectPoints = FloatArray(4)

    IndexDataHelper.fillBarRects(
      currentIndex,
      barDataConfigs,
      currentBarRectPoints,
      renderer,
      barPathList,
      config,
      plotRect
    )
  }

  private fun prepareTextData(sources: List<IndexChartConfig?>?, currentIndex: Int) {
    val textConfigs = sources?.filter { it?.isTextData == true }
    if (textConfigs == null || textConfigs.isEmpty()) return
    // The list is created once and reused; drawBackground empties it each frame.
    if (graphTextConfigList == null) graphTextConfigList = ArrayList()

    if (graphTextTempPoint == null) graphTextTempPoint = FloatArray(2)

    IndexDataHelper.fillTextPoints(
      textConfigs,
      currentIndex,
      graphTextConfigList,
      graphTextTempPoint,
      renderer
    )
  }

  private fun prepareIconData(
    sources: List<IndexChartConfig?>?,
    currentIndex: Int,
    entry: com.obrerix.ikvstockchart.entry.ChartEntry
  ) {
    // Icon configs are passed to fillIconPoints with the entry and a 2-float scratch point, and
    // results collect in iconDataArrayList.
    val iconConfigs = sources?.filter { it?.isIconData == true }
    if (iconConfigs == null || iconConfigs.isEmpty()) return
    if (drawIconPoint == null) drawIconPoint = FloatArray(2)
    if (iconDataArrayList == null) iconDataArrayList = ArrayList()
    IndexDataHelper.fillIconPoints(
      iconConfigs,
      drawIconPoint,
      renderer,
      currentIndex,
      iconDataArrayList,
      entry,
      plotRect
    )
  }

  /**
   * Line configs of the previous entry are matched to the current ones by position, so
   * fillLinePoints can join consecutive points. The path list is sized only on first use.
   */
  private fun prepareLineData(sources: List<IndexChartConfig?>?, currentIndex: Int) {
    val lineDataConfigs = sources?.filter { it?.isLineData == true }
    if (lineDataConfigs == null || lineDataConfigs.isEmpty()) return
    // For index 0, or when the previous entry has no configs, the previous config passed is null.
    val entry = renderer.getEntry(currentIndex - 1)
    val configsPrev: List<IndexChartConfig?>?
    configsPrev = if (entry == null) null else getTlSourcesAt(entry.timestamp)?.filter { it?.isLineData == true }
    if (linePathList == null) {
      linePathList = ArrayList()
      for (i in lineDataConfigs.indices) {
        linePathList?.add(LinePathData(Path(), 0))
      }
    }
    if (currentLinePoint == null) currentLinePoint = FloatArray(2)
    var i = 0
    for (config in lineDataConfigs) {
      if (config != null) {
        IndexDataHelper.fillLinePoints(
          i,
          config,
          configsPrev?.getOrNull(i),
          currentIndex,
          linePathList,
          currentLinePoint,
          renderer,
          plotRect
        )
      }
      // Null configs still advance i, so positions stay aligned with the previous entry's list.
      i++
    }
  }

  /**
   * Works like prepareLineData for configs with a vertical line, and also fills a parallel
   * verticalLinePathList. It shares linePathList and currentLinePoint with prepareLineData.
   */
  private fun prepareVerticalLineData(sources: List<IndexChartConfig?>?, currentIndex: Int) {
    val lineDataConfigs = sources?.filter { it?.isLineWithVerticalLine == true }
    if (lineDataConfigs == null || lineDataConfigs.isEmpty()) return
    val entry = renderer.getEntry(currentIndex - 1)
    val configsPrev: List<IndexChartConfig?>?
    configsPrev = if (entry == null) null else getTlSourcesAt(entry.timestamp)?.filter { it?.isLineWithVerticalLine == true }
    if (linePathList == null) {
      linePathList = ArrayList()
      for (i in lineDataConfigs.indices) {
        linePathList?.add(LinePathData(Path(), 0))
      }
    }
    if (verticalLinePathList == null) {
      verticalLinePathList = ArrayList()
      for (i in lineDataConfigs.indices) {
        verticalLinePathList?.add(LinePathData(Path(), 0))
      }
    }
    if (currentLinePoint == null) currentLinePoint = FloatArray(4)
    var i = 0
    for (config in lineDataConfigs) {
      if (config != null) {
        IndexDataHelper.fillLinePoints(
          i,
          config,
          configsPrev?.getOrNull(i),
          currentIndex,
          linePathList,
          currentLinePoint,
          renderer,
          plotRect
        )
      }
      // The vertical line uses the currentLinePoint that fillLinePoints has just written for this
      // config.
      if (config != null) {
        IndexDataHelper.fillVerticalLine(
          i,
          config,
          currentIndex,
          verticalLinePathList,
          currentLinePoint,
          renderer,
          plotRect
        )
      }
      i++
    }
  }
}
