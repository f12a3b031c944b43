/*
 * Lists research columns as RCJYItem rows in a vertical RecyclerView and registers that adapter
 * with the shared QuoteRecycler through a QuoteListener. The listener tells the recycler which
 * symbols each row holds. When new quotes arrive, it stores them in place on the matching
 * QuotingSymbol objects, so the next draw of a row reads them.
 */
package com.telrobex.vip.module

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteRecycler
import com.telrobex.vip.R
import com.telrobex.vip.VipCondition
import com.telrobex.vip.repository.RCJYRespModel

/**
 * The research columns (睿策精研): a row per column with the stocks of its last position change.
 * The quote recycler, which VipCondition starts once the columns have loaded, keeps their quotes
 * fresh and redraws a row whose quotes changed.
 */
class RcjyModule(val condition: VipCondition, val quoteRecycler: QuoteRecycler) : ItemModule<List<RCJYRespModel>>() {

    override fun getLayout() = R.layout.vip_rcjy

    override fun getMaxLevel() = 5f

    override fun buildViews(itemView: View): ModuleHolder<List<RCJYRespModel>> = object : ModuleHolder<List<RCJYRespModel>>(itemView) {
        val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)
        val itemsAdapter = RecyclerAdapter()

        /**
         * The stocks of the rows: a row is redrawn once a stock of it got a new quote.
         */
        val quotes = object : QuoteRecycler.QuoteListener {
            // A row whose data is not an RCJYRespModel, or that has no symbols, reports an empty
            // list and takes no quotes.
            private fun symbols(item: RecyclerItem<*>): List<QuotingSymbol> = (item.data as? RCJYRespModel)?.symbols.orEmpty()

            override fun symbolsOf(item: RecyclerItem<*>): Array<Symbol> = symbols(item).toTypedArray()

            override fun quoteOf(item: RecyclerItem<*>, symbol: Symbol): Quote? = (symbol as? QuotingSymbol)?.quote

            override fun itemsForQuotes(quotesMap: Map<String, Quote>): List<RecyclerItem<*>>? {
                // Quotes are matched by the stock's symbol code. A stock missing from quotesMap
                // keeps its previous quote.
                itemsAdapter.items.forEach { row -> symbols(row).forEach { stock -> quotesMap[stock.symbol]?.let { stock.quote = it } } }
                return null
            }

            // Every row in the adapter is reported as visible, whether or not it is on screen.
            override fun visibleItems(adapter: RecyclerAdapter): List<RecyclerItem<*>> = adapter.items
        }

        init {
            viewRecycler.layoutManager = LinearLayoutManager(itemView.context)
            viewRecycler.adapter = itemsAdapter
            // Without a lifecycleOwner the adapter is never bound to the QuoteRecycler, so its
            // rows only show the quotes they were loaded with.
            condition.lifecycleOwner?.let { quoteRecycler.bind(it, itemsAdapter, quotes) }
        }

        override fun bind(position: Int, item: ItemModule<List<RCJYRespModel>>) {
            val list = item.data ?: return
            itemsAdapter.setItems(list.map { RCJYItem(it) })
        }
    }
}
