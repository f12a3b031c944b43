/*
 * Gives a JZLTModel row the symbol layout and a NameViewHolder built from its inflated view.
 */
package com.telrobex.stock.service

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteResources

class NameItem(model: JZLTModel) : JZLTItem(model) {

    override fun buildViewHolder(itemView: View): RecyclerHolder<*>? {
        return NameViewHolder(itemView)
    }

    override fun getLayout(): Int {
        return QuoteResources.LayoutRes2.stock_service_item_symbol
    }

}
