/*
 * Connects the ETF search tab to ETFViewHolder and ETFCondition, and runs the first-page search
 * each time the tab becomes current.
 */
package com.telrobex.langya.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.Security;

public class ETFFragment extends SearchFragment<Security> {

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
    }

    @Override
    public void onCurrent() {
        // Searches again every time this tab becomes current, so results and optional marks
        // reflect the latest keyword and map.
        condition.searchFirstPage();
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return new ETFViewHolder(parent);
    }

    @Override
    protected Class<? extends SearchCondition> getConditionClass() {
        return ETFCondition.class;
    }

    /**
     * The divider flag is true for every position except the last, and false when the list has
     * exactly one item.
     */
    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, Security security, int position) {
        ((ETFViewHolder) holder).bind(adapter.getItemCount() != 1 && (adapter.getItemCount() - 1) > position, security);
    }

}
