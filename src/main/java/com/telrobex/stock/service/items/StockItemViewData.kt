/*
 * Builds a result row's view state from a StockDetailItem once, at construction.
 */
package com.telrobex.stock.service.items

import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.StockDetailItem
import com.telrobex.stock.model.Symbol

/**
 * One screener result row: the stock, with its industry as classification, and whether it is in
 * the watchlist; removeSelfIcon is the icon shown on a row that is.
 */
class StockItemViewData(detail: StockDetailItem) {

    val uniqueCode: String? = detail.uniqueCode

    /**
     * The Symbol is built as a stock and given uniqueCode and industryName afterwards, because
     * build takes neither.
     */
    val quotingSymbol: QuotingSymbol? =
        QuotingSymbol.from(Symbol.build(detail.name, detail.symbol, Symbol.TYPE_STOCK, detail.market)).apply {
            uniqueCode = detail.uniqueCode
            classification = detail.industryName
        }

    /**
     * A null ifSelf counts as not in the watchlist.
     */
    var addOptional: Boolean = detail.ifSelf == true

    var removeSelfIcon: Int = 0
}
