/*
 * A RecyclerItem for one stock in a news row's strip. Its holder fills StockViewHolder's views and
 * derives the text styling, the arrow and the background from the quote's varyValue.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.vip.R

/**
 * A stock named by a news item; withArrow adds the rise or fall arrow. A tap opens its quote.
 */
class StockItem(symbol: QuotingSymbol?, val withArrow: Boolean) : RecyclerItem<QuotingSymbol>(symbol) {

    override fun getLayout(): Int = R.layout.vip_watch_item_symbol

    override fun buildViewHolder(itemView: View): RecyclerHolder<StockItem> = object : RecyclerHolder<StockItem>(itemView) {

        val views = StockViewHolder(itemView)

        override fun bindData(position: Int, item: StockItem) {
            val symbol = item.data ?: return
            views.nameView.text = symbol.name
            // A null quote is treated as no change.
            val varyValue = symbol.quote?.varyValue ?: 0f
            views.varyView.setAdjust(varyValue > 0f)
            views.varyView.text = symbol.varyPercent
            // Resource 0 clears the icon. There is no arrow unless withArrow is set and the change
            // is non-zero; for example, withArrow with varyValue -1.2 gives the down arrow.
            views.iconView.setImageResource(
                if (!item.withArrow) 0 else if (varyValue > 0f) R.drawable.vip_watch_up else if (varyValue < 0f) R.drawable.vip_watch_down else 0
            )
            // Only a negative change takes the fall background; a change of zero uses the rise
            // background.
            itemView.setBackgroundResource(
                if (varyValue < 0f) R.drawable.vip_watch_symbol_background_fall else R.drawable.vip_watch_symbol_background_rise
            )
            itemView.setOnClickListener { QuoteUtils.navigateToQuote(it.context, symbol.symbol) }
        }
    }
}
