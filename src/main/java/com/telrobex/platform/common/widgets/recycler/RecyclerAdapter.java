/*
 * Shows trees of RecyclerItem as one flat list. items holds every visible row in depth-first
 * order, with an expanded item's children right after it and collapsed subtrees left out. Each
 * edit changes items first, then, only while attached to a RecyclerView, sends the matching range
 * notification and calls the observer's onDataChanged. Items get the adapter's listener when
 * bound; from then on, expanding, collapsing or replacing children splices their flattened rows in
 * or out right after the parent.
 */
package com.telrobex.platform.common.widgets.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.widgets.recycler.extensions.StickyItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
@Deprecated
public class RecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Flat list of visible rows; adapter positions are indexes into it.
     */
    protected final List<RecyclerItem> items = new ArrayList<RecyclerItem>();

    /**
     * Maps each view type to the last item registered with it, used only to create holders.
     */
    protected final Map<Integer, RecyclerItem> itemsByType = new HashMap<Integer, RecyclerItem>();

    private RecyclerView recyclerView;
    /**
     * False until onAttachedToRecyclerView; while false, edits change items without notifications.
     */
    private boolean attached;
    private AdapterExtension observer;

    /**
     * Shared listener handed to every item when it is bound.
     */
    private final RecyclerItem.ItemChangeListener itemListener = new RecyclerItem.ItemChangeListener() {

        @Override
        public void onExpandChanged(RecyclerItem item) {
            List<RecyclerItem> children = item.getChildren();
            if (null == children || children.isEmpty()) {
                return;
            }

            // The parent row is redrawn so it can show its new expanded state.
            int indexOfParent = indexOfItem(item);
            notifyItemChanged(indexOfParent);

            if (item.isExpanded()) {
                insertItems(indexOfParent + 1, children);
            } else {
                // Collapsing runs after the flag is already false, so it removes the direct
                // children plus every row their still-expanded descendants show. Example: parent
                // at 4 with two children, the first expanded with three, removes 2 + 3 = 5 rows
                // from index 5.
                int max = children.size() + countChildren(children);
                removeItems(indexOfParent + 1, max);
            }
        }

        @Override
        public void onChildrenChanged(RecyclerItem item, List<RecyclerItem> oldChildren, List<RecyclerItem> newChildren) {
            // Runs before the item stores the new list, so old rows are counted from the old
            // children's current expanded states, then the new ones go in at the same spot.
            int indexOfParent = indexOfItem(item);
            if (null != oldChildren && !oldChildren.isEmpty()) {
                int max = oldChildren.size() + countChildren(oldChildren);
                removeItems(indexOfParent + 1, max);
            }
            if (null != newChildren && !newChildren.isEmpty()) {
                insertItems(indexOfParent + 1, newChildren);
            }
        }
    };


    /**
     * Appends item and, depth first, the rows of its expanded subtree, registering each view type
     * it meets. A collapsed item adds only itself, even if its children are expanded.
     */
    public void flattenInto(List<RecyclerItem> result, RecyclerItem item) {
        result.add(item);
        registerType(item);

        List<RecyclerItem> children = item.getChildren();
        if (null == children || children.isEmpty() || !item.isExpanded()) {
            return;
        }

        for (RecyclerItem child : children) {
            flattenInto(result, child);
        }
    }


    /**
     * Counts rows shown below the given children, not the children themselves. Example: A expanded
     * with children B and C, plus D collapsed, gives 2.
     */
    public int countChildren(List<RecyclerItem> children) {
        int count = 0;

        final int size = children.size();
        for (int i = 0; i < size; i++) {
            RecyclerItem child = children.get(i);
            List<RecyclerItem> childOfChild = child.getChildren();
            if (null == childOfChild || childOfChild.isEmpty() || !child.isExpanded()) {
                continue;
            }

            count += childOfChild.size() + countChildren(childOfChild);
        }

        return count;
    }


    public void insertItem(int index, RecyclerItem item) {
        List<RecyclerItem> items = new ArrayList<RecyclerItem>();
        flattenInto(items, item);

        // index must be within 0 to size, or addAll throws.
        this.items.addAll(index, items);

        if (!attached) {
            return;
        }

        // One range notification covers the whole flattened subtree.
        notifyItemRangeInserted(index, items.size());
        notifyObserver();
    }


    public void insertItems(int index, List<RecyclerItem> items) {
        // An empty list returns at once, with no notification or observer call.
        if (items.isEmpty()) {
            return;
        }

        List<RecyclerItem> result = new ArrayList<RecyclerItem>();
        for (RecyclerItem item : items) {
            flattenInto(result, item);
        }

        this.items.addAll(index, result);

        if (!attached) {
            return;
        }

        notifyItemRangeInserted(index, result.size());
        notifyObserver();
    }


    public void registerType(RecyclerItem item) {
        itemsByType.put(item.getViewType(), item);
    }


    public void addItem(RecyclerItem item) {
        insertItem(items.size(), item);
    }


    public void addItems(List<RecyclerItem> list) {
        insertItems(items.size(), list);
    }


    /**
     * A null or empty list leaves the adapter empty; the rebuild is reported with
     * notifyDataSetChanged instead of ranges.
     */
    public <T extends RecyclerItem> void setItems(List<T> list) {
        items.clear();

        if (null != list && !list.isEmpty()) {
            List<RecyclerItem> result = new ArrayList<RecyclerItem>();
            for (T item : list) {
                flattenInto(result, item);
            }
            items.addAll(result);
        }

        if (!attached) {
            return;
        }

        notifyDataSetChanged();
        notifyObserver();
    }


    public RecyclerItem removeItem(int index) {
        RecyclerItem item = null;
        // Out of range returns null and changes nothing. Only this one row is removed, even if the
        // item is expanded.
        if (index >= 0 && index < items.size()) {
            item = items.remove(index);
        } else {
            return null;
        }

        if (!attached) {
            return item;
        }

        notifyItemRemoved(index);
        notifyObserver();
        return item;
    }


    public void removeItems(int index, int count) {
        if (index >= items.size() || index < 0) {
            return;
        }

        // Clamped at the list end. Example: size 10, index 8, count 5 gives min 10, two removals
        // and range (8, 2).
        int min = Math.min(items.size(), index + count);
        for (int i = index; i < min; i++) {
            // Always removes at index, since each removal shifts the next row into it.
            items.remove(index);
        }

        if (!attached) {
            return;
        }

        notifyItemRangeRemoved(index, min - index);
        notifyObserver();
    }


    public RecyclerItem getItem(int location) {
        return items.get(location);
    }


    public List<RecyclerItem> getItems() {
        // Returns the live list, so edits made through it send no notifications.
        return items;
    }


    public int getItemCount() {
        return items.size();
    }


    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }


    public void bindItem(@NonNull RecyclerHolder holder, int position) {
        // Gives the item the shared listener, so an item reports changes only after it has been
        // bound.
        items.get(position).bind(itemListener, position, holder);
    }


    @NonNull
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItem item = itemsByType.get(viewType);
        if (null != item) {
            return item.createViewHolder(parent);
        } else {
            // An unregistered type falls back to a holder from a new StickyItem(1, 1).
            return new StickyItem(1, 1).createViewHolder(parent);
        }
    }


    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attached = true;
        this.recyclerView = recyclerView;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The cast holds because onCreateViewHolder returns only RecyclerHolder instances.
        bindItem(((RecyclerHolder) holder), position);
    }


    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attached = false;
        this.recyclerView = null;
    }


    public boolean isAttached() {
        return attached;
    }


    protected void notifyObserver() {
        if (null == this.observer) {
            return;
        }

        this.observer.onDataChanged(this);
    }


    public AdapterExtension getObserver() {
        return this.observer;
    }


    /*
     * The names the pages use for removeItem, addItem, addItems, insertItem, setItems and indexOfItem.
     */
    public RecyclerItem removeAt(int index) {
        return removeItem(index);
    }

    public void append(RecyclerItem item) {
        addItem(item);
    }

    public void appendItems(List<RecyclerItem> list) {
        addItems(list);
    }

    public void insert(int index, RecyclerItem item) {
        insertItem(index, item);
    }

    public <T extends RecyclerItem> void replaceItems(List<T> list) {
        setItems(list);
    }

    public int indexOf(RecyclerItem item) {
        return indexOfItem(item);
    }

    public int indexOfItem(RecyclerItem item) {
        return items.indexOf(item);
    }


    public void setObserver(AdapterExtension observer) {
        // The old observer is detached before the new one is attached; null only detaches.
        if (null != this.observer) {
            this.observer.onDetached(this);
        }

        this.observer = observer;

        if (null == this.observer) {
            return;
        }

        this.observer.onAttached(this);
    }
}
