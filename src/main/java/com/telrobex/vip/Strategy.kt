package com.telrobex.vip

import com.telrobex.platform.common.Router
import com.telrobex.stock.model.Symbol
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
     * Opens the quote page of the picked stock; the pick gives its code only, whose first digit
     * tells its market (6 Shanghai, 4, 8 and 9 Beijing, the others Shenzhen).
     */
    val url: String
        get() = Router.newRequest("/stock").addParam("symbol", Symbol.build(title, subtitle, Symbol.TYPE_STOCK,
            when (subtitle?.firstOrNull()) { '6' -> Symbol.MARKET_SH; '4', '8', '9' -> Symbol.MARKET_BJ; else -> Symbol.MARKET_SZ }).symbol).build()
}
