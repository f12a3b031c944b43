/*
 * Both group lists share LabelGroup, and each group pairs a name with a net value and its return.
 */
package com.telrobex.vip.repository

import com.telrobex.web.Webs
import java.io.Serializable

/**
 * The stock pool's latest net values: its index groups, its label groups and the trade time
 * ("HHmmss").
 */
class LabelGroupResp(
    val indexRelatedNetValueLastDTOS: List<LabelGroup>?,
    val labelRelatedNetValueLastDTOS: List<LabelGroup>?,
    val tradeTime: String?
) : Serializable

/**
 * sort and noUrl are not constructor fields, so parsing leaves them at 0 and false until the
 * caller sets them. Setting noUrl to true makes getUrl return null.
 */
class LabelGroup(val lableName: String?, val stockNetValueDTO: NetValue?) : Serializable {
    var sort = 0f
    var noUrl = false

    /**
     * The stock pool page; an index group opens nothing.
     */
    fun getUrl(): String? = if (noUrl) null else Webs.concatBaseUrl("/ldx/stock/853c/index")
}

class NetValue(val netValue: Double?, val ret: Double?) : Serializable
