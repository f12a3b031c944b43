/*
 * Builds a new IndexQuote from a Quote by copying the price, volume, identity and state fields one
 * at a time. It then adds the rise and fall counts that the caller passes in.
 */
package com.telrobex.stock.utils

import com.telrobex.stock.model.IndexQuote
import com.telrobex.stock.model.Quote

/**
 * IndexQuote 映射工具
 */
object IndexQuoteMapper {

    /**
     * JvmStatic and JvmOverloads let Java code call IndexQuoteMapper.mapQuote(q), (q, rise) or (q,
     * rise, fall) directly, and any count left out defaults to 0.
     */
    @JvmStatic
    @JvmOverloads
    fun mapQuote(quote: Quote?, riseCount: Int = 0, fallCount: Int = 0): IndexQuote? {
        // A null quote gives null, not an empty IndexQuote.
        if (quote == null) return null
        val indexQuote = IndexQuote()
        indexQuote.timestamp = quote.timestamp
        indexQuote.price = quote.price
        indexQuote.highPrice = quote.highPrice
        indexQuote.openPrice = quote.openPrice
        indexQuote.lowPrice = quote.lowPrice
        indexQuote.preClosePrice = quote.preClosePrice
        indexQuote.varyValue = quote.varyValue
        indexQuote.varyPercent = quote.varyPercent
        indexQuote.varyM5Percent = quote.varyM5Percent
        indexQuote.tradeVolume = quote.tradeVolume
        indexQuote.tradeValue = quote.tradeValue
        indexQuote.amplitudePercent = quote.amplitudePercent
        indexQuote.volumeRatio = quote.volumeRatio
        indexQuote.turnoverPercent = quote.turnoverPercent
        indexQuote.currentVolume = quote.currentVolume
        indexQuote.timeNodes = quote.timeNodes
        indexQuote.name = quote.name
        indexQuote.code = quote.code
        indexQuote.type = quote.type
        indexQuote.market = quote.market
        indexQuote.classification = quote.classification
        indexQuote.state = quote.state
        indexQuote.isOptional = quote.isOptional
        // The counts come only from the arguments, since none of the copied Quote fields fill
        // them.
        indexQuote.riseCount = riseCount
        indexQuote.fallCount = fallCount
        return indexQuote
    }
}
