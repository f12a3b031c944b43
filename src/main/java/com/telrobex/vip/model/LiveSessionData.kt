/*
 * Holds one live session. The three status checks exclude each other, and a null or other
 * liveStatus makes all three false.
 */
package com.telrobex.vip.model

import java.io.Serializable

/**
 * A session of a live. liveStatus 0 is announced (forecast), 1 live, 2 over with a playback.
 */
class LiveSessionData(
    val sessionId: String?,
    val name: String?,
    val acrossCover: String?,
    val liveStatus: Int?,
    val warmUp: Int?,
    val warmUpVideoId: String?,
    val liveStreamInfoList: List<StreamInfo>?,
    val playbackVideoBaseInfoDTO: PlaybackVideoBaseInfo?
) : Serializable {

    val isForecast: Boolean
        get() = liveStatus == 0

    val isLiving: Boolean
        get() = liveStatus == 1

    val isPlayback: Boolean
        get() = liveStatus == 2

    /**
     * The first stream's address, "" without one.
     */
    val liveStreamAddress: String
        get() = liveStreamInfoList?.firstOrNull()?.address ?: ""

    /**
     * A null address on the first stream also yields "" from liveStreamAddress; later streams are
     * never read.
     */
    class StreamInfo(var address: String?) : Serializable

    class PlaybackVideoBaseInfo(val videoId: String?) : Serializable
}
