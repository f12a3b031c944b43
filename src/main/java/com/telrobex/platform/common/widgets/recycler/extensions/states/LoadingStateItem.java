/*
 * State row shown while loading. It builds StateItem's holder, resizes the icon to the
 * size_loading dimension in pixels and sets the loading string. It reports TYPE_LOADING, the type
 * StateManager.showLoading looks up.
 */
package com.telrobex.platform.common.widgets.recycler.extensions.states;

import android.view.View;
import android.view.ViewGroup;

import com.telrobex.platform.R;

@Deprecated
public class LoadingStateItem extends StateItem {

    public LoadingStateItem(String text) {
        super(text);
    }

    @Override
    public StateHolder createStateHolder(View itemView) {
        StateHolder holder = super.createStateHolder(itemView);
        // The layout params are edited in place and set back, so the icon takes the new width and
        // height on its next layout.
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        int size = itemView.getResources().getDimensionPixelOffset(R.dimen.size_loading);
        layoutParams.width = layoutParams.height = size;
        holder.icon.setLayoutParams(layoutParams);
        holder.text.setText(R.string.platform_loading);
        return holder;
    }

    @Override
    public int getViewType() {
        return StateManager.TYPE_LOADING;
    }
}
