/*
 * Holds a strategy group and its position changes; list and both detailUrl fields can be set after
 * construction, and detailUrl starts null.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * A strategy group and its latest position changes.
 */
class SGModel(val code: String?, val name: String?, var list: List<SGSymbol>?) : Serializable {
    var detailUrl: String? = null
}

/**
 * One position change: stock, holding ratio before and after, and its time.
 */
class SGSymbol(val name: String?, val code: String?, val ratio: String, val time: String) : Serializable {
    var detailUrl: String? = null
}
