/*
 * Holds the think tank's access flag and column cards; each card builds its page address from its
 * code.
 */
package com.telrobex.vip

import com.telrobex.web.Webs
import java.io.Serializable

/**
 * The investment think tank: whether the member may see it, and its column cards.
 */
class InvestmentAuthData(
    val isAuth: Boolean? = null,
    var queryAuthInfoDetailsDTOList: List<AuthInfoDetail>? = null
) : Serializable

/**
 * A column card of the think tank; it opens its column page.
 */
class AuthInfoDetail(val cardCode: String?, val cardName: String?, val cardDesc: String?) : Serializable {
    /**
     * A null cardCode is written into the address as "code=null".
     */
    fun getUrl(): String = Webs.concatBaseUrl("/ldx/information/column?code=$cardCode")
}
