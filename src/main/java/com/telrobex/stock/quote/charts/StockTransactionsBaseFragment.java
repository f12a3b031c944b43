/*
 * Shows the intraday trade panel: a five-level order book, a scrolling list of single deals and a
 * capital-flow view, each fed by an observer on shared view models. onViewReady binds the views
 * and gets a fragment-scoped CapitalCondition and an activity-scoped StockTimeCondition; it must
 * run before onCurrent, onBackward or any observer, since they all use those fields. onCurrent
 * subscribes quoteObserver, and subclasses decide per tab which of dealsObserver,
 * fiveLevelsObserver and capitalObserver are attached. Deal updates replace the private deals list
 * read by DealAdapter, apply a diff or a full refresh, and scroll to the newest row only if the
 * user was already at the end.
 */
package com.telrobex.stock.quote.charts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.Deal;
import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.UpdateResult;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.extras.CapitalCondition;
import com.telrobex.stock.quote.widgets.ChildRecyclerView;
import com.telrobex.stock.quote.widgets.DealCapitalView;
import com.telrobex.stock.quote.widgets.FiveLevelView;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;

/**
 * 交易明细
 */

public abstract class StockTransactionsBaseFragment extends BaseFragment {

    protected FrameLayout switchLayout;
    protected ConstraintLayout transactionsLayout;
    protected FiveLevelView fiveLevelView;
    protected TextView detailTitleText;
    protected DealCapitalView dealCapitalView;
    protected FrameLayout detailTitleLayout;

    protected TabLayout tabLayout;

    protected ChildRecyclerView detailList;

    protected TextView emptyText;

    protected StockTimeCondition timeCondition;

    /**
     * 最新明细移入视图，一般指最新一条
     */
    protected LinearLayoutManager layoutManager = null;
    /**
     * Scrolls to the last adapter row. dealsObserver posts it before dispatching its update, so it
     * runs on a later message after the adapter already reflects the new list; a user scroll or
     * onBackward removes it so a manual position is not overridden.
     */
    protected final Runnable scrollToLatestRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            detailList.scrollToPosition(adapter.getItemCount() - 1);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Boxed so that null means the colors are not resolved yet; all three are set together, so
     * checking fallColor alone covers them.
     */
    private Integer fallColor, riseColor, mainTextColor;
    /**
     * Needs a Context, so it runs lazily from the first bind rather than at construction; later
     * calls do nothing.
     */
    private void loadStockColors(@NonNull Context context) {
        if (fallColor == null) {
            fallColor = ContextCompat.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_fall);
            riseColor = ContextCompat.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);
            mainTextColor = ContextCompat.getColor(context, QuoteResources.ChartIndexDrawableIds.text_main);
        }
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // The time condition is activity-scoped, so sibling fragments share the same plots, while
        // the capital condition belongs to this fragment only.
        capitalCondition = ArchitectureUtil.getFragmentViewModel(this, CapitalCondition.class);
        timeCondition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);

        switchLayout = view.findViewById(QuoteResources.Id.switchLayout);
        transactionsLayout = view.findViewById(QuoteResources.Id.transactionsLayout);
        fiveLevelView = view.findViewById(QuoteResources.Id.fiveLevelView);
        dealCapitalView = view.findViewById(QuoteResources.Id.dealCapitalView);

        // Auto-measure is turned off, and setHasFixedSize is used below, so the list's size does
        // not follow its rows as deals arrive.
        layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return false;
            }
        };

        detailList = view.findViewById(QuoteResources.Id.detailList);

        detailList.setHasFixedSize(true);
        detailList.setLayoutManager(layoutManager);
        detailList.setAdapter(adapter);

        // Any user scroll cancels a pending jump to the newest deal.
        detailList.setCallback(new ChildRecyclerView.Callback() {
            @Override
            public void onUserScroll() {
                detailList.removeCallbacks(scrollToLatestRunnable);
            }
        });

        // No item animator, so diff updates change rows in place without animation while the list
        // is following new deals.
        detailList.setItemAnimator(null);

        detailTitleText = view.findViewById(QuoteResources.Id.detailText);
        detailTitleLayout = view.findViewById(QuoteResources.Id.detailTitle);

        tabLayout = view.findViewById(QuoteResources.Id.switchTabView);

        emptyText = view.findViewById(QuoteResources.Id.emptyText);

        // The observers registered by this link are cleared in onDestroyView through
        // removeSymbolObservers.
        capitalCondition.linkCondition(this, timeCondition);

        logEvent("onCreate");

    }

    /**
     * deals is replaced by each non-empty update and set to null on an empty one; dealsStale
     * records that an update was dropped, which makes the next accepted one redraw every row
     * instead of applying its diff.
     */
    private List<Deal> deals = null;
    private boolean dealsStale = false;
    private final DealAdapter adapter = new DealAdapter();
    @NBSInstrumented
    private class DealAdapter extends RecyclerView.Adapter {

        /**
         * Returns early on an empty list or a null entry. The volume color comes from rounding
         * maiMaiFangXiang: 0 gives the fall color and 1 the rise color, and any other value the
         * main text color; for example 0.6 rounds to 1 (rise) and 2.0 stays 2 (main).
         */
        public void bindDeal(@NonNull DetailViewHolder holder, int position) {
            if (deals == null || deals.isEmpty()) {
                return;
            }

            final Deal deal = deals.get(position);
            if (deal == null) {
                return;
            }

            holder.nameView.setText(deal.name);
            holder.priceView.setText(deal.price);
            holder.volumeView.setText(deal.volume);

            loadStockColors(holder.volumeView.getContext());

            final int buy = Math.round(deal.maiMaiFangXiang);
            final int color = buy == 0 ? fallColor : (buy == 1 ? riseColor : mainTextColor);
            holder.volumeView.setTextColor(color);

        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(QuoteResources.LayoutRes2.stock_quote_item_deal, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindDeal((DetailViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return deals != null ? deals.size() : 0;
        }

    }
    /**
     * Volume is color-locked and gets its color per row in bindDeal; price and volume both use the
     * main text color as their normal color.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        protected TextView nameView;
        protected StockTextView priceView;
        protected StockTextView volumeView;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(QuoteResources.Id.textName);

            priceView = itemView.findViewById(QuoteResources.Id.textPrice);
            priceView.setAdjust(true);
            priceView.setNormalColor(QuoteResources.ChartIndexDrawableIds.text_main);

            volumeView = itemView.findViewById(QuoteResources.Id.textVolume);
            volumeView.setAdjust(true);
            volumeView.setColorLocked(true);
            volumeView.setNormalColor(QuoteResources.ChartIndexDrawableIds.text_main);

        }
    }

    /**
     * Uses this fragment as the lifecycle owner; the tab-specific observers are attached by the
     * subclasses.
     */
    @Override
    public void onCurrent() {
        logEvent("onCurrent");
        timeCondition.quotePlot.observe(this, quoteObserver);
    }

    /**
     * Cancels a pending auto-scroll and stops quote updates; subclasses also detach their tab
     * observers and posted runnables.
     */
    @Override
    public void onBackward() {
        logEvent("onBackward");
        detailList.removeCallbacks(scrollToLatestRunnable);
        timeCondition.quotePlot.removeObserver(quoteObserver);
    }

    /**
     * capitalCondition is null-checked because it is only set in onViewReady.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        detailList.setAdapter(null);

        if (capitalCondition != null) {
            capitalCondition.removeSymbolObservers(this);
        }

    }

    /**
     * 分时-资金
     */
    protected CapitalCondition capitalCondition;
    /**
     * On each quote it reloads capital detail, but only while the capital view is visible and no
     * request is already in flight, so ticks never stack requests.
     */
    protected final com.telrobex.platform.architecture.Character<StockQuote> quoteObserver = new com.telrobex.platform.architecture.Character<StockQuote>() {
        @Override
        public void onValueReceived(@NonNull StockQuote value) {
            if (!capitalCondition.capitalDetail.isRequesting() && dealCapitalView.getVisibility() == View.VISIBLE) {
                capitalCondition.loadDetail();
            }
        }
    };

    /**
     * Passes the capital's flowList straight to the view.
     */
    protected final com.telrobex.platform.architecture.Character<Capital> capitalObserver = new com.telrobex.platform.architecture.Character<Capital>() {
        @Override
        public void onValueReceived(@NonNull Capital capital) {
            dealCapitalView.setFlows(capital.flowList);
        }
    };

    /**
     * 分时-五档和分时-明细
     */
    protected final com.telrobex.platform.architecture.Character<UpdateResult<Deal>> dealsObserver = new com.telrobex.platform.architecture.Character<UpdateResult<Deal>>() {
        // While the fragment is hidden or timeCondition reports isNewScroll, the update is
        // dropped, the old deals stay bound, and dealsStale is set. Otherwise anchor is the old
        // row count, decremented to the old last index: with 50 old rows and row 49 visible the
        // list follows to the newest row, but if the user sits at row 30 it stays put. An empty
        // old list always follows; short-circuiting means the decrement only runs when anchor is
        // not 0.
        @Override
        public void onValueReceived(@NonNull UpdateResult<Deal> result) {
            if (!isShown() || timeCondition.isNewScroll()) {
                dealsStale = true;
                return;
            }

            if (!result.isEmpty()) {
                int anchor = adapter.getItemCount();
                deals = result.list;

                detailList.removeCallbacks(scrollToLatestRunnable);

                //用户最后查看过时间明细
                if (anchor == 0 || layoutManager.findLastVisibleItemPosition() == --anchor) {
                    detailList.post(scrollToLatestRunnable);
                }

                emptyText.setVisibility(View.GONE);

            } else {
                deals = null;
                emptyText.setVisibility(View.VISIBLE);
            }

            // After a skipped update the rows no longer match the diff's base, so all are redrawn.
            if (dealsStale) {
                dealsStale = false;
                adapter.notifyDataSetChanged();
            } else {
                result.diff.dispatchUpdatesTo(adapter);
            }

        }
    };

    /**
     * Updates are dropped while hidden or during isNewScroll; no stale flag is needed because
     * setLevels takes the whole snapshot each time.
     */
    protected final com.telrobex.platform.architecture.Character<FiveLevels> fiveLevelsObserver = new com.telrobex.platform.architecture.Character<FiveLevels>() {
        @Override
        public void onValueReceived(FiveLevels levels) {
            if (!isShown() || timeCondition.isNewScroll()) {
                return;
            }
            fiveLevelView.setLevels(levels);
        }
    };

    /**
     * The body is empty here, so the logEvent calls in this class have no effect unless a subclass
     * overrides it.
     */
    protected void logEvent(String message, Object ... extras){

    }

}
