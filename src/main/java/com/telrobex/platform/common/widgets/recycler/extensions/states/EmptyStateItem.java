/*
 * State row for an empty list. It builds StateItem's holder, replaces its icon with the platform
 * empty drawable, and reports TYPE_EMPTY, the type StateManager.showEmpty looks up.
 */
package com.telrobex.platform.common.widgets.recycler.extensions.states;

import android.view.View;

import com.telrobex.platform.R;

@Deprecated
public class EmptyStateItem extends StateItem {

    public EmptyStateItem(String text) {
        super(text);
    }

    @Override
    public StateHolder createStateHolder(View itemView) {
        StateHolder holder = super.createStateHolder(itemView);
        holder.icon.setImageDrawable(null);
        holder.icon.setImageResource(R.drawable.platform_empty);
        return holder;
    }

    @Override
    public int getViewType() {
        return StateManager.TYPE_EMPTY;
    }
}
