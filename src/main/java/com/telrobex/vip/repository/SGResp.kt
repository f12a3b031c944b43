/*
 * A strategy with its latest changes. getUrl opens its public-policy page by strategyCode, without
 * the news anchor AdjHold adds.
 */
package com.telrobex.vip.repository

import com.telrobex.web.Webs
import java.io.Serializable

/**
 * A strategy portfolio and its latest position changes.
 */
class SGResp(val strategyCode: String?, val strategyName: String?, val lastAdjHoldList: List<AdjHold>?) : Serializable {
    fun getUrl(): String = Webs.concatBaseUrl("/ldx/public-policy?code=$strategyCode")
}
