/*
 * Registers under the key "stock_news_service" a FragmentProvider whose getFragment returns a new
 * StockNewsFragment on every call.
 */
package com.telrobex.information;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.quote.extras.FragmentProvider;
import com.sankuai.waimai.router.annotation.RouterService;

@RouterService(interfaces = FragmentProvider.class, key = "stock_news_service")
public class StockNewsFragmentProvider implements FragmentProvider {
    @Override
    public BaseFragment getFragment() {
        return new StockNewsFragment();
    }
}
