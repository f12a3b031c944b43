/*
 * Builds a four-tab stock selection screen in which every tab is a web page. Each page is hosted
 * either in an H5 fragment or in a fragment made by the "stock_dzh_web" router service.
 * onViewReady pairs titles with URLs, fills fragmentList, hands that list to a pager adapter and
 * binds the tab layout to the pager. Stock codes clicked inside the service-made pages are parsed
 * into symbols that open the quote screen. Selecting a tab calls onCurrent on the fragment at that
 * index, so fragmentList must already be set.
 */
package com.telrobex.stock.service

import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telrobex.platform.common.base.BaseFragment
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter
import com.telrobex.stock.quote.QuoteResources
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.quote.extras.StockSelectH5Fragment
import com.telrobex.stock.quote.widgets.ParentViewPager
import com.telrobex.stock.repository.dzh.DZHQuotes
import com.telrobex.web.Webs
import com.telrobex.widget.tab.ExtensionsTabLayout
import com.sankuai.waimai.router.Router
import com.telrobex.stock_dzh.dzhweb.StockDzhWebApi
import java.net.URLEncoder

class StockSelectionFragment : BaseFragment() {
    companion object {
        fun newInstance(title: String): StockSelectionFragment = StockSelectionFragment().also {
            it.setTitle(title)
        }

        /**
         * A code that parseFullCode cannot resolve comes back null and is ignored; otherwise the
         * parsed symbol's value opens the quote page from the host activity.
         */
        private fun onStockCodeClicked(self: StockSelectionFragment, stockCode: String) {
            val foreignSymbol = DZHQuotes.parseFullCode(stockCode)
            if (null == foreignSymbol) {
                return
            }
            QuoteUtils.navigateToQuote(self.hostActivity, foreignSymbol.value)
        }

        private fun onPageSelected(self: StockSelectionFragment, pos: Int) {
            // The tab position indexes fragmentList directly, so the tabs and the pager pages must
            // keep the order in which the zip built them.
            val fragment = self.fragmentList[pos]
            fragment.onCurrent()
        }
    }

    private fun createWebFragment(title: String?, url: String?): BaseFragment {
        val fragment = StockSelectH5Fragment()
        fragment.setTitle(title)
        // The URL is stored in the existing arguments bundle under the fragment's own key; if the
        // bundle is null, nothing is stored.
        val argument = fragment.arguments
        argument?.putString(StockSelectH5Fragment.getUrlArgKey(), url)
        return fragment
    }

    override fun getLayoutId(): Int = QuoteResources.LayoutRes2.stock_quote_fragment_stock_selection

    /**
     * Assigned in onViewReady; because it is lateinit, reading it before then throws.
     */
    lateinit var fragmentList: List<BaseFragment>

    override fun onViewReady(views: View?) {
        super.onViewReady(views)
        val titles = listOf(
            resources.getString(QuoteResources.StringRes2.stock_selection_by_indicators),
            resources.getString(QuoteResources.StringRes2.stock_selection_by_ai),
            resources.getString(QuoteResources.StringRes2.stock_daily_limit),
            resources.getString(QuoteResources.StringRes2.stock_dragon_tiger_list)
        )
        // The first two URLs are joined to the base URL as written, while the last two come from
        // config index 3 and are URL-encoded as UTF-8 before the prefix check below.
        val urls = listOf(
            Webs.concatBaseUrl("/ldx/aiStockSelection/quota-page?hideSwitch=1&topRadius=1"),
            Webs.concatBaseUrl("/ldx/aiStockSelection/ai-page?hideSwitch=1&topRadius=1"),
            URLEncoder.encode(Webs.concatUrl(3, "/ztfxldx/index.html#/cal?DZHSPECIAL=1"), "UTF-8"),
            URLEncoder.encode(Webs.concatUrl(3, "/lhbldx/index.html#/"), "UTF-8")
        )
        val dzhBaseUrl = Webs.getConfigUrl(0)
        // Pages on host 0 open in the H5 fragment, the others through the "stock_dzh_web" service
        fragmentList = titles.zip(urls) { title, url ->
            if (url.startsWith(dzhBaseUrl)) {
                createWebFragment(title, url)
            } else {
                // The callback receives stock codes clicked inside the service page and passes
                // them, with this fragment, to onStockCodeClicked.
                Router.getService(StockDzhWebApi::class.java, "stock_dzh_web").createFragment(title, url) { stockCode ->
                    onStockCodeClicked(this, stockCode)
                }
            }
        }

        // If the layout has no stockPager view, this stays null and the tab layout is then set up
        // with null.
        var pager : ViewPager? = null
        views?.findViewById<ParentViewPager>(QuoteResources.Id.stockPager)?.also { viewPager ->
            val adapter = FragmentAdapter(childFragmentManager)
            // The adapter holds the same list in the same order, so a tab position maps straight
            // onto fragmentList.
            adapter.replaceFragments(fragmentList)
            adapter.notifyDataSetChanged()
            viewPager.adapter = adapter
            pager = viewPager
        }

        views?.findViewById<ExtensionsTabLayout>(QuoteResources.Id.stockTab)?.also { tabLayout ->
            tabLayout.setTabTextGravity(Gravity.CENTER)
            tabLayout.setupWithViewPager(pager)
            tabLayout.setOnPagerSelected { pos ->
                Companion.onPageSelected(self = this, pos = pos)
            }
        }
    }
}
