/*
 * Turns query results into stock rows with a fresh quote snapshot, keeps their quotes updated
 * while bound to a list, and builds grouped condition labels. createStockItemViews runs on the io
 * scheduler: it wraps each detail, fetches quotes for all quoting symbols, calls the recycler's
 * refresh, then stores the rows in itemViewList and publishes them through stockItemsPlot.
 * buildItemList copies the recycler's latest quotes into those stored rows and appends a footer;
 * it serves both the first load and each refresh callback. A row's optional toggle sends an add or
 * remove request through addOptionalPlot.
 */
package com.telrobex.stock.service.condition

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.StockDetailItem
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.stock.quote.QuotesCondition
import com.telrobex.stock.service.R
import com.telrobex.stock.service.items.ConditionLabelItem
import com.telrobex.stock.service.items.ConditionStore
import com.telrobex.stock.service.items.FooterItem
import com.telrobex.stock.service.items.StockConditionItemViewData
import com.telrobex.stock.service.items.StockItemViewData
import com.telrobex.stock.service.items.StockListItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

class StockResultCondition(application: Application)
    : QuotesCondition(application) {

    /*乐选结果*/
    val addOptionalPlot = Plot<OptionalResult>()

    /**
     * Set to the row whose optional toggle was tapped most recently, before its request is sent;
     * kept until the next tap.
     */
    var currentStockItemView: StockListItem? = null

    /**
     * Rows of the latest load: null before any load, cleared when a new load starts, then replaced
     * by toStockItemViews.
     */
    private var itemViewList: MutableList<StockListItem>? = null

    /* store all items get from query*/
    val stockItemsPlot = Plot<List<RecyclerItem<*>>>()

    /* store all the condition items */
    val conditionItemsPlot = Plot<List<RecyclerItem<*>>>()

    /**
     * Stopped at the start of every new load and in onStop.
     */
    private val updatingQuotes = QuoteRecycler(repository)

    private fun toStockItemViews(stocks: List<StockItemViewData>)
            : List<RecyclerItem<*>> {
        itemViewList = stocks.mapTo(ArrayList<StockListItem>(stocks.size)) { stock ->
            StockListItem(stock).also {
                // Passes the inverse of addOptional, so a row with addOptional true sends isOpting
                // false, and one with false sends true.
                it.optionalCallback = { _, item ->

                    currentStockItemView = item

                    item.data.quotingSymbol?.uniqueCode = item.data.uniqueCode

                    loadOptionalResult(item.data.quotingSymbol, !item.data.addOptional)
                }
            }
        }.toMutableList()

        // Building through buildItemList means the first emission already carries any refreshed
        // quotes and the footer.
        return buildItemList()
    }

    private fun createStockItems(result: List<StockDetailItem>)
            : List<StockItemViewData> {

        return result.mapTo(ArrayList(result.size)) {
            StockItemViewData(it).also {
                it.removeSelfIcon = R.drawable.ic_remove_self_options
            }
        }
    }

    /**
     * Fetches one snapshot for all rows and writes each quote back into the same row objects,
     * returning the list it was given.
     */
    private fun fetchQuotes(stocks: List<StockItemViewData>)
            : ObservableSource<List<StockItemViewData>> {
        /* collect quoting symbols from build stock items */
        val symbols = stocks.map {
            // Rows without a quoting symbol put null into the array.
            it.quotingSymbol
        }.toTypedArray()
        /* Re fetch quotes for the collected symbols.*/
        return repository.queryQuotesSnapshot(*symbols).map { contents ->
            stocks.apply {

                forEach { stock ->
                    /* update quote from data from service */
                    stock.quotingSymbol?.let { symbol ->
                        symbol.quote = contents[symbol.symbol]
                    }

                }
            }
        }

    }

    private fun throttleRefresh(stocks: List<StockItemViewData>) {
        // Called for every snapshot emission, after quotes are written and before rows are built.
        updatingQuotes.refresh(1000)
    }

    /**
     * Groups keep first-seen order; a null label becomes empty. Example: group A labels x and y,
     * group B label z give "· A【x;y】" and "· B【z】".
     */
    private fun groupConditionLabels(conditions: List<StockConditionItemViewData>)
            : List<String> {
        return conditions.groupBy { it.groupName }.map {
            "· " + it.key + "【" + it.value.map { stock ->
                stock.label ?: ""
            }.joinToString(";") + "】"
        }
    }

    private fun toLabelItems(labels: List<String>): List<RecyclerItem<*>> {
        return labels.map {
            ConditionLabelItem(it)
        }
    }

    /**
     * Stopping refresh and cancelling the old load first keeps its late emissions from overwriting
     * the new rows; clearing means a refresh during loading yields only the footer.
     */
    fun createStockItemViews(newItems: List<StockDetailItem>) {
        updatingQuotes.stop()
        stockItemsPlot.cancelSubscription()

        itemViewList?.clear()

        Observable.just(newItems)
            .map { createStockItems(it) }
            .flatMap { fetchQuotes(it) }
            .doOnNext { throttleRefresh(it) }
            .map { toStockItemViews(it) }
            .subscribeOn(Schedulers.io())
            .let { stockItemsPlot.subscribeSingle(it) }
    }

    /**
     * Updates quotes in place on the stored rows but returns a new list, so the footer never
     * enters itemViewList.
     */
    fun buildItemList():List<RecyclerItem<*>>{
        return (itemViewList?.map { oldItem ->
            // 新quotes中，
            // 以`symbol`为比较，更新现有的item data中的quote
            oldItem.data?.quotingSymbol?.let { quotingSymbol ->
                updatingQuotes.getQuote(quotingSymbol.symbol)?.let { newQuote ->
                   quotingSymbol.quote = newQuote
                }
            }

            oldItem
        }?.toMutableList() ?: ArrayList())
            .let { appendFooter(it) }
    }

    fun loadOptionalResult(
        symbol: Symbol?,
        isOpting: Boolean
    ){
        // Any earlier add or remove request still pending is cancelled first.
        addOptionalPlot.cancelSubscription()

        repository.updateOptional(isOpting, symbol).subscribeOn(Schedulers.io())
            .let { addOptionalPlot.subscribeSingle(it) }
    }

    override fun onStop() {
        super.onStop()
        updatingQuotes.stop()
        stockItemsPlot.cancelSubscription()
    }

    fun bindQuoteRecycler(owner: LifecycleOwner, adapter: RecyclerAdapter?) {

        adapter?.apply {
            lifecycleOwner = owner
        }

        updatingQuotes.bind(owner, adapter, object : QuoteRecycler.QuoteResolver {

            // Ignores the map and reads each row's quote from the recycler by symbol string.
            override fun onQuotesUpdated(quotesMap: Map<String, Quote>): List<RecyclerItem<*>> {
                // 每组quotes需要返回一份List<RecyclerItem<*>>.
                return buildItemList()

            }

            override fun getVisibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>>? {

                return adapter.recyclerView?.layoutManager?.let {
                    // Other layout managers give null, as no visible range is read from them.
                    if (it is LinearLayoutManager) {
                        val start = it.findFirstVisibleItemPosition()
                        val end = it.findLastVisibleItemPosition()

                        // The last visible position is inclusive, hence end + 1; -1 means no rows.
                        if (start < 0) null else adapter.items.subList(start, end + 1)
                    } else {
                        null
                    }
                }
            }

            // Footer and label rows are not StockListItem, so they give null here and below.
            override fun getSymbol(item: RecyclerItem<*>?): Symbol? {
                return (item as? StockListItem)?.data?.quotingSymbol
            }

            override fun getQuote(item: RecyclerItem<*>?): Quote? {
                return (item as? StockListItem)?.data?.quotingSymbol?.quote
            }
        })
    }

    fun appendFooter(listItem: List<RecyclerItem<*>>):List<RecyclerItem<*>>{
        // Copies the list, so the caller's list is left unchanged.
        return listItem.toMutableList().also {
            it.add(FooterItem.create())
        }
    }

    fun loadConditionItems() {
        // Cancels any earlier label load, then groups and maps the stored conditions off the main
        // thread.
        conditionItemsPlot.cancelSubscription()

        Observable.just(ConditionStore.conditions())
            .map { groupConditionLabels(it) }
            .map { toLabelItems(it) }
            .subscribeOn(Schedulers.io())
            .let { conditionItemsPlot.subscribeSingle(it) }
    }
}
