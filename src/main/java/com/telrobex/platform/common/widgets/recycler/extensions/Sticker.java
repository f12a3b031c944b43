/*
 * Keeps a copy of the current section header pinned over a RecyclerView. setRecyclerView hooks a
 * scroll listener and an adapter data observer, and both call updateSticky. updateSticky walks
 * back from the first visible adapter position to the nearest item whose view type is a sticky
 * type, rebuilds the pinned view through showSticky when that position changes, and then shifts it
 * up so the next sticky row seems to push it off. One holder per view type is cached and reused
 * across rebuilds. setRecyclerView must run before updateSticky, which reads the stored
 * RecyclerView.
 */
package com.telrobex.platform.common.widgets.recycler.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Sticker extends FrameLayout {

    private RecyclerView recyclerView;
    /**
     * Taken from the RecyclerView in hasStickyContent, and only when it is a RecyclerAdapter;
     * isStickyPosition and showSticky read it.
     */
    private RecyclerAdapter adapter;
    /**
     * Adapter position shown in the pinned view. NO_POSITION forces the next updateSticky to
     * rebuild and rebind, even when the position it finds is unchanged.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;
    /**
     * Last translation applied to the pinned view, kept so repeated equal values skip
     * setTranslationY. 0 means resting at the top, and negative values slide it up.
     */
    private float translationY = 0;
    /**
     * Holders keyed by view type, so moving between sticky sections of the same type reuses one
     * inflated view.
     */
    private final SparseArray<RecyclerHolder> holders = new SparseArray<>(3);

    @NonNull
    private final List<Integer> stickyTypes = new ArrayList<>();

    public Sticker(Context context) {
        this(context, null);
    }

    public Sticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Sticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false when there are no sticky types, no RecyclerAdapter, no items or no laid-out
     * children, because updateSticky needs child 0 to find the first visible position.
     */
    private boolean hasStickyContent(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof RecyclerAdapter && this.adapter != adapter) {
            this.adapter = (RecyclerAdapter) adapter;
        }
        if (stickyTypes.isEmpty()) {
            return false;
        }
        if (this.adapter == null) {
            return false;
        }
        if (this.adapter.getItemCount() <= 0) {
            return false;
        }
        if (recyclerView.getChildCount() <= 0) {
            return false;
        }
        return true;
    }

    private boolean isStickyPosition(int position) {
        // The bounds check lets callers pass NO_POSITION (-1) or any out-of-range index and get
        // false instead of an adapter error.
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        int viewType = this.adapter.getItemViewType(position);
        return stickyTypes.contains(viewType);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateSticky();
        }
    };

    /**
     * Change events reset stickyPosition so the same position is rebound with fresh data. Inserts,
     * moves and removals only recompute, and rebuild only if the found position differs.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            stickyPosition = RecyclerView.NO_POSITION;
            updateSticky();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            stickyPosition = RecyclerView.NO_POSITION;
            updateSticky();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSticky();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateSticky();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSticky();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            stickyPosition = RecyclerView.NO_POSITION;
            updateSticky();
        }
    };

    // Moves the sticky view up when the next sticky item among the visible children reaches it
    private void pushStickyHeader(int firstVisible, int target, float bottom) {
        if (getChildCount() <= 0) {
            return;
        }
        View sticky = getChildAt(0);
        float stickyHeight = sticky.getTranslationY() + getHeight();
        int nextTop = RecyclerView.NO_POSITION;
        for (int i = firstVisible, len = firstVisible + recyclerView.getChildCount(); i < len; i++) {
            if (isStickyPosition(i) && i != target) {
                nextTop = i;
                break;
            }
        }
        float nextY = nextTop == RecyclerView.NO_POSITION ? 0 :
            recyclerView.getChildAt(nextTop - firstVisible).getTop();
        float tsy = 0;
        if (nextY > 0 && nextY <= stickyHeight - bottom) {
            float height = getHeight();
            tsy = nextY - height;
        }
        if (translationY == tsy) {
            return;
        }
        translationY = tsy;
        sticky.setTranslationY(translationY);
    }

    /**
     * add sticky types, using to identify item binder view should sticky
     * @param types view-types
     */
    public void addStickyTypes(Integer... types) {
        // Null or empty varargs are ignored, and a type already present is not added twice.
        if (types == null || types.length == 0) {
            return;
        }
        for (Integer type : types) {
            if (!stickyTypes.contains(type)) {
                stickyTypes.add(type);
            }
        }
    }

    public void updateSticky() {
        if (!hasStickyContent(recyclerView)) {
            return;
        }
        // The loop walks back from the topmost laid-out child to 0, so a header scrolled above the
        // viewport still pins. Example: sticky items at 0 and 5 with first visible 3 pins position
        // 0. A first visible of NO_POSITION skips the loop.
        int firstVisible = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int stickyPosition = RecyclerView.NO_POSITION;
        for (int i = firstVisible; i >= 0; i--) {
            boolean isSticky = isStickyPosition(i);
            if (isSticky) {
                stickyPosition = i;
                break;
            }
        }
        // Rebuilds only when the target position changes, so ordinary scrolling does not re-add
        // and rebind the view on every step.
        if (stickyPosition != this.stickyPosition) {
            this.stickyPosition = stickyPosition;
            showSticky(stickyPosition);
        }

        if (getChildCount() <= 0) {
            return;
        }
        View sticky = getChildAt(0);
        int height = sticky.getHeight();
        // Probes the row just below the pinned view's bottom edge at the horizontal centre. The
        // 0.01 offset puts the probe inside that row, not on its boundary.
        View underView = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, height + 0.01f);

        float nextY = underView == null ? 0 : underView.getTop();

        float tsy = 0;
        // When that row is sticky, the pinned view moves up by the amount the row overlaps it.
        // Height 60 with the row top at 40 gives -20, so their edges meet. A top of 0 or less
        // leaves the translation at 0.
        if (nextY > 0
                && isStickyPosition(recyclerView.getChildAdapterPosition(underView))) {
            tsy = nextY - height;
        }
        if (translationY == tsy) {
            return;
        }
        translationY = tsy;
        sticky.setTranslationY(translationY);
    }

    /**
     * remove sticky types
     * @param types view-types
     */
    public void removeStickyTypes(Integer... types) {
        if (types == null || types.length == 0) {
            return;
        }
        // Because type is an Integer, List.remove(Object) is chosen, so the value is removed
        // rather than an index.
        for (Integer type : types) {
            if (stickyTypes.contains(type)) {
                stickyTypes.remove(type);
            }
        }
    }

    /**
     * show sticky header for recycler view, when triggered, sticky parent will be removed all child view,
     * and add new to bind adapter model
     * @param position adapter position
     */
    public void showSticky(int position) {
        // Clears the previous pinned view first, so NO_POSITION leaves the sticker empty.
        removeAllViews();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerItem item = adapter.getItem(position);
        // Holders are created on first use with this layout as parent, then cached by the item's
        // view type.
        RecyclerHolder holder = holders.get(item.getViewType());
        if (holder == null) {
            holder = item.createViewHolder(this);
            holders.put(item.getViewType(), holder);
        }
        // The holder view becomes the only child, which updateSticky reads back as getChildAt(0).
        addView(holder.itemView);
        // Only the holder is bound, so the item keeps the change listener the adapter gave it.
        holder.bind(position, item);
    }

    /**
     * sticky should be bind on recycler view and must has a adapter
     * @param recyclerView recycler view
     * @param types item types using to binder sticky, all sticky types will be added to sticky types
     */
    public void setRecyclerView(RecyclerView recyclerView, Integer... types) {
        // Throws without an adapter, because the observer is registered on it. Types add to those
        // already set. A previous RecyclerView's listener and observer are detached first, so
        // switching views leaves no stale callbacks.
        if (recyclerView.getAdapter() == null) {
            throw new IllegalStateException("RecyclerView adapter is null!");
        }
        addStickyTypes(types);
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
        this.recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
    }
}
