/*
 * Fills the name, code, price, change, industry and watchlist icon of a result row from its
 * StockItemViewData. A missing quoting symbol shows as empty text. Both click listeners are set
 * again on each bind, so they always refer to the latest item and position.
 */
package com.telrobex.stock.service.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.service.R
import com.telrobex.stock.widget.StockTextView

/**
 * Binds one screener result row; a tap on the watchlist icon goes to the callback, a tap on the
 * row opens the stock's quote page.
 */
class StockItemResultViewHolder(itemView: View) : RecyclerHolder<StockListItem>(itemView) {

    private var callback: ((Int, StockListItem) -> Unit)? = null

    fun setCallback(callback: ((Int, StockListItem) -> Unit)?) {
        this.callback = callback
    }

    /**
     * The !! calls throw if a view is missing, so the row layout must contain all six ids.
     */
    override fun bindData(position: Int, item: StockListItem) {
        val data = item.data
        val symbol = data.quotingSymbol
        itemView.findViewById<TextView>(R.id.tv_stock_name)!!.text = symbol?.name.orEmpty()
        itemView.findViewById<TextView>(R.id.tv_stock_code)!!.text = symbol?.code.orEmpty()
        // The price carries its direction as a sign; it only colours the number, as in the pool rows.
        itemView.findViewById<StockTextView>(R.id.tv_stock_price)!!.apply {
            setAdjust(true)
            text = symbol?.price
        }
        itemView.findViewById<StockTextView>(R.id.tv_stock_vary)!!.text = symbol?.varyPercent
        itemView.findViewById<TextView>(R.id.tv_stock_industry)!!.text = symbol?.classification.orEmpty()
        itemView.findViewById<ImageView>(R.id.iv_operation)!!.apply {
            // A row in the watchlist shows its removeSelfIcon and any other row shows the add
            // icon; this holder never changes addOptional itself.
            setImageResource(if (data.addOptional) data.removeSelfIcon else R.drawable.icon_long_tou_add_optional)
            // The callback gets the position from this bind; with no callback set, the tap does
            // nothing.
            setOnClickListener { callback?.invoke(position, item) }
        }
        // With no quoting symbol, a null value is passed on to QuoteUtils.
        itemView.setOnClickListener { QuoteUtils.navigateToQuote(it.context, symbol?.value) }
    }
}
