/*
 * Feeds a screen about one group of stocks: its net-value comparison, its concept pools, its stock
 * list with quotes, and a count of rising, flat and falling stocks. Each refresh method cancels
 * the old subscription on its Plot, then subscribes a poll that fires every 59 seconds during
 * trading and loads data on the io scheduler. The stock path loads symbols and attaches a quote
 * snapshot, wraps them as items, then passes them to sortAndCount. sortAndCount merges in live
 * quotes from quoteUpdating, updates the counts and sorts the list. bindAdapter hooks
 * quoteUpdating to the list adapter, and groupCode must be non-null before any refresh because it
 * is force-unwrapped.
 */
package com.telrobex.stock.service

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LifecycleOwner
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import com.telrobex.platform.utils.ColorUtils
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.stock.quote.QuoteSorter
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.repository.StockRepository
import com.telrobex.stock.service.repository.MarketRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class YSKJCondition(app: Application) : Condition(app) {

    private val quoteRepository = StockRepository.getInstance()
    private val kjRepository = MarketRepository()

    val descPlot = Plot<Pair<String, String>>()
    val conceptsPlot = Plot<List<Concept4UI>>()
    val stocksPlot = Plot<List<KjStockItem>>()
    val countPlot = Plot<Spanned>()
    val comparePlot = Plot<Compare4UI>()

    //得到数据
    var groupCode: String? = ""
    /**
     * When this is null or empty, the stock list loads every stock in the group instead of one
     * pool.
     */
    var poolCode: String? = null
    /**
     * A null value is sent to loadPoolDesc as an empty string.
     */
    var poolSymbol: String? = null

    private val countColors = arrayOf(
        ColorUtils.getColor(app, R2.color.stock_rise),
        ColorUtils.getColor(app, R2.color.stock_service_kj_concept_none_text),
        ColorUtils.getColor(app, R2.color.stock_fall)
    )
    /**
     * Holds the last counts that were posted, so countPlot gets a new value only when a count
     * changes.
     */
    private val countUpdating = Array(3) { 0 }
    private val quoteUpdating = QuoteRecycler()
    private val quoteSort = object : QuoteSorter<KjStockItem>() {
        override fun quoteOf(item: KjStockItem?): Quote? {
            return item?.data?.quote
        }
    }.apply {
        // Sets the starting sort order once, at construction; sortStocks changes it later.
        changeOrder(15, true)
    }

    fun refreshCompare() {
        comparePlot.cancelSubscription()
        val observable = QuoteUtils.pollDuringTrading("ServiceKJCompare", 0L, 59 * 1000L)
            .flatMap { kjRepository.loadNetValues(groupCode!!) }
            .subscribeOn(Schedulers.io())
        comparePlot.subscribeSingle(observable)
    }

    fun refreshConcepts() {
        conceptsPlot.cancelSubscription()
        val observable = QuoteUtils.pollDuringTrading("ServiceKJConcepts", 0L, 59 * 1000L)
            .flatMap { kjRepository.loadPools(groupCode!!, poolCode) }
            .subscribeOn(Schedulers.io())
        conceptsPlot.subscribeSingle(observable)
    }

    fun refreshStocks() {
        quoteUpdating.stop()
        stocksPlot.cancelSubscription()
        //每59秒刷新一次，刷新前先停止快照刷新
        val observable = QuoteUtils.pollDuringTrading("ServiceKJStocks", 0L, 59 * 1000L)
            .flatMap {
                quoteUpdating.stop()
                loadStockList()
                    .map {
                        it.map { symbol ->
                            KjStockItem(symbol)
                        }
                    }
            }
            .map { sortAndCount(it) }
            .doOnNext {
                // Restarts the live quote refresh every 2000 ms after the new sorted list is
                // emitted, so each 59-second cycle stops it and then starts it again.
                quoteUpdating.start(1000 * 2)
            }
            .subscribeOn(Schedulers.io())
        stocksPlot.subscribeSingle(observable)
    }

    fun createPoolDescPlot(): Plot<Pair<String, String>> {
        val plot = Plot<Pair<String, String>>()
        // Loads once with no polling, and each call returns a fresh Plot.
        plot.subscribeSingle(kjRepository
            .loadPoolDesc(poolSymbol ?: "")
            .subscribeOn(Schedulers.io()))
        return plot
    }

    fun sortStocks(order: Int, desc: Boolean) {
        // Reloads only when changeOrder reports that the order changed, so picking the current
        // order again does nothing.
        if (quoteSort.changeOrder(order, desc)) {
            refreshStocks()
        }
    }

    fun stopQuoteUpdating() {
        quoteUpdating.stop()
    }

    fun bindAdapter(owner: LifecycleOwner, adapter: RecyclerAdapter) {
        adapter.lifecycleOwner = owner
        quoteUpdating.bind(owner, adapter, object : QuoteRecycler.QuoteListener {
            override fun quoteOf(item: RecyclerItem<*>?, symbol: Symbol?): Quote? {
                return (item as KjStockItem?)?.data?.quote
            }

            override fun symbolsOf(item: RecyclerItem<*>?): Array<Symbol>? {
                (item as KjStockItem?)?.data?.let {
                    return arrayOf(it)
                }
                return null
            }

            override fun visibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>>? {
                return adapter.items
            }

            // Ignores quotesMap and sorts the current stocksPlot list again; sortAndCount reads
            // the new quotes through quoteUpdating.getQuote.
            override fun itemsForQuotes(quotesMap: Map<String, Quote>): List<RecyclerItem<*>>? {
                return sortAndCount(stocksPlot.value)
            }
        })
    }

    private fun loadStockList(): Observable<List<QuotingSymbol>> {
        return (if (TextUtils.isEmpty(poolCode)) kjRepository.loadAllStocks(groupCode!!)
        else kjRepository.loadStocks(groupCode!!, poolCode!!))
            .flatMap { list ->
                quoteRepository
                    .queryQuotesSnapshot(*list.toTypedArray())
                    .map {
                        for (symbol in list) {
                            symbol.quote = it[symbol.symbol]
                        }
                        list
                    }
                    .onErrorReturn { list }
            }
    }

    /**
     * A null list gives an empty result and counts of 0/0/0, which are posted if the last counts
     * were not all zero.
     */
    private fun sortAndCount(oldList: List<KjStockItem>?): List<KjStockItem> {
        val result: MutableList<KjStockItem> = ArrayList()
        val counts = Array(3) { 0 }
        oldList?.let {
            for (item in it) {
                item.data?.let { symbol ->
                    quoteUpdating.getQuote(symbol.symbol)?.let { quote ->
                        symbol.quote = quote
                    }
                }
                // 统计上涨、平盘、下跌的数量
                val varyPercent = item.data?.quote?.varyPercent ?: 0f
                when {
                    varyPercent > 0F -> counts[0]++
                    varyPercent < 0F -> counts[2]++
                    else -> counts[1]++
                }
                result.add(item)
            }
        }
        if (countUpdating[0] != counts[0]
            || countUpdating[1] != counts[1]
            || countUpdating[2] != counts[2]) {
            countUpdating[0] = counts[0]
            countUpdating[1] = counts[1]
            countUpdating[2] = counts[2]
            // Builds text such as "3 / 1 / 2", coloring each number with the rise, flat or fall
            // color in that order.
            val builder = SpannableStringBuilder()
            builder.append(countUpdating[0].toString())
            builder.setSpan(ForegroundColorSpan(countColors[0]),
                0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" / ")
            var start = builder.length
            builder.append(countUpdating[1].toString())
            builder.setSpan(ForegroundColorSpan(countColors[1]),
                start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" / ")
            start = builder.length
            builder.append(countUpdating[2].toString())
            builder.setSpan(ForegroundColorSpan(countColors[2]),
                start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            countPlot.postValue(builder)
        }
        // The returned order comes from quoteSort's current order, not from the order of the input
        // list.
        quoteSort.items = result
        return quoteSort.sortedItems
    }
}
