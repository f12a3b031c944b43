/*
 * Base for conditions that list all stocks. Subclasses supply the items, their symbols and a plot.
 * buildItemList refreshes each item from the latest quote in a QuoteRecycler, sorts the items
 * through an anonymous QuoteSorter and adds a footer to any non-empty list. sortAndReload rebuilds
 * the list and resubscribes the plot only when the sort order really changes.
 */
package com.telrobex.stock.service.ltmx

import android.app.Application
import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.stock.quote.QuotesCondition
import com.telrobex.stock.quote.QuoteSorter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 包含全部个股列表的条件
 */
abstract class BaseQuoteListCondition<T : RecyclerItem<*>>(app: Application) : QuotesCondition(app) {

    protected val app = app

    val updatingQuotes = QuoteRecycler(repository)

    //排序条件接口
    val sortQuotes = object : QuoteSorter<T>() {
        override fun quoteOf(item: T): Quote? {
            return getQuote(item)
        }
    }

    abstract fun getQuote(item: T): Quote?

    abstract fun getQuotingSymbol2(item: T): QuotingSymbol?

    abstract fun applyQuote(symbol: QuotingSymbol?, quote: Quote?)

    abstract fun getItems(): List<T>

    abstract fun getPlot(): Plot<List<RecyclerItem<*>>>?

    private val footerItem = LongTouFooterItem("已展示全部个股")

    protected fun buildItemList(): List<RecyclerItem<*>> {
        val listItems = getItems().map { item ->
            //获取最新的行情数据
            val updatedSymbol = getQuotingSymbol2(item)
            if (updatedSymbol != null) {
                // Items with no symbol, or no cached quote, are kept as they are.
                updatingQuotes.getQuote(updatedSymbol.getSymbol()).let { quote ->
                    if (quote != null) {
                        applyQuote(updatedSymbol, quote)
                    }
                }
            }
            return@map item
        }


        //对数据源排序
        sortQuotes.setItems(listItems.toList())
        // Sorting reads each item's quote through getQuote, so it sees the quotes applied above.
        var orderList = sortQuotes.getSortedItems()

        //添加列表尾部
        return appendFooter(orderList)
    }

    /**
     * 给非空列表添加尾部说明
     */
    protected fun appendFooter(items: List<RecyclerItem<*>>): List<RecyclerItem<*>> {
        if (items.isEmpty()) return items

        // A mutable list gets the footer added in place, so the caller's list changes. Otherwise a
        // copy gets it.
        return if (items is MutableList<RecyclerItem<*>>) {
            items.add(footerItem)
            items
        } else {
            items.toMutableList().also { items ->
                items.add(footerItem)
            }
        }
    }

    fun sortAndReload(column: Int, isDesc: Boolean) {
        // A false result means the order is unchanged, so nothing is reloaded.
        if (sortQuotes.changeOrder(column, isDesc)) {
            getPlot()?.cancelSubscription()
            // Observable.just evaluates buildItemList right away on the calling thread.
            // subscribeOn moves only the emission to the io scheduler.
            getPlot()?.subscribeSingle(Observable.just(buildItemList())?.subscribeOn(Schedulers.io()))
        }
    }

}
