/*
 * A RecyclerHolder that binds each item's data straight into the view binding's text views. It
 * keeps no state of its own besides that binding.
 */
package com.telrobex.stock.service

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.service.databinding.StockServiceKjStockBinding

/**
 * Binds one KJ pool stock row: name, code, industry, price and change; a tap opens its quote page.
 */
class KJStockViewHolder(itemView: View) : RecyclerHolder<KjStockItem>(itemView) {

    private val binding = StockServiceKjStockBinding.bind(itemView)

    override fun bindData(position: Int, item: KjStockItem) {
        // With no data, the row keeps whatever a recycled holder showed before, including its
        // click listener.
        val symbol = item.data ?: return
        binding.textName.text = symbol.name
        binding.textCode.text = symbol.code
        binding.textIndustry.text = symbol.classification
        binding.textPrice.setAdjust(true)
        binding.textPrice.text = symbol.price
        binding.textVary.text = symbol.varyPercent
        // The listener is set again on every bind, so a recycled row opens its current stock.
        itemView.setOnClickListener { QuoteUtils.navigateToQuote(it.context, symbol.value) }
    }
}
