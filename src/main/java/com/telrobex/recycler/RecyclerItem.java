/*
 * Node in an expandable tree of rows. It carries data, an optional child list and an expanded
 * flag, and builds its own view holder from getLayout. The adapter gives each collected item a
 * weak adapter reference, and a listener when it binds the item. setExpanded and setChildren
 * report through that listener so the adapter can update the rows below. An item that was never
 * bound has no listener, so its changes are only stored.
 */
package com.telrobex.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class RecyclerItem<T> {

    public interface ItemListener {
        void onExpandChanged(RecyclerItem item);

        void onChildrenChanged(RecyclerItem item, List<RecyclerItem> previous, List<RecyclerItem> next);
    }

    private T data;
    private List<RecyclerItem> children;
    private boolean isExpand;
    /**
     * Package-private so that RecyclerAdapter.bindItem can set it each time the row is bound.
     */
    boolean isLast;
    private WeakReference<RecyclerAdapter> adapterWeakReference;
    private ItemListener callback;

    public RecyclerItem() {
        this(null);
    }

    public RecyclerItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * The layout id doubles as the view type, so item classes with the same layout share one
     * holder factory in the adapter.
     */
    public int getType() {
        return getLayout();
    }

    public void setData(T data) {
        this.data = data;
    }

    //Adapter
    public void bindAdapter(RecyclerAdapter adapter) {
        this.adapterWeakReference = new WeakReference<>(adapter);
    }

    public RecyclerAdapter getAdapter() {
        return adapterWeakReference != null ? adapterWeakReference.get() : null;
    }

    public LifecycleOwner findLifecycleOwner() {
        RecyclerAdapter adapter = getAdapter();

        return adapter != null ? adapter.getLifecycleOwner() : null;
    }

    //BindViewHolder
    public void bindViewHolder(ItemListener listener, int position, RecyclerHolder viewHolder) {
        this.callback = listener;

        viewHolder.bindData(position, this);
    }

    public boolean isLast() {
        return this.isLast;
    }

    //Create ViewHolder
    public RecyclerHolder createViewHolder(ViewGroup parent) {
        // A layout id of zero or below skips inflation and defers to buildViewHolderWithoutLayout,
        // which returns null unless overridden.
        if(getLayout() <= 0) {
            return buildViewHolderWithoutLayout(parent);
        }

        return buildViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    protected abstract RecyclerHolder buildViewHolder(@NonNull View itemView);

    protected RecyclerHolder buildViewHolderWithoutLayout(@NonNull ViewGroup parent) {
        return null;
    }

    public abstract int getLayout();

    public List<RecyclerItem> getChildren() {
        return children;
    }

    //Children
    public void setChildren(List<RecyclerItem> children) {
        // The listener hears about the change only while the item is expanded. It is told before
        // the field is replaced, so it can still remove the old children's rows.
        if(isExpanded() && this.callback != null) {
            this.callback.onChildrenChanged(this, this.children, children);
        }

        this.children = children;
    }

    //Expand
    public boolean isExpanded() {
        return isExpand;
    }

    public void setExpanded(boolean isExpand) {
        // An unchanged value returns early, so the adapter is never asked to insert or remove the
        // same rows twice.
        if(isExpand == this.isExpand) {
            return;
        }

        this.isExpand = isExpand;

        if (this.callback == null) {
            return;
        }

        this.callback.onExpandChanged(this);
    }
}
