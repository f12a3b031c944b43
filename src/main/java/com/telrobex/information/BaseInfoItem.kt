/*
 * Base for news list items that wrap an InfoUi, giving subclasses lookup and in-place update of
 * the quotes attached to its symbol list.
 */
package com.telrobex.information

import com.telrobex.information.model.InfoUi
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.Symbol
import java.lang.ref.WeakReference

/**
 * 资讯item
 */
abstract class BaseInfoItem(ui: InfoUi?) : RecyclerItem<InfoUi>(ui) {

    var isSimpleMode = false

    var conditionRef: WeakReference<BaseInformationCondition>? = null

    fun symbols(): Array<out Symbol>? {
        return data?.symbolList
    }
    /**
     * Throws NoSuchElementException when no entry's symbol matches; returns null only when data or
     * its symbol list is null.
     */
    fun findQuote(symbol: Symbol?): Quote? {
        return data?.symbolList?.first { it.symbol == symbol?.symbol }?.quote
    }
    fun updateQuote(symbol: Symbol?, quote: Quote?) {
        data?.symbolList?.filter { it.symbol == symbol?.symbol }?.forEach {
            it.quote = quote
        }
    }
}
