/*
 * Holds one text room; the counts and status stay 0 until set.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * A text live room. Old rooms get their messages and online count in a later request, which a
 * subscriber hands on.
 */
class TextRoom(
    val id: String,
    val name: String?,
    val avatar: String?,
    val url: String,
    val videoUrl: String
) : Serializable {

    var isOld = false

    var userCount = 0

    var roomStatus = 0

    var messageList: List<ChatMessage>? = null

    /**
     * Marked transient, so the subscriber is left out when the room is serialized and is null
     * after deserialization.
     */
    @Transient
    var subscriber: ObserverSubscriber? = null

    /**
     * Only old rooms load their messages later.
     */
    fun isSubscribable(): Boolean = isOld
}
