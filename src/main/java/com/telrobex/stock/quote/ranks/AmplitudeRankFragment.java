/*
 * Shows a ranking whose right-hand column is each stock's amplitude percentage, and reuses
 * RankFragment's list, sort buttons and loading. The three factories differ only in whether they
 * set the title, the market or the starting direction flag. Each factory sets defaultSort to 17.
 * RankFragment copies defaultSort into pendingSort when the vary button changes and sends it to
 * RankCondition as the query's sort type.
 */
package com.telrobex.stock.quote.ranks;

import android.view.View;

import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;

/**
 * 振幅排行
 */

public class AmplitudeRankFragment extends RankFragment {

    public static AmplitudeRankFragment createWithTitle(String title) {
        AmplitudeRankFragment fragment = new AmplitudeRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 17;
        return fragment;
    }

    public static AmplitudeRankFragment createWithCategory(String title, String category) {
        AmplitudeRankFragment fragment = new AmplitudeRankFragment();
        fragment.setTitle(title);
        fragment.market = category;
        fragment.defaultSort = 17;
        return fragment;
    }

    public static AmplitudeRankFragment createWithSort(int sort) {
        AmplitudeRankFragment fragment = new AmplitudeRankFragment();
        fragment.sort = sort;
        fragment.defaultSort = 17;
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        varySort.setText(QuoteResources.StringRes2.stock_percent_amplitude);
    }

    @Override
    protected String sortTitle(int sort) {
        return getResources().getString(QuoteResources.StringRes2.stock_rank_percent_amplitude);
    }

    @Override
    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder() {
            @Override
            public void bind(StockItem.StockHolder stockHolder, QuotingSymbol stock) {
                // A null symbol sets an empty string, so a reused row holder clears the previous
                // stock's amplitude.
                stockHolder.varyText.setText(stock != null? stock.getAmplitudePercent(): "");
            }
        };
    }

}
