/*
 * Wraps a TCZZStock as a recycler item, giving it the stock name row layout and a
 * StockNameViewHolder built on the inflated view.
 */
package com.telrobex.stock.service

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.quote.QuoteResources

class StockNameItem(stock: TCZZStock) : RecyclerItem<TCZZStock>(stock) {
    override fun getLayout(): Int = QuoteResources.LayoutRes2.stock_service_tczz_item_name

    override fun buildViewHolder(itemView: View): RecyclerHolder<*> = StockNameViewHolder(itemView)
}
