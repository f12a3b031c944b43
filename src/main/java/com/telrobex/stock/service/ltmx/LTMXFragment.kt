/*
 * Wires the pool page's list to LTCondition. The view model owns the stock list, the watchlist
 * toggle result and the polling, and the fragment only shows what its plots deliver. Polling
 * starts and stops with the page's current state. A picked date is formatted and stored on the
 * view model before any reload.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.architecture.ArchitectureUtil
import com.telrobex.platform.architecture.Character
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.quote.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The dragon-head pool page (龙头模型): the stocks of the pool group given as argument
 * "spGroupCode", polled by LTCondition with their live quotes and watchlist buttons; the date
 * picked above it arrives through onTimeChanged (none: the newest pool).
 */
class LTMXFragment : LTBaseFragment() {

    /**
     * Lazy, so the view model is fetched on first use rather than at construction, when the
     * fragment has no host yet.
     */
    private val condition by lazy { ArchitectureUtil.getFragmentViewModel(this, LTCondition::class.java) }
    private val adapter = RecyclerAdapter()

    override fun getLayoutId(): Int = R.layout.stock_service_fragment_ltmx

    override fun onViewReady(view: View?) {
        // A missing argument gives an empty group code rather than null.
        condition.spGroupCode = arguments?.getString("spGroupCode").orEmpty()
        view!!.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        condition.bindAdapter(viewLifecycleOwner, adapter, null)
        condition.stockListPlot.observeCharacter(viewLifecycleOwner, object : Character<List<RecyclerItem<*>>>() {
            override fun onValueReceived(items: List<RecyclerItem<*>>) = adapter.setItems(items)
        })
        condition.addOptionalPlot.observeCharacter(viewLifecycleOwner, object : Character<OptionalResult>() {
            override fun onValueReceived(result: OptionalResult) {
                // A result with no operated item is dropped; otherwise that row's flag is updated
                // and only that row is redrawn.
                val item = condition.operateItem ?: return
                item.data.addOptional = result.isOptional
                adapter.notifyItemChanged(adapter.indexOfItem(item))
            }
        })
    }

    /**
     * The view model's start is tied to this page becoming current and its stop to the page
     * leaving, so its work runs only while the page is current.
     */
    override fun onCurrent() {
        super.onCurrent()
        condition.onStart()
    }

    override fun onBackward() {
        super.onBackward()
        condition.onStop()
    }

    override fun onTimeChanged(time: Long) {
        // Formats the millisecond time in the default time zone as eight digits: year, month, day.
        condition.mDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time)
        // Before the view is ready, the date is only stored on the view model.
        if (isViewReady) condition.loadStocks()
    }
}
