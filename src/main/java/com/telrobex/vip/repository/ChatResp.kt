/*
 * Mirrors the nested JSON of a chat feed: each feed wraps a show with its sender, text and an
 * image whose origin holds the image address. Every level may be null.
 */
package com.telrobex.vip.repository

import java.io.Serializable

/**
 * The messages of an old text room.
 */
class ChatResp(val feeds: List<Feed?>?) : Serializable {

    class Feed(val show: Show?) : Serializable

    class Show(val userInfo: UserInfo?, val chatContent: String?, val image: Image?) : Serializable

    class UserInfo(val userId: String?, val nickname: String?) : Serializable

    class Image(val origin: Origin?) : Serializable

    class Origin(val validUrl: String?) : Serializable
}
