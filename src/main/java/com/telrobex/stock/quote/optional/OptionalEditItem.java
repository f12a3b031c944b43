/*
 * Renders one watchlist entry in edit mode, with a checkbox, name, code, a pin-to-top button and a
 * drag handle. The item holds no state beyond its data and an EditListener. The holder asks the
 * listener for the checked state and forwards top, drag and row clicks to it, so selection and
 * order live with the list owner.
 */
package com.telrobex.stock.quote.optional;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;

public class OptionalEditItem extends RecyclerItem<QuotingSymbol> {

    public OptionalEditItem(QuotingSymbol data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return QuoteResources.Layout.stock_quote_optional_item_edit;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new EditHolder(view);
    }

    public static class EditHolder extends RecyclerHolder<OptionalEditItem> {

        public CheckBox checkBox;
        public TextView nameView;
        public TextView codeView;

        public ImageButton topButton;

        public ImageButton dragButton;

        public EditHolder(@NonNull View root) {
            super(root);
            checkBox = (CheckBox) root.findViewById(QuoteResources.Id.check_item);
            nameView = (TextView) root.findViewById(QuoteResources.Id.text_name);
            codeView = (TextView) root.findViewById(QuoteResources.Id.text_code);
            topButton = root.findViewById(QuoteResources.Id.btn_top);
            dragButton = root.findViewById(QuoteResources.Id.btn_drag);
        }

        @Override
        public void bind(int position, final OptionalEditItem item) {
            // An item with null data leaves the row showing whatever it was last bound to.
            QuotingSymbol data = item.getData();
            if (data == null) {
                return;
            }
            // A missing listener shows the row unchecked. The listener is read again at each
            // click, so one set after binding still receives events.
            boolean checked = item.listener != null && item.listener.isChecked(item);
            checkBox.setChecked(checked);
            nameView.setText(data.name);
            codeView.setText(data.code);
            topButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records an analytics click event with page and action labels before
                    // forwarding the click.
                    OptionalClickTracker.track("自选编辑", "置顶");
                    if (item.listener != null) item.listener.onTopClick(item);
                }
            });
            // Dragging starts on a long press of the handle, and returning true consumes the press
            // so no click follows. The holder itself is passed so the listener can drag this exact
            // row.
            dragButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SensorsTracker.trackEventWithExtra("Editdrag", PropertyBuilder.newBuilder()
                            .putString("page_name", "自选编辑")
                            .getProperties());
                    if (item.listener != null) item.listener.onDragStart(EditHolder.this);
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) item.listener.onItemClick(item);
                }
            });
        }

    }

    /**
     * Null until setListener is called, so every handler checks it before use.
     */
    private EditListener listener;

    public void setListener(EditListener cb) {
        listener = cb;
    }

    /**
     * Callbacks from the edit rows: isChecked is queried during bind, and the others fire from
     * user input.
     */
    public interface EditListener {
        boolean isChecked(OptionalEditItem item);
        void onDragStart(EditHolder edit);
        void onItemClick(OptionalEditItem item);
        void onTopClick(OptionalEditItem item);
    }
}
