/*
 * Wraps a LongTouUI as a recycler item that inflates the long-tou stock row layout and builds a
 * LongTouStockViewHolder, handing it whatever switch callback is set when the holder is created.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouUI
import com.telrobex.stock.quote.R
import com.telrobex.stock.service.LongTouStockViewHolder

class LongTouStockItem(stock: LongTouUI) : RecyclerItem<LongTouUI>(stock) {

    var switchOptionalCallback: ((Int, LongTouStockItem) -> Unit)? = null

    override fun getLayout(): Int = R.layout.stock_service_ltmx_item_stock

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
        val holder = LongTouStockViewHolder(itemView)
        // The function reference is copied into the holder here, so reassigning
        // switchOptionalCallback later does not reach holders already built.
        holder.switchOptional = switchOptionalCallback
        return holder
    }
}
