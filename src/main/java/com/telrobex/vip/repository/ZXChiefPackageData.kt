/*
 * Holds one serializable package service entry and builds its live room link. Whether the room is
 * text or video is chosen from serviceType.
 */
package com.telrobex.vip.repository

import com.telrobex.platform.common.Router
import com.telrobex.web.Webs
import java.io.Serializable

data class ZXChiefPackageData(
    val packageName: String? = null,
    val packageNo: String? = null,
    val referNo: String? = null,
    val serviceName: String? = null,
    val serviceType: String? = null,
): Serializable {
    //是否有文字直播
    fun isTextLive(): Boolean {
        return serviceType == "text_live"
    }

    //是否有视频直播
    fun isVideoLive(): Boolean {
        return serviceType == "live_video_new"
    }

    //房间跳转链接
    fun getUrl(): String {
        // Any other serviceType, including null, gets the video URL. Passing 0 always selects the
        // web page branch.
        return if (isTextLive()) {
            getTextRoomUrl(0, referNo)
        } else {
            getVideoRoomUrl(0, referNo)
        }
    }

    fun getTextRoomUrl(dataSource: Int?, roomId: String?): String {
        // Only a dataSource of 1 takes the router route; null and any other value give the web
        // page. A null roomId is written into the URL as "null".
        return if ((dataSource == null) || (dataSource != 1)) {
            Webs.concatBaseUrl("/ldx/live-text-streaming?liveId=$roomId")
        } else {
            Router.newRequest("/pictureTextLiveRoom")
                .addParam("businessId", roomId)
                .build()
        }
    }

    fun getVideoRoomUrl(dataSource: Int?, roomId: String?): String {
        return if ((dataSource == null) || (dataSource != 1)) {
            Webs.concatBaseUrl("/ldx/live-broadcast/livePage?liveId=$roomId")
        } else {
            // For dataSource 1 the video room is addressed through concatUrl with a fixed vid of
            // 0.
            Webs.concatUrl(1, "/live/room-v?roomId=$roomId&vid=0")
        }
    }
}
