/*
 * Gives the quote sorter each stock list row's quote, taken from its data's quoting symbol, else
 * null.
 */
package com.telrobex.stock.service.condition

import com.telrobex.stock.model.Quote
import com.telrobex.stock.quote.QuoteSorter
import com.telrobex.stock.service.items.StockListItem

class StockItemQuoteResolver(): QuoteSorter<StockListItem>() {
    override fun quoteOf(item: StockListItem): Quote?{
        return item.data?.quotingSymbol?.quote
    }
}
