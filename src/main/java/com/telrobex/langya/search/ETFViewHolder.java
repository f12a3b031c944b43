/*
 * Shows one security search hit with a highlighted name and code and a button to add or remove it
 * as optional. Tapping the row records an analytics event, then either hands the security back
 * through SearchActivity.pick or opens its quote, and finally queries its optional status. Tapping
 * the button sends a toggle through OptionalCondition. Once the result arrives, the Security
 * object, the query condition and the button are all updated to match.
 */
package com.telrobex.langya.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.langya.search.model.Security;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.OptionalResult;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.optional.OptionalCondition;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ETFViewHolder extends SearchViewHolder {

    private View clickArea;
    private View divider;
    private LoadingButton optionalButton;
    private TextView nameView;
    private TextView codeView;

    /**
     * These three are set only when the row's context is a BaseActivity. When they are null,
     * toggleOptional does nothing and the row click skips the status query.
     */
    protected BaseActivity activity;
    protected ETFCondition condition;
    protected OptionalCondition optionalCondition;

    public ETFViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_search_item_securities, parent, false));

        clickArea = itemView.findViewById(R.id.viewClick);
        divider = itemView.findViewById(R.id.viewDiv);
        optionalButton = itemView.findViewById(R.id.btnOptional);
        nameView = itemView.findViewById(R.id.textName);
        codeView = itemView.findViewById(R.id.textCode);

        Context context = itemView.getContext();

        if (context instanceof BaseActivity) {

            activity = (BaseActivity) context;
            // Both view models are looked up from the hosting activity rather than created by the
            // holder.
            condition = ArchitectureUtil.getActivityViewModel(activity, ETFCondition.class);
            optionalCondition = ArchitectureUtil.getActivityViewModel(activity, OptionalCondition.class);

        }

    }

    public void bind(boolean isNeedDiver, final Security security) {
        divider.setVisibility(View.GONE);

        // A null item clears the texts, hides the optional button and removes the row click. The
        // button's own listener is not removed.
        if (security == null) {
            nameView.setText(null);
            codeView.setText(null);
            optionalButton.setVisibility(View.GONE);
            clickArea.setOnClickListener(null);
            return;
        }

        nameView.setText(security.displayName);
        codeView.setText(security.displayCode);
        // The button is shown for any non-null security. Its state comes from updateOptionalButton
        // at the end of bind.
        optionalButton.setVisibility(View.VISIBLE);
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);

                SensorsTracker.trackEventWithExtra("Optionalclick", PropertyBuilder.newBuilder()
                        .putString("page_name", "股票搜索结果列表")
                        .putString("operate_obj", String.format("%s&%s", security.name, security.code))
                        .getProperties());

                // pick returns false when there is no picker to hand the security to. In that case
                // the quote page for the symbol opens instead.
                if (!SearchActivity.pick(v.getContext(), security)) {
                    QuoteUtils.navigateToQuote(v.getContext(), security.getSymbol());
                }
                if(condition != null) {
                    condition.queryOptionalStatus(security);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        optionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);

                // isSelected is read before the toggle, so it describes the current state.
                // Selected means the security is already optional and this tap removes it.
                SensorsTracker.trackPageLocation("搜索", optionalButton.isSelected() ? "取关" : "关注");

                SensorsTracker.trackEventWithExtra("Optionaloperate", PropertyBuilder.newBuilder()
                        .putString("operate_type", optionalButton.isSelected() ? "删除" : "添加")
                        .putString("page_name", "股票搜索结果列表")
                        .putString("operate_obj", String.format("%s&%s", security.name, security.code))
                        .getProperties());

                // Analytics are recorded before the request, so a tap that fails is still counted.
                toggleOptional(security);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        updateOptionalButton(security.isOptional);
    }

    protected void toggleOptional(final Security security) {
        // Without an activity there is no lifecycle owner for observing the Plot, so the tap does
        // nothing.
        if (activity == null || optionalCondition == null) return;

        // The button shows loading and is disabled so a second tap cannot send a second request.
        // It is enabled again on both the error path and the success path.
        optionalButton.startLoadingWithEnabled(false);

        // Asks for the opposite of the security's current flag. For example, isOptional false
        // requests true.
        Plot<OptionalResult> plot = optionalCondition.setOptional(security, !security.isOptional);
        plot.observeErrors(activity, ApiManager.createErrorListener(activity));
        plot.observeCharacter(activity, new Character<OptionalResult>() {
            @Override
            public void onErrorReceived(Throwable error) {
                super.onErrorReceived(error);
                optionalButton.stopLoadingWithEnabled(true);
            }

            @Override
            public void onValueReceived(OptionalResult result) {
                // The query condition is synced first, so the shared optional map matches the
                // server result.
                QueryCondition queryCondition = condition.queryCondition;
                if (queryCondition != null) {
                    queryCondition.syncOptional(security, result.isOptional());
                }

                // The result from the server is written onto the shared Security object, so a
                // recycled row that binds it again shows the same state.
                security.isOptional = result.isOptional();
                updateOptionalButton(security.isOptional);

                ToastUtils.show(optionalButton.getContext(), security.isOptional ? R.string.app_search_optional_add_success : R.string.app_search_optional_del_success);

                optionalButton.stopLoadingWithEnabled(true);
            }
        });
    }

    /**
     * The selected state drives both the button's look and its label. The button's click handler
     * later reads that state back to decide between the add and remove analytics.
     */
    protected void updateOptionalButton(boolean isOptional) {
        optionalButton.setSelected(isOptional);
        optionalButton.setText(isOptional ? R.string.app_search_optional_added : R.string.app_search_optional_add);
    }

}
