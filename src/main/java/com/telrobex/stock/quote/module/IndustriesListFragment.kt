/*
 * Fills a three-column grid with industry sectors. A rank query on the io scheduler is mapped to
 * IndustryItem cards, and the Plot, observed with the view's lifecycle, passes each list to the
 * adapter.
 */
package com.telrobex.stock.quote.module

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.architecture.Plot
import com.telrobex.platform.common.base.BaseFragment
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.stock.quote.R
import com.telrobex.stock.quote.market.IndustryItem
import com.telrobex.stock.repository.StockRepository
import io.reactivex.schedulers.Schedulers

/**
 * All industry sectors by change, as the market page's industry cards; a card opens the sector's
 * stocks.
 */
class IndustriesListFragment : BaseFragment() {

    private val adapter = RecyclerAdapter()
    private val industriesPlot = Plot<List<IndustryItem>>()

    override fun getLayoutId(): Int = R.layout.stock_quote_fragment_sector_list

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        val list: RecyclerView = view.findViewById(R.id.viewRecycler)
        list.layoutManager = GridLayoutManager(view.context, COLUMNS)
        list.adapter = adapter
        industriesPlot.observeCharacter(viewLifecycleOwner, object : Character<List<IndustryItem>>() {
            override fun onValueReceived(items: List<IndustryItem>) = adapter.setItems(items)
        })
        // A null list becomes an empty grid through orEmpty.
        industriesPlot.subscribeSingle(StockRepository.getInstance().queryIndustryRanks(true, 1, LIMIT)
            .map { ranks -> ranks.list.orEmpty().map { IndustryItem(it) } }
            .subscribeOn(Schedulers.io()))
    }

    override fun onDestroyView() {
        // The subscription belongs to this view; onViewReady starts a new one for the next view.
        industriesPlot.cancelSubscription()
        super.onDestroyView()
    }

    companion object {
        /**
         * Also read by ConceptsListFragment, so both grids share this span count.
         */
        const val COLUMNS = 3
        /**
         * Passed as the third argument of both rank queries, the same value in each.
         */
        const val LIMIT = 100

        fun newInstance(title: String?) = IndustriesListFragment().apply { setTitle(title) }
    }
}
