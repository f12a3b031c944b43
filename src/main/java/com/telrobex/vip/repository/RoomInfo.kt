/*
 * A room entry whose address builders, also used by other room types, hand off to a new
 * ZXChiefPackageData on each call.
 */
package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A live room the member may enter; highlight 1 marks it live now.
 */
class RoomInfo(val roomId: String?, val roomName: String?, val highlight: Int?, val dataSource: Int?) : Serializable {

    /**
     * A missing dataSource counts as 1.
     */
    fun getUrl(): String = url(dataSource ?: 1, roomId)

    companion object {
        /**
         * The text room's page, as the exclusive packages open it.
         */
        @JvmStatic
        fun url(dataSource: Int, roomId: String?): String = ZXChiefPackageData().getTextRoomUrl(dataSource, roomId)

        // The video counterpart of url, taking the same dataSource and roomId.
        @JvmStatic
        fun videoUrl(dataSource: Int, roomId: String?): String = ZXChiefPackageData().getVideoRoomUrl(dataSource, roomId)
    }
}
