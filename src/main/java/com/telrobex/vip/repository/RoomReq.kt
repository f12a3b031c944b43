/*
 * Serializable request carrying a list of room type codes, with 3 and 5 as the default.
 */
package com.telrobex.vip.repository

import java.io.Serializable

data class RoomReq(
    val roomTypeList: IntArray = intArrayOf(3, 5)
): Serializable {

    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoomReq

        // Replaces data-class equality, which compares IntArray fields by reference; hashCode also
        // uses the contents, so equal requests hash alike.
        return roomTypeList.contentEquals(other.roomTypeList)
    }

    override fun hashCode(): Int {
        return roomTypeList.contentHashCode()
    }
}
