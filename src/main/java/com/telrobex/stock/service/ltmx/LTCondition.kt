/*
 * Polls the leader-stock pool every 30 seconds through the repository and flattens each sub-pool's
 * stock list into one list. It attaches a quote snapshot to each stock and wraps each stock in a
 * LongTouStockItem whose callback toggles the optional (watchlist) state. It then publishes a
 * sorted list with a footer through stockListPlot. bindAdapter lets QuoteRecycler refresh quotes
 * for the visible rows, and each refresh, sort change or poll rebuilds the list from
 * stockPoolList. onStart begins polling, and onStop stops polling and quote refresh.
 */
package com.telrobex.stock.service.ltmx

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrobex.platform.architecture.Plot
import com.telrobex.platform.common.Logger2
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouStock
import com.telrobex.stock.model.LongTouUI
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.stock.quote.QuotesCondition
import com.telrobex.stock.quote.QuoteSorter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class LTCondition(application: Application) : QuotesCondition(application) {

    /**
     * Started after every poll with start(100), and stopped when polling restarts or the screen
     * stops.
     */
    private val updatingQuotes = QuoteRecycler(repository)

    val addOptionalPlot = Plot<OptionalResult>()

    /**
     * Replaced as a whole on every poll and read by buildDisplayItems, so sort changes and quote
     * refreshes reuse the last poll without a network call.
     */
    private var stockPoolList: List<LongTouStockItem> = emptyList() // 最新数据，不管是否展示脏数据

    val stockListPlot = Plot<List<RecyclerItem<*>>>()

    /**
     * Items whose quotingSymbol has no quote give the sorter a null quote.
     */
    private val sortQuotes = object : QuoteSorter<LongTouStockItem>() { // 自定义的 排序类
        override fun quoteOf(item: LongTouStockItem): Quote? {
            return item.data?.quotingSymbol?.quote
        }
    }

    /**
     * Holds the row whose optional state was last toggled; nothing in this class reads it back.
     */
    var operateItem: LongTouStockItem? = null

    /**
     * This value and mDate are read inside the polling lambda at each tick, so changes apply at
     * the next tick, or at once if loadStocks is called again.
     */
    var spGroupCode = ""
    var mDate = ""

    private val footerItem = LongTouFooterItem("已展示全部个股")

    /**
     * A buffer reused by every tick.
     */
    private val mergeList = mutableListOf<LongTouStock>()
    private val logger = Logger2.create("LTMX")

    /* 自选接口 */
    fun queryOptional(symbol: Symbol?, isOpting: Boolean) {
        // Cancelling first means that only the latest toggle's result reaches addOptionalPlot.
        addOptionalPlot.cancelSubscription()
        addOptionalPlot.subscribeSingle(repository.updateOptional(isOpting, symbol).subscribeOn(Schedulers.io()))
    }

    // 尾部不参与排序，在展示前动态添加
    protected fun appendFooter(items: List<RecyclerItem<*>>): List<RecyclerItem<*>> {
        // A list that is already mutable gets the footer added in place; an empty list gets no
        // footer, so 3 stocks give 4 rows and 0 stocks give 0 rows.
        var items = items
        if (items.isNotEmpty()) {
            if (items !is MutableList<RecyclerItem<*>>) items = items.toMutableList()
            items.add(footerItem)
        }
        return items
    }

    // 切换排序
    fun onSortChanged(order: Int, desc: Boolean) {
        // The list is rebuilt from cached data only when changeOrder returns true.
        if (sortQuotes.changeOrder(order, desc)) {
            stockListPlot.cancelSubscription()
            stockListPlot.subscribeSingle(Observable.just(buildDisplayItems()).subscribeOn(Schedulers.io()))
        }
    }

    override fun onStart() {
        super.onStart()
        loadStocks()
    }

    /* 汇总轮询 */
    fun loadStocks() {
        // 1. 轮询拉取龙头池数据
        // 2. 对龙头池股票进行报价和自选股查询操作，
        updatingQuotes.stop()
        // A previously published empty list becomes null before polling restarts, while a
        // non-empty list stays shown until new data arrives.
        stockListPlot.cancelSubscription()
        if (stockListPlot.value?.isEmpty() == true
        ) stockListPlot.value = null
        // interval(0, 30s) fires immediately and then every 30 seconds.
        stockListPlot.subscribeSingle(Observable
                .interval(0, 30L, TimeUnit.SECONDS )
                .flatMap { repository.queryLongTouAllStocks(mDate, spGroupCode)  }
                .map {
                    EventBus.getDefault().post(PoolDateEvent(it.date))
                    // Cleared so that stocks from the previous tick are not counted twice.
                    mergeList.clear()
                    it.subPoolList?.forEach { data ->
                        data.stockDetailList?.let{
                            mergeList.addAll(it)
                        }
                    }

                   logger.debug("龙头：mDate=$mDate spGroupCode=$spGroupCode mergeList" +
                            ".size = ${mergeList.size}")
                    // 根据 ifSelf 标识设置是否已加自选
                   mergeList.takeIf { it.isNotEmpty() }?.map {
                       it.addOptional = it.ifSelf ?: false
                       LongTouUI(it)
                   } ?: emptyList()
                } .flatMap { list ->
                    if (list.isEmpty()) Observable.just(emptyList<LongTouUI>())
                    else repository.queryQuotesSnapshot(*list.map { it.quotingSymbol }.toTypedArray())
                            .map {
                                list.forEach { longTouUI ->
                                    longTouUI.quotingSymbol.apply { quote = it[symbol] }
                                }
                                list
                            }

                }.doOnNext { updatingQuotes.start(100) }
                .map { list ->
                    // 对龙头列表进行构建，并添加class的item点击事件
                    list.map {
                        // The callback passes the inverse of addOptional, so a stock already added
                        // is removed.
                        LongTouStockItem(it).apply {
                            switchOptionalCallback = { position, item ->
                                try {
                                    operateItem = item
                                    // QuotingSymbol 的 uniqueCode 作为添加（或取消）自选股的参数
                                    item.data.quotingSymbol.uniqueCode = item.data.uniqueCode
                                    queryOptional(item.data.quotingSymbol, !item.data.addOptional)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }.also { stockPoolList = it }
                }.map { buildDisplayItems() } // 排序并添加尾部
                .subscribeOn(Schedulers.io()))
    }

    override fun onStop() {
        super.onStop()
        updatingQuotes.stop()
        // Cancelling ends the interval, so no polling continues while stopped.
        stockListPlot.cancelSubscription()
    }

    fun bindAdapter(owner: LifecycleOwner, adapter: RecyclerAdapter?, callback: QuoteRecycler.OnLoadedListener?) {
        adapter?.setUpdateOnMove(true)
        updatingQuotes.setLoadedListener(callback)
        updatingQuotes.bind(owner, adapter, object : QuoteRecycler.QuoteResolver {

            override fun getQuote(item: RecyclerItem<*>?): Quote? {
                return (item as? LongTouStockItem)?.data?.quotingSymbol?.quote
            }

            override fun getVisibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>>? {
                // With the first visible row at 2 and the last at 6, rows 2 to 6 (five items) are
                // returned, which may include the footer; getQuote and getSymbol return null for
                // the footer.
                val recycler = adapter.recyclerView ?: return null
                val layout = recycler.layoutManager
                if (layout is LinearLayoutManager) {
                    val start = layout.findFirstVisibleItemPosition()
                    val end = layout.findLastVisibleItemPosition()
                   // findFirstVisibleItemPosition returns -1 when nothing is laid out: no rows then.
                   if (start < 0) return null
                   return  adapter.items.subList(start, end + 1)
                }
                return null
            }

            override fun getSymbol(item: RecyclerItem<*>?): Symbol? {
                return (item as? LongTouStockItem)?.data?.quotingSymbol
            }

            // quotesMap is unused; buildDisplayItems reads the latest quotes from updatingQuotes
            // instead.
            override fun onQuotesUpdated(quotesMap: Map<String, Quote>): List<RecyclerItem<*>> {
                // 查找到的行情数据进行组装
                return buildDisplayItems()
            }
        })
    }

    protected fun buildDisplayItems(): List<RecyclerItem<*>> {
        // Returns the same item objects, so the new quotes are written into stockPoolList itself;
        // a stock with no refreshed quote keeps its snapshot quote.
        stockPoolList.map {
            // 用最新的行情更新数据
            it.data?.quotingSymbol?.let { quotingSymbol ->
                updatingQuotes.getQuote(quotingSymbol.symbol)?.let { quote ->
                    quotingSymbol.quote = quote
                }
            }
            it
        }.toMutableList().also{
            // 对行情数据进行排序，并将排序后的数据内容记录在 sortQuotes 的 orderList 中
            sortQuotes.setItems(it)
        }.let {  // 取排序后的列表
            // The display list is sortQuotes.sortedItems, a sorted copy of the list it was given.
            sortQuotes.sortedItems
        }.also {
            // This return inside also exits buildDisplayItems with the footer added.
            return appendFooter(it)
        }
    }

}
