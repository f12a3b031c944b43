/*
 * Binds a single filter condition chip: its label, selected styling and a delete icon. Taps on the
 * label and on the delete icon forward the bound position and item to the onSelect and onDel
 * callbacks; while a callback is unassigned, its tap does nothing.
 */
package com.telrobex.stock.service.items

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.service.R

class StockConditionItemViewHolder(itemView: View) : RecyclerHolder<StockConditionItem>(itemView) {

    var onDel: ((index: Int, origin: StockConditionItem) -> Unit)? = null
    var onSelect: ((index: Int, origin: StockConditionItem) -> Unit)? = null

    private fun onSelectClick(
        context: StockConditionItemViewHolder,
        position: Int,
        item: StockConditionItem,
        view: View
    ) {
        context.onSelect?.invoke(position, item)
    }

    private fun onDeleteClick(
        context: StockConditionItemViewHolder,
        position: Int,
        item: StockConditionItem,
        view: View
    ) {
        context.onDel?.invoke(position, item)
    }

    /**
     * Click listeners are replaced on every bind, so they always report the position this holder
     * was last bound at.
     */
    override fun bindData(position: Int, item: StockConditionItem) {
        val data = item.data
        val title: TextView = itemView.findViewById(R.id.conditionTv)!!

        if (data.isSelected) {
            title.setTextColor(title.context.getColor(R.color.stock_filter_condition_selected_text))
            // Typeface.create derives the bold or normal variant from the current typeface,
            // keeping the family while the style toggles.
            title.typeface = Typeface.create(title.typeface, Typeface.BOLD)
            title.setBackgroundResource(R.drawable.shape_stock_condition_seleted_bg)
        } else {
            title.setTextColor(title.context.getColor(R.color.stock_filter_condition_unselected_text))
            title.typeface = Typeface.create(title.typeface, Typeface.NORMAL)
            title.setBackgroundResource(R.drawable.shape_stock_condition_unseleted_bg)
        }
        // A null label shows as empty text.
        title.text = (data.label?:"")
        title.setOnClickListener {
            onSelectClick(this, position, item, it)
        }

        val del: ImageView = itemView.findViewById(R.id.conditionDel)!!
        del.setOnClickListener {
            onDeleteClick(this, position, item, it)
        }
        // INVISIBLE rather than GONE keeps the icon's space reserved whether or not the chip is
        // selected.
        del.visibility = if (!data.isSelected) View.INVISIBLE else View.VISIBLE
    }
}
