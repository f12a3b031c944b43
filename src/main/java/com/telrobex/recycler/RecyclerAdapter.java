/*
 * Keeps a flat list of the rows currently visible, built from trees of RecyclerItem. An expanded
 * parent is followed by its visible descendants, depth first. Each collected item registers its
 * view type, so onCreateViewHolder can ask an item of that type to build the holder. Each
 * collected item also gets a weak link back to this adapter. Mutations always change the list, but
 * only notify the RecyclerView and call onDataChanged while attached. Items get itemCallback when
 * they are bound, so an item that expands, collapses or swaps its children inserts or removes the
 * rows right below its own row.
 */
package com.telrobex.recycler;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class RecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. Every position passed to or from RecyclerView refers to this list,
     * not to the item trees.
     */
    protected List<RecyclerItem> items = new ArrayList<>();
    /**
     * Maps a view type to the last item registered with it. That item acts as the holder factory
     * for the type.
     */
    protected final SparseArray<RecyclerItem> itemsByType = new SparseArray<>();

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwnerRef != null ? lifecycleOwnerRef.get() : null;
    }

    /**
     * Handed to every item on bind. It keeps the flat list in step when a bound item changes its
     * expanded state or its children.
     */
    private final RecyclerItem.ItemListener itemCallback = new RecyclerItem.ItemListener() {

        @Override
        public void onExpandChanged(RecyclerItem item) {
            List<RecyclerItem> items = item.getChildren();

            if(items == null || items.isEmpty()) {
                return;
            }

            // The parent's own row is rebound, then its visible subtree is placed or removed
            // starting at the next position.
            int index = RecyclerAdapter.this.items.indexOf(item);

            notifyItemChanged(index);

            if(item.isExpanded()) {
                insertItems(index + 1, items);
            } else {
                // On collapse the parent is no longer expanded, but its children still report
                // their own expanded state. The length therefore covers the whole visible subtree.
                // Example: two children, the first expanded with three leaves, gives 2 + 3 = 5
                // rows removed.
                removeRange(index + 1, items.size() + countVisibleChildren(items));
            }
        }

        @Override
        public void onChildrenChanged(RecyclerItem item, List<RecyclerItem> previous, List<RecyclerItem> next) {
            // RecyclerItem.setChildren calls this before storing next, so previous still describes
            // the rows shown below the item.
            int index = RecyclerAdapter.this.items.indexOf(item);

            if(previous != null && !previous.isEmpty()) {
                removeRange(index + 1, previous.size() + countVisibleChildren(previous));
            }

            if(next != null && !next.isEmpty()) {
                insertItems(index + 1, next);
            }
        }
    };

    private WeakReference<LifecycleOwner> lifecycleOwnerRef;
    private RecyclerView recyclerView;
    private boolean attached;

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);;
    }

    public boolean debugEnabled = BuildConfig.DEBUG;

    public void log(String string, Object... args) {
        // Output is off unless debugEnabled is set, and BuildConfig.DEBUG is false here.
        if(debugEnabled == false) {
            return;
        }

        logDebug(string, args);
    }

    /**
     * Inserts the item plus its visible descendants starting at a flat-list index. The index must
     * lie in 0..size, or ArrayList.addAll throws.
     */
    public void insertItem(int index, RecyclerItem item) {
        List<RecyclerItem> cache = new ArrayList<>();

        collectVisible(cache, item);

        items.addAll(index, cache);

        // While detached, only the list changes; no notification or onDataChanged is issued.
        if(attached == false) {
            return;
        }

        notifyItemRangeInserted(index, cache.size());

        onDataChanged();
    }

    public void addItem(RecyclerItem item) {
        insertItem(items.size(), item);
    }

    public void insertItems(int index, List<RecyclerItem> items) {
        if(items.isEmpty()) {
            return;
        }

        List<RecyclerItem> cache = new ArrayList<>();

        for(RecyclerItem item : items) {
            collectVisible(cache, item);
        }

        this.items.addAll(index, cache);

        if(attached == false) {
            return;
        }

        notifyItemRangeInserted(index, cache.size());

        onDataChanged();
    }

    public void addItems(List<RecyclerItem> items) {
        insertItems(this.items.size(), items);
    }

    /**
     * Pre-order walk: each node is registered and appended before its children, and children are
     * visited only when the node is expanded. Example: A expanded with children B and C, where B
     * is collapsed with child D, yields A, B, C.
     */
    protected void collectVisible(List<RecyclerItem> results, RecyclerItem parent) {
        registerItemType(parent);

        results.add(parent);

        List<RecyclerItem> items = parent.getChildren();

        if(parent.isExpanded() && items != null && items.isEmpty() == false) {
            for(RecyclerItem child : items) {
                collectVisible(results, child);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's getType, which by default is its layout id.
        return items.get(position).getType();
    }

    /**
     * Counts the rows shown below the given items, not the items themselves. For every expanded
     * item with children, it adds the child count plus, recursively, their visible descendants.
     */
    protected int countVisibleChildren(List<RecyclerItem> items) {
        int size = items.size();
        int count = 0;

        for (int i = 0; i < size; i++) {
            RecyclerItem parent = items.get(i);
            List<RecyclerItem> data = parent.getChildren();

            if (data == null || data.isEmpty() || parent.isExpanded() == false) {
                continue;
            }

            count += data.size();

            count += countVisibleChildren(data);
        }

        return count;
    }

    /**
     * Does nothing while detached. Without a diff result it falls back to setItems, which flattens
     * the trees. With a diff result it takes newItems as the flat list itself, without expanding
     * children, and replays the diff as notifications.
     */
    public void updateWithDiff(List<RecyclerItem> newItems, DiffUtil.DiffResult diffResult) {
        if(attached == false) {
            return;
        }

        if (diffResult == null) {
            setItems(newItems);
            return;
        }

        // Types are registered first so that onCreateViewHolder can resolve any type the diff
        // introduces.
        if(newItems!= null && !newItems.isEmpty()) {
            for(RecyclerItem item : newItems) {
                registerItemType(item);
            }
        }

        // The list is taken by reference, so later adapter mutations also change the caller's
        // list.
        items = newItems;

        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                log("onInserted [%s  -> %s]", position, position + count - 1);
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                log("onRemoved [%s  -> %s]", position, position + count - 1);
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                log("onMoved [%s  -> %s]", fromPosition, toPosition);

                // When updateOnMove is set, a move becomes a change over every position between
                // the two ends, inclusive. Example: a move from 2 to 5 gives min 2 and offset 4,
                // so positions 2..5 are rebound.
                if(updateOnMove) {
                    int min = Math.min(fromPosition, toPosition);
                    int offset = Math.abs(fromPosition - toPosition) + 1;

                    log("Update [%s  -> %s]", min, min + offset - 1);
                    appendLogRange(min, min + offset - 1);
                    notifyItemRangeChanged(min, offset);
                } else {
                    log("Move [%s  -> %s]", fromPosition, toPosition);

                    notifyItemMoved(fromPosition, toPosition);
                }
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                log("onChanged [%s  -> %s]", position, position + count - 1);
                appendLogRange(position, position + count - 1);
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    /**
     * False by default, so diff moves are dispatched as real moves.
     */
    protected boolean updateOnMove = false;

    public void setUpdateOnMove(boolean updateOnMove) {
        this.updateOnMove = updateOnMove;
    }

    public RecyclerItem getItem(int position) {
        return items.get(position);
    }

    public List<RecyclerItem> getItems() {
        return items;
    }

    public int indexOfItem(RecyclerItem item) {
        return items.indexOf(item);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.attached = true;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Tags the row for the instrumentation agent, then hands off to bindItem with the holder
        // cast to RecyclerHolder.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem((RecyclerHolder) holder, position);
    }

    /**
     * Hook for subclasses. It is called after every attached insert, remove or setItems, including
     * those triggered by expand callbacks. updateWithDiff does not call it when it has a diff
     * result.
     */
    protected void onDataChanged() {

    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.attached = false;
        this.recyclerView = null;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void bindItem(@NonNull RecyclerHolder holder, int position) {
        // Records whether this row is the last one at bind time. It passes itemCallback so that
        // later expand or children changes on the item reach this adapter.
        RecyclerItem item = items.get(position);

        if(item == null) {
            return;
        }

        item.isLast = position == getItemCount() - 1;
        item.bindViewHolder(itemCallback, position, holder);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the registered item for the type. A type with no registered item gets a placeholder
        // row whose bindData does nothing.
        RecyclerItem item = itemsByType.get(viewType);

        if(item != null) {
            return item.createViewHolder(parent);
        }

        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item_empty, parent, false)) {
            @Override
            public void bindData(int position, @NonNull RecyclerItem item) {}
        };
    }

    /**
     * A later item with the same type replaces the earlier one as the holder factory.
     */
    protected void registerItemType(RecyclerItem item) {
        itemsByType.put(item.getType(), item);

        item.bindAdapter(this);
    }

    /**
     * An index out of range returns null and changes nothing. Only that single row is removed; the
     * descendants of an expanded item stay in the list.
     */
    public RecyclerItem removeItem(int index) {
        if(index < 0 || index >= items.size()) {
            return null;
        }

        RecyclerItem item = items.remove(index);

        if(attached == false) {
            return item;
        }

        notifyItemRemoved(index);

        onDataChanged();

        return item;
    }

    /**
     * Looks the item up by equals. List.remove(Object) drops the first equal element, which is the
     * one at index.
     */
    public RecyclerItem removeItemInstance(RecyclerItem instance) {
        int index = items.indexOf(instance);

        if(index < 0 || index >= items.size()) {
            return null;
        }

        boolean success  = items.remove(instance);

        if(attached == true && success) {
            notifyItemRemoved(index);

            onDataChanged();
        }

        return instance;
    }

    /**
     * Clamps the end to the list size. Removing at start repeatedly shifts each following row into
     * place. Example: size 10, start 8, length 5 gives end 10, so rows 8 and 9 go and a range of 2
     * is notified.
     */
    public void removeRange(int start, int length) {
        if(start >= items.size() || start < 0) {
            return;
        }

        int end = Math.min(items.size(), start + length);

        for(int i = start; i < end; i++) {
            items.remove(start);
        }

        if(attached == false) {
            return;
        }

        notifyItemRangeRemoved(start, end - start);

        onDataChanged();
    }

    public static void logDebug(String string, Object... args) {
        Log.d("Orin", String.format(string, args));
    }

    /**
     * Shared by all adapters and keyed by logKey. Each value is a string of bracketed positions
     * such as "[3] [4] ".
     */
    public static final Map<String, String> logCache = new HashMap<>(1);

    public String logKey = null;

    /**
     * Walks start..end inclusive and appends each position's token. A position is skipped when its
     * digits already occur anywhere in the cached text. With "[12] " cached, positions 1 and 2 are
     * therefore not appended.
     */
    private void appendLogRange(int start, int end) {
        if(TextUtils.isEmpty(logKey)) {
            return;
        }

        String cache = logCache.get(logKey);

        if(TextUtils.isEmpty(cache)) {
            cache = "";
        }

        for(int i = start; i <= end; i++) {
            String value = String.valueOf(i);

            if(cache.contains(value)) {
                continue;
            }

            cache = cache + String.format("[%s] ", value);
        }

        logCache.put(logKey, cache);

        log("++++++++++++++++[%s]{ %s}", logKey, logCache.get(logKey));
    }

    /**
     * Deletes the exact "[index] " token for the key. It returns early if the key or its cached
     * text is empty.
     */
    public static void removeLogIndex(String logKey, int index) {
        if(TextUtils.isEmpty(logKey)) {
            return;
        }

        String cache = logCache.get(logKey);

        if(TextUtils.isEmpty(cache)) {
            return;
        }

        cache = cache.replace(String.format("[%s] ", index), "");

        logCache.put(logKey, cache);

        logDebug("--------------------[%s]{ %s}", logKey, logCache.get(logKey));
    }

    /**
     * Clears the list and rebuilds it from the given trees; a null or empty argument leaves the
     * adapter empty. An attached adapter then gets a full notifyDataSetChanged.
     */
    public <T extends RecyclerItem> void setItems(List<T> items) {
        this.items.clear();

        if(items != null && items.isEmpty() == false) {
            List<RecyclerItem> cache = new ArrayList<>();

            for(T item : items) {
                collectVisible(cache, item);
            }

            this.items.addAll(cache);
        }

        if(attached == false) {
            return;
        }

        notifyDataSetChanged();

        onDataChanged();
    }
}
