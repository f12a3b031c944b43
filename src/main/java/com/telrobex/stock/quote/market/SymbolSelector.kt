/*
 * Defines how to choose one Symbol and read back the current choice, which may be null.
 */
package com.telrobex.stock.quote.market

import com.telrobex.stock.model.Symbol

interface SymbolSelector {

    fun select(symbol: Symbol)

    fun getSelected(): Symbol?

}
