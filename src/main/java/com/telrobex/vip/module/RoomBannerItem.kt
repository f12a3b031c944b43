/*
 * Wraps one text room as a banner page: the banner inflates the room layout and builds a
 * RoomViewHolder, passing it this item.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.vip.R
import com.telrobex.vip.TextRoom
import com.telrobex.widget.viewpager.extension.BannerView

class RoomBannerItem(val room: TextRoom)
    : BannerView.BannerHolderCreator() {
    override fun getLayoutId(): Int {
        return R.layout.vip_rooms_item_room
    }

    override fun createHolder(view: View): BannerView.BannerHolder<*> {
        return RoomViewHolder(view, this)
    }
}
