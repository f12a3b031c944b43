/*
 * Binds one LongTouStockItem into a list row, filling rank, name, code, change, price and sector.
 * The row's add/remove icon hands its click to the caller through switchOptional, and tapping the
 * row opens the symbol's quote.
 */
package com.telrobex.stock.service

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.quote.R
import com.telrobex.stock.service.ltmx.LongTouStockItem
import com.telrobex.stock.widget.StockTextView

class LongTouStockViewHolder(itemView: View) : RecyclerHolder<LongTouStockItem>(itemView) {

    /**
     * Read when the icon is clicked, not when binding, so a null value makes the tap do nothing.
     */
    var switchOptional: ((position: Int, data: LongTouStockItem) -> Unit)? = null

    override fun bindData(position: Int, item: LongTouStockItem) = itemView.run {

        val data = item.data
        val symbol = data.quotingSymbol

        // The rank is 1-based and comes from adapterPosition, not the position argument;
        // adapterPosition 0 shows "1".
        findViewById<TextView>(R.id.tv_stock_sort)!!.text = "${adapterPosition + 1}"
        findViewById<TextView>(R.id.tv_stock_name)!!.text = data.stockName.orEmpty()
        findViewById<TextView>(R.id.tv_stock_code)!!.text = data.stockCode.orEmpty()
        findViewById<StockTextView>(R.id.tv_stock_vary)!!.text = symbol.varyPercent.orEmpty()
        findViewById<StockTextView>(R.id.tv_stock_price)!!.apply {
            setAdjust(true)
            text = symbol.price
        }
        findViewById<TextView>(R.id.tv_stock_industry)!!.text = data.sectorName

        findViewById<ImageView>(R.id.iv_operation)!!.apply {
            // When addOptional is true the icon offers removal, and when false it offers adding.
            setImageResource(if (data.addOptional) R.drawable.icon_long_tou_remove_optional else R.drawable.icon_long_tou_add_optional)
            setOnClickListener {
                switchOptional?.invoke(position, item)
            }
        }
        // Inside run the receiver is itemView, so this listener covers the whole row.
        setOnClickListener {
            QuoteUtils.navigateToQuote(context, symbol.value)
        }
    }
}
