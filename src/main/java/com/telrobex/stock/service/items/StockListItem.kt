/*
 * Recycler item that shows one StockItemViewData in the stock list layout and passes its optional
 * callback to each view holder it builds.
 */
package com.telrobex.stock.service.items

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.service.R

class StockListItem(itemData: StockItemViewData) : RecyclerItem<StockItemViewData>(itemData) {
    override fun getLayout(): Int {
        return R.layout.stock_service_stocks_list_item
    }

    var optionalCallback: ((Int, StockListItem)-> Unit)? = null
    override fun buildViewHolder(itemView: View): RecyclerHolder<*> {
        // The callback is read only here, so a later change does not reach holders already built.
        return StockItemResultViewHolder(itemView).also {
            it.setCallback(optionalCallback)
        }
    }
}
