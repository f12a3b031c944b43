/*
 * Portrait layout with two tabs, five levels and capital, and the deal list shown below both. A
 * shared title bar switches simple mode on whichever panel is active; for five levels it also
 * resizes the view between a collapsing and an expand height. selectTab(delay) posts the
 * five-level reveal when called from onCurrent and shows it at once when the user taps a tab.
 * Every call ends by posting dealsRunnable, which shows the deal list and subscribes dealsObserver
 * whichever tab is selected.
 */
package com.telrobex.stock.quote.charts;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 竖屏分时，交易明细
 */

public class StockTransactionsPortraitFragment extends StockTransactionsBaseFragment {

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_stock_transactions;
    }

    /**
     * Also cancels dealsRunnable, since here the deal list is subscribed through a posted runnable
     * under both tabs.
     */
    @Override
    public void onBackward() {
        super.onBackward();
        fiveLevelView.removeCallbacks(fiveLevelsRunnable);
        detailList.removeCallbacks(dealsRunnable);
        timeCondition.dealsPlot.removeObserver(dealsObserver);
        timeCondition.fiveLevelsPlot.removeObserver(fiveLevelsObserver);
        capitalCondition.capitalDetail.removeObserver(capitalObserver);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // Only two tabs, so index 0 is five levels and 1 is capital.
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_five));
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_capital));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition(), false);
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
     * delay is true here so the five-level reveal waits for the next message after returning.
     */
    @Override
    public void onCurrent() {
        super.onCurrent();
        selectTab(tabLayout.getSelectedTabPosition(), true);
    }

    /**
     * Any index other than 0 takes the capital branch. The title bar's click listener is replaced
     * on each call, so a tap always acts on the panel that is currently shown.
     */
    protected void selectTab(int tabIndex, boolean delay) {
        if (tabIndex == 0) {//五档（合并：五档-明细列表）

            if (delay) {
                // Removing before posting keeps at most one reveal queued when selectTab is called
                // again quickly.
                fiveLevelView.removeCallbacks(fiveLevelsRunnable);
                fiveLevelView.post(fiveLevelsRunnable);
            } else {
                fiveLevelView.setVisibility(View.VISIBLE);
                timeCondition.fiveLevelsPlot.observe(asLifecycleOwner(), fiveLevelsObserver);
            }
            // The title's selected state starts out matching the panel's current simple mode, so
            // the first tap flips both together.
            detailTitleText.setSelected(fiveLevelView.isSimpleMode());
            detailTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    detailTitleText.setSelected(!detailTitleText.isSelected());
                    fiveLevelView.setSimpleMode(detailTitleText.isSelected());
                    // The height is set only when it differs from the target, so repeated taps on
                    // an already matching size trigger no new layout.
                    final FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) fiveLevelView.getLayoutParams());
                    if (params != null) {
                        final int targetHeight = getResources().getDimensionPixelSize(fiveLevelView.isSimpleMode() ? QuoteResources.DimenRes.stock_quote_level5_collapsing_height : QuoteResources.DimenRes.stock_quote_level5_expand_height);
                        if (params.height != targetHeight) {
                            params.height = targetHeight;
                            fiveLevelView.setLayoutParams(params);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            capitalCondition.capitalDetail.removeObserver(capitalObserver);
            dealCapitalView.setVisibility(View.GONE);

        } else {//资金（合并：资金流向-资金详情）

            timeCondition.fiveLevelsPlot.removeObserver(fiveLevelsObserver);
            fiveLevelView.setVisibility(View.GONE);

            // Capital is observed and shown at once here, with no posted step, before loadDetail
            // starts the request.
            capitalCondition.capitalDetail.observe(asLifecycleOwner(), capitalObserver);
            dealCapitalView.setVisibility(View.VISIBLE);

            // Same toggle pattern as the five-level branch, but only simple mode changes; the
            // capital view is not resized.
            detailTitleText.setSelected(dealCapitalView.isSimpleMode());
            detailTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    detailTitleText.setSelected(!detailTitleText.isSelected());
                    dealCapitalView.setSimpleMode(detailTitleText.isSelected());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            capitalCondition.loadDetail();

        }

        // Remove-then-post leaves a single pending reveal of the deal list, whichever tab was
        // chosen.
        detailList.removeCallbacks(dealsRunnable);
        detailList.post(dealsRunnable);

    }

    /**
     * 推迟到下一次消息循环再显示并订阅
     */
    private final Runnable fiveLevelsRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            fiveLevelView.setVisibility(View.VISIBLE);
            timeCondition.fiveLevelsPlot.observe(asLifecycleOwner(), fiveLevelsObserver);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * dealsObserver drops updates while the fragment is not shown, so subscribing here after the
     * list is made visible lets the first update it receives be applied.
     */
    private final Runnable dealsRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            detailList.setVisibility(View.VISIBLE);
            timeCondition.dealsPlot.observe(asLifecycleOwner(), dealsObserver);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

}
