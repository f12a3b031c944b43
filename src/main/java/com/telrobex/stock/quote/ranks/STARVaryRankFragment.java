/*
 * Ranks STAR market stocks by percentage change, using its own row layout with price and industry
 * columns. createReusing reuses a fragment from the factory keyed by the title's hash, or builds a
 * new one. It also hides the sort row, so no title callbacks fire. createBridge and createItem are
 * overridden so that rows are StarVaryItem instances, and the condition replaces each row's
 * QuotingSymbol quote in place on every update.
 */
package com.telrobex.stock.quote.ranks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;

/**
 * 科创板涨幅排行榜
 */

public class STARVaryRankFragment extends RankFragment {

    public static STARVaryRankFragment createReusing(BaseFragment.FragmentFactory reusing, String title, String category) {
        // A null factory or an empty title skips the lookup. The cast below requires the factory
        // to return an STARVaryRankFragment for that key.
        Fragment existed = reusing != null && !TextUtils.isEmpty(title)? reusing.create(title.hashCode()): null;
        STARVaryRankFragment fragment = existed != null ? (STARVaryRankFragment) existed: new STARVaryRankFragment();
        fragment.setTitle(title);
        fragment.defaultSort = 15;
        fragment.market = category;
        // Set before the view exists, so the base onViewReady hides the sort row.
        fragment.sortsHidden = true;
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        // Must run before super.onViewReady, which reads loadMoreEnabled once when it configures
        // the container.
        setLoadMoreEnabled(true);
        super.onViewReady(view);
        varySort.setText(QuoteResources.StringRes2.stock_vary_percent);
        divider.setVisibility(View.GONE);
    }

    @Override
    protected String sortTitle(int sort) {
        return getResources().getString(isAscending()? QuoteResources.StringRes2.stock_rank_vary_rise: QuoteResources.StringRes2.stock_rank_vary_fall);
    }

    @Override
    protected RankCondition.RankItemBridge createBridge() {
        // Same quote access as the base bridge, typed to StarVaryItem to match the rows that
        // createItem below builds.
        return new RankCondition.RankItemBridge<StarVaryItem>() {
            @Override
            public RecyclerItem createItem(Quote quote) {
                QuotingSymbol stock = QuotingSymbol.from(quote);
                return STARVaryRankFragment.this.createItem(stock);
            }
            @Override
            public Quote toQuote(StarVaryItem item) {
                QuotingSymbol data = item.getData();
                return data != null ? data.quote: null;
            }
            @Override
            public void attachQuote(StarVaryItem item, Quote quote) {
                QuotingSymbol data = item.getData();
                if (data != null) data.quote = quote;
            }
        };
    }

    @Override
    protected RecyclerItem createItem(QuotingSymbol stock) {
        return new StarVaryItem(stock);
    }

    /**
     * Row item that holds a QuotingSymbol, inflates the STAR row layout and binds it through
     * StarVaryHolder.
     */
    public static class StarVaryItem extends RecyclerItem<QuotingSymbol> {

        public StarVaryItem(QuotingSymbol data) {
            super(data);
        }

        @Override
        protected RecyclerHolder buildViewHolder(View view) {
            return new StarVaryHolder(view);
        }

        @Override
        public int getLayout() {
            return QuoteResources.LayoutRes2.stock_quote_item_star;
        }

        private static class StarVaryHolder extends RecyclerHolder<StarVaryItem> {

            public TextView nameText;
            public TextView codeText;
            public StockTextView currentText;
            public StockTextView varyText;

            public TextView industryText;

            /**
             * Looks up the row's views once per holder. The current-price view also gets its
             * adjust flag and normal colour here.
             */
            public StarVaryHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(QuoteResources.Id.text_name);
                codeText = itemView.findViewById(QuoteResources.Id.text_code);

                currentText = itemView.findViewById(QuoteResources.Id.text_current);
                currentText.setAdjust(true);
                currentText.setNormalColor(QuoteResources.ChartIndexDrawableIds.text_main);

                varyText = itemView.findViewById(QuoteResources.Id.text_vary);
                industryText = itemView.findViewById(QuoteResources.Id.text_industry);
            }

            @Override
            public void bindData(int position, StarVaryItem item) {
                QuotingSymbol stock = item.getData();
                // Null data leaves the row's previous text and click listener in place.
                if (stock != null) {
                    // The listener captures this bind's stock. It is replaced on every bind, so a
                    // reused row opens the quote of the stock it now shows.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuoteUtils.navigateToQuote(v.getContext(), stock.getSymbol());
                        }
                    });
                    nameText.setText(stock.getName());
                    codeText.setText(stock.getCode());
                    currentText.setText(stock.getPrice());
                    varyText.setSuspended(stock.isSuspended());
                    // The suspended flag and the vary text are set together on the vary view on
                    // each bind.
                    varyText.setText(stock.getVaryPercent());
                    industryText.setText(stock.getClassification());
                }
            }
        }
    }

}
