package com.telrobex.vip.model

import java.io.Serializable

/**
 * A page of a live's past sessions.
 */
class LivePlaybackRequest(val liveId: String?, val pageNo: Int?, val pageSize: Int?) : Serializable
