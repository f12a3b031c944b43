/*
 * Reorders rows for an ItemTouchHelper. It allows only vertical drags and no swipes, swaps two
 * entries of the list it was given at each step, and reports drag start and end to an optional
 * listener.
 */
package com.telrobex.stock.quote.optional;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Lets the watchlist editor's rows be dragged up and down (started from the row's handle, not by a
 * long press anywhere); a move reorders the given list in place and tells the adapter.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {

    public interface DragStateListener {
        void onDragStateChanged(boolean isDrag);
    }

    /**
     * The same list instance the adapter displays. Moves change it directly, so the list and the
     * adapter must stay in step.
     */
    private final List<?> items;
    private DragStateListener dragListener;

    public ItemDragCallback(List<?> items) {
        this.items = items;
    }

    public void setDragListener(DragStateListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag begins only when the owner calls startDrag on the
        // ItemTouchHelper, for example from a row's handle.
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder without a position gives -1, and a stale one can point past the list. Either
        // way the move is refused and nothing changes.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) return false;
        // One step is one swap. For example, dragging row 1 down over row 2 in [a, b, c] gives [a,
        // c, b].
        Collections.swap(items, from, to);
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Reports true only when a drag begins; idle and swipe states pass without a call.
        if (dragListener != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) dragListener.onDragStateChanged(true);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView ends every interaction, so false reaches the listener once the dropped row
        // settles.
        if (dragListener != null) dragListener.onDragStateChanged(false);
    }
}
