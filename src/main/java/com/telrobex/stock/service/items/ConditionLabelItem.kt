/*
 * Two list items that each show one string and share TextHolder for binding: a line of chosen
 * conditions and a footer with fixed text.
 */
package com.telrobex.stock.service.items

import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.service.R

/**
 * One line of the chosen conditions on the result page, e.g. "· 技术面【x;y】".
 */
class ConditionLabelItem(label: String) : RecyclerItem<String>(label) {

    override fun getLayout(): Int = R.layout.stock_service_result_condition_list_item

    override fun buildViewHolder(itemView: View): RecyclerHolder<*> = TextHolder(itemView)

    /** Shows an item's text in a layout whose root is the TextView. */
    internal class TextHolder(itemView: View) : RecyclerHolder<RecyclerItem<String>>(itemView) {
        // The cast needs the layout's root to be a TextView; any other root throws
        // ClassCastException at bind time.
        override fun bindData(position: Int, item: RecyclerItem<String>) {
            (itemView as TextView).text = item.data
        }
    }
}

/**
 * The last row of the result list.
 */
class FooterItem private constructor(text: String) : RecyclerItem<String>(text) {

    override fun getLayout(): Int = R.layout.stock_service_footer_item

    /**
     * Reusing TextHolder means the footer layout's root must be a TextView too.
     */
    override fun buildViewHolder(itemView: View): RecyclerHolder<*> = ConditionLabelItem.TextHolder(itemView)

    companion object {
        // The private constructor leaves create() as the only way in, so every footer shows the
        // same text.
        fun create(): FooterItem = FooterItem("已展示全部个股")
    }
}
