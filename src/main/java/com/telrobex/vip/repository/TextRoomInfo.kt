/*
 * Serializable room data that turns either teacher messages or older feed entries into one list of
 * ChatMessage, with HTML reduced to plain text. It also builds page and video URLs from the room's
 * data source. A dataSource of 0 selects teacherMsg. Any other value, including null, selects the
 * oldTextRoomMsg feeds, which matches isOld.
 */
package com.telrobex.vip.repository

import android.os.Build
import android.text.Html
import com.telrobex.vip.ChatMessage
import java.io.Serializable

data class TextRoomInfo(
    val roomId: String,
    val roomName: String?,
    val roomImageHead: String?,
    val roomStatus: Int,
    val dataSource: Int?,
    val onlineNum: Int,
    val teacherMsg: List<Msg>?,
    var oldTextRoomMsg: ChatResp?
) : Serializable {

    val messages: List<ChatMessage>?
        get() {
            // The list is rebuilt on every access. Any exception is printed and yields null, so a
            // conversion failure looks the same as having no messages.
            return try {
                if (dataSource == 0) {
                    if (teacherMsg != null) {
                        val list = mutableListOf<ChatMessage>()
                        teacherMsg.forEach {
                            list.add(
                                ChatMessage(
                                    it.teacherId ?: "",
                                    it.nickName,
                                    if (it.content == null) null else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                        it.content,
                                        Html.FROM_HTML_MODE_COMPACT
                                    ).toString() else {
                                        // Below API 24 only the one-argument fromHtml overload
                                        // exists, so no compact-mode flag can be passed.
                                        Html.fromHtml(it.content).toString()
                                    },
                                    it.url
                                )
                            )
                        }
                        list
                    } else {
                        null
                    }
                } else if (oldTextRoomMsg?.feeds != null) {
                    val list = mutableListOf<ChatMessage>()
                    // A null feed entry fails the !! below, which sends the whole getter to the
                    // catch and returns null rather than a partial list.
                    oldTextRoomMsg?.feeds?.forEach {
                        list.add(
                            ChatMessage(
                                it!!.show?.userInfo?.userId ?: "",
                                it.show?.userInfo?.nickname,
                                it.show?.chatContent.let {
                                    // The let runs even for a null chatContent, so the null check
                                    // inside keeps the message text null.
                                    if (it == null) null else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                        it,
                                        Html.FROM_HTML_MODE_COMPACT
                                    ).toString() else {
                                        Html.fromHtml(it).toString()
                                    }
                                },
                                it.show?.image?.origin?.validUrl
                            )
                        )
                    }
                    list
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * When dataSource is null, source 1 is used, so such rooms get the same URL as source 1.
     */
    fun getUrl(): String = RoomInfo.url(dataSource ?: 1, roomId)

    fun getVideoUrl(): String = RoomInfo.videoUrl(dataSource ?: 1, roomId)

    fun isOld(): Boolean {
        // Returns true for null and for every non-zero source, the same cases where messages reads
        // the feeds.
        return dataSource == null || dataSource != 0
    }
}
