/*
 * Securities results page of the search screen. It uses SecuritiesCondition, creates
 * SecuritiesViewHolder rows, and restarts the search from the first page whenever the page becomes
 * current.
 */
package com.telrobex.langya.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.Security;

public class SecuritiesFragment extends SearchFragment<Security> {

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
    }

    @Override
    public void onCurrent() {
        condition.searchFirstPage();
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SecuritiesViewHolder(parent);
    }

    @Override
    protected Class<? extends SearchCondition> getConditionClass() {
        return SecuritiesCondition.class;
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, Security item, int position) {
        SecuritiesViewHolder viewHolder = (SecuritiesViewHolder) holder;
        // The flag is true only when the list has more than one item and this is not the last row.
        // For example, with 3 items, positions 0 and 1 get true and position 2 gets false.
        viewHolder.bindSecurity(adapter.getItemCount() != 1 &&
                adapter.getItemCount() - 1 > position, item);
    }
}
