/*
 * An empty View that SmartRefreshLayout takes as its footer. Of all the callbacks, only onMoving
 * does anything: it forwards each offset to the listener given in the constructor, which may be
 * null.
 */
package com.telrobex.stock.service

import android.content.Context
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

/**
 * Footer of a list that shows all of its rows: it draws nothing itself and reports how far the
 * content is pulled up, so the host can move its own "all shown" label with the lists.
 */
class LoadAllFooter(context: Context, private val listener: OffsetListener?) : View(context), RefreshFooter {

    interface OffsetListener {
        fun onOffsetChanged(offset: Float)
    }

    override fun getView(): View = this

    /**
     * Translate makes the layout move the footer along with the content rather than draw it over
     * the content.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Called on every drag and rebound step, so the listener sees each offset as it changes.
        listener?.onOffsetChanged(offset.toFloat())
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    /**
     * 0 asks the layout for no delay before it finishes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}

    /**
     * Returning true tells the layout that the footer accepts the no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean = true
}
