/*
 * Defines a pool stock row for the field columns; its watchlist switch is reported through a
 * callback handed to WXCZFieldViewHolder.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouUI
import com.telrobex.stock.quote.R

/**
 * A pool stock's field columns (LTWX pages), drawn by WXCZFieldViewHolder; isWXJZPage picks the
 * foreign-holding columns over the growth ones.
 */
class LongTouItem2(private val isWXJZPage: Boolean, stock: LongTouUI) : RecyclerItem<LongTouUI>(stock) {

    private var onChanged: ((Int, LongTouItem2) -> Unit)? = null

    fun setOnChanged(callback: (Int, LongTouItem2) -> Unit) {
        onChanged = callback
    }

    override fun getLayout(): Int = R.layout.stock_service_ltwx_item_fields

    /**
     * onChanged is copied when the holder is built, so setOnChanged must be called before the list
     * builds this item's holder.
     */
    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> =
        WXCZFieldViewHolder(isWXJZPage, itemView).also { it.switchOptional = onChanged }
}
