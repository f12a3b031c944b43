/*
 * Exposes a circle post's title and link as stored, and its millisecond time as MM-dd HH:mm text
 * in the device's time zone, or null when the time is absent.
 */
package com.telrobex.vip.repository

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A post of the research circle: its title, time (ms) and link.
 */
class CircleData(private val title: String?, private val time: Long?, private val link: String?) : Serializable {
    fun getTitle() = title
    fun getTime(): String? = time?.let { SimpleDateFormat("MM-dd HH:mm").format(Date(it)) }
    fun getUrl() = link
}
