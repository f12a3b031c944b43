/*
 * Base for quote list conditions. Subclasses supply the items and say how to read each item's
 * symbol and quote and how to store an updated quote. buildSortedItems refreshes each item from
 * the QuoteRecycler cache, sorts the list by quote through QuoteSorter and appends a fixed footer.
 * onSortChanged reruns that pipeline through plot, but only when the sorter reports a change.
 */
package com.telrobex.stock.service

import android.app.Application

import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.stock.quote.QuoteSorter
import com.telrobex.stock.quote.QuotesCondition

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

abstract class BaseQuoteListCondition<T : RecyclerItem<*>>(
    protected val app: Application
) : QuotesCondition(app) {

    abstract val items: List<T>

    abstract val plot: Plot<List<RecyclerItem<*>>>?

    abstract fun resolveSymbol(item: T): QuotingSymbol?

    abstract fun resolveQuote(item: T): Quote?

    abstract fun updateQuote(symbol: QuotingSymbol?, quote: Quote?)

    protected val updatingQuotes = QuoteRecycler(recycler)
    protected val sortQuotes = object : QuoteSorter<T>() {

        override fun quoteOf(item: T): Quote? {
            return this@BaseQuoteListCondition.resolveQuote(item)
        }
    }

    protected fun buildSortedItems(): List<RecyclerItem<*>> {
        val mapped = items.map { item ->
            val pushSymbol = resolveSymbol(item)
            if (pushSymbol != null) {
                // Items with no symbol, or with no cached quote for it, pass through unchanged.
                val quote = updatingQuotes.findQuote(pushSymbol.symbol)
                if (quote != null) {
                    updateQuote(pushSymbol, quote)
                }
            }
            // The same item objects are kept; any refresh happens through updateQuote's side
            // effects.
            item
        }.toMutableList()

        sortQuotes.setItems(mapped)
        return appendFooter(sortQuotes.orderList)
    }

    // Appends the footer in place when the list is mutable, otherwise to a copy.
    protected fun appendFooter(items: List<RecyclerItem<*>>): List<RecyclerItem<*>> {
        // An empty list gets no footer, so an empty result stays empty.
        return if (items.isNotEmpty()) {
            (items as? MutableList<RecyclerItem<*>> ?: items.toMutableList()).apply {
                add(footerItem)
            }
        } else {
            items
        }
    }

    fun onSortChanged(order: Int, desc: Boolean) {
        if (sortQuotes.sortBy(order, desc)) {
            plot?.reset()
            // buildSortedItems runs on the calling thread when just() is evaluated;
            // subscribeOn(io) moves only the emission.
            plot?.subscribe(
                Observable.just(
                    buildSortedItems()
                ).subscribeOn(Schedulers.io())
            )
        }
    }

    /**
     * One footer instance is shared by every list this condition builds.
     */
    private val footerItem = LongTouFooterItem("已展示全部个股")

}
