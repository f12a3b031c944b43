/*
 * Shows the same too-many-requests banner inside a fragment's root view, lined up with the top of
 * a target view, with a two-minute wait between showings. showErrorView inflates the banner
 * without a parent, caches it and posts attachErrorView to the root, so positions are read after
 * layout. attachErrorView adds the banner 40 dp tall, sets its y to the target's offset and wires
 * the refresh and close taps. Later calls only make the cached banner visible again.
 * removeErrorView detaches it from whatever parent it has and clears the timer.
 */
package com.telrobex.stock.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrobex.platform.utils.ViewClickThrottle
import com.telrobex.stock.quote.QuoteResources
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.util.DensityUtil

@NBSInstrumented
public class FragmentException429TipHelper {

    private var tooManyRequestsView: View? = null
    private var lastShownTime: Long = 0

    public interface RefreshListener {
        fun onRefresh()
    }

    companion object {
        public const val TOO_MANY_REQUESTS_COOLDOWN = 2 * 60 * 1000L // 2分钟冷却时间
    }

    /**
     * fragment is the helper whose banner is attached; showErrorView passes itself.
     */
    private fun attachErrorView(
        visibleView: View,
        parent: ViewGroup,
        fragment: FragmentException429TipHelper,
        refresh: RefreshListener?
    ) {
        // 获取实际显示区域的位置
        val location = IntArray(2)
        visibleView.getLocationInWindow(location)

        // 计算实际显示区域顶部相对于根视图顶部的偏移
        val parentLocation = IntArray(2)
        parent.getLocationInWindow(parentLocation)
        // For a target at window y 300 and a root at y 100, the banner gets y 200.
        val offsetY = location[1] - parentLocation[1]
        parent.addView(
            fragment.tooManyRequestsView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(40f)
            )
        )
        fragment.tooManyRequestsView?.y = offsetY.toFloat()
        // The banner moves to the end of the child list, so it draws above its siblings.
        parent.bringChildToFront(fragment.tooManyRequestsView)
        fragment.tooManyRequestsView?.findViewById<View>(QuoteResources.Id.tv_too_many_requests_refresh)
            ?.also { view ->
                ViewClickThrottle.throttleClick(view, {
                    refresh?.onRefresh()
                    fragment.hideErrorView(true)
                })
            }
        fragment.tooManyRequestsView?.findViewById<View>(QuoteResources.Id.iv_too_many_requests_close)
            ?.apply {
                setOnClickListener {
                    fragment.hideErrorView()
                }
            }
    }

    public fun removeErrorView() {
        lastShownTime = 0
        try {
            // An unattached banner, such as one whose posted attach has not yet run, is left
            // cached.
            if (tooManyRequestsView?.parent != null) {
                (tooManyRequestsView?.parent as? ViewGroup)?.removeView(tooManyRequestsView)
                tooManyRequestsView = null
            }
        } catch (ex: Exception) {
        }
    }

    public fun hideErrorView(isClearTime: Boolean? = false) {
        if(isClearTime == true){
            lastShownTime = 0
        }
        tooManyRequestsView?.let { it ->
            it.visibility = View.GONE
        }
    }

    public fun showErrorView(mRootView: View?, mTargetView: View?, refreshListener: RefreshListener? = null) {
        // 检查时间间隔
        val currentTime = System.currentTimeMillis()
        // lastShownTime of 0 always passes, since the current time far exceeds 120000.
        if (currentTime - lastShownTime < TOO_MANY_REQUESTS_COOLDOWN) {
            return
        }
        lastShownTime = currentTime
        // Reuse comes before the null checks, so this runs even when both views passed are null.
        if (tooManyRequestsView != null) {
            tooManyRequestsView?.visibility = View.VISIBLE
            return
        }
        // 确保两个视图都存在且根视图为ViewGroup
        if (mTargetView == null || mRootView == null) return
        // The timer is already set, so a null or non-ViewGroup root still starts the two-minute
        // wait.
        val parent = mRootView as? ViewGroup ?: return
        tooManyRequestsView = LayoutInflater.from(mTargetView.context)
            .inflate(QuoteResources.LayoutRes2.view_too_many_requests, null, false)
        tooManyRequestsView?.visibility = View.VISIBLE
        // 使用post确保在布局完成后获取位置
        parent.post {
            attachErrorView(mTargetView, parent, this, refreshListener)
        }
    }
}
