/*
 * Shows a vertical list of information items for a set of tags, fed by a TagsCondition view model
 * whose pagingPlot drives the list. onViewReady gets the view model from getConditionClass and
 * hands it the tags from setTags. It then connects pull-to-refresh and load-more to the condition
 * and observes pagingPlot; each value replaces items and redraws the adapter. Each time the
 * fragment becomes current, a refresh is posted after refreshDelay milliseconds, and leaving the
 * fragment clears the paging and drops any pending refresh. An article row shows a title, a
 * description, a time, an optional rounded cover and a sideways strip of related stock quotes
 * whose background follows each quote's state.
 */
package com.telrobex.information.tags;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Subclasses can swap the view model type, the row holders and the binding through
 * getConditionClass, createItemViewHolder and bindItem.
 */
public class TagsFragment extends BaseFragment {

    /**
     * Obtained in onViewReady; onCurrent, onBackward, scheduleRefresh and cancelRefresh all go
     * through it, so none of them may run before the view is ready.
     */
    protected TagsCondition condition;
    // ui
    protected View loadingView;
    protected ContainerLayout container;
    protected RecyclerView recycler;
    // data
    protected final List<Information> items = new ArrayList<>();

    /**
     * Delay in milliseconds before the refresh that onCurrent posts; scheduleRefresh clamps
     * negative values to 0.
     */
    protected int refreshDelay = 300;

    private Character<IPaging<Information>> listObserver = new Character<IPaging<Information>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // On error, the items already on screen stay as they are; only the indicators are
            // stopped and the loading view is hidden.
            container.finishRefresh();
            container.finishLoadMore();
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onValueReceived(IPaging<Information> paging) {
            // isAll tells the container whether more pages exist, so load-more is switched off
            // once the last page has arrived.
            container.setNoMoreData(paging.isAll());
            container.finishRefresh();
            container.finishLoadMore();
            loadingView.setVisibility(View.GONE);
            // The list is rebuilt from paging.list on every value rather than appended to, so each
            // value must carry every row meant to be shown.
            items.clear();
            // empty
            if (paging.isEmpty()) {
                container.showEmpty();
            } else {
                items.addAll(paging.list);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * A single shared instance, so removeCallbacks in cancelRefresh can find and drop a refresh
     * that is still waiting.
     */
    private final Runnable refreshTask = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            condition.refresh();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private final RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        // Returns null for any position outside items; ArticleViewHolder.bind accepts null and
        // renders a blank row.
        protected Information getInformation(int position) {
            if (position < items.size() && position >= 0) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            Information information = getInformation(position);

            // Rows whose type equals "video" get view type 1, while all other rows and null rows
            // get 0. The type is passed to createItemViewHolder, which in this class builds an
            // article row for either.
            if (information != null && TextUtils.equals(information.type, "video")) {
                return 1;
            }

            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            // Binding goes through getInformation, so an out-of-range index yields a null item
            // instead of an exception.
            bindItem(holder, getInformation(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutRes2.information_fragment_articles;
    }

    @Override
    public void onBackward() {
        super.onBackward();
        // Leaving the fragment clears the condition's paging and removes a refresh that is still
        // queued.
        cancelRefresh();
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // param
        condition = ArchitectureUtil.getFragmentViewModel(TagsFragment.this, getConditionClass());
        // tags is taken as setTags left it before this point, including null if it was never
        // called.
        condition.setCategories(tags);
        condition.setFilterEnabled(true);
        // init
        loadingView = view.findViewById(ResourceIds.IdRes.view_articles_loading);
        recycler = view.findViewById(ResourceIds.IdRes.viewRecycler);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // load
        container = view.findViewById(ResourceIds.IdRes.viewContainer);
        // Load-more and pull-to-refresh both go straight to the condition; their results come back
        // through listObserver, not through these callbacks.
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               condition.loadMore();
            }
        });
        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                condition.refresh();
            }
        });
        // init, show loading
        loadingView.setVisibility(condition.pagingPlot.getValue() != null ? View.GONE : View.VISIBLE);

        // Pull-to-refresh is allowed only when refreshDelay is negative, e.g. the default 300
        // leaves it off, while -1 turns it on and refreshes with no delay.
        setRefreshEnabled(refreshDelay < 0);
        // Registered only after container, recycler and loadingView are set, because listObserver
        // uses all three.
        condition.pagingPlot.observeCharacter(TagsFragment.this, listObserver);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // Each time the fragment becomes current, it clears the paging through cancelRefresh and
        // queues a fresh refresh.
        scheduleRefresh(refreshDelay);
    }

    protected void bindItem(RecyclerView.ViewHolder holder, Information item, int position) {
        // The cast requires createItemViewHolder to have built an ArticleViewHolder; a subclass
        // that returns other holders must override this method too.
        ArticleViewHolder itemView = (ArticleViewHolder) holder;
        itemView.bind(item);
    }

    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent);
    }

    /**
     * The class is passed to ArchitectureUtil.getFragmentViewModel, so a subclass can supply a
     * TagsCondition subtype scoped to this fragment.
     */
    protected Class<? extends TagsCondition> getConditionClass() {
        return TagsCondition.class;
    }

    protected String[] tags;

    public void setRefreshDelay(int refreshDelay) {
        this.refreshDelay = refreshDelay;
    }

    /**
     * Read only in onViewReady, so tags set later reach the condition only when onViewReady runs
     * again.
     */
    public void setTags(String... tags) {
        this.tags = tags;
    }

    protected void scheduleRefresh(int delay) {
        cancelRefresh();
        // Any pending refresh is removed first, so at most one is queued. Math.max turns a
        // negative delay into 0, which posts the task to run as soon as the main thread's queue
        // reaches it.
        recycler.postDelayed(refreshTask, Math.max(0, delay));
    }

    protected void cancelRefresh() {
        // Both steps use objects set in onViewReady; calling this earlier throws a
        // NullPointerException.
        condition.clearPaging();
        recycler.removeCallbacks(refreshTask);
    }

    private void setRefreshEnabled(boolean enabled) {
        // Does nothing until the view is ready and the container exists, so a call made earlier
        // has no effect.
        if (isViewReady() && container != null) {
            container.setEnableRefresh(enabled);
        }
    }

    /**
     * Field initialisers run after the super constructor has set itemView, so the findViewById
     * lookups see the inflated row.
     */
    private static class ArticleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView = itemView.findViewById(ResourceIds.IdRes.textTitle);
        private TextView contentView = itemView.findViewById(ResourceIds.IdRes.textContent);
        private RecyclerView stockRecycler = itemView.findViewById(ResourceIds.IdRes.recycler_stock);
        private TextView timeView = itemView.findViewById(ResourceIds.IdRes.textTime);
        private ImagerView coverView = itemView.findViewById(ResourceIds.IdRes.imgCover);
        /**
         * Each row owns its own stock adapter, which is reused every time the holder is rebound.
         */
        private StockAdapter stockAdapter = new StockAdapter();

        public ArticleViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.LayoutRes2.information_item_article, parent, false));

            // Related quotes scroll sideways inside the row.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            stockRecycler.setLayoutManager(manager);
            stockRecycler.setAdapter(stockAdapter);
        }

        public void bind(Information information) {
            if (information == null) {
                titleView.setText(null);
                contentView.setText(null);
                timeView.setText(null);
                coverView.setVisibility(View.GONE);
                return;
            }

            // A null or empty stock list hides the strip; otherwise the strip is shown and the
            // adapter copies the list.
            if (information.stock == null || information.stock.size() == 0) {
                stockRecycler.setVisibility(View.GONE);
            } else {
                stockRecycler.setVisibility(View.VISIBLE);
                stockAdapter.setSymbols(information.stock);
            }

            titleView.setText(information.title);
            contentView.setText(information.desc);
            timeView.setText(information.time);

            // The listener is replaced on each bind and captures this item, so a recycled row
            // opens the link of the item bound to it last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.openUrl(v.getContext(), information.link);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // A null or empty cover URL hides the image instead of starting a load.
            if (!TextUtils.isEmpty(information.cover)) {
                coverView.setVisibility(View.VISIBLE);
                coverView.roundCorners(coverView.getResources()
                    .getDimensionPixelOffset(ResourceIds.Dimens.corner_medium)).loadUrl(information.cover);
            } else {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    private static class VideoViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView = itemView.findViewById(ResourceIds.IdRes.textTitle);
        private ImagerView coverView = itemView.findViewById(ResourceIds.IdRes.imgCover);

        public VideoViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.LayoutRes2.information_item_video, parent, false));
        }

        public void bind(Information information) {
            // A null item keeps the cover's space by making it INVISIBLE, whereas the article row
            // removes the cover with GONE.
            if (information == null) {
                titleView.setText(null);
                coverView.setVisibility(View.INVISIBLE);
                return;
            }

            titleView.setText(information.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.openUrl(v.getContext(), information.link);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Unlike the article row, this row loads the cover whatever the URL holds.
            coverView.roundCorners(coverView.getResources()
                .getDimensionPixelOffset(ResourceIds.Dimens.corner_medium)).loadUrl(information.cover);
        }
    }

    private static class StockViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutStock;
        private TextView textName;
        private StockTextView textChange;

        public StockViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds.LayoutRes2.information_item_information_stock, parent, false));
            layoutStock = itemView.findViewById(ResourceIds.IdRes.layout_stock);
            textName = itemView.findViewById(ResourceIds.IdRes.textName);
            textChange = itemView.findViewById(ResourceIds.IdRes.textChange);
            textChange.setAdjust(true, true);
        }
    }

    /**
     * Adapter for the sideways quote strip; it keeps its own copy of the symbols.
     */
    @NBSInstrumented
    public static class StockAdapter extends RecyclerView.Adapter {

        private final List<QuotingSymbol> symbols = new ArrayList<>();
        /**
         * Indexed by the StockTextView state, so a state outside 0 to 3 would index past the array
         * and throw.
         */
        private int[] backgroundColors = new int[]{
                ResourceIds.ColorRes2.strategyStockNoneBackground,
                ResourceIds.ColorRes2.strategyStockRiseBackground,
                ResourceIds.ColorRes2.strategyStockFallBackground,
                ResourceIds.ColorRes2.strategyStockNoneBackground,
        };

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindStockHolder((StockViewHolder) holder, position);
        }

        public void bindStockHolder(@NonNull StockViewHolder holder, int position) {
            final QuotingSymbol symbol = symbols.get(position);
            holder.textName.setText(symbol.getName());
            holder.textChange.setText(symbol.getVaryPercent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Tapping a quote opens the quote screen for that symbol, not the article.
                    QuoteUtils.navigateToQuote(v.getContext(), symbol.getSymbol());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @NonNull
        @Override
        public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The state listener is attached once per holder and changes only that holder's
            // layout, so it stays correct when the holder is rebound.
            final StockViewHolder holder = new StockViewHolder(parent);
            // The change text's state (0 none, 1 rise, 2 fall, 3 suspended) picks the background.
            holder.textChange.setCallback(new StockTextView.StateChangeListener() {
                @Override
                public void onStateChanged(int state) {
                    holder.layoutStock.setBackgroundResource(backgroundColors[state]);
                }
            });
            return holder;
        }

        /**
         * Copies the symbols into the adapter's own list, so later changes to the caller's list
         * show only after the next call; null or empty clears the strip.
         */
        public void setSymbols(List<QuotingSymbol> symbols) {
            this.symbols.clear();
            if (symbols != null && !symbols.isEmpty()) {
                this.symbols.addAll(symbols);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return symbols.size();
        }
    }
}
