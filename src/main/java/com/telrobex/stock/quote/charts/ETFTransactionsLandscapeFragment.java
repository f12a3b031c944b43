/*
 * Switches the landscape ETF transactions panel by tab position between the five-level view, the
 * deal detail list and a capital-flow load. Each switch stops the observer of the view it hides
 * before starting the one it shows, so the five-level and deal feeds are never observed together.
 * onBackward undoes all of it, including a layout update that is still pending.
 */
package com.telrobex.stock.quote.charts;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.stock.quote.QuoteResources;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ETFTransactionsLandscapeFragment extends ETFTransactionsBaseFragment {
    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_chart_stock_transactions_landscape;
    }

    /**
     * Kept in one field so the same instance can be posted and later removed with removeCallbacks.
     */
    private final Runnable showRunnable = this::updateLayout;

    /**
     * Runs from a post, so switchLayout has been measured by then; its measured height caps the
     * five-level view before the view becomes visible and starts observing.
     */
    private void updateLayout() {
        fiveLevelView.setMaxHeight(switchLayout.getMeasuredHeight());
        fiveLevelView.setVisibility(View.VISIBLE);
        condition.fiveLevelsData.observeCharacter(asLifecycleOwner(), fiveLevelsObserver);
    }

    @Override
    public void onBackward() {
        super.onBackward();
        fiveLevelView.removeCallbacks(showRunnable);
        condition.dealsData.removeCharacter(dealObserver);
        condition.fiveLevelsData.removeCharacter(fiveLevelsObserver);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // The first added tab becomes selected before the listener below is attached, so no
        // showTab call happens for it here; onCurrent applies the selection instead.
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_five));
        tabLayout.addTab(tabLayout.newTab().setText(QuoteResources.StringRes2.stock_time_deal_detail));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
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

    @Override
    public void onCurrent() {
        super.onCurrent();
        showTab(tabLayout.getSelectedTabPosition());
    }

    /**
     * Position 0 shows the five-level view and 1 the deal list; any other value, including -1 when
     * no tab is selected, hides both and loads capital flow.
     */
    protected void showTab(int tab) {
        if (tab == 0) {
            // 五档盘口
            fiveLevelView.post(showRunnable);
            condition.dealsData.removeCharacter(dealObserver);
            detailList.setVisibility(View.GONE);
        } else if(tab==1) {
            // 分时成交
            condition.fiveLevelsData.removeCharacter(fiveLevelsObserver);
            fiveLevelView.setVisibility(View.GONE);
            condition.dealsData.observeCharacter(asLifecycleOwner(), dealObserver);
            detailList.setVisibility(View.VISIBLE);
        }else{
            // 资金
            condition.fiveLevelsData.removeCharacter(fiveLevelsObserver);
            fiveLevelView.setVisibility(View.GONE);
            condition.dealsData.removeCharacter(dealObserver);
            detailList.setVisibility(View.GONE);
            // 加载资金流向
            capitalCondition.loadDetail();
        }
    }
}
