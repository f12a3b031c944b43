package com.telrobex.stock.service

import com.telrobex.stock.model.Quote
import com.telrobex.stock.quote.QuoteSorter

internal class JzltQuoteSorter : QuoteSorter<JZLTItem>() {
    
    /**
     * Codes 889 and 890 sort by this sorter's own fields and leave the result false; any other
     * code defers to the base sorter and returns its answer.
     */
    override fun sortQuotes(sortingList: List<JZLTItem>, orderType: Int): Boolean {
        var desc = false
        when (orderType) {
            // sort by ratio
            889 -> sortByValue(
                sortingList
            ) { quote -> ratioValue(quote) }
            
            // sort by qoq
            890 -> sortByValue(
                sortingList
            ) { quote -> qoqValue(quote) }
            
            else -> desc = super.sortQuotes(sortingList, orderType)
        }
        
        return desc
    }
    
    /**
     * A missing ratio counts as 0, so such quotes sort with real zeros; the cast throws if the
     * quote is not a JZLTQuote.
     */
    private fun ratioValue(quote: Quote?): Float {
        val jzltQuote = quote as JZLTQuote
        return jzltQuote.ratio ?: 0f
    }
    
    /**
     * A missing qoq counts as 0, as with ratio; the cast throws for any other quote type.
     */
    private fun qoqValue(quote: Quote?): Float {
        val jzltQuote = quote as JZLTQuote
        return jzltQuote.qoq ?: 0f
    }
    
    /**
     * The cast to Quote is nullable, so a null item, null data or null quote returns null.
     */
    override fun toQuote(item: JZLTItem?): Quote? {
        val symbol = item?.data
        return symbol?.quote as Quote?
    }
}
