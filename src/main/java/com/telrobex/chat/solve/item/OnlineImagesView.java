/*
 * Lays out a chat message's image list as a small non-scrolling grid inside a LinearLayout.
 * setImages picks the layout from the image count: four columns for four or more images, two or
 * three equal columns for two or three, and one sized cell for a single image. It pushes the cell
 * size into ImageAdapter via configure, the column spacing into ItemDiv via setGrid, and a height
 * onto the RecyclerView. The adapter reads the shared origins list and cornerRadius when binding,
 * and forwards taps to the listener set by setOnItemClickListener. initViews runs from the
 * constructor and fixes availableWidth and the spacing values before any setImages call.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.common.utils.CollectionUtils;
import com.telrobex.chat.model.ImageOrigin;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 图片信息
 */
public class OnlineImagesView extends LinearLayout {

    /**
     * Holds the ImagerView of one inflated cell, which bindImage resizes and loads.
     */
    protected static class ImageHolder extends RecyclerView.ViewHolder {

        private ImagerView image;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(AppResources.ChatIds.viewImage);
        }
    }



    /**
     * Adds a left inset that steps across the columns and a gap below each cell. With spanCount 4
     * and spacing 8, positions 0 to 3 get left insets 0, 2, 4 and 6 and every cell gets 8 below. A
     * spanCount or spacing of zero falls back to the default empty offsets.
     */
    protected class ItemDiv extends RecyclerView.ItemDecoration {
        private int spanCount = 0;
        private int spacing = 0;
        public void setGrid(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (spanCount > 0 && spacing > 0) {
                final int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.set(pos % spanCount * spacing / spanCount, 0, 0, spacing);
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }



    @NBSInstrumented
    protected class ImageAdapter extends RecyclerView.Adapter {

        /**
         * Cell size and painted count from the last configure call; setImages compares itemCount
         * with the new count to decide whether to rebuild the layout.
         */
        private int itemWidth = 0;
        private int itemHeight = 0;
        private int itemCount = 0;

        /**
         * The cast below requires the image's layout params to be FrameLayout.LayoutParams, so the
         * item layout must place it directly inside a FrameLayout.
         */
        public void bindImage(@NonNull ImageHolder holder, final int position) {

            final String url = origins.get(position).getUrl();
            final FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();

            // Params are written only when the size changed, so rebinding a recycled cell of the
            // same size does not request a new layout.
            if (imageParams.width != itemWidth || imageParams.height != itemHeight) {

                imageParams.width = itemWidth;
                imageParams.height = itemHeight;

                holder.image.setLayoutParams(imageParams);
            }

            holder.image
                .roundCorners(cornerRadius)
                .loadUrl(url);

            // A new listener is set on each bind so the captured url matches this position; the
            // outer listener is read at click time, so one set later still receives taps.
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (listener != null) {
                        listener.onImageClick(holder.image, url);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null root drops the layout_ attributes of the item's root, leaving
            // RecyclerView to supply default params.
            return new ImageHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.ChatLayouts.chatroom_online_image_item, null));
        }

        public void configure(int itemCount, int itemWidth, int itemHeight) {
            this.itemCount = itemCount;
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
        }

        /**
         * Counts every origin, not the capped painted count, so with more than four images all are
         * bound while setImages sizes the height for two rows.
         */
        @Override
        public int getItemCount() {
            return origins != null ? origins.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindImage((ImageHolder) holder, position);
        }
    }




    /**
     * Receives the tapped ImageView and the URL of its origin.
     */
    public interface OnImageClickListener {
        public void onImageClick(ImageView view, String url);
    }

    private final ImageAdapter adapter = new ImageAdapter();
    private final ItemDiv itemDivider = new ItemDiv();

    /**
     * Shared with the adapter, which reads it for both count and URLs; setImages replaces it
     * before the visibility check, so a hidden view reports zero items.
     */
    private List<ImageOrigin> origins;

    private RecyclerView recyclerView;
    private OnImageClickListener listener;

    /**
     * Set once in initViews from the screen width; setImages hides the view while it is zero or
     * less.
     */
    private int availableWidth = 0;
    private int spacing = 0;
    private int cornerRadius = 0;

    public OnlineImagesView(Context context) {
        this(context, null);
    }

    public OnlineImagesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineImagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Both managers refuse scrolling in either direction, so the grid never scrolls on its own; a
     * span count of 1 or less gives a single horizontal row.
     */
    private RecyclerView.LayoutManager createLayoutManager(int spanCount) {
        if (spanCount > 1) {
            return new GridLayoutManager(this.getContext(), spanCount) {

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        } else {
            return new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(AppResources.ChatLayouts.chatroom_online_images_view, this);

        final Resources res = getContext().getResources();
        final DisplayMetrics metrics = res.getDisplayMetrics();

        // Screen width less two avatar margins and two medium spaces: widthPixels 1080 with a
        // margin of 48 and a space of 16 gives 1080 - 96 - 32 = 952.
        availableWidth = metrics.widthPixels - res.getDimensionPixelSize(AppResources.ChatDimens.chatroom_avatar_margin) * 2
            - res.getDimensionPixelSize(AppResources.ChatDimens.space_medium) * 2;
        spacing = res.getDimensionPixelSize(AppResources.ChatDimens.space_small);
        cornerRadius = res.getDimensionPixelSize(AppResources.ChatDimens.chatroom_message_corner);



        recyclerView = findViewById(AppResources.ChatIds.imageRecycler);
        // Without an item animator, notifyDataSetChanged redraws cells with no change animation;
        // fixed size is off because the height changes with the image count.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(itemDivider);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null or empty lists hide the view. Layout is rebuilt when the painted count (capped at 4)
     * changes, and always for four or more images or a single image.
     */
    public void setImages(List<ImageOrigin> images) {
        origins = images;

        if (CollectionUtils.isEmpty(images) || availableWidth <= 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        final int itemCount = origins.size();
        final int paintMax = 4;

        final int willPaintCount = itemCount >= paintMax ? paintMax : itemCount;

        // Two or three images fully define the grid, so the manager, decoration and height are
        // kept when that count matches; four or more and single images depend on more than the count.
        if (willPaintCount != adapter.itemCount || willPaintCount == paintMax || willPaintCount == 1) {

            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();

            if (itemCount >= 4) {
                // Four columns share three gaps: with availableWidth 952 and spacing 16, size is
                // (952 - 48) / 4 = 226.
                final int size = (availableWidth - spacing * 3) / 4;

                itemDivider.setGrid(4, spacing);
                adapter.configure(willPaintCount, size, size);
                recyclerView.setLayoutManager(createLayoutManager(4));

                if (itemCount > 4) {
                    // Two rows plus one gap, for example 226 * 2 + 16 = 468.
                    params.height = size * 2 + spacing; // 显示两行
                } else {
                    params.height = size;
                }

            } else if (itemCount == 3 || itemCount == 2) {

                // Two and three images both subtract two gaps: two images at 952 with spacing 16
                // give (952 - 32) / 2 = 460 each. The decoration gets doubled spacing for two, so
                // the second cell's inset is 1 * 32 / 2 = 16.
                final int size = (availableWidth - spacing * 2) / itemCount;

                itemDivider.setGrid(itemCount, itemCount ==2 ? spacing * 2 : spacing);
                adapter.configure(willPaintCount, size, size);
                recyclerView.setLayoutManager(createLayoutManager(itemCount));

                params.height = size;

            } else {

                final ImageOrigin origin = origins.get(0);

                final int height = getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_message_image1_height);
                // An origin wider than it is tall spans the full available width; otherwise a
                // fixed narrower width is used, and the height is fixed in both cases.
                final int width = origin.getWidth() > origin.getHeight()
                    ? availableWidth
                    : getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_message_image1_width_vertical);

                // Zero spacing turns the decoration off for the single cell.
                itemDivider.setGrid(0, 0);
                adapter.configure(willPaintCount, width, height);
                recyclerView.setLayoutManager(createLayoutManager(1));

                params.height = height;
            }

            // Reassigning the params makes the new height take effect.
            recyclerView.setLayoutParams(params);
        }

        // Runs on every call, even when the layout is kept, so new URLs are always rebound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Stored in a field and read at click time, so it may be set before or after setImages.
     */
    public void setOnItemClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }
}
