/*
 * Polls a stock pool every 30 seconds, flattens its sub-pools into one stock list, attaches quote
 * snapshots, and publishes sorted LongTouItem2 rows on stockFieldsPlot and the matching names on
 * stockNamesPlot. Once the rows are bound, QuoteRecycler refreshes quotes for the visible rows and
 * calls back into refreshItems, which re-sorts the same list. stockSort, stockComparator and
 * isWXJZPage together decide the sort field and direction for every pass; changeSort persists and
 * replaces them. Optional toggles flow from each row's change callback through fetchOptionalResult
 * into addOptionalPlot.
 */
package com.telrobex.stock.service.ltmx

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrobex.platform.Runtime
import com.telrobex.platform.architecture.Plot
import com.telrobex.platform.common.Logger2
import com.telrobex.platform.utils.LogHelper
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.LongTouStock
import com.telrobex.stock.model.LongTouUI
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.StockPoolResponse
import com.telrobex.stock.model.SubPoolData
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.stock.quote.QuotesCondition
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class LTWXCondition(application: Application) : QuotesCondition(application) {

    /**
     * Selects the field set used for sorting (compareFieldDesc when true, compareFieldAsc
     * otherwise) and is also passed into each built row.
     */
    var isWXJZPage = false
    var operateItem: LongTouItem2? = null

    private val updatingQuotes = QuoteRecycler(repository)
    val addOptionalPlot = Plot<OptionalResult>()

    /**
     * mDate and spGroupCode are read on every poll tick, so a change takes effect with the next
     * 30-second request.
     */
    var spGroupCode = ""
    var mDate = ""
    private val logger = Logger2.create("LTMX")

    private val STOCK_SORT = "stock_sort"
    val STOCK_DESC = "stock_desc"

    /**
     * Null counts as 0f, so comparing null with 1.5 gives -1: missing values sort first when
     * ascending and last with NUM_DESC.
     */
    private val NUM_ASC = { a: Number?, b: Number? ->
        (a?.toFloat() ?: 0f).compareTo(b?.toFloat() ?: 0f)
    }
    private val NUM_DESC = { a: Number?, b: Number? ->
        (b?.toFloat() ?: 0f).compareTo(a?.toFloat() ?: 0f)
    }
    /**
     * Missing or empty stored text yields true (descending); otherwise String.toBoolean applies,
     * so any text other than "true" (ignoring case) yields false.
     */
    fun isDescSetting(localKey: String? = "") = Runtime.getInstance().getCustomValue(localKey)?.takeIf { it.isNotEmpty() }?.toBoolean() ?: true

    var stockComparator: (Number?, Number?) -> Int = NUM_DESC // 只按字段排序
    /**
     * 501 matches no explicit branch in either field comparer, so the default sort is by
     * varyPercent.
     */
    var stockSort = 501
    /**
     * Replaced by buildItems on each poll and re-read by refreshItems whenever quotes update.
     */
    private var stockPoolList = emptyList<LongTouItem2>()
    private val mergeList = arrayListOf<LongTouStock>() // 所有股票的列表
    val stockNamesPlot = Plot<List<SymbolItem>>()
    val stockFieldsPlot = Plot<List<LongTouItem2>>()

    /**
     * Copies the latest quote held by updatingQuotes onto each row's symbol in place; a row whose
     * quote is not held keeps its previous one. Sorting and posting names happen together, so the
     * names list stays in the same order as the returned rows.
     */
    private fun refreshItems(isNeedSort: Boolean = true): List<LongTouItem2> {
        val items = stockPoolList.map { item2 ->
            item2.data?.quotingSymbol?.run {
                val quote = updatingQuotes.getQuote(symbol)
                quote?.let { this.quote = it }
            }
            item2
        }.toMutableList()
        // 刷新行情后按同一 Comparator 重新排序
        if (isNeedSort) {
            items.sortWith { o1, o2 ->
                compareByOrder(o1, o2)
            }
            stockNamesPlot.postValue(items.map { SymbolItem(it.data) })
        }
        return items
    }
    /**
     * Direction comes from stockComparator; this only picks which field set is compared.
     */
    private fun compareByOrder(o1: LongTouItem2?, o2: LongTouItem2?): Int {
        return if (isWXJZPage) compareFieldDesc(o1, o2) else compareFieldAsc(o1, o2)
    }

    // 轮训刷新盘口方法
    private fun loadStocks() {
        // Dropping old quotes and subscriptions first keeps a previous poll from posting into the
        // new one.
        updatingQuotes.reset()
        stockNamesPlot.cancelSubscription()
        stockFieldsPlot.cancelSubscription()
        // An empty earlier result is cleared to null; a non-empty list stays shown until the first
        // tick replaces it.
        if (stockFieldsPlot.value?.isEmpty() == true) {
            stockFieldsPlot.setValue(null)
        }

        // The first tick fires at once. Each tick requests the pool, merges it, fetches snapshots,
        // starts the quote updater and builds rows. doOnError only logs, so an error still ends
        // the stream and polling stops until loadStocks runs again.
        var pollingObservable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .flatMap {
                requestStockPool(it)
            }
            .map {
                mergeStocks(it)
            }
            .flatMap {
                loadQuotes(it)
            }
            .doOnNext {
                setQuoteLimit(it)
            }
            .map {nextItems->
                buildItems(nextItems)
            }
            .doOnError {
                logLoadError(it)
            }
            .subscribeOn(Schedulers.io())

        stockFieldsPlot.subscribeSingle(pollingObservable)
    }

    /**
     * Runs on the io scheduler. A null ifSelf counts as not added, and a response without stocks
     * yields an empty list.
     */
    private fun mergeStocks(stockPoolResponse: StockPoolResponse): List<LongTouUI> {
        // 通知股票池数据日期
        EventBus.getDefault().post(PoolDateEvent(stockPoolResponse.date))
        // mergeList is reused across ticks, so clearing it keeps stocks from the previous response
        // out.
        mergeList.clear()
        stockPoolResponse.subPoolList?.forEach { subPool: SubPoolData ->
            val list = subPool.stockDetailList
            list?.let { mergeList.addAll(it) }
        }
        logger.debug("龙头：mDate=$mDate spGroupCode=$spGroupCode mergeList.size = ${mergeList.size}")
        return mergeList.takeIf { it.isNotEmpty() }?.map { stock ->
            stock.addOptional = stock.ifSelf == true
            LongTouUI(stock).apply {
                parseExtendInfo()
            }
        } ?: emptyList()
    }

    private fun loadQuotes(list: List<LongTouUI>): Observable<List<LongTouUI>> {
        // An empty list skips the snapshot request entirely.
        return if (list.isEmpty()) {
            Observable.just(emptyList())
        } else {
            repository.queryQuotesSnapshot(*list.map { it.quotingSymbol }.toTypedArray())
                .map { quotes ->
                    list.onEach {
                        // A symbol absent from the returned map gets a null quote.
                        it.quotingSymbol.quote = quotes[it.quotingSymbol.symbol]
                    }
                }
        }
    }
    /**
     * The list is not used; this only starts the updater.
     */
    private fun setQuoteLimit(list: List<LongTouUI>) {
        updatingQuotes.start(100)
    }
    /**
     * 转成子项
     */
    private fun buildItems(longTouUiList: List<LongTouUI>): List<LongTouItem2> {
        val symbolItems = mutableListOf<SymbolItem>()
        stockPoolList = longTouUiList.map { longTou: LongTouUI ->
            LongTouItem2(isWXJZPage, longTou)
                .apply {
                    setOnChanged { _, item: LongTouItem2 ->
                        operateItem = item
                        item.data.quotingSymbol.uniqueCode = item.data.uniqueCode
                        fetchOptionalResult(item.data.quotingSymbol, !item.data.addOptional)
                    }
                }
        }.sortedWith { o1: LongTouItem2?, o2: LongTouItem2? ->
            // 按当前排序规则排序
            compareByOrderSorted(o1, o2)
        }.onEach {
            symbolItems.add(SymbolItem(it.data))
        }
        stockNamesPlot.postValue(symbolItems)
        // 刷新行情，不再排序
        return refreshItems(false)
    }
    private fun compareByOrderSorted(o1: LongTouItem2?, o2: LongTouItem2?): Int {
        return if (isWXJZPage) compareFieldDesc(o1, o2) else compareFieldAsc(o1, o2)
    }

    private fun logLoadError(throwable: Throwable) {
        LogHelper.debugWithTag("LongTouStockListCondition", "loadStocks error: $throwable")
    }

    /**
     * 按 mDate、spGroupCode 请求股票池
     */
    private fun requestStockPool(it: Long): Observable<StockPoolResponse> {
        return repository.queryLongTouAllStocks(mDate, spGroupCode)
    }

    // 保存自定义的本地设置
    private fun saveSetting(localKey: String, value: String) {
        Runtime.getInstance().putCustomValue(localKey, value)
    }

    /**
     * 非 WXJZ 页面的排序字段
     */
    private fun compareFieldAsc(item1: LongTouItem2?, item2: LongTouItem2?): Int {
        val comparisons: Pair<Number?, Number?> = when (stockSort) {
            // 现价 502
            502 -> Pair(item1?.data?.quotingSymbol?.quote?.price, item2?.data?.quotingSymbol?.quote?.price)
            // 净利润增速（扣非同比）503
            503 -> Pair(item1?.data?.extendInfo?.npYoy, item2?.data?.extendInfo?.npYoy)
            // 毛利率（中期毛利率）504
            504 -> Pair(item1?.data?.extendInfo?.grossMargin, item2?.data?.extendInfo?.grossMargin)
            // 中期毛利505
            505 -> Pair(item1?.data?.extendInfo?.midGm, item2?.data?.extendInfo?.midGm)
            // 研发费用增速（中期研发费用同比）506
            506 -> Pair(item1?.data?.extendInfo?.rdExpMarginYoy, item2?.data?.extendInfo?.rdExpMarginYoy)
            // 中期研发费用（中期研发费用同比）507
            507 -> Pair(item1?.data?.extendInfo?.midRd, item2?.data?.extendInfo?.midRd)
            else -> Pair(item1?.data?.quotingSymbol?.quote?.varyPercent, item2?.data?.quotingSymbol?.quote?.varyPercent)
        }
        return stockComparator(comparisons.first, comparisons.second)
    }
    /**
     * WXJZ 页面的排序字段
     */
    private fun compareFieldDesc(item1: LongTouItem2?, item2: LongTouItem2?): Int {
        val comparisons: Pair<Number?, Number?> = when (stockSort) {
            // 现价 502
            502 -> Pair(item1?.data?.quotingSymbol?.quote?.price, item2?.data?.quotingSymbol?.quote?.price)
            // 占流通股本(基金持股比例)503
            503 -> Pair(item1?.data?.extendInfo?.holdingRatio, item2?.data?.extendInfo?.holdingRatio)
            // 基金家数504
            504 -> Pair(item1?.data?.extendInfo?.fundCount, item2?.data?.extendInfo?.fundCount)
            else -> Pair(item1?.data?.quotingSymbol?.quote?.varyPercent, item2?.data?.quotingSymbol?.quote?.varyPercent)
        }
        return stockComparator(comparisons.first, comparisons.second)
    }

    // 切换排序字段与方向并保存，然后重新排序列表
    fun changeSort(order: Int, desc: Boolean) {
        // Field and direction are saved under separate keys; for example, changeSort(502, false)
        // sorts by price ascending.
        saveSetting(STOCK_SORT, order.toString())
        stockSort = order
        saveSetting(STOCK_DESC, desc.toString())
        stockComparator = if (desc) {
            NUM_DESC
        } else {
            NUM_ASC
        }
        // With nothing loaded yet, polling starts; otherwise the current items are only re-sorted,
        // which cancels the running poll until onStart calls loadStocks again.
        if (stockFieldsPlot.value.isNullOrEmpty()) {
            loadStocks()
        } else {
            stockFieldsPlot.cancelSubscription()
            stockNamesPlot.cancelSubscription()
            stockFieldsPlot.subscribeSingle(
                Observable.just(refreshItems())
                .subscribeOn(Schedulers.io())
            )
        }
    }

    /**
     * Restores only the direction from STOCK_DESC, with descending when nothing is stored;
     * stockSort is left unchanged.
     */
    fun refreshComparator() {
        stockComparator = if (isDescSetting(STOCK_DESC)) {
            NUM_DESC
        } else {
            NUM_ASC
        }
    }
    fun fetchOptionalResult(symbol: Symbol?, isOpting: Boolean) {
        // Cancelling first means only the latest toggle's result reaches addOptionalPlot.
        addOptionalPlot.cancelSubscription()
        addOptionalPlot.subscribeSingle(
            repository.updateOptional(isOpting, symbol).subscribeOn(Schedulers.io())
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops quote updates as well as both list subscriptions, so no posts follow clearing.
        updatingQuotes.reset()
        stockNamesPlot.cancelSubscription()
        stockFieldsPlot.cancelSubscription()
    }
    override fun onStart() {
        super.onStart()
        // Each start restarts polling from an immediate tick.
        loadStocks()
    }
    fun bindRecycler(owner: LifecycleOwner, adapter: RecyclerAdapter?, callback: QuoteRecycler.OnLoadedListener?) {
        // Lets quote refreshes run while the list is still scrolling.
        adapter?.setUpdateOnMove(true)
        updatingQuotes.setLoadedListener(callback)
        updatingQuotes.bind(owner, adapter, object : QuoteRecycler.QuoteResolver {
            override fun getVisibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>>? {
                val recyclerView = adapter.getRecyclerView() ?: return null
                val manager = recyclerView.getLayoutManager()
                if (manager is LinearLayoutManager) {
                    val begin = manager.findFirstVisibleItemPosition()
                    val end = manager.findLastVisibleItemPosition()
                    // The end index is exclusive, hence +1. Both positions are -1 when nothing is
                    // visible, and then there are no rows.
                    if (begin < 0) return null
                    return adapter.items.subList(begin, end + 1)
                }
                return null
            }
            override fun getSymbol(item: RecyclerItem<*>?): Symbol? {
                // Rows that are not LongTouItem2 yield null and carry no symbol or quote.
                return (item as? LongTouItem2)?.data?.quotingSymbol
            }
            override fun getQuote(item: RecyclerItem<*>?): Quote? {
                return (item as? LongTouItem2)?.data?.quotingSymbol?.quote
            }
            override fun onQuotesUpdated(quotesMap: Map<String, Quote>): List<RecyclerItem<*>> {
                // Returns the re-sorted rows, so an updated quote can move a row within the list.
                return refreshItems()
            }
        })
    }
}
