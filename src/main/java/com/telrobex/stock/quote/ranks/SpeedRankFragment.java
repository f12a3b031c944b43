/*
 * Speed ranking built on RankFragment. The vary column shows getVary5Percent and its header uses
 * the speed label. The three factories set the title, the market or the starting direction flag,
 * each with defaultSort 26. RankFragment sends defaultSort as the sort type when the vary button
 * changes. sortTitle picks the rise-speed or fall-speed title by direction.
 */
package com.telrobex.stock.quote.ranks;

import android.view.View;

import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;

/**
 * 涨速榜页面
 */

public class SpeedRankFragment extends RankFragment {

    public static SpeedRankFragment createWithTitle(String title) {
        SpeedRankFragment fragment = new SpeedRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 26;
        return fragment;
    }

    public static SpeedRankFragment createWithCategory(String title, String category) {
        SpeedRankFragment fragment = new SpeedRankFragment();
        fragment.setTitle(title);
        fragment.market = category;
        fragment.defaultSort = 26;
        return fragment;
    }

    public static SpeedRankFragment createWithSort(int sort) {
        SpeedRankFragment fragment = new SpeedRankFragment();
        fragment.sort = sort;
        fragment.defaultSort = 26;
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        varySort.setText(QuoteResources.StringRes2.stock_rank_vary_speed);
    }

    @Override
    protected String sortTitle(int sort) {
        // Ascending (sort == 1) selects the rise-speed title; any other value selects fall speed.
        return getResources().getString(isAscending()? QuoteResources.StringRes2.stock_rank_vary_rise_speed: QuoteResources.StringRes2.stock_rank_vary_fall_speed);
    }

    @Override
    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder() {
            @Override
            public void bind(StockItem.StockHolder stockHolder, QuotingSymbol stock) {
                // A null symbol sets an empty string, so a reused holder does not keep the
                // previous stock's value.
                stockHolder.varyText.setText(stock != null? stock.getVary5Percent(): "");
            }
        };
    }

}
