/*
 * Flattens a tree of LifecycleItem nodes into one display list, where each node is followed by its
 * children only while it is expanded, recursively. As a LifecycleItem listener, it turns expand,
 * collapse and child edits into inserts or removals of the span directly after the node. Every
 * change is passed on to the attached adapter as range notifications. It also maps each view type
 * to the last item collected with it, which the adapter uses to create holders.
 */
package com.telrobex.platform.common.widgets.recycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifecycleItems implements LifecycleItem.Listener {

    //动作类型
    public enum Action {

    }

    //条目标记
    public static class ItemFlags {

        protected boolean enabled;
    }

    protected LifecycleAdapter adapter;
    protected final List<LifecycleItem> items = new ArrayList<>();
    /**
     * Entries are only added, even across setItems, so each view type keeps the last item
     * collected with it.
     */
    protected final Map<Integer, LifecycleItem> itemsById = new HashMap<>();

    @Override
    public void onItemChanged(LifecycleItem item) {
        List<LifecycleItem> children = item.getChildren();
        // Leaf nodes are ignored entirely, including the row refresh below.
        if (children == null || children.isEmpty()) {
            return;
        }
        int index = items.indexOf(item);
        if (index < 0) {
            return;
        }
        if (adapter != null) {
            adapter.notifyItemChanged(index);
        }
        // Runs after the item's expanded state has changed. Expanding inserts the children and
        // their visible descendants, and collapsing removes the same number of rows. For example,
        // collapsing a node with 2 children, one of them expanded with 3 children, removes 2 + 3 =
        // 5 rows.
        if (item.isExpanded()) {
            insertItems(index + 1, children);
        } else {
            // The removal size depends on the descendants' expanded flags still matching what was
            // inserted.
            removeRange(index + 1, children.size() + countDescendants(children));
        }
    }

    @Override
    public void onChildrenChanged(LifecycleItem item, List<LifecycleItem> removed, List<LifecycleItem> inserted) {
        int index = items.indexOf(item);
        // Children of a collapsed or unlisted node are not shown, so there is nothing to update.
        if (index < 0 || !item.isExpanded()) {
            return;
        }
        if (removed != null && !removed.isEmpty()) {
            // Assumes the removed children sat first, directly after the node. The inserted ones
            // then go into that same position.
            removeRange(index + 1, removed.size() + countDescendants(removed));
        }
        if (inserted != null && !inserted.isEmpty()) {
            insertItems(index + 1, inserted);
        }
    }

    /**
     * 后代数量计数
     *
     * @param deleted 删除列表
     * @return 后代数量
     */
    protected int countDescendants(List<LifecycleItem> deleted) {
        // Counts the rows shown below the given nodes, not counting the nodes themselves. Only
        // expanded nodes add their children, recursively.
        int count = 0;
        for (int i = 0, size = deleted.size(); i < size; i++) {
            LifecycleItem item = deleted.get(i);
            List<LifecycleItem> children = item.getChildren();
            if (children == null || children.isEmpty()) {
                continue;
            }
            if (!item.isExpanded()) {
                continue;
            }
            count += children.size();
            count += countDescendants(children);
        }
        return count;
    }

    public void insertItem(int index, LifecycleItem item) {
        // The item and its visible descendants are gathered first, so one range notification
        // covers them all.
        List<LifecycleItem> temporary = new ArrayList<>();
        collectItem(temporary, item);
        items.addAll(index, temporary);
        if (adapter == null) {
            return;
        }
        adapter.notifyItemRangeInserted(index, temporary.size());
    }

    public void insertItems(int index, List<LifecycleItem> siblings) {
        // siblings must not be null. An empty list changes nothing and sends no notification.
        if (siblings.isEmpty()) {
            return;
        }
        List<LifecycleItem> temporary = new ArrayList<>();
        for (LifecycleItem sibling : siblings) {
            collectItem(temporary, sibling);
        }
        items.addAll(index, temporary);
        if (adapter == null) {
            return;
        }
        adapter.notifyItemRangeInserted(index, temporary.size());
    }

    public void addItem(LifecycleItem item) {
        insertItem(items.size(), item);
    }

    public void addItems(List<LifecycleItem> siblings) {
        insertItems(items.size(), siblings);
    }

    public LifecycleItem removeItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        // Only this row is removed. Its visible descendants stay in the list.
        LifecycleItem item = items.remove(index);
        if (adapter != null) {
            adapter.notifyItemRemoved(index);
        }
        return item;
    }

    public void removeRange(int index, int count) {
        if (index >= items.size() || index < 0) {
            return;
        }
        // The range is clamped to the list end. For example, removeRange(3, 10) on 5 rows removes
        // rows 3 and 4 and reports a count of 2.
        int endIndex = Math.min(items.size(), index + count);
        for (int i = index; i < endIndex; i++) {
            // Always removes at the same index, because the following rows shift down after each
            // removal.
            items.remove(index);
        }
        if (adapter == null) {
            return;
        }
        adapter.notifyItemRangeRemoved(index, endIndex - index);
    }

    public LifecycleItem getItem(int index) {
        // There is no bounds check, so an out-of-range index throws IndexOutOfBoundsException.
        return items.get(index);
    }

    public List<LifecycleItem> getItems() {
        // Returns the live list, so changes made through it send no adapter notifications.
        return items;
    }

    public int indexOf(LifecycleItem item) {
        return items.indexOf(item);
    }

    public void setAdapter(LifecycleAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCount() {
        return items.size();
    }

    public <T extends LifecycleItem> void setItems(List<T> siblings) {
        // Rebuilds the flat list from the given roots and then signals a full refresh. Null or
        // empty input leaves the list empty.
        items.clear();
        if (siblings != null && !siblings.isEmpty()) {
            for (T sibling : siblings) {
                collectItem(items, sibling);
            }
        }
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 递归整理节点
     */
    protected void collectItem(List<LifecycleItem> destination, LifecycleItem item) {
        destination.add(item);
        // Every collected node registers its view type, including collapsed ones. Children of a
        // collapsed node are registered only once they are collected.
        itemsById.put(item.getViewType(), item);
        List<LifecycleItem> children = item.getChildren();
        // Nodes are added in pre-order: each parent comes before its visible children.
        if (!item.isExpanded() || children == null || children.isEmpty()) {
            return;
        }
        for (LifecycleItem childItem : children) {
            collectItem(destination, childItem);
        }
    }
}
