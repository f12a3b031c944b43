/*
 * Connects the constituent search tab to its row holder and to ConstituentsCondition, and binds
 * each item with a divider flag based on its position.
 */
package com.telrobex.langya.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.Constituent;

public class ConstituentsFragment extends SearchFragment<Constituent> {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return new ConstituentViewHolder(parent);
    }

    @Override
    protected Class<? extends SearchCondition> getConditionClass() {
        return ConstituentsCondition.class;
    }

    /**
     * The flag is true for every row except the last one. For example, with 3 items, positions 0
     * and 1 get true and position 2 gets false. A list with a single item gets false.
     */
    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, Constituent constituent, int position) {
        ((ConstituentViewHolder) holder).bind(adapter.getItemCount() != 1 && (adapter.getItemCount() - 1) > position, constituent);
    }

}
