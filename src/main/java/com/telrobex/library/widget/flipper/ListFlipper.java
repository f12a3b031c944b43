/*
 * Wraps a ViewFlipper that reuses two child views to show an adapter's item list one item at a
 * time. setAdapter attaches the adapter to this flipper and creates both children. Each child
 * keeps its ItemHolder in its view tag. On each flip, showNext moves the list position forward,
 * wrapping at the end, and binds the next item into the hidden child before the flip shows it.
 * setItems calls back into the attached flipper, so setAdapter must run before the adapter's
 * setItems.
 */
package com.telrobex.library.widget.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListFlipper extends ViewFlipper {
    /**
     * Index into the adapter's items of the item shown by the displayed child. setAdapter resets
     * it to 0 and showNext wraps it.
     */
    int position = 0;
    FlipperAdapter adapter;

    public ListFlipper(Context context) {
        super(context);
    }

    public ListFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No-op without an adapter or children; rebinds the displayed child with the current position.
     */
    void refreshCurrentItem() {
        if (adapter == null) return;
        if(getChildCount() > 0){
            adapter.showItem((ItemHolder) getChildAt(getDisplayedChild()).getTag(), position);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Automatic flipping is switched on only while the view is visible.
        setAutoStart(visibility == View.VISIBLE);
    }

    public void setAdapter(FlipperAdapter adapter) {
        this.adapter = adapter;
        if(adapter != null){
            adapter.attachFlipper(this);
            // Clears earlier children so exactly two exist, which the index swap in showNext
            // depends on.
            removeAllViews();
            position = 0;
            ItemHolder holder1 = adapter.createView(getContext());
            View view1 = holder1.getView();
            // The holder is kept in the tag because showNext and refreshCurrentItem read it back
            // from the child view.
            view1.setTag(holder1);
            addView(view1);
            ItemHolder holder2 = adapter.createView(getContext());
            View view2 = holder2.getView();
            view2.setTag(holder2);
            addView(view2);
        }
    }

    @Override
    public void showNext() {
        if(adapter != null && adapter.getCount() > 0){
            position++;
            // Wraps around, for example with 3 items position 2 becomes 3 and then 0.
            if(position >= adapter.getCount()){
                position = 0;
            }
            int index = getDisplayedChild();
            // With two children the hidden one is the one flipped to next, so displayed 0 binds
            // child 1 and displayed 1 binds child 0.
            index = index != 0 ? 0 : 1;

            adapter.showItem((ItemHolder) getChildAt(index).getTag(), position);
        }
        // The flip still happens with no adapter or an empty list, showing whatever the other
        // child last held.
        super.showNext();
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(T item);
    }

    public static abstract class FlipperAdapter<T> {
        ListFlipper flipper;
        List<T> items = new ArrayList<>();
        ItemSelectListener listener;

        abstract public ItemHolder createView(Context context);

        abstract public void bindView(ItemHolder holder, T data, int position);

        int getCount(){
            return items == null ? 0 : items.size();
        }

        public List<T> getItems() {
            return items;
        }

        public void setItems(List<T> items) {
            this.items.clear();
            if(items != null && !items.isEmpty()){
                this.items.addAll(items);
            }
            // Uses the flipper set by attachFlipper, so setAdapter must have been called first.
            flipper.refreshCurrentItem();
        }

        public void setListener(ItemSelectListener listener) {
            this.listener = listener;
        }

        void attachFlipper(ListFlipper flipper) {
            this.flipper = flipper;
        }

        public void showItem(ItemHolder holder, int position) {
            // Skips binding and the listener when the position is out of range, for example after
            // the list shrinks below the current position.
            if (items == null || items.isEmpty() || position >= items.size()) return;
            T item = items.get(position);
            bindView(holder, item, position);
            if (listener == null) return;
            // Fires on every bind, including refreshes from setItems, not only on user action.
            listener.onItemSelected(item);
        }
    }

    public static class ItemHolder {
        private View view;

        public ItemHolder(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
