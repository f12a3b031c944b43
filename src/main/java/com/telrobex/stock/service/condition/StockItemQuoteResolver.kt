package com.telrobex.stock.service.condition

import com.telrobex.stock.model.Quote
import com.telrobex.stock.quote.QuoteSorter
import com.telrobex.stock.service.items.StockItem

/**
 * Gives the sorter a row's quote, or null when the row has no data or symbol.
 */
class StockItemQuoteResolver(): QuoteSorter<StockItem>() {
    override fun resolveQuote(item: StockItem): Quote?{
        return item.data?.quotingSymbol?.quote
    }
}
