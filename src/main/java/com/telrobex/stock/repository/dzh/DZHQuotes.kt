/*
 * Splits a full stock code into a two-character market prefix and the rest of the code, and wraps
 * Symbol.build so that a parse failure prints its stack trace and returns null instead of
 * throwing.
 */
package com.telrobex.stock.repository.dzh

import com.telrobex.stock.model.Symbol

import java.io.Serializable

class DZHQuotes:Serializable {

    companion object {
        @JvmStatic
        fun getCode(stockCode: String?): String {
            // A code of exactly two characters yields an empty string here, while getMarketCode
            // still returns it whole.
            return if (stockCode != null && stockCode.length > 2) {
                stockCode!!.substring(2)
            } else {
                ""
            }
        }

        @JvmStatic
        fun getMarketCode(stockCode: String?): String {
            return if (stockCode != null && stockCode.length >= 2) {
                stockCode!!.substring(0, 2)
            } else {
                ""
            }
        }

        @JvmStatic
        fun parseFullCode(fullCode: String): Symbol? {
            try {
                return Symbol.build(fullCode)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
