/*
 * Holds a scheduled live; planStartTime is a var and planStartTimeStr starts null, so both can be
 * set after parsing.
 */
package com.telrobex.vip.model

import java.io.Serializable

/**
 * A live of today's schedule with its current session; planStartTimeStr ("HH:mm") is set by the
 * repository.
 */
class TodayLiveData(
    val liveId: String?,
    val liveName: String?,
    val acrossCover: String?,
    var planStartTime: Long?,
    val liveSessionSimpleInfoDTO: LiveSessionData?
) : Serializable {
    var planStartTimeStr: String? = null
}
