package com.telrobex.information.model

import com.telrobex.stock.model.Symbol

import java.io.Serializable

data class ISymbol(
        val exchange: String? = null,
        val market: String? = null,
        val stockName: String? = null,
        val stockCode: String? = null,
        val type: String? = null
): Serializable {

    /**
     * Tries the market first; a null market skips straight to the exchange.
     */
    fun toSymbol(): Symbol {
        var symbol: Symbol? = null
        if (market != null) {
            symbol = Symbol.build(stockName, stockCode, type, market)
        }
        // Falls back to the exchange when no market is set or the market build gives nothing
        return symbol ?: Symbol.build(stockName, stockCode, type, exchange)
    }

}
