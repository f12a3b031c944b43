/*
 * Connects the information search tab to InformationViewHolder and InformationCondition. Items are
 * bound without any divider flag.
 */
package com.telrobex.langya.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.search.model.Essay;

public class InformationFragment extends SearchFragment<Essay> {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return new InformationViewHolder(parent);
    }

    @Override
    protected Class<? extends SearchCondition> getConditionClass() {
        return InformationCondition.class;
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, Essay newsFlash, int position) {
        ((InformationViewHolder) holder).bind(newsFlash);
    }

}
