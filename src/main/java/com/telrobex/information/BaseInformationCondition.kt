/*
 * Acts as the quote listener for a list of information rows: it tells a QuoteRecycler which stock
 * symbols each row shows, pushes fresh quotes back into the rows, and reports which rows are on
 * screen. Quote refreshing follows the screen: startQuoteUpdates binds the recycler to an owner
 * and adapter, resume sets isCurrent and starts polling, and pause clears it and stops. Rows are
 * built from InfoData by display mode, and likes go through InformationRepository.
 */
package com.telrobex.information

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrobex.information.model.InfoData
import com.telrobex.information.model.InfoUi
import com.telrobex.information.repository.InformationRepository
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import io.reactivex.schedulers.Schedulers
import java.text.ParseException

open class BaseInformationCondition(application: Application) : Condition(application), QuoteRecycler.QuoteListener {

    protected val informationRepository: InformationRepository = InformationRepository()
    protected val updatingQuotes = QuoteRecycler()

    protected var lifecycleOwner: LifecycleOwner? = null
    private var quotedAdapter: RecyclerAdapter? = null

    /**
     * Gate for startQuotes; stays false until resume, so binding alone does not start polling.
     */
    protected var isCurrent = false
    /**
     * Copied onto each row createItem builds, so it must be set before rows are created.
     */
    var simpleMode = false

    /**
     * Rows other than BaseInfoItem return null here and in quoteOf, so they get no quotes.
     */
    override fun symbolsOf(item: RecyclerItem<*>?): Array<out Symbol>? {
        return when (item) {
            is BaseInfoItem -> item.symbols()
            else -> null
        }
    }

    override fun quoteOf(item: RecyclerItem<*>?, symbol: Symbol?): Quote? {
        return when (item) {
            is BaseInfoItem -> item.findQuote(symbol)
            else -> null
        }
    }

    override fun itemsForQuotes(quotesMap: MutableMap<String, Quote>?): MutableList<RecyclerItem<*>>? {
        // Hands the new quotes to the rows' stocks; null then redraws the rows whose quotes changed.
        quotedAdapter?.items?.forEach { item -> (item as? BaseInfoItem)?.symbols()?.forEach { quotesMap?.get(it.symbol)?.let { quote -> item.updateQuote(it, quote) } } }
        return null
    }

    override fun visibleItems(adapter: RecyclerAdapter?): MutableList<RecyclerItem<Any>>? {
        val recyclerView = adapter?.recyclerView
        val manager = recyclerView?.layoutManager
        if (manager != null && adapter != null) {
            // Expects a LinearLayoutManager; the visible range is inclusive, so positions 3 to 7
            // give subList(3, 8), five rows.
            val layoutManager = manager as LinearLayoutManager
            val startIndex = layoutManager.findFirstVisibleItemPosition()
            val endIndex = layoutManager.findLastVisibleItemPosition()
            // Either index is negative when no row is visible, which yields an empty list.
            if (startIndex < 0 || endIndex < 0) {
                return mutableListOf()
            }
            return adapter.items.subList(startIndex, endIndex + 1)
        }
        // Null when there is no adapter or its list has no layout manager.
        return null
    }

    /**
     * Sets the refresh interval before binding, and keeps the owner for getCurrentOwner; a list
     * bound while resumed (after a login) starts its quotes at once.
     */
    open fun startQuoteUpdates(owner: LifecycleOwner, adapter: RecyclerAdapter) {
        this.lifecycleOwner = owner
        this.quotedAdapter = adapter
        // Refresh quotes every 30 seconds
        updatingQuotes.setInterval(30 * 1000L)
        updatingQuotes.bind(owner, adapter, this)
        startQuotes()
    }

    /**
     * A ParseException is passed on to the caller rather than handled here.
     */
    @Throws(ParseException::class)
    protected open fun createItem(info: InfoData): BaseInfoItem {
        val infoUi = InfoUi(info)
        // Display modes 2, 1 and 3 pick their own row types; any other value, such as 0, falls
        // back to ImageTextInfoItem.
        return when {
            2 == infoUi.displayMode -> VideoInfoItem(infoUi)
            1 == infoUi.displayMode -> ImagesTextInfoItem(infoUi)
            3 == infoUi.displayMode -> FlashInfoItem(infoUi)
            else -> ImageTextInfoItem(infoUi)
        }.also {
            it.isSimpleMode = simpleMode
        }
    }

    fun likeInfo(infoId: String?, liking: Boolean): Plot<Boolean> {
        return Plot<Boolean>().apply {
            // The upvote runs on the io scheduler and the returned Plot carries its Boolean
            // result.
            subscribeSingle(informationRepository.upvote(infoId, liking).subscribeOn(Schedulers.io()))
        }
    }

    fun getCurrentOwner(): LifecycleOwner? {
        return lifecycleOwner
    }

    open fun pause() {
        isCurrent = false
        stopQuotes()
    }

    open fun resume() {
        isCurrent = true
        startQuotes()
    }

    /**
     * Quotes start only while resumed; pause clears isCurrent so a later startQuotes call stays
     * idle until resume. They start over once a row is next drawn, so rows just handed to the
     * list get theirs then.
     */
    open fun startQuotes() {
        if (isCurrent) {
            updatingQuotes.start(0)
            quotedAdapter?.recyclerView?.let(updatingQuotes::startWhenDrawn)
        }
    }

    /**
     * Leaves isCurrent as it is, so a later startQuotes while resumed restarts polling.
     */
    open fun stopQuotes() {
        updatingQuotes.stop()
    }
}
