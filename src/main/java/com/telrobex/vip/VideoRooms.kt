/*
 * isEmpty is true only when both lists are null or empty.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * Video rooms split into those live now and the others.
 */
class VideoRooms(val lives: List<Card>?, val others: List<Card>?) : Serializable {
    fun isEmpty(): Boolean = lives.isNullOrEmpty() && others.isNullOrEmpty()
}
