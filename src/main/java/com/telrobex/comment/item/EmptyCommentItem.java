/*
 * Shows a single placeholder row whose text is the String the item was built with; a null string
 * shows as empty text.
 */
package com.telrobex.comment.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telrobex.comment.R.id;
import com.telrobex.comment.R.layout;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import com.telrobex.langya.util.StringUtils;

public class EmptyCommentItem extends RecyclerItem<String> {

    public EmptyCommentItem(String emptyText) {
        super(emptyText);
    }

    @Override
    public @LayoutRes
    int getLayoutId() {
        return layout.layout_comment_empty_item;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new EmptyHolder(view);
    }

    @Override
    public int getViewType() {
        // Fixed view type 20 keeps this row apart from CommentItem's default 7 and
        // SubCommentItem's 0.
        return 20;
    }

    /**
     * Looks up the text view once when created and refills it on each bind.
     */
    private class EmptyHolder extends RecyclerHolder<EmptyCommentItem> {

        TextView emptyText;

        public EmptyHolder(@NonNull View view) {
            super(view);
            emptyText = view.findViewById(id.tv_empty);
        }

        @Override
        public void bind(int bindAdapterPosition, EmptyCommentItem item) {
            super.bind(bindAdapterPosition, item);
            String text = item.getData();
            // StringUtils.nullToEmpty is applied to the item data before it goes into the view.
            emptyText.setText(StringUtils.nullToEmpty(text));
        }
    }
}
