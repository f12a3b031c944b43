/*
 * Wraps the member's right codes; isAuthing is an exact, case-sensitive set lookup.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * The codes of the rights the member holds.
 */
class Features(val list: Set<String>) : Serializable {

    fun isAuthing(service: String): Boolean = list.contains(service)

    /**
     * getID("column_5") gives "5"; a code without the prefix comes back unchanged.
     */
    companion object {
        /**
         * The column id of a column right: its code without the "column_" prefix.
         */
        @JvmStatic
        fun getID(code: String): String = code.removePrefix("column_")
    }
}
