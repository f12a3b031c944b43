/*
 * Ranks quotes by trading volume with a default sort of 5, labelling the vary button for volume
 * and filling each row from the quote's volume.
 */
package com.telrobex.stock.quote.ranks;

import android.view.View;

import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;

public class VolumeRankFragment extends RankFragment {
    /**
     * Leaves sort and market at RankFragment's values; only the title and the default sort are
     * set.
     */
    public static VolumeRankFragment createWithTitle(String title){
        VolumeRankFragment fragment = new VolumeRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 5;
        return fragment;
    }

    public static VolumeRankFragment createWithTitleAndCategory(String title, String category){
        VolumeRankFragment fragment = new VolumeRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 5;
        // The category is stored in the market field.
        fragment.market = category;
        return fragment;
    }

    @Override
    public void onViewReady(View parent) {
        super.onViewReady(parent);
        varySort.setText(QuoteResources.StringRes2.stock_volume);
    }

    @Override
    protected String sortTitle(int sort) {
        return getResources().getString(QuoteResources.StringRes2.stock_rank_volume);
    }

    @Override
    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder(){
            @Override
            public void bind(StockItem.StockHolder holder, QuotingSymbol data) {
                // Volume is formatted with the unit words of the row's context.
                holder.varyText.setText(data != null ? data.getTradeVolume(holder.getContext()) : "");
            }
        };
    }
}
