/*
 * Base screen for a ranked stock list. It wires the layout's price and vary sort buttons,
 * pull-to-refresh and load-more to a RankCondition, and puts each Ranks snapshot the condition
 * publishes into a RecyclerAdapter. Market, direction, pending sort type and paging live in
 * fields, and refreshList copies them into the condition before each refresh, only once the
 * condition exists and while the fragment is visible to the user. Subclasses change labels,
 * defaultSort and sortTitle, and how rows are built and rendered, through createBridge, createItem
 * and createRenderer. A host that implements TitleListener is told the title whenever the vary
 * sort changes.
 */
package com.telrobex.stock.quote.ranks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Ranks;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.items.StockItem;
import com.telrobex.stock.quote.widgets.SortButton;
import com.telrobex.stock.repository.MarketConstants;

public class RankFragment extends BaseFragment implements MarketConstants {

    public interface TitleListener {
        void onTitleChanged(String title);
    }

    protected String market = "SHSZ";
    /**
     * Direction flag: 1 means ascending, any other value descending. isAscending passes it
     * unchanged as setSort's second argument.
     */
    protected int sort = 1;

    /**
     * Sort type used when the vary button changes. Factories set it, and it is saved and restored
     * across recreation.
     */
    protected int defaultSort = 4;
    /**
     * Total cap handed to setPaging; 0 means no cap.
     */
    protected int limit = 0;
    protected int pageSize = 20;

    protected ContainerLayout container;
    protected RecyclerView recycler;

    protected TitleListener titleListener;

    /**
     * Sort type sent on the next refresh. The price button sets it to 4, and the vary button sets
     * it to defaultSort.
     */
    protected int pendingSort = 4;
    protected final RecyclerAdapter adapter = new RecyclerAdapter();

    public RankCondition condition;
    /**
     * Read once in onViewReady, so it must be set before the view is built.
     */
    protected boolean loadMoreEnabled = false;

    protected View divider;
    protected View sortsView;
    /**
     * When true, the sort row is gone and no title callbacks fire.
     */
    protected boolean sortsHidden;

    protected TextView nameView;
    protected SortButton priceSort;
    protected SortButton varySort;

    @Override
    public void onBackward() {
        condition.onStop();
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_fragment_rank;
    }

    @Override
    public void onViewReady(View view) {

        condition = ArchitectureUtil.getFragmentViewModel(this, RankCondition.class);

        divider = view.findViewById(QuoteResources.Id.view_divider);
        sortsView = view.findViewById(QuoteResources.Id.view_sorts);
        sortsView.setVisibility(sortsHidden? View.GONE: View.VISIBLE);

        nameView = view.findViewById(QuoteResources.Id.textName);

        priceSort = view.findViewById(QuoteResources.Id.priceSort);
        // Only one button shows a direction at a time: a price change resets the vary button. The
        // button's value 1 maps to ascending, and any other value maps to 0.
        priceSort.setChangedListener(new SortButton.OnSortChangedListener() {
            @Override
            public void onSortChanged(SortButton button, int sort) {
                varySort.resetSort();
                pendingSort = 4;
                RankFragment.this.sort = sort == 1 ? 1: 0;
                refreshList();
            }
        });

        varySort = view.findViewById(QuoteResources.Id.varySort);
        varySort.setChangedListener(new SortButton.OnSortChangedListener() {
            @Override
            public void onSortChanged(SortButton button, int sort) {
                priceSort.resetSort();
                pendingSort = defaultSort;
                RankFragment.this.sort = sort == 1 ? 1: 0;
                refreshList();

                // The title is only reported while the sort row is shown and a listener exists.
                if (titleListener != null && !sortsHidden) {
                    titleListener.onTitleChanged(sortTitle(RankFragment.this.sort));
                }
            }
        });

        container = view.findViewById(QuoteResources.Id.view_container);

        recycler = view.findViewById(QuoteResources.Id.view_recycler);
        recycler.setItemAnimator(null);
        // RankCondition's visible-row lookup casts the layout manager to LinearLayoutManager.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);

        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        // Takes loadMoreEnabled as it stands now; a later change takes effect only when the view
        // is built again.
        container.enableLoadMore(loadMoreEnabled);
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                condition.loadMore();
            }
        });

        container.bindWithConfig(this, condition.ranksPlot, new ContainerLayout.StateConfig<Ranks>() {
            @Override
            protected boolean isValid(Ranks data) {
                return data.isEmpty();
            }
        });

        // The bridge is installed before the recycler is bound, because the recycler callbacks
        // read items through it.
        condition.setItemBridge(createBridge());
        condition.bindRecycler(this, adapter);
        condition.ranksPlot.observeCharacter(this, ranksObserver);
    }

    /**
     * An error shows the error state and hides the loading indicator. A value passes
     * snapshot.isAll() to refreshAfterDelay, then replaces the adapter rows with the snapshot
     * list.
     */
    protected final Character<Ranks> ranksObserver = new Character<Ranks>() {
        @Override
        public void onErrorReceived(Throwable e) {
            container.showError();
            container.hideLoading();
        }
        @Override
        public void onValueReceived(Ranks snapshot) {
            container.refreshAfterDelay(snapshot.isAll());
            RankFragment.this.adapter.setItems(snapshot.list);
        }
    };

    @Override
    public void onCurrent() {
        condition.onStart();
        if (varySort.isUnsorted() && priceSort.isUnsorted()) {
            if (isAscending()) {
                varySort.sortDescending();
            } else {
                varySort.sortAscending();
            }
        } else {
            refreshList();
        }
    }

    /**
     * Default bridge for StockItem rows. toQuote and attachQuote read and replace the
     * QuotingSymbol's quote field in place, so the item object is kept and only its data changes.
     */
    protected RankCondition.RankItemBridge createBridge() {
        return new RankCondition.RankItemBridge<StockItem>() {
            @Override
            public RecyclerItem createItem(Quote quote) {
                QuotingSymbol stock = QuotingSymbol.from(quote);
                return RankFragment.this.createItem(stock);
            }
            @Override
            public Quote toQuote(StockItem item) {
                QuotingSymbol data = item.getData();
                return data != null ? data.quote: null;
            }
            @Override
            public void attachQuote(StockItem item, Quote quote) {
                QuotingSymbol data = item.getData();
                if (data != null) data.quote = quote;
            }
        };
    }

    protected RecyclerItem createItem(QuotingSymbol stock) {
        // Each row gets its own renderer from createRenderer, so a subclass override changes the
        // vary column of every row.
        return new StockItem(stock, createRenderer()) {
            @Override
            protected boolean isNotLast() {
                return false;
            }
        };
    }

    public StockItem.VaryBinder createRenderer() {
        return new StockItem.VaryBinder() {
            @Override
            public void bind(StockItem.StockHolder stockHolder, QuotingSymbol stock) {
                stockHolder.varyText.setText(stock != null? stock.getVaryPercent(): "");
            }
        };
    }

    protected boolean isAscending() {
        return sort == 1;
    }

    /**
     * Only stores the values; they reach the condition on the next refreshList. Returns this for
     * chaining.
     */
    public RankFragment setPaging(int size, int total) {
        this.pageSize = size;
        this.limit = total;
        return this;
    }

    public void setMarket(String market) {
        // Only a different market triggers a reload. TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(this.market, market)) {
            this.market = market;
            refreshList();
        }
    }

    public void setLoadMoreEnabled(boolean able) {
        this.loadMoreEnabled = able;
    }

    public void refreshList() {
        // Does nothing before onViewReady creates the condition or while the fragment is hidden.
        // onCurrent reloads when the page is shown.
        if (condition != null && isVisibleToUser()) {
            condition.setMarket(market);
            condition.setSort(pendingSort, isAscending());
            condition.setPaging(pageSize, limit);
            condition.refresh();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host does not implement TitleListener, titleListener stays null, and the vary
        // listener checks for that.
        if (!(context instanceof TitleListener)) {
            return;
        }
        titleListener = (TitleListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("marketType")) {
                market = savedInstanceState.getString("marketType");
            }
            if (savedInstanceState.containsKey("sortType")) {
                // The saved value becomes both defaultSort and pendingSort, and it overrides what
                // the factory set.
                pendingSort = defaultSort = savedInstanceState.getInt("sortType");
            }
            if (savedInstanceState.containsKey("pageSize")) {
                pageSize = savedInstanceState.getInt("pageSize");
            }
            if (savedInstanceState.containsKey("limitSize")) {
                limit = savedInstanceState.getInt("limitSize");
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            outState.putString("marketType", market);
            // defaultSort is saved, not pendingSort, so a restored page reloads with its default
            // sort type.
            outState.putInt("sortType", defaultSort);
            outState.putInt("pageSize", pageSize);
            outState.putInt("limitSize", limit);
        }
        super.onSaveInstanceState(outState);
    }

    protected String sortTitle(int sort) {
        // The base has no title; subclasses return one for the current direction.
        return null;
    }

}
