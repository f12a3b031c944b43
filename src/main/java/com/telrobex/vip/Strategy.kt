package com.telrobex.vip

import com.telrobex.platform.common.Router
import java.io.Serializable

/**
 * A stock picked by a strategy: name, code, reason and price; tagged when picked today.
 */
class Strategy(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val summary: String?,
    val price: String?,
    val tagged: Boolean?
) : Serializable {

    /**
     * Opens the quote page of the picked stock.
     */
    val url: String
        get() = Router.newRequest("/stock").addParam("symbol", subtitle).build()
}
