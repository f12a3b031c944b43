/*
 * Binds one wind row with a position number, name, id, an optional colored flag and the selected
 * state. A click is logged and, only for an unselected wind, runs the item's select action.
 */
package com.telrobex.stock.service

import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteResources

class WindNameViewHolder(itemView: View) : RecyclerHolder<WindItem2>(itemView) {
    companion object {
        private fun onWindClick(wind: TCZZWind, item: WindItem2, view: View?) {
            logTczz("WIND-NAME[${wind.name}] ${wind.selected}")
            // Clicking a wind that is already selected only logs, so repeated clicks on the
            // selected row trigger nothing more.
            if (!wind.selected) {
                item.selectAction().run()
            }
        }
    }

    val textIndex: TextView = itemView.findViewById(QuoteResources.Id.textIndex)
    val textName: TextView = itemView.findViewById(QuoteResources.Id.textName)
    val textCode: TextView = itemView.findViewById(QuoteResources.Id.textCode)
    val textFlag: TextView = itemView.findViewById(QuoteResources.Id.textFlag)

    init {
        itemView.setBackgroundResource(QuoteResources.Color2.stock_service_tczz_item_wind_left)
    }

    override fun bindData(position: Int, item: WindItem2) {
        // An item without data leaves the row's previous text and click listener in place.
        val data = item.data ?: return
        // Numbering uses absoluteAdapterPosition plus one instead of the position argument, so the
        // first row shows 1.
        textIndex.text = (absoluteAdapterPosition + 1).toString()
        textName.text = data.name
        textCode.text = data.id
        // With a flag label, its text, text color (first) and background (second) are applied and
        // the flag is shown; without one, the flag is GONE.
        textFlag.visibility = data.flagLabel?.let { tag ->
            textFlag.text = tag.labelText()
            val pair = tag.colorRes()
            textFlag.setTextColor(pair.first)
            textFlag.setBackgroundResource(pair.second)
            View.VISIBLE
        } ?: View.GONE
        itemView.isSelected = data.selected
        itemView.setOnClickListener { view ->
            onWindClick(data,item, view)
        }
    }
}
