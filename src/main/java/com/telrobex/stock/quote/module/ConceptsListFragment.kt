/*
 * Fills a grid with concept sectors. onViewReady binds the adapter to a Plot and starts a rank
 * query whose rows become ConceptItem cards. The Plot hands each list to the adapter while the
 * view lives.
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
import com.telrobex.stock.quote.market.ConceptItem
import com.telrobex.stock.repository.StockRepository
import io.reactivex.schedulers.Schedulers

/**
 * All concept sectors by change, as the market page's concept cards; a card opens the concept's
 * stocks.
 */
class ConceptsListFragment : BaseFragment() {

    private val adapter = RecyclerAdapter()
    private val conceptsPlot = Plot<List<ConceptItem>>()

    override fun getLayoutId(): Int = R.layout.stock_quote_fragment_sector_list

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        val list: RecyclerView = view.findViewById(R.id.viewRecycler)
        // The column count and the query size come from IndustriesListFragment, so both sector
        // grids stay alike.
        list.layoutManager = GridLayoutManager(view.context, IndustriesListFragment.COLUMNS)
        list.adapter = adapter
        conceptsPlot.observeCharacter(viewLifecycleOwner, object : Character<List<ConceptItem>>() {
            override fun onValueReceived(items: List<ConceptItem>) = adapter.setItems(items)
        })
        // The query and the mapping run on the io scheduler. The observer is tied to
        // viewLifecycleOwner, so results reach the adapter only while this view exists.
        conceptsPlot.subscribeSingle(StockRepository.getInstance().queryConceptRanks(true, 1, IndustriesListFragment.LIMIT)
            .map { ranks -> ranks.list.map { ConceptItem(it) } }
            .subscribeOn(Schedulers.io()))
    }

    override fun onDestroyView() {
        // Each view subscribes anew in onViewReady, so the request made for this view is dropped
        // along with it.
        conceptsPlot.cancelSubscription()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(title: String?) = ConceptsListFragment().apply { setTitle(title) }
    }
}
