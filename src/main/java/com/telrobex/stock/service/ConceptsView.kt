/*
 * Draws up to ten concept tiles on one canvas, each filled by the sign of its varyValue, with its
 * name and vary text shrunk to fit inside it. setConcepts trims the list and asks for a new layout
 * when the item count changes, or only a redraw otherwise. onMeasure picks one to three rows from
 * the count, and onSizeChanged fills rectList with the tile bounds that onDraw and onTouchEvent
 * then share by index. A short tap inside a tile that has data reports that item to
 * onConceptSelectedListener.
 */
package com.telrobex.stock.service

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.telrobex.platform.utils.ColorUtils

class ConceptsView : View {

    var dataList: List<Concept4UI>? = null
    val horizontalScrollHelper = TouchDirectionDetector()

    //背景颜色、文字颜色
    val drawColors = Array(2) { Color.BLACK }

    //矩形的绘制的临时变量
    val drawRectF = RectF()

    //Paint对象
    val drawPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    //矩形框
    val rectList = Array(10) { Rect() }

    //颜色集合
    var colorList: MutableList<Int> = ArrayList()

    //矩形圆角尺寸
    var cornerSize = 2

    //内容高度
    var itemHeight = 100

    //分割线尺寸
    var divSize = 1

    //名字大小
    var nameSize = 13f

    //涨跌幅大小
    var varySize = 15f

    var emptyText = ""

    var onConceptSelectedListener: ConceptListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Without this onDraw is not called.
        setWillNotDraw(false)
        emptyText = context.getString(R.string.stock_service_kj_concepts_empty)
        itemHeight = resources.getDimensionPixelSize(R.dimen.stock_service_kj_concept_item)
        nameSize = resources.getDimensionPixelSize(R.dimen.text_sub_big).toFloat()
        varySize = resources.getDimensionPixelSize(R.dimen.text_main_big).toFloat()
        divSize = resources.getDimensionPixelSize(R.dimen.stock_service_kj_concept_div)
        cornerSize = resources.getDimensionPixelSize(R.dimen.corner_min)
        colorList.add(ColorUtils.getColor(context, R.color.stock_service_kj_concept_none)) //none
        colorList.add(ColorUtils.getColor(context, R.color.stock_service_kj_concept_none_text)) //none text
        colorList.add(ColorUtils.getColor(context, R.color.stock_service_kj_concept_rise)) //rise
        colorList.add(ColorUtils.getColor(context, R.color.stock_rise)) //rise text
        colorList.add(ColorUtils.getColor(context, R.color.stock_service_kj_concept_fall)) //fall
        colorList.add(ColorUtils.getColor(context, R.color.stock_fall)) //fall text
    }

    /**
     * Lowers the size by 1 until the text is narrower than x2 - x1. The check starts at the given
     * size, and the size is not lowered once it is 1 or less, so an empty span ends the search.
     */
    private fun shrinkTextToFit(paint: Paint, text: String, usingTextSize: Float, x1: Float, x2: Float) {
        val name = if (!TextUtils.isEmpty(text)) text else ""
        paint.textSize = usingTextSize
        val nameWidth = paint.measureText(name)
        // Example: at size 15 a name 120 px wide in a 110 px span retries at 14, 13 and so on
        // until it is narrower; the paint keeps the last size tried.
        if (nameWidth >= (x2 - x1) && usingTextSize > 1) {
            shrinkTextToFit(paint, text, usingTextSize - 1, x1, x2)
        }
    }

    fun setConcepts(concepts: List<Concept4UI>?) {
        val lastSize = dataList?.size ?: 0
        // Keeps at most rectList.size items (ten), because only that many tiles have bounds.
        dataList = concepts?.subList(0, rectList.size.coerceAtMost(concepts.size))
        val newSize = dataList?.size
        // A null list or a changed count may change the row count in onMeasure, so layout is
        // redone; the same count only needs a redraw.
        if (newSize == null || lastSize != newSize) {
            requestLayout()
        } else {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dataList = this.dataList
        if (dataList.isNullOrEmpty()) {
            // The empty text is drawn in colour slot 0, the fill colour for an unchanged concept.
            drawPaint.color = colorList[0]
            drawPaint.textSize = nameSize
            canvas?.drawText(emptyText,
                    width / 2 - drawPaint.measureText(emptyText) / 2,
                    height / 2 - (nameSize / 2),
                    drawPaint)
        } else {
            dataList.indices.forEach { i ->
                val item = dataList.getOrNull(i) ?: return@forEach
                val rect = rectList[i]
                // Positive values use the rise pair, negative the fall pair, and zero the none
                // pair.
                if (item.varyValue > 0) {
                    drawColors[0] = colorList[2]
                    drawColors[1] = colorList[3]
                } else if (item.varyValue < 0) {
                    drawColors[0] = colorList[4]
                    drawColors[1] = colorList[5]
                } else {
                    drawColors[0] = colorList[0]
                    drawColors[1] = colorList[1]
                }
                drawPaint.color = drawColors[0]
                drawRectF.set(rect)
                canvas?.drawRoundRect(drawRectF, cornerSize.toFloat(), cornerSize.toFloat(), drawPaint)
                val name = item.name
                val vary = item.varyText
                if (name != null) {
                    drawPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    drawPaint.color = drawColors[1]
                    drawPaint.textSize = nameSize
                    // The paint is left at the fitted size, so the measureText centering below
                    // uses it, while the vertical offset still uses the unshrunk nameSize.
                    shrinkTextToFit(
                            drawPaint,
                            name,
                            nameSize,
                            rect.left + 5f,
                            rect.right - 5f)
                    // The name baseline sits a third of nameSize above the tile centre, and the
                    // vary baseline about one varySize below it, which stacks the two lines.
                    canvas?.drawText(name,
                            rect.centerX() - drawPaint.measureText(name) / 2,
                            rect.centerY() - nameSize * 0.33f,
                            drawPaint)
                }
                if (vary != null) {
                    // This branch keeps the text colour set in the name branch; it does not set
                    // one itself.
                    drawPaint.typeface = ResourcesCompat.getFont(context, R.font.number_medium_bold)
                    drawPaint.textSize = varySize
                    shrinkTextToFit(
                            drawPaint,
                            vary,
                            varySize,
                            rect.left + 5f,
                            rect.right - 5f)
                    canvas?.drawText(vary,
                            rect.centerX() - drawPaint.measureText(vary) / 2,
                            rect.centerY() + varySize * 1.05f,
                            drawPaint)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rows: 1 to 3 items give one row, 4 to 6 give two, and null, empty or more than 6 give
        // three.
        val size = dataList.let {
            if (it == null || it.size > 6) {
                3
            } else {
                if (it.size > 3) {
                    2
                } else if (it.isNotEmpty()) {
                    1
                } else {
                    3
                }
            }
        }
        // Example: itemHeight 100 and divSize 1 with five items give 2 rows, so 100 * 2 + 1 = 201
        // px.
        val height = itemHeight * size + divSize * (size - 1)
        // Width follows the parent's spec, while height ignores heightMeasureSpec and always comes
        // from the row count.
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(measuredWidth, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == oldw && h == oldh) return
        // With no list all ten slots are laid out.
        val realSize = dataList?.size ?: rectList.size
        val usingSize = realSize.let { if (it > 6) 6 else it }
        // Example: w = 301 and divSize 1 give tiles 99 px wide, so the third column starts at (99
        // + 1) * 2 = 200.
        val eachSize = (w - divSize * 2) / 3
        if (usingSize > 0) {
            var top = 0
            var bottom = itemHeight
            (0 until usingSize).forEach { i ->
                val rect = rectList[i]
                val left = (eachSize + divSize) * (i % 3)
                // The fourth item starts the second row of three.
                if (i == 3) {
                    top = itemHeight + divSize
                    bottom = top + itemHeight
                }
                rect.set(left, top, left + eachSize, bottom)
            }
        }
        // Items past six fill a third row of four narrower tiles, with every remaining slot up to
        // ten laid out there.
        if (realSize > usingSize) {
            val start = usingSize
            val end = rectList.size
            val top = (itemHeight + divSize) * 2
            val bottom = top + itemHeight
            // Example: w = 301 gives (301 - 3) / 4 = 74 px per tile, so slot 8 starts at (74 + 1)
            // * 2 = 150.
            val eachSizeSub = (w - divSize * 3) / 4
            (start until end).forEach { i ->
                val rect = rectList[i]
                val left = (eachSizeSub + divSize) * (i - start)
                rect.set(left, top, left + eachSizeSub, bottom)
            }
        }
    }

    /**
     * Time of the last ACTION_DOWN, used to tell a tap from a long press.
     */
    var downTimestamp = 0L
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            downTimestamp = System.currentTimeMillis()
        } else if (event != null && event.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - downTimestamp < 500L) {
            // The first rect containing the point wins; an empty Rect contains nothing, so slots
            // never laid out do not match.
            val index = rectList.indexOfFirst { it.contains(event.x.toInt(), event.y.toInt()) }
            if (index >= 0) {
                val list = dataList
                if (list != null && index < list.size) {
                    val item = list[index]
                    onConceptSelectedListener?.onConcept(item)
                }
            }
        }
        horizontalScrollHelper.onTouchEvent(event)
        // Returning true for every event keeps the rest of the gesture coming to this view, so the
        // up after a down arrives here.
        return true
    }
}
