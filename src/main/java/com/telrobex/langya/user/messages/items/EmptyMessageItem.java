/*
 * A row that carries no data of its own. It inflates a fixed layout, and its holder only calls the
 * base bind.
 */
package com.telrobex.langya.user.messages.items;

import android.view.View;

import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.dalrerio.xggj.R;

public class EmptyMessageItem extends RecyclerItem {

    public EmptyMessageItem(Object o) {
        super(o);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        return new RecyclerHolder(view){
            @Override
            public void bindData(int position, RecyclerItem item) {
                super.bindData(position, item);

            }
        };
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_item_empty;
    }

    @Override
    public int getType() {
        // A constant view type, returned the same for every instance.
        return 10086;
    }
}
