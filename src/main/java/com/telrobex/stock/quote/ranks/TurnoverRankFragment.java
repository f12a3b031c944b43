/*
 * Ranks quotes by turnover percentage as a RankFragment variant. The static factories set the
 * title, market and sort, each with a default sort of 25. onViewReady labels the vary button and
 * sets its direction, sortTitle gives a fixed heading, and the renderer fills each row's vary text
 * with the turnover percentage.
 */
package com.telrobex.stock.quote.ranks;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;

public class TurnoverRankFragment extends RankFragment {
    /**
     * Sets only the sort and the default sort; title and market stay as RankFragment leaves them.
     */
    public static TurnoverRankFragment createBySort(int sort) {
        TurnoverRankFragment f = new TurnoverRankFragment();
        f.sort = sort;
        f.defaultSort = 25;
        return f;
    }

    public static TurnoverRankFragment obtainRankFragment(BaseFragment.FragmentFactory factory, String title, String market, int sort){
        // A fragment is looked up only when both a factory and a non-empty title exist, keyed by
        // the title's hashCode. The cast below then needs the factory to return a
        // TurnoverRankFragment for that key, or it throws ClassCastException.
        Fragment fragment = factory != null && !TextUtils.isEmpty(title) ? factory.create(title.hashCode()) : null;
        TurnoverRankFragment f = fragment != null ? (TurnoverRankFragment) fragment : new TurnoverRankFragment();
        f.setTitle(title);
        f.market = market;
        f.sort = sort;
        f.defaultSort = 25;
        // Among this class's factories, only this one hides the sort controls.
        f.sortsHidden = true;
        return f;
    }

    public static TurnoverRankFragment createWithTitle(String title){
        TurnoverRankFragment fragment = new TurnoverRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 25;
        return fragment;
    }

    public static TurnoverRankFragment createWithTitleAndCategory(String title, String category){
        TurnoverRankFragment fragment = new TurnoverRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 25;
        fragment.market = category;
        return fragment;
    }

    @Override
    public void onViewReady(View parent) {
        super.onViewReady(parent);
        varySort.setText(QuoteResources.StringRes2.stock_percent_turnover);
        // The vary button takes the current direction (sort 1 is its descending state, as in
        // onCurrent), which also tells the list to load by turnover.
        if (isAscending()) {
            varySort.sortDescending();
        } else {
            varySort.sortAscending();
        }
    }

    @Override
    protected String sortTitle(int sort) {
        return getResources().getString(QuoteResources.StringRes2.stock_rank_percent_turnover);
    }

    @Override
    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder(){
            @Override
            public void bind(StockItem.StockHolder holder, QuotingSymbol data) {
                holder.varyText.setText(data != null ? data.getTurnoverPercent() : "");
            }
        };
    }
}
