/*
 * The request and raw answer mirror the pool list exchange. JZLTQuote, JZLTModel and JZLTModels
 * hold the list ready for display: each stock's Symbol, its quote with the pool's two ratios, its
 * sector and an optional mark, all under the pool's date.
 */
package com.telrobex.stock.service

import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.Symbol
import java.io.Serializable

/**
 * Request of one stock pool list (价值龙头): the pool group and its parent group code.
 */
class JZLTReq(val spGroupCode: String?, val parentGroupCode: String?) : Serializable

/**
 * Pool list answer: the pool's date and its stocks.
 */
class JZLTResp(val date: String? = null, val detailList: List<JZLTRespItem>? = null) : Serializable

/**
 * Every field is nullable with a null default, so a row can lack any of them.
 */
class JZLTRespItem(
    val name: String? = null,
    val symbol: String? = null,
    val market: String? = null,
    val uniqueCode: String? = null,
    val sectorName: String? = null,
    val fundPct: Float? = null,
    val inDecreasePct: Float? = null,
    val pctChg: Float? = null,
    val lastPx: Float? = null,
    val ifSelf: Boolean? = null
) : Serializable

/**
 * A pool stock's quote with the pool's own ratio (fund percentage) and qoq (in/decrease percentage).
 */
class JZLTQuote(val ratio: Float?, val qoq: Float?) : Quote()

/**
 * optional is the only mutable field, so it can be changed on a model that is already built.
 */
class JZLTModel(val symbol: Symbol, val quote: JZLTQuote, val sectorName: String?, var optional: Boolean) : Serializable

class JZLTModels(val date: String?, val models: List<JZLTModel>) : Serializable
