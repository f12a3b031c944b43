/*
 * Wraps a possibly null card as one banner page, supplying the page layout and a CardViewHolder
 * built with this item.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.vip.Card
import com.telrobex.vip.R
import com.telrobex.widget.viewpager.extension.BannerView

class CardBannerItem(val card: Card?) : BannerView.BannerHolderCreator() {
    override fun getLayoutId(): Int = R.layout.vip_recommend_item_live

    override fun createHolder(view: View): BannerView.BannerHolder<*> {
        return CardViewHolder(view, this)
    }
}
