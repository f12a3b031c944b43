/*
 * Adds a footer row whose text is given per instance, unlike FooterItem's fixed text; it reuses
 * TextHolder, so the footer layout's root must be a TextView.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.service.R
import com.telrobex.stock.service.items.ConditionLabelItem

/**
 * The last row of a pool list, showing text.
 */
class LongTouFooterItem(text: String) : RecyclerItem<String>(text) {

    override fun getLayout(): Int = R.layout.stock_service_footer_item

    override fun buildViewHolder(itemView: View): RecyclerHolder<*> = ConditionLabelItem.TextHolder(itemView)
}
