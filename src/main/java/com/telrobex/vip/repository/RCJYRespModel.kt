/*
 * A mutable row model filled field by field. The repository sets the display fields, symbols are
 * derived on demand from the position changes, and the time text and both addresses are recomputed
 * from the current fields on every read.
 */
package com.telrobex.vip.repository

import com.telrobex.information.InformationHelper
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.vip.toDateTime
import com.telrobex.web.Webs
import java.io.Serializable

/**
 * One entry of the research columns: a column's latest position change (lastResType 0) or its
 * latest article (other types), with the row's icon and name set by the repository.
 */
open class RCJYRespModel : Serializable {
    var itemType = 0
    var itemIcon = 0
    var itemName: String? = null
    var lastResType = 0
    var name: String? = null
    var title: String? = null
    var code: String? = null
    var newsId: String? = null
    var createTime: Long? = null
    var lastAdjHoldList: List<AdjHold>? = null
    var symbols: List<QuotingSymbol>? = null

    /**
     * Fills symbols from the stocks of the position changes, each stock once.
     */
    fun buildQuotingSymbolList() {
        // Each change becomes a QuotingSymbol, and a later one whose symbol was already seen is
        // dropped, so two changes on one stock give one entry. A null list leaves symbols null.
        symbols = lastAdjHoldList?.map { QuotingSymbol.from(it.toSymbol()) }?.distinctBy { it.symbol }
    }

    /**
     * Falls back from createTime to the first change's time, and to an empty string when neither
     * exists.
     */
    fun formatCreateTime(): String =
        (createTime ?: lastAdjHoldList?.firstOrNull()?.createTime)?.toDateTime() ?: ""

    /**
     * The column's page.
     */
    val titleUrl: String
        get() = Webs.concatBaseUrl("/ldx/public-policy?code=$code")

    /**
     * The latest message: the column page's news anchor for a position change, else the article.
     */
    val contentUrl: String?
        get() = if (lastResType == 0) Webs.concatBaseUrl("/ldx/public-policy?code=$code&anchor=news")
        else InformationHelper.detailUrl(newsId)
}
