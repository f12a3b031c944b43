/*
 * Binds one QuoteItem to a quote card that shows its name, price, and change. It marks the card
 * selected when its symbol matches the item's selector, and passes the tapped data to that
 * selector.
 */
package com.telrobex.stock.quote.market

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.R
import com.telrobex.stock.quote.widgets.StateBackground
import com.telrobex.stock.widget.StockTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
private class QuoteHolder(
    itemView: View
) : RecyclerHolder<QuoteItem>(itemView) {

    val textName: TextView = itemView.findViewById(R.id.text_name)
    val textPrice: StockTextView = itemView.findViewById(R.id.text_price)
    val textVary: StockTextView = itemView.findViewById(R.id.text_vary)

    init {
        textPrice.setAdjust(true)
        textPrice.setCallback(
            StateBackground(
                itemView,
                R.drawable.stock_quote_card_index_rise,
                R.drawable.stock_quote_card_index_fall,
                R.drawable.stock_quote_card_index_none
            )
        )
    }

    override fun bindData(position: Int, item: QuoteItem) {
        // Items without data return early, so a recycled view keeps its previous text, selection
        // state, and click listener.
        val data = item.data ?: return
        textName.text = data.name
        textPrice.text = data.price
        // Puts the absolute change and the percentage on one line, separated by two spaces.
        textVary.text = "${data.varyValue}  ${data.varyPercent}"
        // TextUtils.equals treats two nulls as equal, so a null symbol with nothing selected also
        // marks the card selected.
        itemView.isSelected = TextUtils.equals(data.symbol, item.selector.getSelected()?.symbol)
        // The listener is replaced on every bind, and taps on the already-selected card are
        // ignored, so select is not repeated for the same symbol.
        itemView.setOnClickListener { view ->
            if (!view.isSelected) item.selector.select(data)
        }
    }
}
