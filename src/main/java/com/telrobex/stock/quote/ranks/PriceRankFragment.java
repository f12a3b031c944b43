/*
 * Price ranking built on RankFragment. createWithSort sets the starting direction flag and
 * defaultSort 4, the vary column keeps the percent label, and the title follows the direction.
 */
package com.telrobex.stock.quote.ranks;

import android.view.View;

import com.telrobex.stock.quote.QuoteResources;

/**
 * 价格排行
 */

public class PriceRankFragment extends RankFragment {

    public static PriceRankFragment createWithSort(int sort) {
        PriceRankFragment fragment = new PriceRankFragment();
        fragment.sort = sort;
        fragment.defaultSort = 4;
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        varySort.setText(QuoteResources.StringRes2.stock_vary_percent);
    }

    @Override
    protected String sortTitle(int sort) {
        return getResources().getString(isAscending()? QuoteResources.StringRes2.stock_rank_price_high: QuoteResources.StringRes2.stock_rank_price_low);
    }

}
