/*
 * Keeps a loading toggle button in step with whether the symbol currently shown by a
 * QuoteCondition is in the optional list. attach must run first, because it stores the views and
 * the OptionalCondition that every other method uses. Each symbol change triggers an isOptional
 * lookup whose answer rebinds the button. A tap calls setOptional; its completion drives the
 * loading spinner, and its result shows a toast and rebinds the button with the new state. Click
 * tracking is sent only after setPageKey has given a non-empty key.
 */
package com.telrobex.stock.quote.optional;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.OptionalResult;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自选
 */
public class OptionalController {

    /**
     * All four references stay null until attach runs.
     */
    private LoadingButton mToggleButton;
    private OptionalCondition mOptionalCondition;
    private BaseActivity mActivity;
    private QuoteCondition mQuoteCondition;
    /**
     * A null or empty key turns off the bottom-tab click event.
     */
    private String pageKey=null;


    /**
     * Each call replaces the click listener, so the captured selected flag always matches the
     * state just drawn. For example, selected=true shows the remove text, tracks id "szx", and a
     * tap then asks for removal.
     */
    private void bindToggleButton(final Symbol symbol, final boolean selected) {
        mToggleButton.setSelected(selected);
        mToggleButton.setText(selected?
                QuoteResources.StringRes2.stock_quote_optional_remove:
                QuoteResources.StringRes2.stock_quote_optional_add);
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // TextUtils.isEmpty treats both null and "" as empty, so neither sends the event.
                if(!TextUtils.isEmpty(pageKey)){
                    PropertyBuilder builder = PropertyBuilder.newBuilder();
                    builder.putString("stockpage_bottomtab_id",selected?"szx":"jzx");
                    builder.putString("stockpage_bottomtab_name",selected?"删自选":"加自选");
                    // A null symbol still sends the event, just without the stock id and name.
                    if(symbol!=null){
                        builder.putString("stock_id",symbol.getCode());
                        builder.putString("stock_name",symbol.getName());
                    }
                    SensorsTracker.trackWithProperties("interactive_click_stockpage_bottomtab", builder.getProperties());
                }
                // The request uses the button's live selected state rather than the captured flag;
                // right after a bind the two agree.
                toggleOptional(symbol, !mToggleButton.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Every tap creates a fresh Plot, with observers tied to the activity's lifecycle, so
     * observers do not pile up across pages.
     */
    private void toggleOptional(final Symbol symbol, boolean shouldInclude) {
        Plot<OptionalResult> result = mOptionalCondition.setOptional(symbol, shouldInclude);

        // Failures go to the shared API error listener; in that case no rebind happens and the
        // button keeps its old state.
        result.observeErrors(mActivity, ApiManager.createErrorListener(mActivity));
        result.observeCompleted(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                // The Boolean from the completion stream is passed straight to the button's
                // loading state.
                mToggleButton.setLoading(loading);
            }
        });
        result.observeCharacter(mActivity, new Character<OptionalResult>(){
            @Override
            public void onValueReceived(@NonNull OptionalResult data) {
                // The server's data.is picks both the toast text and the new button state, so the
                // UI follows the returned result rather than the requested one.
                ToastUtils.show(mActivity.getString(data.is ?
                        QuoteResources.StringRes2.stock_quote_optional_add_success :
                        QuoteResources.StringRes2.stock_quote_optional_del_success));
                bindToggleButton(symbol, data.is);
            }
        });
    }

    public void attach(final BaseActivity activity, QuoteCondition condition, LoadingButton toggleButton) {
        mToggleButton = toggleButton;
        mActivity = activity;
        // The condition is fetched through the activity, and getOptionalCondition hands this same
        // instance to callers.
        mOptionalCondition = ArchitectureUtil.getActivityViewModel(activity, OptionalCondition.class);
        mQuoteCondition = condition;
        mQuoteCondition.observeSymbol(activity, new Observer<Symbol>() {
            @Override
            public void onChanged(@Nullable final Symbol symbol) {
                // A null symbol leaves the button as it was last bound.
                if (symbol == null) {
                    return;
                }
                // Each new symbol starts its own lookup. The button is bound only once that answer
                // arrives, so until then it has no listener from this controller.
                Plot<Boolean> bool = mOptionalCondition.isOptional(symbol);
                bool.observeCharacter(activity, new Character<Boolean>() {
                    @Override
                    public void onValueReceived(@NonNull Boolean b) {
                        bindToggleButton(symbol, b);
                    }
                });
            }
        });
    }

    /**
     * Returns null if attach has not run yet.
     */
    public OptionalCondition getOptionalCondition() {
        return mOptionalCondition;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }
}
