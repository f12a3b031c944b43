/*
 * Wraps a video room for display. A missing status reads as 0, so the room is not live, and a
 * missing data source counts as 1 when building the video room address.
 */
package com.telrobex.vip.repository

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A video live room; liveStatus 1 (Card.LIVE) is live now.
 */
class LiveRoomInfo(
    val roomId: String?,
    val roomName: String?,
    val liveStatus: Int?,
    val coverUrl: String?,
    val startTime: Long?,
    val dataSource: Int?
) : Serializable {

    fun getStatus(): Int = liveStatus ?: 0

    fun getCover(): String? = coverUrl

    fun getTime(): String? = startTime?.let { SimpleDateFormat("MM-dd HH:mm").format(Date(it)) }

    fun getUrl(): String = RoomInfo.videoUrl(dataSource ?: 1, roomId)
}
