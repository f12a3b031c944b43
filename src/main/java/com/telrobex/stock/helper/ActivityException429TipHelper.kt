/*
 * Shows a too-many-requests banner on an activity's decor view, just below the status bar and
 * action bar. showErrorView inflates the banner once and reuses it later, but does nothing within
 * two minutes of the last showing. lastShownTime holds that moment; resetShownTime,
 * removeErrorView and a refresh tap zero it, so the next call shows the banner at once.
 */
package com.telrobex.stock.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telrobex.platform.utils.ViewClickThrottle
import com.telrobex.platform.utils.StatusBarUtils
import com.telrobex.stock.quote.QuoteResources
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
public class ActivityException429TipHelper(private val activity: Activity?) {

    public var mTooManyRequestsView: View? = null
    /**
     * Milliseconds of the last showing; 0 lets the next showErrorView through.
     */
    private var lastShownTime: Long = 0
    public interface RefreshListener {
        fun onRefresh()
    }
    private fun getTopOffset(context: Context): Int {
        return StatusBarUtils.getStatusBarHeight(context) + StatusBarUtils.getActionBarHeight(context)
    }

    public fun resetShownTime() {
        lastShownTime = 0
    }

    public fun removeErrorView() {
        lastShownTime = 0
        try {
            activity?.let { it ->
                if (!it.isDestroyed) {
                    // Only an attached banner is removed and the field cleared; a detached one
                    // stays cached.
                    if (mTooManyRequestsView?.parent != null) {
                        (it.window.decorView as? FrameLayout)?.removeView(mTooManyRequestsView)
                        mTooManyRequestsView = null
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    public fun hideErrorView(isClearTime: Boolean? = false) {
        if(isClearTime == true){
            lastShownTime = 0
        }
        mTooManyRequestsView?.visibility = View.GONE
    }

    public fun showErrorView(refreshListener: RefreshListener?) {
        activity?.takeIf {
            !it.isDestroyed
        } ?: return
        // 检查时间间隔
        val currentTime = System.currentTimeMillis()
        // A call within 120000 ms does nothing: shown at 10000 and called at 90000 gives a gap of
        // 80000, so it returns.
        if (currentTime - lastShownTime < 2 * 60 * 1000) {
            return
        }
        lastShownTime = currentTime
        // Reuse returns before the listeners are set, so the refreshListener from the first
        // inflation stays in use.
        if (mTooManyRequestsView != null) {
            mTooManyRequestsView?.visibility = View.VISIBLE
            return
        }
        val rootView: FrameLayout? = activity.window.decorView as? FrameLayout
        // Inflating against rootView without attaching gives FrameLayout.LayoutParams for the cast
        // below; if the decor view is no FrameLayout, the banner is never added.
        mTooManyRequestsView = LayoutInflater.from(activity).inflate(QuoteResources.LayoutRes2.view_too_many_requests, rootView, false)
        mTooManyRequestsView?.visibility = View.VISIBLE
        val params = mTooManyRequestsView?.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            params.topMargin = getTopOffset(activity)
            rootView?.addView(mTooManyRequestsView, params)
        }
        mTooManyRequestsView?.findViewById<View>(QuoteResources.Id.tv_too_many_requests_refresh)?.also { view->
            ViewClickThrottle.throttleClick(view, {
                refreshListener?.onRefresh()
                hideErrorView(true)
            })
        }
        mTooManyRequestsView?.findViewById<View>(QuoteResources.Id.iv_too_many_requests_close)?.apply {
            setOnClickListener {
                hideErrorView()
            }
        }
    }

}
