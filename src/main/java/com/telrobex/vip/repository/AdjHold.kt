/*
 * Holds one stock's holding-ratio change within a strategy. toSymbol turns its name, code and
 * market into a stock Symbol, and getUrl builds the strategy's public-policy page with the news
 * anchor from the code the caller passes.
 */
package com.telrobex.vip.repository

import com.telrobex.stock.model.Symbol
import com.telrobex.web.Webs
import java.io.Serializable

/**
 * A position change of a strategy: the stock, its holding ratio before and after, when, and what
 * the strategy wrote about it.
 */
class AdjHold(
    val stockName: String?,
    val stockCode: String?,
    val market: String?,
    val beforeHoldingRatio: Double?,
    val afterHoldingRatio: Double?,
    val createTime: Long,
    val dynamicContent: String?
) : Serializable {

    fun toSymbol(): Symbol = Symbol.build(stockName, stockCode, Symbol.TYPE_STOCK, market)

    /**
     * The strategy's page at its news, where the change is told.
     */
    fun getUrl(strategyCode: String?): String =
        Webs.concatBaseUrl("/ldx/public-policy?code=$strategyCode&anchor=news")
}
