/*
 * Drives the portrait ETF transactions panel: onCurrent selects tab 0, and selectTab either shows
 * the five-level view, at once or through a posted runnable, or hides it and loads capital flow.
 * In both cases the deal list is revealed and its observer attached through a posted runnable. The
 * detail title's click handler is replaced to match the tab. onBackward removes pending runnables
 * and both observers, so nothing starts observing after the fragment leaves.
 */
package com.telrobex.stock.quote.charts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ETFTransactionsPortraitFragment extends ETFTransactionsBaseFragment {

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_etf_transactions;
    }

    /**
     * Posted, so the view is shown and starts observing on a later pass of the message queue
     * rather than inside selectTab; the instrumentation calls bracket the body.
     */
    private final Runnable showChartRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            fiveLevelView.setVisibility(View.VISIBLE);
            condition.fiveLevelsData.observeCharacter(asLifecycleOwner(), fiveLevelsObserver);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private final Runnable showListRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            detailList.setVisibility(View.VISIBLE);
            condition.dealsData.observeCharacter(asLifecycleOwner(), dealObserver);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    @Override
    public void onBackward() {
        super.onBackward();
        // Pending runnables are removed first; otherwise one still queued could attach an observer
        // again right after the removals below.
        fiveLevelView.removeCallbacks(showChartRunnable);
        detailList.removeCallbacks(showListRunnable);
        condition.dealsData.removeCharacter(dealObserver);
        condition.fiveLevelsData.removeCharacter(fiveLevelsObserver);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        selectTab(0, true);
    }

    /**
     * With animate true the five-level view appears through the posted runnable; with false it is
     * shown and observed at once.
     */
    protected void selectTab(int tab, boolean animate) {
        if(tab==0) {
            if (animate) {
                // Removing before posting keeps at most one showChartRunnable queued when
                // selectTab is called repeatedly.
                fiveLevelView.removeCallbacks(showChartRunnable);
                fiveLevelView.post(showChartRunnable);
            } else {
                fiveLevelView.setVisibility(View.VISIBLE);
                condition.fiveLevelsData.observeCharacter(asLifecycleOwner(), fiveLevelsObserver);
            }
            // Matches the toggle's selected state to the view's current simple mode before the
            // click handler starts flipping it.
            detailText.setSelected(fiveLevelView.isSimpleMode());
            detailTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Selected means simple mode; the height then uses the collapsing dimension in
                    // simple mode and the expand dimension otherwise.
                    detailText.setSelected(!detailText.isSelected());
                    fiveLevelView.setSimpleMode(detailText.isSelected());
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fiveLevelView.getLayoutParams();
                    if (lp != null) {
                        int height = getResources().getDimensionPixelSize(!fiveLevelView.isSimpleMode() ? QuoteResources.DimenRes.stock_quote_level5_expand_height : QuoteResources.DimenRes.stock_quote_level5_collapsing_height);
                        // Layout params are set again only when the height actually changes, which
                        // avoids a needless relayout.
                        if (lp.height != height) {
                            lp.height = height;
                            fiveLevelView.setLayoutParams(lp);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }else{
            condition.fiveLevelsData.removeCharacter(fiveLevelsObserver);
            fiveLevelView.setVisibility(View.GONE);
            // On this tab the click only flips the toggle's selected state, because the five-level
            // view is hidden and has no mode to change.
            detailTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    TextView text = detailText;
                    text.setSelected(!text.isSelected());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // 加载资金流向
            capitalCondition.loadDetail();
        }
        // Runs for both tabs; removing and then posting keeps a single pending list reveal.
        detailList.removeCallbacks(showListRunnable);
        detailList.post(showListRunnable);
    }

}
