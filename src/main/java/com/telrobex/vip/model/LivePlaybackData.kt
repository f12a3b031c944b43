package com.telrobex.vip.model

import java.io.Serializable

/**
 * A past session of a live: its cover, name and start time (ms).
 */
class LivePlaybackData(
    val liveId: String?,
    val sessionId: String?,
    val name: String?,
    val acrossCover: String?,
    val startTime: Long?
) : Serializable
