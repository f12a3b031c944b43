/*
 * Holds a condition chip's data and its list item; the item keeps delete and select callbacks and
 * passes them to the holder it builds.
 */
package com.telrobex.stock.service.items

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Filters
import com.telrobex.stock.service.R

/**
 * One condition chip of a screener group; filter is what the stock query sends for it.
 */
class StockConditionItemViewData(
    val groupName: String?,
    val label: String?,
    val filter: Filters
) {
    /**
     * The selection flag sits on the data itself, so it follows the instance wherever that
     * instance is shown; it is false at creation.
     */
    var isSelected = false
}

class StockConditionItem(data: StockConditionItemViewData) : RecyclerItem<StockConditionItemViewData>(data) {

    private var onDelete: ((Int, StockConditionItem) -> Unit)? = null
    private var onSelect: ((Int, StockConditionItem) -> Unit)? = null

    fun setOnDeleteListener(listener: (Int, StockConditionItem) -> Unit) {
        onDelete = listener
    }

    fun setOnSelectListener(listener: (Int, StockConditionItem) -> Unit) {
        onSelect = listener
    }

    override fun getLayout(): Int = R.layout.stock_service_condition_item

    override fun buildViewHolder(itemView: View): RecyclerHolder<*> =
        StockConditionItemViewHolder(itemView).also {
            // The callbacks are copied when the holder is built, so a listener set later does not
            // reach holders that already exist.
            it.onDel = onDelete
            it.onSelect = onSelect
        }
}
