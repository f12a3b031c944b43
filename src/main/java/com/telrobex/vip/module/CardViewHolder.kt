/*
 * Fills one banner card view from CardBannerItem.card when the holder is created. Nothing is bound
 * later, so each holder keeps showing the card it was built with.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.vip.Card
import com.telrobex.vip.R
import com.telrobex.widget.viewpager.extension.BannerView

/**
 * A video room card of the banner: cover, live tag, title and time; a tap opens its link.
 */
class CardViewHolder(view: View, creator: CardBannerItem) : BannerView.BannerHolder<CardBannerItem>(view, creator) {

    init {
        val card = creator.card
        // With no card, the view keeps its layout defaults and gets no click handler.
        if (card != null) {
            view.findViewById<ImagerView>(R.id.imageCover).loadUrl(card.cover)
            // Uses GONE rather than INVISIBLE, so a card that is not live frees the tag's space.
            view.findViewById<View>(R.id.viewLive).visibility = if (card.type == Card.LIVE) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.textTitle).text = card.title
            view.findViewById<TextView>(R.id.textTime).text = card.time
            view.setOnClickListener { Router.openUrl(it.context, card.url) }
        }
    }
}
