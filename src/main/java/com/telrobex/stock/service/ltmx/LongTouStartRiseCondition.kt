/*
 * Polls a stock pool every 30 seconds, keeps only the sub-pools for the selected sector, attaches
 * quote snapshots, sorts the rows by change percent and publishes them as recycler items through
 * stockPoolRecyclerItems. onStart runs startPollingTopStocks, whose chain goes interval, then
 * fetchStockPool and buildItems, then loadQuotes and applyQuotes, then sortByVaryPercent; onStop
 * cancels it. buildItems refills the shared topStocks, bottomStocks and mergedList on every poll,
 * and isTopStock reads topStocks later, when a row's optional toggle fires. bindRecycler links
 * live quotes for the visible rows, and refreshOptionalStatus publishes toggle results on
 * addOptionalPlot.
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
import com.telrobex.stock.model.OptionalEvent
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.StockPoolResponse
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class LongTouStartRiseCondition(val context: Application) :
        BaseQuoteListCondition<LongTouStockItem>(context) {

    companion object {
        const val DZ_SP_LTZZ_QDJK_ZSB = "DZ_SP_LTZZ_QDJK_ZSB"
        const val DZ_SP_LTQD_CDB = "DZ_SP_LTQD_CDB"
        const val DZ_SP_LTQD_QSB = "DZ_SP_LTQD_QSB"
        const val DZ_SP_LTQD_FLB = "DZ_SP_LTQD_FLB"
        const val DZ_SP_LTQD_QDJK_CDB = "DZ_SP_LTQD_QDJK_CDB"
        const val DZ_SP_LTQD_QDJK_QSB = "DZ_SP_LTQD_QDJK_QSB"
        const val DZ_SP_LTQD_QDJK_FLB = "DZ_SP_LTQD_QDJK_FLB"
        const val DZ_SP_LTZZ_LTZZ = "DZ_SP_LTZZ_LTZZ"

        /**
         * Each top code pairs with one bottom code per sector in buildItems, so CDB goes with
         * QDJK_CDB and LTZZ goes with QDJK_ZSB.
         */
        val TOP_P_CODE_SET = setOf(DZ_SP_LTQD_CDB, DZ_SP_LTQD_FLB,
                DZ_SP_LTQD_QSB, DZ_SP_LTZZ_LTZZ)

        val BOTTOM_P_CODE_SET = setOf(DZ_SP_LTQD_QDJK_CDB, DZ_SP_LTQD_QDJK_FLB,
                DZ_SP_LTQD_QDJK_QSB, DZ_SP_LTZZ_QDJK_ZSB)
    }

    /*数据源*/
    val stockPoolRecyclerItems = Plot<List<RecyclerItem<*>>>()
    /**
     * Holds the last row whose optional switch was tapped, and is set before the update request
     * starts.
     */
    var operateItem: LongTouStockItem? = null
    val addOptionalPlot = Plot<OptionalEvent>()

    /**
     * Matches by uniqueCode against the current poll's top group. The row callback copies
     * data.uniqueCode into quotingSymbol.uniqueCode first, so that the two sides compare the same
     * field. return@forEach only skips to the next element, and the result does not change.
     */
    private fun isTopStock(operateItem: LongTouStockItem?): Boolean {
        var isTopStock = false
        topStocks.forEach {
            if (it.uniqueCode == operateItem?.data?.quotingSymbol?.uniqueCode) {
                isTopStock = true
                return@forEach
            }
        }
        return isTopStock
    }

    private fun loadQuotes(symbols: List<LongTouUI>): Observable<List<LongTouUI>> {
        // An empty pool skips the snapshot query but still emits one empty list, so the poll still
        // publishes a result.
        return when (symbols.isEmpty()) {
            true -> Observable.just(emptyList())
            false -> repository.queryQuotesSnapshot(*symbols.map { it.quotingSymbol }.toTypedArray())
                    .map { applyQuotes(symbols, it) }
        }
    }

    private fun applyQuotes(symbols: List<LongTouUI>, quotes: Map<String, Quote>): List<LongTouUI> {
        // Mutates the given LongTouUI objects in place, keyed by symbol. A symbol with no entry in
        // the map gets a null quote.
        symbols.forEach { it.quotingSymbol.quote = quotes[it.quotingSymbol.symbol] }
        return symbols
    }

    private fun sortByVaryPercent(longTouUiList: List<LongTouUI>): List<RecyclerItem<*>> {
        // Sorts in descending order, because o2 is compared with o1. compareValues ranks null
        // lowest, so unquoted rows sink: 3.2, null, -1.5 becomes 3.2, -1.5, null. stockPoolList is
        // replaced on each poll, and getItems returns it.
        stockPoolList = longTouUiList.map { item ->
            LongTouStockItem(item).apply {
                // Requests the opposite of the row's current addOptional. A row already marked
                // optional sends isOpting = false.
                switchOptionalCallback = { _, item ->
                    operateItem = item
                    item.data.quotingSymbol.uniqueCode = item.data.uniqueCode
                    refreshOptionalStatus(item.data.quotingSymbol, !item.data.addOptional, isTopStock(item), item)
                }
            }
        }.sortedWith(Comparator { o1, o2 ->
            compareValues(o2.data.quotingSymbol.quote?.varyPercent,
                    o1.data.quotingSymbol.quote?.varyPercent)
        })

        return buildItemList()
    }

    private fun fetchStockPool(tick: Long): Observable<List<LongTouUI>> {
        // Reads mDate and mSpGroupCode on each tick, so a change takes effect at the next poll.
        return repository.queryLongTouAllStocks(mDate, mSpGroupCode).map { buildItems(it) }
    }

    override fun getQuote(item: LongTouStockItem): Quote? {
        return item.data?.quotingSymbol?.quote
    }

    override fun getQuotingSymbol2(item: LongTouStockItem): QuotingSymbol? {
        return item.data?.quotingSymbol
    }

    fun refreshOptionalStatus(symbol: Symbol?, isOpting: Boolean, isTopStock: Boolean, item: LongTouStockItem?) {
        // Cancelling the earlier subscription means a quick second toggle stops the first toggle's
        // OptionalEvent from being delivered.
        addOptionalPlot.cancelSubscription()
        val observable = repository.updateOptional(isOpting, symbol).map { optionalResult -> toOptionalEvent(item, isTopStock, optionalResult) }.subscribeOn(Schedulers.io())
        addOptionalPlot.subscribeSingle(observable)
    }

    override fun applyQuote(symbol: QuotingSymbol?, quote: Quote?) {
        symbol?.quote = quote
    }

    private val logger = Logger2.create("LTMX")
    private val mergedList: MutableList<LongTouStock> = ArrayList()
    private val topStocks: MutableList<LongTouStock> = ArrayList()
    private val bottomStocks: MutableList<LongTouStock> = ArrayList()
    private fun buildItems(stockPoolResponse: StockPoolResponse): List<LongTouUI> {
        // The response date is posted before the lists are rebuilt, on every poll.
        EventBus.getDefault().post(PoolDateEvent(stockPoolResponse.date))

        // These fields are reused across polls, so they must be emptied first, or stocks would
        // pile up.
        mergedList.clear()
        topStocks.clear()
        bottomStocks.clear()
        // Any sector other than AllSector and the three named ones falls through to the LTZZ pair.
        val sectorCode = if (stockSector == SectorType.AllSector) {
            Pair(TOP_P_CODE_SET, BOTTOM_P_CODE_SET)
        } else {
            if (stockSector == SectorType.OversoldSector) {
                Pair(setOf(DZ_SP_LTQD_CDB), setOf(DZ_SP_LTQD_QDJK_CDB))
            } else if (stockSector == SectorType.TrendSector) {
                Pair(setOf(DZ_SP_LTQD_QSB), setOf(DZ_SP_LTQD_QDJK_QSB))
            } else if (stockSector == SectorType.VolumeSector) {
                Pair(setOf(DZ_SP_LTQD_FLB), setOf(DZ_SP_LTQD_QDJK_FLB))
            } else {
                Pair(setOf(DZ_SP_LTZZ_LTZZ), setOf(DZ_SP_LTZZ_QDJK_ZSB))
            }
        }
        sectorCode.let {
            val topStockPoolCode = it.first
            val bottomStockPoolCode = it.second
            stockPoolResponse.subPoolList?.forEach {
                // A sub-pool whose pcode is in neither set is dropped. The top set is checked
                // first.
                if (topStockPoolCode.contains(it.pcode)) {
                    //前面
                    topStocks.addAll(if (it.stockDetailList.isNullOrEmpty()) arrayListOf() else it.stockDetailList!!)
                } else if (bottomStockPoolCode.contains(it.pcode)) {
                    //后面
                    bottomStocks.addAll(if (it.stockDetailList.isNullOrEmpty()) arrayListOf() else it.stockDetailList!!)
                }
            }
        }
        topStocks.forEach {
            it.topList = true
        }

        bottomStocks.forEach {
            it.topList = false
        }

        logger.debug("龙头：mDate=$mDate mSpGroupCode=$mSpGroupCode mergeList1.size = ${topStocks.size}  mergeList2.size = ${bottomStocks.size}")
        // Duplicates are removed only within each group, and top rows come first. Top [A, A, B]
        // and bottom [B, C] give A, B, B, C.
        mergedList.addAll(topStocks.distinctBy { it.uniqueCode })
        mergedList.addAll(bottomStocks.distinctBy { it.uniqueCode })
        return if (mergedList.isNotEmpty()) {
            mergedList.map {
                // Only an ifSelf of exactly true marks a stock as optional. Null or false gives
                // false.
                it.addOptional = true == it.ifSelf
                LongTouUI(it)
            }
        } else {
            emptyList()
        }
    }

    private fun toOptionalEvent(item: LongTouStockItem?, isTopStock: Boolean, optionalResult: OptionalResult): OptionalEvent {
        return OptionalEvent(item, optionalResult.`is`, isTopStock)
    }

    override fun getItems(): List<LongTouStockItem> {
        return stockPoolList
    }

    fun bindRecycler(owner: LifecycleOwner, adapter: RecyclerAdapter?, callback: QuoteRecycler.OnLoadedListener?) {
        adapter?.setUpdateOnMove(true)
        /*刷新列表-关联行情*/
        updatingQuotes.setLoadedListener(callback)
        // onQuotesUpdated ignores the map it receives and rebuilds the whole list with
        // buildItemList.
        updatingQuotes.bind(owner, adapter, object : QuoteRecycler.QuoteResolver {
            override fun getVisibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>>? {
                val manager = adapter.recyclerView?.layoutManager as? LinearLayoutManager
                        ?: return null

                // The end index is one past the last visible position, as subList's end is
                // exclusive. With nothing visible the first position is -1, and there are no rows.
                val first = manager.findFirstVisibleItemPosition()
                if (first < 0) return null
                // With first = 2 and last = 5, this takes subList(2, 6), which is four rows.
                return adapter.items.subList(first, manager.findLastVisibleItemPosition() + 1)
            }

            override fun onQuotesUpdated(quotesMap: Map<String, Quote>): List<RecyclerItem<*>> {
                return buildItemList()
            }

            override fun getSymbol(item: RecyclerItem<*>?): Symbol? {
                // Rows that are not LongTouStockItem yield no symbol, so they get no quotes.
                return (item as? LongTouStockItem)?.data?.quotingSymbol
            }

            override fun getQuote(item: RecyclerItem<*>?): Quote? {
                return (item as? LongTouStockItem)?.data?.quotingSymbol?.quote
            }
        })
    }

    override fun getPlot(): Plot<List<RecyclerItem<*>>>? {
        return stockPoolRecyclerItems
    }

    fun startPollingTopStocks() {
        // The quote updater is reset before the new chain is built, so the previous setup does not
        // carry over to the new poll.
        updatingQuotes.reset() //清除所有激活配置
        stockPoolRecyclerItems.cancelSubscription()
        // The initial delay of 0 runs the first fetch at once. flatMap does not wait for a slow
        // fetch, so results of overlapping ticks can interleave.
        val observable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap { fetchStockPool(it) }
                //查询股票池行情
                .flatMap { loadQuotes(it) }
                //转化成StockItem
                .map { sortByVaryPercent(it) }
                //子线程拿数据
                .subscribeOn(Schedulers.io())

        stockPoolRecyclerItems.subscribeSingle(observable)
    }

    override fun onStop() {
        // Stopping cancels the poll before clearing the quote updater, and onStart starts both
        // again.
        stockPoolRecyclerItems.cancelSubscription()
        updatingQuotes.reset()
    }

    override fun onStart() {
        startPollingTopStocks()
    }

    /**
     * Used as the group code in each pool query, and read on every tick.
     */
    var mSpGroupCode: String = ""
    /**
     * Chooses which pcode pair buildItems keeps. It is read on every poll.
     */
    var stockSector: SectorType = SectorType.AllSector

    var mDate = ""

    /**
     * Replaced wholesale in sortByVaryPercent, so readers see the list from the latest poll.
     */
    var stockPoolList: List<LongTouStockItem> = emptyList()
}
