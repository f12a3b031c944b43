/*
 * One row of a possibly nested list, carrying data, an optional child list and an expanded flag,
 * and building its holder by inflating its layout. The layout id is its view type, so items
 * sharing a layout share a type. After the adapter binds it, the item keeps the adapter's listener
 * and reports expand and child-list changes through it.
 */
package com.telrobex.platform.common.widgets.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@Deprecated
public abstract class RecyclerItem<T> {

    private T data;

    private List<RecyclerItem> children;
    private boolean expanded;

    private ItemChangeListener observer;

    public RecyclerItem(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    protected abstract RecyclerHolder createHolder(View view);

    public RecyclerHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createHolder(root);
    }

    public void bind(ItemChangeListener observer, int position, RecyclerHolder holder) {
        // Replaced on every bind; before the first bind, changes are not reported.
        this.observer = observer;
        holder.bind(position, this);
    }

    public List<RecyclerItem> getChildren() {
        return children;
    }

    public T getData() {
        return data;
    }

    public int getViewType() {
        return getLayoutId();
    }

    public void setChildren(List<RecyclerItem> childList) {
        // Reports only while expanded, since hidden children have no rows, and fires before the
        // assignment so the listener still gets the old list.
        if (isExpanded() && null != observer) {
            observer.onChildrenChanged(this, children, childList);
        }
        this.children = childList;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // A repeated value returns early, so rows are not inserted or removed twice.
        if (expanded == this.expanded) {
            return;
        }
        // Stored before notifying, because the listener reads isExpanded to choose between insert
        // and remove.
        this.expanded = expanded;

        if (null == this.observer) {
            return;
        }

        this.observer.onExpandChanged(this);
    }

    public interface ItemChangeListener {

        void onExpandChanged(RecyclerItem item);

        void onChildrenChanged(RecyclerItem item, List<RecyclerItem> oldChildren, List<RecyclerItem> newChildren);
    }
}
