/*
 * Builds a banner page for one TextRoom entirely in init. It sets the static avatar and name, then
 * fills the count and last message through show. The room's subscriber can call show again later
 * with fresher room data.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.vip.R
import com.telrobex.vip.TextRoom
import com.telrobex.widget.viewpager.extension.BannerView

/**
 * A text live room of the banner: avatar, name, online count and its last message; a tap opens
 * the room. An old room shows its count and messages once its subscriber hands them on.
 */
class RoomViewHolder(view: View, creator: RoomBannerItem) : BannerView.BannerHolder<RoomBannerItem>(view, creator) {

    private val textCount: TextView = view.findViewById(R.id.textCount)
    private val textMessage: TextView = view.findViewById(R.id.textMessage)

    init {
        val room = creator.room
        view.findViewById<ImagerView>(R.id.viewAvatar).asCircle().loadUrl(room.avatar)
        view.findViewById<TextView>(R.id.textName).text = room.name
        // The initial snapshot is shown before subscribing, so the page has text even if no update
        // ever arrives.
        show(room)
        // Updates arrive as a map of rooms, and only the entry under this room's id is used. A
        // null map or a missing id leaves the page unchanged.
        room.subscriber?.subscribe(Observer { rooms -> rooms?.get(room.id)?.let { show(it) } })
        view.setOnClickListener { Router.openUrl(it.context, room.url) }
    }

    private fun show(room: TextRoom) {
        textCount.text = textCount.resources.getString(R.string.vip_rooms_user_count, room.userCount)
        textMessage.text = room.messageList?.lastOrNull()?.content
    }
}
