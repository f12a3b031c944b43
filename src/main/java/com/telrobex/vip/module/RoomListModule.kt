/*
 * Shows a list of text rooms as a paged banner inside a module. The module gives the layout and
 * builds a RoomListHolder. The holder sets up the banner once when created. On each bind it turns
 * the room list into banner items and picks a page width from how many there are.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.FrameLayout
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView
import com.telrobex.vip.R
import com.telrobex.vip.TextRoom

class RoomListModule : ItemModule<List<TextRoom>>() {
    override fun getLayout(): Int {
        return R.layout.vip_rooms
    }

    override fun getMaxLevel(): Float {
        return 4F
    }

    override fun buildViews(itemView: View): ModuleHolder<List<TextRoom>> {
        return RoomListHolder(itemView)
    }

    class RoomListHolder(itemView: View)
        : ModuleHolder<List<TextRoom>>(itemView) {
        val viewBanner: DotBannerView

        init {
            viewBanner = itemView.findViewById(R.id.viewBanner)
            viewBanner.setLoopEnable(false)
            //调整底部距离
            val layoutParams = viewBanner.viewPager.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = viewBanner.resources.getDimensionPixelSize(R.dimen.vip_rooms_room_bottom)
        }

        override fun bind(position: Int, item: ItemModule<List<TextRoom>>) {
            val roomList = item.data
            // A null list skips the update, so the banner keeps whatever it showed before.
            roomList?.let {
                val listForBanner = ArrayList<RoomBannerItem>(it.size)
                it.forEach {
                    listForBanner.add(RoomBannerItem(it))
                }
                //仅一条记录前后不显示页面，不能轮播
                val width = if (listForBanner.size <= 1) 1f else 0.93f
                viewBanner.setPageWidth(width)
                viewBanner.setDataList(listForBanner)
            }
        }
    }
}
