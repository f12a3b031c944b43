/*
 * Supplies a recycler view with a list of LongTou stocks through the stockPoolRecyclerItems plot,
 * either as a one-shot load or as a 30-second polling stream. Both paths read isTop, mDate,
 * mSpGroupCode and stockSector, fetch stocks and attach quotes keyed by symbol. They then wrap
 * each stock as a LongTouItem2 whose select handler toggles its optional state, store the rows in
 * stockPoolList and emit buildSortedItems(). Each start first stops updatingQuotes and clears the
 * plot, and updatingQuotes is started again after data arrives. bindAdapter connects
 * updatingQuotes to the rows visible in the adapter.
 */
package com.telrobex.stock.service

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrobex.platform.architecture.Plot
import com.telrobex.platform.common.Logger
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouStock
import com.telrobex.stock.model.LongTouUI
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LongTouStartRiseCondition(val context: Application) :
    BaseQuoteListCondition<LongTouItem2>(context) {
    /**
     * Set to the row most recently tapped, just before its optional request is sent.
     */
    var operateItem: LongTouItem2? = null
    /**
     * Receives every list built by the load and polling streams; stop and each restart clear it.
     */
    val stockPoolRecyclerItems = Plot<List<RecyclerItem<*>>>()
    /**
     * Receives the result of each setOptional request sent by updateOptional.
     */
    val addOptionalPlot = Plot<OptionalResult>()
    /**
     * These request parameters go to fetchLongTouStocks and into every error log line. Polling
     * reads them again on each tick, so a change takes effect at the next fetch.
     */
    var isTop: Boolean = false
    var mDate: String = ""
    var mSpGroupCode: String = ""
    var stockSector: StockSector = StockSector.Default
    /**
     * Rows from the latest emission, exposed to the base class through getItems; each new list
     * replaces the old one whole.
     */
    private var stockPoolList: List<LongTouItem2> = emptyList()
    private val logger = Logger.of("LTMX")

    override fun getPlot(): Plot<List<RecyclerItem<*>>>? = stockPoolRecyclerItems

    override fun getItems(): List<LongTouItem2> = stockPoolList

    override fun resolveQuote(item: LongTouItem2): Quote? = item.data?.quotingSymbol?.quote

    override fun resolveSymbol(item: LongTouItem2): QuotingSymbol? = item.data?.quotingSymbol

    override fun updateQuote(symbol: QuotingSymbol?, quote: Quote?) {
        // A null quote is stored as it is and clears any earlier value; a null symbol is ignored.
        symbol?.quote = quote
    }

    override fun refresh() = startPolling()

    override fun stop() {
        stockPoolRecyclerItems.clear()
        updatingQuotes.stop()
    }

    /**
     * Restarting polling applies the new sector at once, since the interval fetches at tick zero
     * instead of waiting 30 seconds.
     */
    fun setSector(sector: StockSector) {
        stockSector = sector
        startPolling()
    }

    fun updateOptional(symbol: Symbol?, isOpting: Boolean) {
        // The request runs on the io scheduler; its outcome reaches only addOptionalPlot, not the
        // caller.
        val queryServer =
            repository.setOptional(isOpting, symbol)
                .subscribeOn(Schedulers.io())
        addOptionalPlot.subscribe(queryServer)
    }

    fun load() {
        updatingQuotes.stop()
        stockPoolRecyclerItems.clear()
        // zip waits for both requests. The optionals list sets each stock's addOptional flag
        // before quotes are fetched for the combined list.
        val loadStocks = Observable.zip(
            repository.fetchOptionals(),
            repository.fetchLongTouStocks(
                isTop, mDate, mSpGroupCode, stockSector
            )
        ) { u, t: List<LongTouStock> ->
            combineOptionalStocks(u, t)
        }.flatMap { t -> fetchQuotesFor(this, t) }
            .doOnComplete { scrollToTop(this) }
            .map { t -> toTopStocks(this, t) }
            .onErrorReturn(::emptyOnError)
            .subscribeOn(Schedulers.io())
        stockPoolRecyclerItems.subscribe(loadStocks)
    }

    private fun toTopStocks(condition: LongTouStartRiseCondition, longTouUiList: List<LongTouUI>): List<RecyclerItem<*>> {
        val longTouItems = longTouUiList
            .mapTo(ArrayList<LongTouItem2>(longTouUiList.size)) {
                LongTouItem2(it).apply {
                    // Copies the row's uniqueCode onto its symbol and requests the opposite of its
                    // addOptional flag, so tapping an optional row asks to remove it; the flag
                    // itself is not changed here.
                    setOnSelect { _, item ->
                        condition.operateItem = item
                        item.data.quotingSymbol.uniqueCode = item.data.uniqueCode
                        condition.updateOptional(item.data.quotingSymbol, !item.data.addOptional)
                    }
                }
            }
        condition.stockPoolList = longTouItems

        return condition.buildSortedItems()
    }

    /**
     * Any failure in load, whether optionals, stocks or quotes, ends it with an empty list and no
     * log entry. The error also bypasses doOnComplete, so updatingQuotes is not started.
     */
    private fun emptyOnError(error: Throwable) = emptyList<LongTouItem2>()

    private fun combineOptionalStocks(optionalStocks: List<Symbol>, longTouStocks: List<LongTouStock>): List<LongTouUI> {
        // Matching is by symbol string, so duplicate optionals are harmless; with optionals A and
        // B and stocks B and C, only B is marked.
        val optionalSymbols = optionalStocks.map { it.symbol }.toSet()
        longTouStocks.forEach { stock ->
            stock.addOptional = optionalSymbols.contains(stock.symbolObj.symbol)
        }
        return longTouStocks.map(::LongTouUI)
    }

    private fun fetchQuotesFor(condition: LongTouStartRiseCondition, longTouUIs: List<LongTouUI>): Observable<List<LongTouUI>> {
        return condition.repository
            .fetchQuotes(*longTouUIs.map { it.quotingSymbol }.toTypedArray())
            .map { t -> applyQuotesToItems(longTouUIs, t) }
    }

    private fun applyQuotesToItems(longTouUIs: List<LongTouUI>, quotes: Map<String, Quote>): List<LongTouUI> {
        longTouUIs.forEach {
            // A symbol missing from the map gets null, which replaces any quote it had.
            val quote: Quote? = quotes[it.quotingSymbol.symbol]
            it.quotingSymbol.quote = quote
        }
        return longTouUIs
    }

    private fun scrollToTop(condition: LongTouStartRiseCondition) {
        // Called from doOnComplete, so it runs once after the one-shot load finishes, not for each
        // emission.
        condition.updatingQuotes.start(100)
    }

    fun startPolling() {
        updatingQuotes.stop()
        stockPoolRecyclerItems.clear()
        // Reload the list every 30 seconds
        val longTouStockObservable: Observable<List<RecyclerItem<*>>> = Observable.interval(0L, 30L, TimeUnit.SECONDS)
            .flatMap { t -> fetchStocks(this, t) }
            .flatMap { it -> fetchQuotesIfNotEmpty(this, it) }
            .doOnNext { scrollToTopAfterLoad(this, it) }
            .map { t -> toPollingStocks(this, t) }
            .onErrorResumeNext { t: Throwable -> onLoadError(this, t) }
            .subscribeOn(Schedulers.io())
        // Each tick runs fetch, quotes and mapping in turn. Fetch and quote failures already
        // become empty lists, so only an error that escapes them reaches onLoadError, which emits
        // one empty list and ends polling.
        stockPoolRecyclerItems.subscribe(longTouStockObservable)
    }

    private fun onLoadError(condition: LongTouStartRiseCondition, error: Throwable): Observable<List<RecyclerItem<*>>> {
        condition.logger.log("LoadError[${condition.isTop} ${condition.mDate} ${condition.mSpGroupCode} ${condition.stockSector.code}]:$error")
        return Observable.just(emptyList())
    }

    /**
     * The tick value is unused; every tick repeats the same request with the fields as they are at
     * that moment.
     */
    private fun fetchStocks(condition: LongTouStartRiseCondition, interval: Long): Observable<List<LongTouUI>> {
        return condition.repository
            .fetchLongTouStocks(condition.isTop, condition.mDate, condition.mSpGroupCode, condition.stockSector)
            .map { t -> toUiItems(t) }
            .onErrorReturn { t -> logListError(condition, t) }
    }

    private fun toUiItems(stocks: List<LongTouStock>): List<LongTouUI> {
        if (stocks.isEmpty()) return emptyList()
        stocks.forEach {
            // Here the server's ifSelf flag marks optionals, so polling makes no fetchOptionals
            // call; a null ifSelf counts as not optional.
            it.addOptional = it.ifSelf ?: false
        }
        return stocks.map(::LongTouUI)
    }

    private fun logListError(condition: LongTouStartRiseCondition, error: Throwable): List<LongTouUI> {
        // Returning an empty list instead of an error keeps the interval ticking.
        condition.logger.log("ListError[${condition.isTop} ${condition.mDate} ${condition.mSpGroupCode} ${condition.stockSector.code}]:$error")
        return emptyList()
    }

    private fun fetchQuotesIfNotEmpty(condition: LongTouStartRiseCondition, stocks: List<LongTouUI>): Observable<List<LongTouUI>> {
        // Skips the quote request when there are no stocks.
        return if (stocks.isEmpty()) {
            Observable.just(emptyList<LongTouUI>())
        } else {
            // A quote failure yields an empty list, so that tick shows no rows at all rather than
            // rows without quotes.
            condition.repository
                .fetchQuotes(*stocks.map { it.quotingSymbol }.toTypedArray())
                .map { t -> applyQuotesToStocks(stocks, t) }
                .onErrorReturn { t -> logQuoteError(condition, t) }
        }
    }

    private fun applyQuotesToStocks(longTouUIs: List<LongTouUI>, quotes: Map<String, Quote>): List<LongTouUI> {
        longTouUIs.forEach {
            val quote: Quote? = quotes[it.quotingSymbol.symbol]
            it.quotingSymbol.quote = quote
        }
        return longTouUIs
    }

    private fun logQuoteError(condition: LongTouStartRiseCondition, error: Throwable): List<LongTouUI> {
        condition.logger.log("QuoteError[${condition.isTop} ${condition.mDate} ${condition.mSpGroupCode} ${condition.stockSector.code}]:$error")
        return emptyList()
    }

    private fun scrollToTopAfterLoad(condition: LongTouStartRiseCondition, longTouUIs: List<LongTouUI>) {
        // Runs through doOnNext, so updatingQuotes is restarted on every tick, including ticks
        // with empty lists.
        condition.updatingQuotes.start(100)
    }

    private fun toPollingStocks(condition: LongTouStartRiseCondition, longTouUiList: List<LongTouUI>): List<RecyclerItem<*>> {
        // Rows are sorted by varyPercent, highest first. compareValues ranks null lowest, so with
        // the arguments swapped, rows without a quote go last: 5.1, null, 3.2 becomes 5.1, 3.2,
        // null.
        val longTouItems = longTouUiList
            .mapTo(ArrayList<LongTouItem2>(longTouUiList.size)) {
                LongTouItem2(it).apply {
                    setOnSelect { _, item ->
                        condition.operateItem = item
                        item.data.quotingSymbol.uniqueCode = item.data.uniqueCode
                        condition.updateOptional(item.data.quotingSymbol, !item.data.addOptional)
                    }
                }
            }
            // Highest change percent first
            .sortedWith(Comparator { o1, o2 ->
                compareValues(o2.data.quotingSymbol.quote?.varyPercent, o1.data.quotingSymbol.quote?.varyPercent)
            })
        condition.stockPoolList = longTouItems

        return condition.buildSortedItems()
    }

    /**
     * Enables the adapter, then gives updatingQuotes the callback and a provider that reads rows
     * and quotes from the adapter.
     */
    fun bindAdapter(owner: LifecycleOwner, adapter: RecyclerAdapter?, callback: QuoteRecycler.Callback?) {
        adapter?.setEnabled(true)
        updatingQuotes.setCallback(callback)
        updatingQuotes.bind(owner, adapter, object : QuoteRecycler.Provider {
            override fun getVisibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>>? = adapter.recyclerView?.let {
                val linearLayoutManager = it.layoutManager as? LinearLayoutManager
                // Yields null when the layout manager is not linear or nothing is visible (first
                // position -1). Otherwise the end index gets +1 to include the last row, so first
                // 3 and last 7 give five items.
                if (linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() < 0) null
                else adapter.items.subList(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition() + 1)
            }
            // Rows that are not LongTouItem2 give a null symbol and a null quote.
            override fun getSymbol(item: RecyclerItem<*>?): Symbol? = (item as? LongTouItem2)?.data?.quotingSymbol
            override fun getQuote(item: RecyclerItem<*>?): Quote? = (item as? LongTouItem2)?.data?.quotingSymbol?.quote
            // When quotes arrive, the list is rebuilt through buildSortedItems.
            override fun onQuotesUpdated(quotesMap: Map<String, Quote>) = buildSortedItems()
        })
    }
}
