/*
 * Builds the live-broadcast page path, prefixes it with the base URL through Webs.concatBaseUrl
 * and opens it with Router.openUrl. Both methods share the same livePage path and keep no state.
 * They differ only in whether the session id comes from a TodayLiveData item or is passed in
 * directly.
 */
package com.telrobex.vip.pages.live

import android.content.Context
import com.telrobex.platform.common.Router
import com.telrobex.vip.model.TodayLiveData
import com.telrobex.web.Webs

/**
 * 直播相关页面导航工具
 *
 * 统一管理从不同业务场景跳转到直播页面的 URL 构建逻辑。
 */
object LiveNavigator {

    /**
     * 从直播列表/直播卡片点击打开直播页面
     *
     * liveData.isLiving       == true → 正在直播，直接进入
     * liveData.isForecast     == true → 直播预告，直接进入
     * 其余                       → 拼 liveSessionId 参数进入
     */
    fun openLivePage(context: Context?, liveData: TodayLiveData?) {
        // A null liveData or DTO counts as neither living nor forecast, so it takes the else
        // branch. String templates then write the text null for each missing id.
        val isLiving = liveData?.liveSessionSimpleInfoDTO?.isLiving ?: false
        val isForecast = liveData?.liveSessionSimpleInfoDTO?.isForecast ?: false
        val url = if (isLiving || isForecast) {
            "/ldx/live-broadcast/livePage?liveId=${liveData?.liveId}"
        } else {
            "/ldx/live-broadcast/livePage?liveId=${liveData?.liveId}&liveSessionId=${liveData?.liveSessionSimpleInfoDTO?.sessionId}"
        }
        Router.openUrl(context, Webs.concatBaseUrl(url))
    }

    /**
     * 按指定 liveId + sessionId 打开直播页面
     *
     * 适用于已知 liveId/sessionId 的场景。
     */
    fun openLiveSession(context: Context?, liveId: String?, sessionId: String?) {
        // Null arguments are written into the query as the text null rather than left out, and
        // neither value is URL-encoded.
        val url = "/ldx/live-broadcast/livePage?liveId=$liveId&liveSessionId=$sessionId"
        Router.openUrl(context, Webs.concatBaseUrl(url))
    }
}
