/*
 * Landscape layout with three tabs: five levels, the deal list and capital flow. selectTab shows
 * one panel, subscribes only that panel's observer and removes the other two, so hidden panels get
 * no updates. The five-level and capital panels are revealed through posted runnables that cap
 * their height at switchLayout's measured height, a value that is only valid after a layout pass.
 * onCurrent reapplies the selected tab, and onBackward cancels those runnables and removes every
 * observer.
 */
package com.telrobex.stock.quote.charts;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 横屏分时，交易明细
 */

public class StockTransactionsLandscapeFragment extends StockTransactionsBaseFragment {

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_stock_transactions_landscape;
    }

    /**
     * The runnables are removed too, because one still queued would subscribe an observer again
     * after the fragment has gone to the background.
     */
    @Override
    public void onBackward() {
        super.onBackward();
        fiveLevelView.removeCallbacks(fiveLevelsRunnable);
        dealCapitalView.removeCallbacks(capitalRunnable);
        timeCondition.dealsPlot.removeObserver(dealsObserver);
        timeCondition.fiveLevelsPlot.removeObserver(fiveLevelsObserver);
        capitalCondition.capitalDetail.removeObserver(capitalObserver);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // The order of adding the tabs fixes the indices selectTab checks: 0 five levels, 1 deals,
        // 2 capital.
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_five));
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_detail));
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_capital));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Observers are removed in onBackward, so returning here subscribes the selected tab's
     * observer again.
     */
    @Override
    public void onCurrent() {
        super.onCurrent();
        selectTab(tabLayout.getSelectedTabPosition());
    }

    /**
     * Any index other than 0 or 1 falls through to the capital branch.
     */
    protected void selectTab(int tabIndex) {
        if (tabIndex == 0) {//五档

            // Showing and subscribing happen in fiveLevelsRunnable once switchLayout has been
            // measured.
            fiveLevelView.post(fiveLevelsRunnable);

            timeCondition.dealsPlot.removeObserver(dealsObserver);
            detailList.setVisibility(View.GONE);

            capitalCondition.capitalDetail.removeObserver(capitalObserver);
            dealCapitalView.setVisibility(View.GONE);

        } else if (tabIndex == 1) {//明细

            timeCondition.fiveLevelsPlot.removeObserver(fiveLevelsObserver);
            fiveLevelView.setVisibility(View.GONE);

            // The deal list needs no size cap, so it is shown and subscribed at once, unlike the
            // other two panels.
            timeCondition.dealsPlot.observe(asLifecycleOwner(), dealsObserver);
            detailList.setVisibility(View.VISIBLE);
            dealCapitalView.setVisibility(View.GONE);

            capitalCondition.capitalDetail.removeObserver(capitalObserver);

        } else {//资金

            timeCondition.fiveLevelsPlot.removeObserver(fiveLevelsObserver);
            fiveLevelView.setVisibility(View.GONE);

            timeCondition.dealsPlot.removeObserver(dealsObserver);
            detailList.setVisibility(View.GONE);

            // The request starts right away; the observer is attached and the view shown on the
            // next message through capitalRunnable.
            capitalCondition.loadDetail();
            dealCapitalView.post(capitalRunnable);

        }
    }

    /**
     * 动态计算最大高度
     */
    private final Runnable fiveLevelsRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Caps the panel at the container's measured height, which is why this runs posted
            // rather than straight from selectTab.
            fiveLevelView.setMaxHeight(switchLayout.getMeasuredHeight());
            fiveLevelView.setVisibility(View.VISIBLE);
            timeCondition.fiveLevelsPlot.observe(asLifecycleOwner(), fiveLevelsObserver);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private final Runnable capitalRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Subscribes first, then sizes the view to the container and shows it.
            capitalCondition.capitalDetail.observe(asLifecycleOwner(), capitalObserver);
            dealCapitalView.setMaxHeight(switchLayout.getMeasuredHeight());
            dealCapitalView.setVisibility(View.VISIBLE);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

}
