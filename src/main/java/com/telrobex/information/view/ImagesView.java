/*
 * Shows up to three image URLs as a single row of a three-column grid that never scrolls, and
 * reports taps on each image to an optional listener. setImages turns each URL into a cached
 * ImageAdapter item, keyed by its index, and passes the list to the shared RecyclerAdapter. Each
 * item builds an ImageHolder, which loads its URL with rounded corners and forwards clicks.
 * ItemDiv spreads the configured spacing across columns so that every gap between neighbouring
 * images is the same width.
 */
package com.telrobex.information.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */
public class ImagesView extends RecyclerView {

    /**
     * Used both as the grid's column count and as the cap on how many images setImages shows.
     */
    private static final int SPAN_COUNT = 3;

    private final RecyclerAdapter adapter = new RecyclerAdapter();
    /**
     * Items are reused per index across setImages calls, so at most SPAN_COUNT ImageAdapter
     * instances are ever created.
     */
    private final SparseArray<ImageAdapter> holders = new SparseArray<>();

    private OnItemClickListener onItemClickListener = null;

    /**
     * Returning false means the list never consumes a touch itself, so touches that no child takes
     * go on to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public ImagesView(@NonNull Context context) {
        this(context, null);
    }

    public ImagesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The spacing comes from the space_small dimension in pixels and is applied only between
        // columns.
        addItemDecoration(new ItemDiv(SPAN_COUNT, getResources().getDimensionPixelSize(ResourceIds.Dimens.space_small)));
        // Both scroll directions are disabled, so the grid lays out its items in place and never
        // scrolls them.
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setAdapter(adapter);
        // With no item animator, replacing the items redraws them without change animations.
        setItemAnimator(null);
        setNestedScrollingEnabled(false);
    }

    /**
     * Creates an item on the first request for an index and returns that same instance on every
     * later request.
     */
    private ImageAdapter obtainHolder(int index) {
        ImageAdapter holder = this.holders.get(index);
        if (holder == null) {
            this.holders.put(index, holder = new ImageAdapter());
        }
        return holder;
    }

    /**
     * On null or empty input the view is hidden and the method returns before the adapter is
     * touched.
     */
    public void setImages(List<String> images) {
        if (images == null || images.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        // For example, five URLs give count 3, so only indices 0 to 2 are bound and the rest are
        // dropped.
        int count = Math.min(images.size(), SPAN_COUNT);
        List<RecyclerItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageAdapter holder = obtainHolder(i);
            holder.setData(images.get(i));
            items.add(holder);
        }
        // The adapter receives the cached item instances whose data was just replaced.
        this.adapter.setItems(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The index is the adapter position passed to bindData, and image is that item's URL.
         */
        void onItemClick(ImagerView imageView, String image, int index);
    }

    /**
     * A list item whose data is one image URL and whose view is the information_item_image layout.
     */
    private class ImageAdapter extends RecyclerItem<String> {

        @Override
        public int getLayout() {
            return ResourceIds.LayoutRes2.information_item_image;
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View view) {
            return new ImageHolder(view);
        }
    }

    /**
     * Holds the ImagerView for one cell and rebinds its load request and click handler on each
     * bind.
     */
    @NBSInstrumented
    private class ImageHolder extends RecyclerHolder<ImageAdapter> {

        private ImagerView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(ResourceIds.IdRes.imageView);
        }

        @SensorsDataInstrumented
        private void onImageClick(ImageAdapter item, int i, View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (onItemClickListener != null) onItemClickListener.onItemClick(imageView, item.getData(), i);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void bindData(int i, @NonNull ImageAdapter item) {

            // Posting the load defers it until the view's message queue runs it, after bindData
            // has returned.
            this.imageView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    imageView.roundCorners(getResources().getDimensionPixelSize(ResourceIds.Dimens.corner_small)).loadUrl(item.getData());
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

            // The listener field is read when the tap happens, so a listener set after binding
            // still receives the click.
            this.itemView.setOnClickListener(v -> onImageClick(item, i, v));
        }
    }

    /**
     * 网格布局分割线配置
     */
    protected class ItemDiv extends RecyclerView.ItemDecoration {
        private int spanCount = 0;
        private int spacing = 0;

        public ItemDiv(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        /**
         * Sets only the left and right offsets. Top and bottom stay 0.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // If either value is 0 or less, the base decoration's offsets are used instead.
            if (this.spanCount > 0 && this.spacing > 0) {
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int column = position % this.spanCount;
                // With spacing 12 and 3 columns, column 0 gets left 0 and right 8, column 1 gets 4
                // and 4, and column 2 gets 8 and 0, so each gap between neighbours totals 12.
                outRect.set(column * this.spacing / this.spanCount, 0,
                        (this.spanCount - 1 - column) * this.spacing /
                                this.spanCount, 0);
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }

}
