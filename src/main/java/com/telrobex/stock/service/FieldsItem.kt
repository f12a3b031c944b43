/*
 * Gives a JZLTModel row the fields layout and a FieldsViewHolder built from its inflated view.
 */
package com.telrobex.stock.service

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteResources

class FieldsItem(model: JZLTModel) : JZLTItem(model) {

    override fun buildViewHolder(itemView: View): RecyclerHolder<*>? {
        return FieldsViewHolder(itemView)
    }

    override fun getLayout(): Int {
        return QuoteResources.LayoutRes2.stock_service_jzlt_item_fields
    }

}
