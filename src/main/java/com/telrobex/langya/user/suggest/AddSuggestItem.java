/*
 * A single tappable "add" cell for a suggestion list. It carries no data and only reports taps and
 * reads the image limit through AddSuggestListener. When bound, the holder shows the hint text
 * only at position 0. It shows the add button only while a listener exists and reports that the
 * maximum has not been reached.
 */
package com.telrobex.langya.user.suggest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 列表中添加图片的item
 */

public class AddSuggestItem extends RecyclerItem {

    private AddSuggestItem.AddSuggestListener listener;

    public AddSuggestItem(AddSuggestItem.AddSuggestListener listener) {
        // Passes null data to the base item, since this cell has nothing to display from a model.
        super(null);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_item_suggest_add;
    }

    @Override
    public int getViewType() {
        // View type 0 keeps this cell apart from ImageSuggestItem, which returns 1, so the two
        // layouts are never mixed up.
        return 0;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new AddSuggestItem.AddSuggestHolder(view);
    }

    public void setListener(AddSuggestItem.AddSuggestListener listener) {
        this.listener = listener;
    }

    private static class AddSuggestHolder extends RecyclerHolder<AddSuggestItem> {
        private TextView hintView;
        private ImageButton addButton;

        public AddSuggestHolder(@NonNull View itemView) {
            super(itemView);
            hintView = itemView.findViewById(R.id.tv_hint);
            addButton = itemView.findViewById(R.id.ib_add);
        }

        @Override
        public void bind(int position, final AddSuggestItem item) {
            hintView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // isMaxReached is read only at bind time, so the item must be rebound after the count
            // changes for the button to appear or disappear.
            addButton.setVisibility(item.listener != null && !item.listener.isMaxReached() ? View.VISIBLE : View.GONE);
            // The click handler reads item.listener at tap time, so a listener swapped in later
            // through setListener takes effect without rebinding. Both exit paths close the
            // instrumentation enter/exit pair.
            addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (item.listener == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    item.listener.onAddClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Implemented by the list owner, which decides what adding means and when the limit is hit.
     */
    public interface AddSuggestListener {
        // 点击添加
        void onAddClick();

        // 达到最大上限
        boolean isMaxReached();
    }
}
