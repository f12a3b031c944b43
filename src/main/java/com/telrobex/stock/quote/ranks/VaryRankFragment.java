/*
 * Ranks quotes by percentage change. The factories set the title, market and sort, each with a
 * default sort of 15. The vary button is labelled for percent change, and the heading switches
 * between the rise and fall titles with the current direction.
 */
package com.telrobex.stock.quote.ranks;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;

public class VaryRankFragment extends RankFragment {
    public static VaryRankFragment obtainRankFragment(BaseFragment.FragmentFactory factory, String title, String market, int sort){
        // Reuses a fragment from the factory, keyed by the title's hashCode, when a factory and a
        // title are present, and otherwise builds a new one. A fragment of another type for that
        // key fails the cast.
        Fragment fragment = factory != null && !TextUtils.isEmpty(title) ? factory.create(title.hashCode()) : null;
        VaryRankFragment f = fragment != null ? (VaryRankFragment) fragment : new VaryRankFragment();
        f.setTitle(title);
        f.market = market;
        f.sort = sort;
        f.defaultSort = 15;
        f.sortsHidden = true;
        return f;
    }

    public static VaryRankFragment createWithSort(int sort) {
        VaryRankFragment fragment = new VaryRankFragment();
        fragment.sort = sort;
        fragment.defaultSort = 15;
        return fragment;
    }

    public static VaryRankFragment createWithTitle(String title){
        VaryRankFragment fragment = new VaryRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 15;
        return fragment;
    }

    @Override
    public void onViewReady(View parent) {
        super.onViewReady(parent);
        varySort.setText(QuoteResources.StringRes2.stock_vary_percent);
    }

    @Override
    protected String sortTitle(int sort) {
        return getResources().getString(isAscending() ? QuoteResources.StringRes2.stock_rank_vary_rise : QuoteResources.StringRes2.stock_rank_vary_fall);
    }

    @Override
    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder(){
            @Override
            public void bind(StockItem.StockHolder holder, QuotingSymbol data) {
                // A null row clears the text with null.
                holder.varyText.setText(data != null ? data.getVaryPercent() : null);
            }
        };
    }
}
