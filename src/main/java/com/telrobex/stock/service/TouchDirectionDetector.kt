/*
 * Records the point where a gesture starts and, on every move, reports to an optional listener
 * whether the gesture counts as its own. On up or cancel it always reports false, which clears any
 * earlier true.
 */
package com.telrobex.stock.service

import android.view.MotionEvent
import kotlin.math.abs

/**
 * 根据手势的移动方向，通知监听者是否由自身消费（纵向位移乘 1.3 大于横向位移时为 true）。
 */
class TouchDirectionDetector{
    var moveListener : SelfConsumeListener? = null
    /**
     * Index 0 holds x and index 1 holds y from the last ACTION_DOWN.
     */
    private val downPoint = FloatArray(2)

    fun onTouchEvent(event: MotionEvent?) {
        if (null == event) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint[0] = event.x
                downPoint[1] = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val directionX: Float = abs(event.x - downPoint[0])
                val directionY: Float = abs(event.y - downPoint[1])
                // Distance is measured from the down point, not from the previous move; for
                // example, dx 20 and dy 16 gives 16 × 1.3 = 20.8 > 20, so the result is true.
                moveListener?.onSelfConsume(directionY * 1.3f > directionX)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveListener?.onSelfConsume(false)
            }
        }
    }

}
