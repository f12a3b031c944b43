/*
 * Base for the ETF transaction side panels: a list of recent deals and a five-level view, fed from
 * the activity-scoped ETFTimeCondition through dealObserver and fiveLevelsObserver, which
 * subclasses attach. Each deal update brings a new list plus a DiffUtil result computed against
 * the previous list. While the panel is hidden or the condition reports scrolling, updates are
 * skipped, and the next accepted one refreshes the whole adapter. The list follows new rows to the
 * bottom only when it was empty or its last row was visible, and a manual scroll or a move to the
 * background cancels a pending follow.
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
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.stock.model.Deal;
import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.model.UpdateResult;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.extras.CapitalCondition;
import com.telrobex.stock.quote.widgets.ChildRecyclerView;
import com.telrobex.stock.quote.widgets.FiveLevelView;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;

public abstract class ETFTransactionsBaseFragment extends BaseFragment {
    protected TabLayout tabLayout;
    protected FiveLevelView fiveLevelView;
    protected ChildRecyclerView detailList;
    protected TextView detailText, emptyText;

    protected FrameLayout switchLayout, detailTitleLayout;
    protected ConstraintLayout transactionsLayout;
    protected ETFTimeCondition condition;
    protected CapitalCondition capitalCondition;
    /**
     * Null until the first bind, then loaded together by loadColors and reused.
     */
    private Integer fallColor, riseColor;
    private Integer textMainColor;

    protected LinearLayoutManager layoutManager = null;

    /**
     * Scrolls to the last row; it is posted, so it runs after the update being dispatched has been
     * applied.
     */
    protected final Runnable scrollToBottom = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            detailList.scrollToPosition(adapter.getItemCount() - 1);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * The list the adapter reads; dealObserver replaces it and sets it to null when an update is
     * empty.
     */
    private List<Deal> deals = null;
    /**
     * True when an update was skipped, which makes the next accepted update use
     * notifyDataSetChanged instead of the diff.
     */
    private boolean dealsStale = false;
    private final TransactionAdapter adapter = new TransactionAdapter();

    @NBSInstrumented
    private class TransactionAdapter extends RecyclerView.Adapter {
        public void bindDeal(@NonNull DetailViewHolder holder, int position) {
            // A null or empty list binds nothing and leaves the holder's earlier text.
            if (deals == null || deals.isEmpty()) {
                return;
            }
            Deal transaction = deals.get(position);
            if (transaction == null) {
                return;
            }

            holder.nameView.setText(transaction.name);
            holder.priceView.setText(transaction.price);
            holder.volumeView.setText(transaction.volume);

            // The first bind loads the colors from the item's context; later binds reuse them.
            ETFTransactionsBaseFragment.this.loadColors(holder.volumeView.getContext());

            // The direction is rounded: 0 picks the fall color, 1 the rise color and any other
            // value the main text color; for example 0.6 rounds to 1 and shows the rise color.
            int value = Math.round(transaction.maiMaiFangXiang);
            int color = value == 0 ? fallColor :
                    value == 1 ? riseColor : textMainColor;
            holder.volumeView.setTextColor(color);
        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(QuoteResources.LayoutRes2.stock_quote_item_deal, parent, false);
            return new DetailViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return deals != null ? deals.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            NBSActionInstrumentation.setRowTagForList(viewHolder, position);
           bindDeal((DetailViewHolder) viewHolder, position);
        }
    }

    private void loadColors(@NonNull Context context) {
        // fallColor being null marks all three colors as not loaded yet.
        if (fallColor == null) {
            fallColor = ContextCompat.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_fall);
            riseColor = ContextCompat.getColor(context, QuoteResources.ChartIndexDrawableIds.stock_rise);
            textMainColor = ContextCompat.getColor(context, QuoteResources.ChartIndexDrawableIds.text_main);
        }
    }

    @Override
    public void onBackward() {
        logEvent("onBackward");
        // A pending follow is dropped so it does not run while the panel is in the background.
        detailList.removeCallbacks(scrollToBottom);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        capitalCondition = ArchitectureUtil.getFragmentViewModel(this, CapitalCondition.class);
        condition = ArchitectureUtil.getActivityViewModel(activity, ETFTimeCondition.class);

        switchLayout = view.findViewById(QuoteResources.Id.switchLayout);
        transactionsLayout = view.findViewById(QuoteResources.Id.transactionsLayout);
        fiveLevelView = view.findViewById(QuoteResources.Id.fiveLevelView);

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
        detailList.setCallback(new ChildRecyclerView.Callback() {
            @Override
            public void onUserScroll() {
                // A manual scroll cancels a pending follow so the list does not jump away from
                // where the user moved it.
                detailList.removeCallbacks(scrollToBottom);
            }
        });
        // With no item animator, diff updates appear at once without animations.
        detailList.setItemAnimator(null);
        detailText = view.findViewById(QuoteResources.Id.detailText);
        detailTitleLayout = view.findViewById(QuoteResources.Id.detailTitle);
        tabLayout = view.findViewById(QuoteResources.Id.switchTabView);
        emptyText = view.findViewById(QuoteResources.Id.emptyText);

        capitalCondition.linkCondition(this, condition);
        logEvent("onCreate");
    }

    protected final Character<UpdateResult<Deal>> dealObserver = new Character<UpdateResult<Deal>>() {
        @Override
        public void onValueReceived(@NonNull UpdateResult<Deal> transactions) {
            // isScrolling reflects ETFTimeCondition.setScrolling; while it is true, or the panel
            // is hidden, nothing is applied.
            if (isShown() && !condition.isScrolling()) {
                if (!transactions.isEmpty()) {
                    // The old count is taken before the swap; with 50 old rows, a last visible
                    // position of 49 follows the new rows, while 30 leaves the list where it is,
                    // and an empty list always follows.
                    int old = adapter.getItemCount();
                    // The list is swapped before any notification so the binds it triggers read
                    // the new rows.
                    deals = transactions.list;
                    detailList.removeCallbacks(scrollToBottom);
                    if (old == 0 || layoutManager.findLastVisibleItemPosition() == --old) {
                        detailList.post(scrollToBottom);
                    }
                    emptyText.setVisibility(View.GONE);
                } else {
                    deals = null;
                    emptyText.setVisibility(View.VISIBLE);
                }
                // The diff is applied even when empty, so rows are removed. After a skipped update
                // the adapter is refreshed in full, since its rows no longer match the diff's base.
                if (dealsStale) {
                    dealsStale = false;
                    adapter.notifyDataSetChanged();
                } else {
                    transactions.diff.dispatchUpdatesTo(adapter);
                }
            } else {
                // A skipped update keeps neither its list nor its diff; only the flag records that
                // the adapter is out of date.
                dealsStale = true;
            }
        }
    };

    protected final Character<FiveLevels> fiveLevelsObserver = new Character<FiveLevels>() {
        @Override
        public void onValueReceived(FiveLevels items) {
            // Skipped levels are not stored; the view shows the next levels that arrive while it
            // is shown and not scrolling.
            if (isShown() && !condition.isScrolling()) {
                fiveLevelView.setLevels(items);
            }
        }
    };

    @Override
    public void onCurrent() {
        logEvent("onCurrent");
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        protected TextView nameView;
        protected StockTextView priceView, volumeView;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(QuoteResources.Id.textName);

            priceView = itemView.findViewById(QuoteResources.Id.textPrice);
            // The price text uses the main text color as its normal color, while bindDeal sets the
            // volume text color for each row from the deal direction.
            priceView.setAdjust(true);
            priceView.setNormalColor(QuoteResources.ChartIndexDrawableIds.text_main);

            volumeView = itemView.findViewById(QuoteResources.Id.textVolume);
            volumeView.setAdjust(true);
            volumeView.setColorLocked(true);
            volumeView.setNormalColor(QuoteResources.ChartIndexDrawableIds.text_main);
        }
    }

    protected void logEvent(String event, Object ...args) {
    }
}
