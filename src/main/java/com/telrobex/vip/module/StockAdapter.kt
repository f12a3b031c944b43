/*
 * Shows quoted symbols in a RecyclerView, one row per entry, styled by the sign of each quote's
 * change. setData replaces the shared symbolList and listener and redraws every row, and both
 * getItemCount and binding read that field. Each bound row ends with a tap handler that opens the
 * symbol's quote page.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.vip.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class StockAdapter(
): RecyclerView.Adapter<StockViewHolder>() {

    var symbolList: List<QuotingSymbol?>? = null

    var itemClick: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vip_watch_item_symbol, parent, false)
        return StockViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows bind until setData supplies one.
        return this.symbolList?.size ?: 0
    }

    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        holder.bindSymbol(position)
    }

    private fun StockViewHolder.bindSymbol(position: Int) {

        // A null entry skips all styling, so a recycled row keeps the views from its last use and
        // only gets the tap handler below.
        val quotingSymbol = this@StockAdapter.symbolList?.get(position)

        if (quotingSymbol != null) {

            this.nameView.text = quotingSymbol.name

            // A missing quote or varyValue counts as 0, so 1.5 gives true while -0.3 or null gives
            // false.
            this.varyView.setAdjust((quotingSymbol.quote?.varyValue ?: 0f) > 0f)
            this.varyView.text = quotingSymbol.varyPercent

            val varyValue = quotingSymbol.quote?.varyValue ?: 0f
            // A rise gets the up icon and rise background, and a fall gets the down icon and fall
            // background. Exactly 0 clears the icon with resource 0 but keeps the rise background.
            when {
                varyValue > 0f -> {
                    this.iconView.setImageResource(R.drawable.vip_watch_up)
                    this.itemView.setBackgroundResource(R.drawable.vip_watch_symbol_background_rise)
                }
                varyValue < 0f -> {
                    this.iconView.setImageResource(R.drawable.vip_watch_down)
                    this.itemView.setBackgroundResource(R.drawable.vip_watch_symbol_background_fall)
                }
                else -> {
                    this.iconView.setImageResource(0)
                    this.itemView.setBackgroundResource(R.drawable.vip_watch_symbol_background_rise)
                }
            }

            this.itemView.setOnClickListener(this@StockAdapter.itemClick)
        }

        // opens the quote page of the tapped symbol, replacing the listener set above
        this.itemView.setOnClickListener {
            // The list is read again at tap time using the position captured at bind, so the tap
            // follows whatever entry sits there after a later setData.
            val symbol = this@StockAdapter.symbolList?.get(position)
            if (symbol != null) {
                QuoteUtils.navigateToQuote(this.itemView.context, symbol.symbol)
            }
        }
    }

    fun setData(symbols: List<QuotingSymbol?>?, itemClick: View.OnClickListener?) {
        this.symbolList = symbols
        this.itemClick = itemClick
        this.notifyDataSetChanged()
    }
}
