/*
 * Hosts the market section as tabs over a ViewPager. The tabs are the page from HSFragment, a STAR
 * market page, an ETF ranking page and, when it can be built, a daily-limit web page. A single
 * FragmentAdapter serves both as the pager adapter and as the factory each tab uses to reuse an
 * existing fragment for its title's hash code. Each tab selection is recorded as a page-location
 * event with the tab text.
 */
package com.telrobex.stock.quote.market;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.ranks.CategoryRankFragment;
import com.telrobex.stock.repository.dzh.DZHQuotes;
import com.telrobex.web.Webs;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.telrobex.widget.tab.TabSelectedListener;

import com.sankuai.waimai.router.Router;
import com.telrobex.stock_dzh.dzhweb.StockClickListener;
import com.telrobex.stock_dzh.dzhweb.StockDzhWebApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends BaseFragment {
    protected ExtensionsTabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Same reuse rule as HSFragment.obtain: an existing fragment for the title's hash code, else a
     * new one, with the title set either way.
     */
    public static MarketFragment obtain(FragmentFactory factory, String title){
        Fragment fragment = null;
        if (factory != null && !TextUtils.isEmpty(title)){
            fragment = factory.create(title.hashCode());
        }
        MarketFragment next;
        if (fragment != null) {
            next = (MarketFragment) fragment;
        } else {
            next = new MarketFragment();
        }
        next.setTitle(title);
        return next;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_fragment_markets;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        tabLayout = view.findViewById(QuoteResources.Id.marketTab);
        viewPager = view.findViewById(QuoteResources.Id.marketPager);
        // Built from the child fragment manager and the pager's id. It is passed to each obtain
        // call below, so held fragments are looked up before new ones are made.
        FragmentAdapter fAdapter = new FragmentAdapter(getChildFragmentManager(), viewPager.getId());
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(HSFragment.obtain(fAdapter, getResources().getString(QuoteResources.StringRes2.stock_quote_market_title)));
        fragments.add(STARMarketFragment.newInstance(fAdapter, getResources().getString(QuoteResources.StringRes2.stock_quote_star_title)));
        fragments.add(CategoryRankFragment.Companion.obtain(fAdapter, getResources().getString(QuoteResources.StringRes2.stock_quote_market_etf_rank_title), "etf"));
        //加入板块涨跌停分析
        BaseFragment dailyLimitFragment = createDailyLimitFragment(fAdapter);
        // The daily-limit tab is added last, and only when creation returned a fragment.
        if (dailyLimitFragment != null) {
            fragments.add(dailyLimitFragment);
        }
        fAdapter.replaceFragments(fragments);
        viewPager.setAdapter(fAdapter);
        // The tab layout takes its tabs from the adapter, so tab order follows the list built
        // above.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence text = tab.getText();
                // A tab with no text is logged under a fixed fallback label instead of null.
                String tabText = text == null ? null : text.toString();
                SensorsTracker.trackPageLocation("行情首页", tabText == null ? "行情首页Tab(空)" : tabText);
            }
        });
    }

    //创建板块涨跌停分析
    private BaseFragment createDailyLimitFragment(FragmentFactory factory) {
        try {
            String title = getResources().getString(QuoteResources.StringRes2.stock_daily_limit);
            // A fragment already held for the title's hash code takes priority. Otherwise a web
            // fragment is created through a service obtained from the router.
            Fragment fragment = factory.create(title.hashCode());
            if (fragment != null) {
                return (BaseFragment) fragment;
            } else {
                StockDzhWebApi api = Router.getService(StockDzhWebApi.class, "stock_dzh_web");
                String url = Webs.concatUrl(3, "/ztfxldx/index.html#/cal?DZHSPECIAL=1");
                // The whole URL, including its path and hash part, is percent-encoded as UTF-8
                // before it is handed to the web fragment.
                url = URLEncoder.encode(url, "UTF-8");
                return api.createFragment(title, url, new StockClickListener() {

                    @Override
                    public void onStockClick(String symbol) {
                        // The clicked code is parsed into a full Symbol. A code that does not
                        // parse is ignored instead of opening a quote page.
                        Symbol full = DZHQuotes.parseFullCode(symbol);
                        if (full != null) {
                            QuoteUtils.navigateToQuote(activity,full.getValue());
                        }
                    }
                });
            }
        } catch (UnsupportedEncodingException e) {
            // On encoding failure the trace is printed and null is returned, so the daily-limit
            // tab is left out.
            e.printStackTrace();
        }
        return null;
    }
}
