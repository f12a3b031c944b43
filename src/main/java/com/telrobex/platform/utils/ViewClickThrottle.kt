/*
 * Suppresses repeated actions within a time window, using maps held by this process-wide
 * singleton: per-view click timestamps, per-tag call timestamps, and per-tag busy flags that stay
 * set until released. Listeners installed through the View extensions pass each tap through the
 * instrumentation hooks and then throttleClick. throttleClick runs the listener only if the window
 * since that view's last accepted click has passed.
 */
package com.telrobex.platform.utils

import android.os.SystemClock
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.WeakHashMap

@NBSInstrumented
object ViewClickThrottle {

    private const val DEFAULT_THROTTLE_DURATION = 600L

    /**
     * Weak keys let a view's entry disappear once the view is garbage collected.
     */
    private val viewClickTimestamps = WeakHashMap<View, Long>()
    private val methodCallLocks = mutableMapOf<String, Long>()
    private val taskLocks = mutableMapOf<String, Boolean>()

    /**
     * Only accepted calls record a timestamp. With 600 ms, a call at 10,000 passes, one at 10,400
     * is refused, and calls pass again from 10,600. An unseen tag is compared against 0.
     */
    private fun acquireMethodLock(tag: String, duration: Long): Boolean {
        val lastCall = methodCallLocks[tag] ?: 0L
        val now = SystemClock.elapsedRealtime()
        return if (now - lastCall >= duration) {
            methodCallLocks[tag] = now
            true
        } else false
    }

    // 判断是否允许执行
    fun isCallAllowed(tag: String): Boolean {
        return acquireMethodLock(tag, DEFAULT_THROTTLE_DURATION)
    }

    fun isCallAllowedWithDuration(tag: String, duration: Long): Boolean {
        return acquireMethodLock(tag, duration)
    }

    // 释放任务
    fun releaseTaskLock(tag: String) {
        taskLocks.remove(tag)
    }

    // 获取任务
    fun acquireTaskLock(tag: String): Boolean {
        // Unlike the timed locks, this never expires: a second acquire for the same tag fails
        // until releaseTaskLock removes it.
        return if (taskLocks[tag] != true) {
            taskLocks[tag] = true
            true
        } else false
    }

    fun View.setThrottledClickListener(duration: Long, listener: (View) -> Unit) {
        setOnClickListener {
            dispatchClickWithDuration(listener, duration, it)
        }
    }

    fun View.setDefaultThrottledClickListener(listener: (View) -> Unit) {
        setOnClickListener {
            dispatchClickDefault(listener, it)
        }
    }


    @SensorsDataInstrumented//增加事件修饰
    private fun dispatchClickWithDuration(listener: (View) -> Unit, duration:Long, view:View) {
        // The enter, track and exit hooks run on every tap, whether or not throttleClick lets the
        // listener through.
        NBSActionInstrumentation.onClickEventEnter(view);
        throttleClick(view,listener,duration)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @SensorsDataInstrumented//增加事件修饰
    private fun dispatchClickDefault(listener: (View) -> Unit,view: View) {
        NBSActionInstrumentation.onClickEventEnter(view);
        throttleClick(view,listener)
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @JvmStatic
    fun throttleClick(view: View, listener: (View) -> Unit, duration: Long? = DEFAULT_THROTTLE_DURATION) {
        val lastClick = viewClickTimestamps[view] ?: 0L
        val now = SystemClock.elapsedRealtime()
        // A null duration falls back to DEFAULT_THROTTLE_DURATION. A refused click leaves the
        // stored timestamp unchanged.
        if (now - lastClick >= (duration ?: DEFAULT_THROTTLE_DURATION)) {
            viewClickTimestamps[view] = now
            listener(view)
        }
    }
}
