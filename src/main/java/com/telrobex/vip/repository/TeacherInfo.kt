/*
 * getUrl opens the teacher's text room through RoomInfo.url, treating a missing dataSource as 1.
 */
package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A chief teacher of the member; the teacher's text room opens from the card.
 */
class TeacherInfo(
    val name: String?,
    val avatar: String?,
    val nickName: String?,
    val roomId: String?,
    val dataSource: Int?
) : Serializable {
    fun getUrl(): String = RoomInfo.url(dataSource ?: 1, roomId)
}
