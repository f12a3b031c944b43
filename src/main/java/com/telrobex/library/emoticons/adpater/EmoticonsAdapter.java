/*
 * A BaseAdapter for one grid page. The constructor copies the page's emoticons and, when the page
 * has a delete cell, pads the list with nulls until the delete index exists. getView builds each
 * cell in code as a FrameLayout around a centred 24sp TextView. It sets the cell height to the
 * parent's height divided by the rows, then clears the cell. Finally it either hands the cell to
 * the binder or shows the item and wires its tap to the item callback.
 */
package com.telrobex.library.emoticons.adpater;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrobex.library.emoticons.data.EmoticonPageEntity;

import java.util.ArrayList;
import java.util.List;

import app.emoticons.EmoticonBinder;
import app.emoticons.ItemCallback;

/**
 * The cells of one emoticon page: its emoticons, then the delete cell where the page puts it.
 * The binder fills each cell; without one a tap goes to the item callback.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {

    /**
     * One cell: its root, and the text view that shows the emoticon.
     */
    public static class EmoticonViewHolder {
        public View rootView;
        public TextView emoticonView;
    }

    private final Context context;
    private final EmoticonPageEntity<T> pageEntity;
    private final ItemCallback<T> itemCallback;
    /**
     * The page's emoticons followed by null padding; a null cell draws blank.
     */
    private final List<T> cells = new ArrayList<>();
    /**
     * Stays -1 for GONE, which matches no position.
     */
    private final int deletePosition;
    private EmoticonBinder<Object> binder;

    public EmoticonsAdapter(Context context, EmoticonPageEntity<T> pageEntity, ItemCallback<T> itemCallback) {
        this.context = context;
        this.pageEntity = pageEntity;
        this.itemCallback = itemCallback;
        // Copied, so the padding below never touches the page's own list.
        cells.addAll(pageEntity.getEmoticonList());
        int delete = -1;
        if (pageEntity.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.FOLLOW) {
            // FOLLOW puts the delete cell right after the emoticons: with 5 emoticons it sits at
            // position 5 and the list grows to 6 cells.
            delete = cells.size();
        } else if (pageEntity.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.LAST) {
            // LAST puts it in the grid's final cell: on a 3 by 7 page that is 20, so 5 emoticons
            // get 15 nulls to reach 21 cells.
            delete = pageEntity.getRow() * pageEntity.getColumn() - 1;
        }
        // Adds nothing when delete is -1.
        while (cells.size() <= delete) {
            cells.add(null);
        }
        deletePosition = delete;
    }

    public void setBinder(EmoticonBinder<Object> binder) {
        this.binder = binder;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public T getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmoticonViewHolder holder;
        // A cell is built only when there is no view to reuse; the holder rides in the view's tag
        // for later reuse.
        if (convertView == null) {
            holder = new EmoticonViewHolder();
            FrameLayout root = new FrameLayout(context);
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            holder.rootView = root;
            holder.emoticonView = text;
            root.setTag(holder);
            // The GridView is an AbsListView, so its children take AbsListView.LayoutParams.
            root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = root;
        } else {
            holder = (EmoticonViewHolder) convertView.getTag();
        }
        // The max of 1 avoids division by zero on a page whose row count was never set.
        int rows = Math.max(pageEntity.getRow(), 1);
        // Before the parent's first layout its height is 0, so the cell wraps its content.
        // Otherwise the rows share the height equally: 630 px over 3 rows gives 210 each.
        int height = parent.getHeight() > 0 ? parent.getHeight() / rows : ViewGroup.LayoutParams.WRAP_CONTENT;
        convertView.getLayoutParams().height = height;
        // A reused view still carries the text and background of the cell it showed before.
        holder.emoticonView.setText(null);
        holder.emoticonView.setBackground(null);
        final T item = cells.get(position);
        final boolean delete = position == deletePosition;
        // With a binder, the binder alone fills the cell, and no tap listener is set here.
        if (binder != null) {
            binder.bindView(position, parent, holder, item, delete);
        } else if (item != null || delete) {
            if (item != null) {
                // Shows the item's toString.
                holder.emoticonView.setText(String.valueOf(item));
            }
            holder.rootView.setOnClickListener(v -> {
                if (itemCallback != null) {
                    // For the delete cell the item is the null padding, so receivers go by the
                    // delete flag.
                    itemCallback.onItem(item, position, delete);
                }
            });
        }
        return convertView;
    }
}
