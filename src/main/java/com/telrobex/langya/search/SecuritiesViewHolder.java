/*
 * One row of security search results, with a button that adds the security to or removes it from
 * the optional list. The constructor looks up SecuritiesCondition and OptionalCondition through
 * the hosting BaseActivity; if the context is not a BaseActivity, both stay null. bindSecurity
 * fills the row and wires its clicks. A row click records analytics, tries SearchActivity.pick,
 * opens the quote only if that returns false, and saves the security through the condition. The
 * button calls OptionalCondition and, on success, syncs the QueryCondition, the Security item and
 * the button state from the result.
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

public class SecuritiesViewHolder extends SearchViewHolder {

    protected BaseActivity activity;

    /**
     * Null when the row's context is not a BaseActivity; the row click then skips saving.
     */
    protected SecuritiesCondition condition;
    protected OptionalCondition optionalCondition;

    private View clickView;
    private View divider;
    private TextView nameView;
    private TextView codeView;
    private LoadingButton optionalButton;


    public SecuritiesViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_search_item_securities, parent, false));

        clickView = itemView.findViewById(R.id.viewClick);
        divider = itemView.findViewById(R.id.viewDiv);
        optionalButton = (LoadingButton) itemView.findViewById(R.id.btnOptional);
        nameView = (TextView) itemView.findViewById(R.id.textName);
        codeView = (TextView) itemView.findViewById(R.id.textCode);

        Context context = itemView.getContext();
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;

            // Both stay null outside a BaseActivity, which makes toggleOptional return without
            // doing anything.
            condition = ArchitectureUtil.getActivityViewModel(activity, SecuritiesCondition.class);
            optionalCondition = ArchitectureUtil.getActivityViewModel(activity, OptionalCondition.class);
        }
    }

    public void bindSecurity(boolean isDiv, Security security) {
        divider.setVisibility(View.GONE);
        // A null item clears the row and removes the click handlers' effect, so a recycled holder
        // keeps no stale text or row click.
        if (security==null) {
            nameView.setText(null);
            codeView.setText(null);
            optionalButton.setVisibility(View.GONE);
            clickView.setOnClickListener(null);
            return;
        }

        nameView.setText(security.displayName);
        codeView.setText(security.displayCode);
        optionalButton.setVisibility(View.VISIBLE);
        // The listener captures this security. Rebinding replaces the listener, so a click always
        // acts on the item currently bound.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //神策埋点-数据上报
                PropertyBuilder propertyBuilder=PropertyBuilder.newBuilder()
                        .putString("page_name", "股票搜索结果列表")
                        .putString("operate_obj",String.format("%s&%s", security.name,security.code));
                SensorsTracker.trackEventWithExtra("Optionalclick",propertyBuilder.getProperties());
                // The quote screen opens only when SearchActivity.pick returns false.
                if (!SearchActivity.pick(v.getContext(), security)) {
                    QuoteUtils.navigateToQuote(v.getContext(), security.getSymbol());
                }
                if (condition!=null) {
                    // The returned Plot is not observed here.
                    condition.saveOptional(security);
                }
            }
        });
        optionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //神策埋点-页面位置点击
                SensorsTracker.trackPageLocation("搜索",optionalButton.isSelected()?"取关":"关注");
                PropertyBuilder propertyBuilder=PropertyBuilder.newBuilder()
                        .putString("operate_type",optionalButton.isSelected()?"删除":"添加")
                        .putString("page_name", "股票搜索结果列表")
                        .putString("operate_obj",String.format("%s&%s", security.name,security.code));
                SensorsTracker.trackEventWithExtra("Optionaloperate",propertyBuilder.getProperties());
                toggleOptional(security);
            }
        });
        updateOptionalState(security.isOptional);
    }

    protected void toggleOptional(final Security security) {
        // Does nothing without a BaseActivity host or an OptionalCondition.
        if (activity==null||optionalCondition==null) {
            return;
        }
        // The button is disabled while the request runs, so repeated taps cannot start another
        // toggle. It is re-enabled on both success and error.
        optionalButton.startLoadingWithEnabled(false);
        // Requests the opposite of the item's current flag. The flag itself changes only when the
        // result arrives.
        Plot<OptionalResult> plot = optionalCondition.setOptional(security, !security.isOptional);
        plot.observeErrors(activity, ApiManager.createErrorListener(activity));
        plot.observeCharacter(activity, new Character<OptionalResult>() {
            @Override
            public void onValueReceived(OptionalResult result) {
                //update local uniformly
                QueryCondition queryCondition = condition.queryCondition;
                // The result's value, not the requested one, is written to the query condition,
                // the item and the button.
                if (queryCondition!=null) {
                    queryCondition.syncOptional(security, result.isOptional());
                }

                security.isOptional = result.isOptional();
                updateOptionalState(security.isOptional);
                ToastUtils.show(optionalButton.getContext(), security.isOptional ?
                        R.string.app_search_optional_add_success : R.string.app_search_optional_del_success);
                optionalButton.stopLoadingWithEnabled(true);
            }

            @Override
            public void onErrorReceived(Throwable throwable) {
                super.onErrorReceived(throwable);
                // On error the item's flag and the button state stay as they were; only loading
                // stops.
                optionalButton.stopLoadingWithEnabled(true);
            }
        });
    }

    /**
     * The selected state sets both the button's label and the add or remove wording used in
     * tracking.
     */
    protected void updateOptionalState(boolean isOptional) {
        optionalButton.setSelected(isOptional);
        optionalButton.setText(isOptional ? R.string.app_search_optional_added :
                R.string.app_search_optional_add);
    }
}
