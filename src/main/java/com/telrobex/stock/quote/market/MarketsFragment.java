/*
 * Builds the market screen: a pager of three child fragments under a sliding tab bar, with a
 * statistics event logged for each tab selection. The third page is a web fragment obtained from a
 * router service. Stock codes clicked in that page are parsed into a Symbol and opened in the
 * quote screen.
 */
package com.telrobex.stock.quote.market;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telrobex.stock_dzh.dzhweb.StockClickListener;
import com.telrobex.stock_dzh.dzhweb.StockDzhWebApi;
import com.sankuai.waimai.router.Router;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.telrobex.statistics.StatisticsAgent;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.repository.dzh.DZHQuotes;
import com.telrobex.web.Webs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MarketsFragment extends BaseFragment {

    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Titles by page index. Their order must match the fragments added in onViewReady, since
     * onTabSelect reads this array by position.
     */
    private final  String[] tabTitles = new String[] {"沪深", "科创", "涨停分析"};

    @Override
    protected int getLayoutId() {
        return QuoteResources.layout.stock_quote_fragment_markets;
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);

        tabLayout = rootView.findViewById(QuoteResources.id.marketTab);
        viewPager = rootView.findViewById(QuoteResources.id.marketPager);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(HSFragment.obtain(null, getResources().getString(QuoteResources.string.stock_quote_market_title)));
        fragments.add(STARMarketFragment.newInstance(null, getResources().getString(QuoteResources.string.stock_quote_star_title)));

        // The service is looked up by interface and key through the router, and it builds the web
        // fragment below.
        StockDzhWebApi webService = Router.getService(StockDzhWebApi.class, "stock_dzh_web");
        try {
            // The page address is URL-encoded as UTF-8 before it is handed to the service.
            fragments.add(webService.createFragment(getResources().getString(QuoteResources.string.stock_daily_limit), URLEncoder.encode(Webs.concatUrl(3, "/ztfx/index.html#/cal?DZHSPECIAL=1"), "UTF-8"), new StockClickListener() {
                @Override
                public void onStockClick(String code) {
                    // Codes that do not parse give null and are ignored.
                    Symbol symbol = DZHQuotes.parseFullCode(code);
                    if (symbol != null) {
                        QuoteUtils.navigateToQuote(activity, symbol.getSymbol());
                    }
                }
            }));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw new RuntimeException(e);
        }

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // Titles come from tabTitles rather than from the fragments, so adding a page also means
        // adding a title.
        tabLayout.setViewPager(viewPager, tabTitles);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                String tab = tabTitles[position];
                StatisticsAgent.trackEvent("行情首页", tab == null ? ("行情首页Tab(空)") : tab);
            }

            @Override public void onTabReselect(int position) {

            }
        });
    }

    public static MarketsFragment newInstance(String title) {
        MarketsFragment fragment = new MarketsFragment();
        fragment.setTitle(title);
        return fragment;
    }
}
