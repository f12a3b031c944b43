/*
 * Binds a pool stock's name and code into the fixed name column of the pool table.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.quote.R

/**
 * The fixed name column of an LTWX pool: a stock's name and code; a tap opens its quote page.
 */
class WXNameViewHolder(itemView: View) : RecyclerHolder<SymbolItem>(itemView) {

    /**
     * Looked up once per holder and reused for every row that holder binds.
     */
    private val textName: TextView = itemView.findViewById(R.id.textName)
    private val textCode: TextView = itemView.findViewById(R.id.textCode)

    override fun bindData(position: Int, item: SymbolItem) {
        // With no data, the views keep whatever a previous row bound into this recycled holder.
        val stock = item.data ?: return
        textName.text = stock.stockName
        textCode.text = stock.stockCode
        itemView.setOnClickListener { QuoteUtils.navigateToQuote(it.context, stock.quotingSymbol.value) }
    }
}
