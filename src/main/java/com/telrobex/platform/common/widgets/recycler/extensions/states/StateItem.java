/*
 * Base row for list states, with the state text as its data and one shared layout holding an icon
 * and a text view. createHolder delegates to createStateHolder, so subclasses can adjust a new
 * holder's views once. The holder's bind calls back into bindHolder, which does nothing here.
 */
package com.telrobex.platform.common.widgets.recycler.extensions.states;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.R;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

@Deprecated
public class StateItem extends RecyclerItem<String> {

    public StateItem(String text) {
        super(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.platform_layout_state;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return createStateHolder(itemView);
    }

    public StateHolder createStateHolder(View itemView) {
        return new StateHolder(itemView);
    }

    @Override
    public int getViewType() {
        // Defaults to TYPE_EMPTY. LoadingStateItem overrides it with TYPE_LOADING.
        return StateManager.TYPE_EMPTY;
    }

    public void bindHolder(int index, StateHolder viewHolder) {

    }

    public static class StateHolder extends RecyclerHolder<StateItem> {

        public ImageView icon;
        public TextView text;

        public StateHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and exposed as public fields so subclasses can
            // change them in createStateHolder.
            icon = itemView.findViewById(R.id.img_state);
            text = itemView.findViewById(R.id.text_state);
        }

        @Override
        public void bind(int index, StateItem item) {
            item.bindHolder(index, this);
        }
    }
}
