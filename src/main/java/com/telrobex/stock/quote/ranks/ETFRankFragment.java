/*
 * Lists ETF funds ranked by percentage change, using RankFragment for data and sorting. It
 * relabels the name and vary columns and moves the layout guideline. createReusing asks a factory
 * for an existing fragment keyed by the title's hash, so one title maps to one instance, and
 * builds a new fragment when none is returned. Both factories then set the title, defaultSort 15
 * and the market, taken from the limit argument.
 */
package com.telrobex.stock.quote.ranks;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;

/**
 * ETF基金列表
 */

public class ETFRankFragment extends RankFragment {

    /**
     * Fraction of the parent width where the guideline sits, applied in onViewReady.
     */
    public static final float GUIDE_PERCENT = 0.46f;

    public static ETFRankFragment createReusing(BaseFragment.FragmentFactory reusing, String title, String limit) {
        // A null factory or an empty title skips the lookup. The cast on the next line requires
        // the factory to return an ETFRankFragment for that key.
        Fragment existed = reusing != null && !TextUtils.isEmpty(title)? reusing.create(title.hashCode()): null;
        ETFRankFragment fragment = existed != null ? (ETFRankFragment) existed: new ETFRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 15;
        fragment.market = limit;
        return fragment;
    }

    public static ETFRankFragment createWithLimit(String title, String limit) {
        ETFRankFragment fragment = new ETFRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 15;
        fragment.market = limit;
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        varySort.setText(QuoteResources.StringRes2.stock_vary_percent);
        nameView.setText(QuoteResources.StringRes2.stock_rank_etf_name);

        Guideline guideline = view.findViewById(QuoteResources.Id.guideline);

        // The new percent is written into the guideline's layout params. They are set back on the
        // view so the ConstraintLayout lays out again with the moved guideline.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)guideline.getLayoutParams();
        layoutParams.guidePercent = GUIDE_PERCENT;

        guideline.setLayoutParams(layoutParams);
    }

    @Override
    protected String sortTitle(int sort) {
        // isAscending (sort == 1) selects the rise title; any other sort value selects the fall
        // title.
        return getResources().getString(isAscending()? QuoteResources.StringRes2.stock_rank_vary_rise: QuoteResources.StringRes2.stock_rank_vary_fall);
    }

    @Override
    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder() {
            @Override
            public void bind(StockItem.StockHolder stockHolder, QuotingSymbol stock) {
                // TextView shows null as empty text, so a missing symbol clears the column.
                stockHolder.varyText.setText(stock != null? stock.getVaryPercent(): null);
            }
        };
    }
}
