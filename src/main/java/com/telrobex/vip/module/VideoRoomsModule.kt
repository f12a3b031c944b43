/*
 * Merges a VideoRooms into one list of CardBannerItem pages and hands the whole list to the
 * DotBannerView on each bind.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView
import com.telrobex.vip.R
import com.telrobex.vip.VideoRooms

/**
 * The video rooms: a banner of room cards, the rooms live now first.
 */
class VideoRoomsModule : ItemModule<VideoRooms>() {

    override fun getLayout() = R.layout.vip_recommend

    override fun getMaxLevel() = 8f

    override fun buildViews(itemView: View): ModuleHolder<VideoRooms> = object : ModuleHolder<VideoRooms>(itemView) {
        val viewBanner: DotBannerView = itemView.findViewById(R.id.viewBanner)

        override fun bind(position: Int, item: ItemModule<VideoRooms>) {
            val rooms = item.data ?: return
            // Null parts count as empty. With 2 live rooms and 3 others, the banner gets 5 pages,
            // the 2 live ones first.
            val cards = (rooms.lives.orEmpty() + rooms.others.orEmpty()).map { CardBannerItem(it) }
            viewBanner.setDataList(cards)
        }
    }
}
