/*
 * A stock-news list item that pairs the stock_news_item layout with a StockNewsHolder built around
 * each row view, inheriting BaseInfoItem's quote helpers.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.InfoUi
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem

class StockNewsInfoItem(ui: InfoUi?) : BaseInfoItem(ui) {

    override fun getLayout(): Int {
        return ResourceIds.LayoutRes2.stock_news_item
    }

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
        return StockNewsHolder(itemView)
    }



}
