/*
 * Holds a screener group's view data and the list item that draws it through
 * StockConditionGroupItemViewHolder with the group layout.
 */
package com.telrobex.stock.service.items

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.service.R

/**
 * One screener group: its head, whether a choice is required, whether only one of its
 * conditions may be chosen, and its conditions.
 */
class StockConditionGroupItemViewData(
    val name: String?,
    val description: String?,
    val icon: String?,
    val required: Boolean?,
    val singleSelect: Boolean?,
    val items: List<StockConditionItem>?
)

/**
 * The condition fragment reads data.name and data.required from these items to seed
 * ConditionStore's group states before the list is shown.
 */
class StockConditionGroupItem(data: StockConditionGroupItemViewData) : RecyclerItem<StockConditionGroupItemViewData>(data) {

    override fun getLayout(): Int = R.layout.stock_service_condition_group_item

    override fun buildViewHolder(itemView: View): RecyclerHolder<*> = StockConditionGroupItemViewHolder(itemView)
}
