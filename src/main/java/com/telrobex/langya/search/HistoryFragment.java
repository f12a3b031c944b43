/*
 * Shows the security history as a flexible wrap of name chips that are rebuilt from the
 * QueryCondition's securitiesPlot. Tapping a chip picks the security or opens its quote. The clear
 * button calls loadSecurities, and becoming the current tab calls loadDefaultSecurities. Any list
 * that either call puts into securitiesPlot is drawn by historyObserver.
 */
package com.telrobex.langya.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.telrobex.langya.search.model.Security;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.quote.QuoteUtils;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HistoryFragment extends BaseFragment {

    private TextView clearButton;
    private FlexboxLayout flexLayout;

    private QueryCondition condition;

    /**
     * Runs on each emission. All chips are removed first, so repeated emissions never stack
     * duplicates. A null or empty list leaves the area empty.
     */
    private final com.telrobex.platform.architecture.Character<List<Security>> historyObserver = new Character<List<Security>>() {
        @Override
        public void onValueReceived(List<Security> securities) {
            flexLayout.removeAllViews();
            if (securities == null) return;

            if (securities.isEmpty()) return;

            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int index = 0, size = securities.size(); index < size; index++) {
                final Security security = securities.get(index);
                // Inflated without a parent. Width and height are set by the LayoutParams given to
                // addView below.
                View view = inflater.inflate(R.layout.app_search_item_history, null);
                TextView nameView = view.findViewById(R.id.textName);
                nameView.setText(security.name);
                // Each listener captures its own final security, so every chip opens the item it
                // shows.
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (!SearchActivity.pick(v.getContext(), security)) {
                            QuoteUtils.navigateToQuote(v.getContext(), security.getSymbol());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                flexLayout.addView(view, new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.app_search_fragment_history;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);

        clearButton = view.findViewById(R.id.textClear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);

                SensorsTracker.trackPageLocation("搜索", "清空记录");

                if (condition != null) {
                    // Only the call is made here. The chips are redrawn when securitiesPlot emits.
                    condition.loadSecurities();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        flexLayout = view.findViewById(R.id.viewFlex);

        // Set in onViewReady. onCurrent calls it without a null check, so onCurrent relies on the
        // view being ready first.
        condition = ArchitectureUtil.getActivityViewModel(activity, QueryCondition.class);
        // The observer is bound to this fragment's lifecycle, so emissions stop reaching it once
        // the fragment is gone.
        condition.securitiesPlot.observeCharacter(this, historyObserver);

    }

    @Override
    public void onCurrent() {
        // Reloads the default list every time this tab becomes current.
        condition.loadDefaultSecurities();
    }

}
