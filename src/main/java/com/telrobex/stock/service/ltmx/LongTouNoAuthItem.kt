/*
 * Wraps a LongTouStock as a recycler row: getLayout supplies the no-auth layout id, and
 * buildViewHolder binds the inflated view with a LongTouMarketViewHolder.
 */
package com.telrobex.stock.service.ltmx

import android.view.View

import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouStock
import com.telrobex.stock.quote.QuoteResources

class LongTouNoAuthItem(
    stock: LongTouStock
) : RecyclerItem<LongTouStock>(stock) {

    override fun getLayout(): Int = QuoteResources.LayoutRes2.stock_service_ltmx_item_noauth

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> =
        LongTouMarketViewHolder(
            itemView
        )
}
