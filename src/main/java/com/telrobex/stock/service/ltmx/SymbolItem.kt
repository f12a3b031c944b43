/*
 * Wraps a LongTouUI as a recycler item that inflates the symbol layout and binds it with a
 * WXNameViewHolder, which is built from the view alone.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouUI
import com.telrobex.stock.quote.R

class SymbolItem(stock: LongTouUI) : RecyclerItem<LongTouUI>(stock) {

    override fun getLayout(): Int = R.layout.stock_service_item_symbol

    override fun buildViewHolder(itemView: View): RecyclerHolder<*> {
        return WXNameViewHolder(itemView)
    }
}
