/*
 * A RecyclerItem that wraps one QuotingSymbol. Its holder writes the name, price and percent
 * change, and sets the rise styling of both StockTextViews from the quote's varyValue.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.widget.StockTextView
import com.telrobex.vip.R

/**
 * A stock of a research column's position change: name, price and change; a tap opens its quote.
 */
class RCJYStockItem(symbol: QuotingSymbol) : RecyclerItem<QuotingSymbol>(symbol) {

    override fun getLayout(): Int = R.layout.vip_rcjy_item_stock

    override fun buildViewHolder(itemView: View): RecyclerHolder<RCJYStockItem> = object : RecyclerHolder<RCJYStockItem>(itemView) {
        val textName: TextView = itemView.findViewById(R.id.textName)
        val textPrice: StockTextView = itemView.findViewById(R.id.textPrice)
        val textVary: StockTextView = itemView.findViewById(R.id.textVary)

        override fun bindData(position: Int, item: RCJYStockItem) {
            // A null symbol leaves the holder showing whatever it last bound.
            val symbol = item.data ?: return
            // A missing quote counts as 0, and only a strictly positive change counts as a rise.
            // For example, varyValue 0.8 gives true, while 0 or -0.3 gives false.
            val rise = (symbol.quote?.varyValue ?: 0f) > 0f
            textName.text = symbol.name
            textPrice.setAdjust(rise)
            textPrice.text = symbol.price
            textVary.setAdjust(rise)
            textVary.text = symbol.varyPercent
            itemView.setOnClickListener { QuoteUtils.navigateToQuote(it.context, symbol.symbol) }
        }
    }
}
