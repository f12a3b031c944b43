/*
 * Overlays a copy of the sticky row that heads the RecyclerView's first visible row, where sticky
 * rows are those whose view type is in stickyTypes. Scroll events and adapter data changes both
 * call updateStickyChildren. That method walks back from the first visible position to the nearest
 * sticky row and rebuilds the overlay only when that position changes. It then shifts the overlay
 * up as the next sticky row pushes into it. Overlay holders come from the adapter and are cached
 * per view type. setRecyclerView needs an adapter already set, and it moves the listeners off any
 * previous RecyclerView.
 */
package com.telrobex.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StickyView extends FrameLayout {

    public void log(String string, Object... args) {
    }

    private RecyclerView recyclerView;
    private RecyclerView.Adapter observedAdapter;

    private int elevation = 10;

    /**
     * Adapter position shown in the overlay, or NO_POSITION when the overlay is empty. Each new
     * result is compared against it so the overlay is rebound only on change.
     */
    private int stickyIndex = RecyclerView.NO_POSITION;
    /**
     * Last translation applied to the overlay's first child, kept so that setTranslationY runs
     * only when the value changes.
     */
    private float translationY = 0;
    /**
     * One holder per view type, reused across sticky positions of that type.
     */
    private final SparseArray<RecyclerView.ViewHolder> viewHolderCache = new SparseArray<>(3);
    private final List<Integer> stickyTypes = new ArrayList<>();

    public StickyView(Context context) {
        this(context, null);
    }

    public StickyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateStickyChildren();
        }
    };

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            resetSticky();
            updateStickyChildren();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // A change covering the shown position clears the overlay and its index, so the next
            // update rebinds fresh data. Example: stickyIndex 4 with a change at start 3 and count
            // 3 falls in [3, 6) and resets.
            if (stickyIndex >= positionStart && stickyIndex < positionStart + itemCount) {
                resetSticky();
            }
            updateStickyChildren();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts, moves and removes only recompute the position; the overlay is rebuilt only
            // if that position differs.
            updateStickyChildren();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateStickyChildren();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateStickyChildren();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (stickyIndex >= positionStart && stickyIndex < positionStart + itemCount) {
                resetSticky();
            }
            updateStickyChildren();
        }
    };

    private void resetSticky() {
        stickyIndex = RecyclerView.NO_POSITION;
        removeAllViews();
    }

    public StickyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecyclerView(RecyclerView recyclerView, Integer... stickTypes) {
        // Fails fast because the data observer is registered on the adapter.
        if (recyclerView.getAdapter() == null) {
            throw new IllegalStateException("RecyclerView adapter is null!");
        }

        // Types accumulate across calls, and passing none keeps the existing set.
        addStickyTypes(stickTypes);

        // Unhooks from the old RecyclerView and from the adapter saved when it was attached, which
        // may differ from that view's current adapter.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);

            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        // Cached holders were built for the previous RecyclerView, so they are dropped.
        viewHolderCache.clear();
        resetSticky();

        this.recyclerView = recyclerView;

        this.recyclerView.addOnScrollListener(scrollListener);

        observedAdapter = this.recyclerView.getAdapter();
        observedAdapter.registerAdapterDataObserver(dataObserver);
    }

    /**
     * Clears the overlay. For a real position, it adds the cached or new holder for that type and
     * binds it through the payload overload with null. The default Adapter forwards that call to
     * the two-argument bind.
     */
    private void updateStickyView(int indexSticky) {
        removeAllViews();

        if (indexSticky == RecyclerView.NO_POSITION) {
            return;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        int itemType = adapter.getItemViewType(indexSticky);

        RecyclerView.ViewHolder holder = viewHolderCache.get(itemType);

        if (holder == null) {
            // The RecyclerView is passed as the parent for creation only; the resulting view is
            // added to this layout instead.
            holder = adapter.onCreateViewHolder(recyclerView, itemType);
            viewHolderCache.put(itemType, holder);
        }

        addView(holder.itemView);

        adapter.onBindViewHolder(holder, indexSticky, null);

        requestLayout();
    }

    /**
     * Requires at least one sticky type, a non-empty adapter and at least one laid-out child,
     * because the walk starts from getChildAt(0).
     */
    private boolean canStick(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        return !stickyTypes.isEmpty()
                && adapter != null
                && adapter.getItemCount() > 0
                && recyclerView.getChildCount() > 0;
    }

    private boolean isStickyPosition(int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // Rejects NO_POSITION and any stale position beyond the current item count.
        if(position < 0 || position >= adapter.getItemCount()) {
            return false;
        }

        int itemType = adapter.getItemViewType(position);

        return stickyTypes.contains(itemType);
    }

    private boolean isTopAligned(int position) {
        // Called only for position 0. It is true when that row is attached and its top sits
        // exactly at the RecyclerView's top.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);

        log("isViewHolderPrimary:%s", holder != null ? holder.itemView.getTop() : "NNNNNN");

        return holder != null && holder.itemView.getTop() == 0;
    }

    public void addStickyTypes(Integer... stickTypes) {
        if (stickTypes == null || stickTypes.length == 0) {
            return;
        }

        for (int i = 0, len = stickTypes.length; i < len; i++) {
            if (!this.stickyTypes.contains(stickTypes[i])) {
                this.stickyTypes.add(stickTypes[i]);
            }
        }
    }

    public void removeStickyTypes(Integer... stickTypes) {
        if (stickTypes == null || stickTypes.length == 0) {
            return;
        }

        for (int i = 0, len = stickTypes.length; i < len; i++) {
            if (this.stickyTypes.contains(stickTypes[i])) {
                // Integer arguments make this List.remove(Object), which removes the value rather
                // than the element at that index.
                this.stickyTypes.remove(stickTypes[i]);
            }
        }
    }

    protected void updateStickyChildren() {
        if (!canStick(recyclerView)) {
            return;
        }

        // Can be NO_POSITION for a child whose position is not known yet. The loop then does not
        // run and the overlay is cleared.
        int indexFrom = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

        int indexSticky = RecyclerView.NO_POSITION;
        int indexCur;
        for (indexCur = indexFrom; indexCur >= 0; indexCur--) {
            if (isStickyPosition(indexCur)) {
                // Position 0 gets the overlay only once its row has scrolled partly off the top.
                // While that row sits flush at the top it is fully visible and no overlay is
                // shown. Example: first visible row 7 with the nearest sticky row at 3 shows 3.
                indexSticky = (indexCur != 0 || !isTopAligned(indexCur)) ? indexCur : RecyclerView.NO_POSITION;
                break;
            }
        }

        log("updateStickyChildren indexFrom:%s indexCur:%s indexSticky:%s", indexFrom, indexSticky, stickyIndex);
        if (indexSticky != stickyIndex) {
            this.stickyIndex = indexSticky;

            log("createStickChildCopy indexSticky:%s", indexSticky);
            updateStickyView(stickyIndex);
        }

        if (getChildCount() <= 0) {
            return;
        }

        View firstView = getChildAt(0);
        // Probes just below the overlay's bottom edge, at mid-width, to find the row that will
        // meet it.
        View sectionView = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, firstView.getHeight() + 0.01f);

        float translationY = sectionView == null ? 0 : sectionView.getTop();

        // If that row is sticky and below the top, the overlay moves up by its height minus that
        // row's top, otherwise back to 0. Example: overlay height 40 and next header top 30 gives
        // 30 - 40 = -10, so the overlay slides up 10 pixels.
        if (translationY > 0 && isStickyPosition(recyclerView.getChildAdapterPosition(sectionView))) {
            translationY -= firstView.getHeight();
        } else {
            translationY = 0;
        }

        if (this.translationY != translationY) {
            this.translationY = translationY;

            firstView.setTranslationY(translationY);
        }
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }
}
