package com.telrobex.vip.model

import java.io.Serializable

/**
 * A page of a live's past sessions and how many there are in all.
 */
class LivePlaybackWrapper(val list: List<LivePlaybackData>?, val total: Int?) : Serializable
