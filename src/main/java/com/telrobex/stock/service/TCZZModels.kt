/*
 * Holds the serializable request and answer shapes for theme winds and theme stocks, plus the row
 * models that the lists show. The Resp classes keep every field nullable with a null default.
 * TCZZWind and TCZZStock take plain non-null values, so whoever builds a row must settle the
 * missing ones. TCZZStockResp turns itself into a Symbol for the stock rows.
 */
package com.telrobex.stock.service

import com.telrobex.stock.model.Symbol
import java.io.Serializable

/**
 * Request of the theme winds (题材风口) for one time span.
 */
class TCZZWindReq(val timeType: Int) : Serializable

/**
 * Raw answer for one theme block; its dragonFlag is an Int, while TCZZStockResp carries dragonFlag
 * as a String.
 */
class TCZZWindResp(
    val blockID: String? = null,
    val blockCode: String? = null,
    val blockMarkte: String? = null,
    val blockName: String? = null,
    val stop_count_30: Int? = null,
    val stop_count_day: Int? = null,
    val block_rise: Float? = null,
    val block_rise3: Float? = null,
    val block_rise5: Float? = null,
    val block_rise10: Float? = null,
    val rise_count: Int? = null,
    val fall_count: Int? = null,
    val total_amt: Float? = null,
    val dragonFlag: Int? = null
) : Serializable

/**
 * One theme wind: its limit-up counts over 30 days and today, its rises over 1, 3, 5 and 10 days,
 * its rise and fall counts and its turnover.
 */
class TCZZWind(
    val id: String?,
    val code: String?,
    val market: String?,
    val name: String?,
    val running: Int,
    val today: Int,
    val vary: Float,
    val vary3: Float,
    val vary5: Float,
    val vary10: Float,
    val riseCount: Int,
    val fallCount: Int,
    val value: Float,
    val dragonFlag: Int
) : Serializable {
    /**
     * Kept out of the constructor, so every new wind starts unselected; being a var, it is changed
     * in place on the instance.
     */
    var selected = false
}

/**
 * Request of the stocks of one theme block.
 */
class TCZZStockReq(val blockcode: String?, val type: String?) : Serializable

class TCZZStockResp(
    val name: String? = null,
    val symbol: String? = null,
    val market: String? = null,
    val uniqueCode: String? = null,
    val lastPx: Float? = null,
    val pctChg: Float? = null,
    val linkPlateDays: Int? = null,
    val shuangZi: Int? = null,
    val weekRise: Float? = null,
    val monthRise: Float? = null,
    val yearRise: Float? = null,
    val ifSelf: Boolean? = null,
    val dragonFlag: String? = null
) : Serializable {

    /**
     * Only name, code, market and uniqueCode reach the Symbol; price, change and rises stay in
     * this answer.
     */
    fun toSymbol(): Symbol = Symbol.build(name, symbol, Symbol.TYPE_STOCK, market).also {
        it.uniqueCode = uniqueCode
    }
}

/**
 * One stock of a theme; dragonFlag 1, 2, 3 for 龙一, 龙二, 龙三, else 0.
 */
class TCZZStock(
    val symbol: Symbol,
    val price: Float,
    val vary: Float,
    val linkPlateDays: Int,
    val shuangZi: Int,
    val weekRise: Float,
    val monthRise: Float,
    val yearRise: Float,
    var optional: Boolean,
    val dragonFlag: Int
) : Serializable
