/*
 * Shows one WindItem's TCZZWind values in a recycled list row and turns row taps into the item's
 * select callback. Views are looked up once per holder, and bindData refills them and the
 * selection state on each reuse.
 */
package com.telrobex.stock.service

import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteResources
import com.telrobex.stock.widget.StockTextView

class WindFieldsViewHolder(itemView: View) : RecyclerHolder<WindItem>(itemView) {

    val textRunning: TextView = itemView.findViewById(QuoteResources.Id.textRunning)
    val textToday: TextView = itemView.findViewById(QuoteResources.Id.textToday)
    val textVary: StockTextView = itemView.findViewById(QuoteResources.Id.textVary)
    val textVaryNum: TextView = itemView.findViewById(QuoteResources.Id.textVaryNum)
    val textVary3: StockTextView = itemView.findViewById(QuoteResources.Id.textVary3)
    val textVary5: StockTextView = itemView.findViewById(QuoteResources.Id.textVary5)
    val textVary10: StockTextView = itemView.findViewById(QuoteResources.Id.textVary10)
    val textValue: TextView = itemView.findViewById(QuoteResources.Id.textValue)

    /**
     * Taps on an already-selected wind are logged but ignored, so onSelect runs only when the
     * selection changes.
     */
    private fun onWindClicked(wind: TCZZWind, item: WindItem, view: View) {
        logTczz("WIND-FIELD[${wind.name}] ${wind.selected}")
        if (!wind.selected) {
            item.onSelect.run()
        }
    }
    override fun bindData(position: Int, item: WindItem) {
        // When data is null nothing is updated, so the row keeps the text, selection and click
        // listener from its previous binding.
        item.data?.let { wind ->
            textRunning.text = wind.running.toString()
            textToday.text = wind.today.toString()
            textVary.text = wind.varyText
            textVary3.text = wind.vary3Text
            textVary5.text = wind.vary5Text
            textVary10.text = wind.vary10Text
            textVaryNum.text = wind.varyNumText
            textValue.text = wind.valueText
            itemView.isSelected = wind.selected
            // The listener is replaced on every bind and captures this wind and item, so a reused
            // row never calls an earlier item's onSelect.
            itemView.setOnClickListener { view ->
                onWindClicked(wind, item, view)
            }
            logTczz("[$position]WIND-FIELD[item:${wind.hashCode()} ${wind.name}] selected=${wind.selected}")
        }
    }
}
