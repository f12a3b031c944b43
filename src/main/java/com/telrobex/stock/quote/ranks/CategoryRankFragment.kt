package com.telrobex.stock.quote.ranks

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrobex.platform.common.base.BaseFragment
import com.telrobex.stock.quote.R
import com.telrobex.stock.repository.MarketConstants

/**
 * Rank lists of one category, a tab each: the ETF categories (all, broad, industry, stock, bond,
 * currency, goods, cross-border) for "etf", else the A-share ranks (risers, turnover, volume,
 * amplitude, speed). As a page of its own it shows its tabs over a pager; [helper] puts the same
 * pages into a host's tab row and pager.
 */
class CategoryRankFragment : BaseFragment() {

    /** Kept in the arguments, so a page the system recreates still shows its category. */
    private val category: String? get() = arguments?.getString(CATEGORY)

    override fun getLayoutId(): Int = R.layout.stock_quote_fragment_category_rank

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        val tabLayout: TabLayout = view.findViewById(R.id.viewTab)
        val pager: ViewPager2 = view.findViewById(R.id.viewPager)
        helper.attach(this, tabLayout, pager, PAGE_SIZE, category)
    }

    class Helper {

        /** The A-share ranks, in a fragment's own tab row and pager. */
        fun attach(host: Fragment, tabLayout: TabLayout, pager: ViewPager2, pageSize: Int) =
            attach(host, tabLayout, pager, pageSize, null)

        fun attach(host: Fragment, tabLayout: TabLayout, pager: ViewPager2, pageSize: Int, category: String?) {
            val pages = pagesOf(host.resources, category, pageSize)
            link(object : FragmentStateAdapter(host) {
                override fun getItemCount() = pages.size
                override fun createFragment(position: Int): Fragment = pages[position].second()
            }, tabLayout, pager, pages)
        }

        fun attach(host: FragmentActivity, tabLayout: TabLayout, pager: ViewPager2, pageSize: Int, category: String?) {
            val pages = pagesOf(host.resources, category, pageSize)
            link(object : FragmentStateAdapter(host) {
                override fun getItemCount() = pages.size
                override fun createFragment(position: Int): Fragment = pages[position].second()
            }, tabLayout, pager, pages)
        }

        private fun link(adapter: FragmentStateAdapter, tabLayout: TabLayout, pager: ViewPager2,
                         pages: List<Pair<String, () -> RankFragment>>) {
            pager.adapter = adapter
            TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = pages[position].first }.attach()
        }

        private fun pagesOf(res: Resources, category: String?, pageSize: Int): List<Pair<String, () -> RankFragment>> {
            if (ETF == category) {
                val titles = res.getStringArray(R.array.stock_rank_etf_categories)
                return ETF_CATEGORIES.mapIndexed { i, limit ->
                    titles[i] to { ETFRankFragment.createWithLimit(titles[i], limit).setPaging(pageSize, pageSize) }
                }
            }
            val vary = res.getString(R.string.stock_rank_vary_rise)
            val turnover = res.getString(R.string.stock_rank_percent_turnover)
            val volume = res.getString(R.string.stock_rank_volume)
            val amplitude = res.getString(R.string.stock_rank_percent_amplitude)
            val speed = res.getString(R.string.stock_rank_speed)
            return listOf(
                vary to { VaryRankFragment.createWithTitle(vary).setPaging(pageSize, pageSize) },
                turnover to { TurnoverRankFragment.createWithTitle(turnover).setPaging(pageSize, pageSize) },
                volume to { VolumeRankFragment.createWithTitle(volume).setPaging(pageSize, pageSize) },
                amplitude to { AmplitudeRankFragment.createWithTitle(amplitude).setPaging(pageSize, pageSize) },
                speed to { SpeedRankFragment.createWithTitle(speed).setPaging(pageSize, pageSize) }
            )
        }
    }

    companion object {
        const val ETF = "etf"
        private const val CATEGORY = "category"
        private const val PAGE_SIZE = 100
        private val ETF_CATEGORIES = listOf(
            MarketConstants.ETF_ALL_CATEGORY, MarketConstants.ETF_BROAD_CATEGORY, MarketConstants.ETF_INDUSTRY_CATEGORY,
            MarketConstants.ETF_STOCK_CATEGORY, MarketConstants.ETF_BOND_CATEGORY, MarketConstants.ETF_CURRENCY_CATEGORY,
            MarketConstants.ETF_GOODS_CATEGORY, MarketConstants.ETF_CROSS_CATEGORY
        )

        @JvmField
        val helper = Helper()

        /** The fragment the pager already holds for this title, else a new one. */
        fun obtain(factory: FragmentFactory?, title: String?, category: String?): CategoryRankFragment {
            val existing = if (factory != null && !TextUtils.isEmpty(title)) factory.create(title.hashCode().toLong()) else null
            val fragment = existing as? CategoryRankFragment ?: CategoryRankFragment()
            fragment.title = title
            fragment.putArgument(CATEGORY, category)
            return fragment
        }

        /** The ETF category ranks, in an activity's tab row and pager. */
        fun bind(activity: FragmentActivity, tabLayout: TabLayout, pager: ViewPager2, pageSize: Int) =
            helper.attach(activity, tabLayout, pager, pageSize, ETF)
    }
}
