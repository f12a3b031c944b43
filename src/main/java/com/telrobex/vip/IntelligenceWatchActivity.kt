/*
 * Pages news into one list and redraws the watch view with all of it. load records the requested
 * page in pageNo and replaces any running request. The observer reads pageNo to decide between
 * replacing and appending, so pageNo must be set before the request starts. Each answer ends both
 * the refresh and load-more spinners.
 */
package com.telrobex.vip

import android.os.Bundle
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.architecture.Plot
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.vip.module.WatchHolder
import com.telrobex.vip.module.WatchModule
import com.telrobex.vip.repository.NewsRepository
import io.reactivex.schedulers.Schedulers

/**
 * The smart watch page (/monitoringDisk): news on the watchlist's stocks, a page at a time; a pull
 * reloads the first page and the end of the list loads the next.
 */
class IntelligenceWatchActivity : BaseActivity() {

    private val repository = NewsRepository()

    private val newsPlot = Plot<List<News>>()

    private val newsList = mutableListOf<News>()

    private var pageNo = 1

    private lateinit var watchHolder: WatchHolder

    private lateinit var refreshLayout: SmartRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intelligence_watch)
        watchHolder = WatchHolder(findViewById(R.id.watchView))
        watchHolder.titleLayout.visibility = View.GONE
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener { load(pageNo + 1) }
        newsPlot.observeCharacter(this, object : Character<List<News>>() {
            override fun onValueReceived(t: List<News>) {
                // A page-1 answer clears the old news first, so a pull to refresh does not
                // duplicate items.
                if (pageNo == 1) newsList.clear()
                newsList.addAll(t)
                // Binds a copy, so later appends to newsList do not change the data the view
                // already holds.
                watchHolder.bind(0, WatchModule().apply { data = newsList.toList() })
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
        load(1)
    }

    private fun load(page: Int) {
        pageNo = page
        // Cancelling first means the answer of an older request cannot arrive and be treated under
        // the new pageNo.
        newsPlot.cancelSubscription()
        newsPlot.subscribeSingle(repository.loadNews(page, PAGE_SIZE).subscribeOn(Schedulers.io()))
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
