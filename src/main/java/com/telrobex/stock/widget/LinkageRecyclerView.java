/*
 * Shows a two-part table: a left list with its own label row, and a right list with a label row
 * inside a horizontal scroll view. Drags and flings on either list are copied onto the other
 * through a shared flag, and programmatic scrolls move both lists together. Callers fill the two
 * RecyclerAdapters, build each label row with a LabelBuilder, and get sort changes through a
 * wrapper that first scrolls to the top and clears the other sort buttons. Scrolling the right
 * side horizontally raises the left list and its labels, and a load-all footer offset shifts both
 * lists and the footer up.
 */
package com.telrobex.stock.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.widgets.SortButton;
import com.telrobex.stock.quote.widgets.StockHorizontalScrollView;
import com.telrobex.stock.service.LoadAllFooter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends ContainerLayout {

    public static void log(String format, Object...args) {
        LogUtils.logDefault(format,args);
    }

    private StockHorizontalScrollView rightScrollView;
    private RecyclerView leftRecyclerView;
    private RecyclerView leftLabelView;
    private RecyclerView rightRecyclerView;
    private RecyclerView rightLabelView;
    private TextView footerView;

    private SortChangedListener sortChangedListener;

    private final RecyclerAdapter leftAdapter = new RecyclerAdapter();
    private final RecyclerAdapter rightAdapter = new RecyclerAdapter();
    /**
     * Both scroll listeners share this flag. While one list is copying its scroll onto the other,
     * the other's listener returns early, so a scroll is never echoed back.
     */
    private boolean syncingScroll = false; // <-- 锁

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Puts the item at position flush with the top, at offset 0. A null view, or a layout manager
     * that is not a LinearLayoutManager, is ignored without error.
     */
    private void scrollToOffset(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
    }

    public void scrollAllToOffset(int position) {
        // The work is posted so it runs after pending layout. Both lists get the same position so
        // their rows stay lined up; the scroll listeners would not copy this idle-state scroll.
        rightRecyclerView.post(() -> {
            scrollToOffset(leftRecyclerView, position);
            scrollToOffset(rightRecyclerView, position);
        });
    }

    private class SmoothScroller extends LinearSmoothScroller {
        public SmoothScroller(Context context) {
            super(context);
        }

    }

    public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view. Every id looked up below must exist in it.
        inflate(context, QuoteResources.LayoutRes2.linkage_recycler_view, this);

        footerView = findViewById(QuoteResources.Id.textAll);

        leftLabelView = findViewById(QuoteResources.Id.leftLabel);

        leftRecyclerView = findViewById(QuoteResources.Id.leftRecycler);
        // Neither list animates item changes, so adapter updates are laid out at once in each
        // list.
        leftRecyclerView.setItemAnimator(null);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftRecyclerView.setAdapter(leftAdapter);
        leftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecyclerView == null) {
                    return;
                }

                // Programmatic scrolls such as scrollToPosition arrive here while idle and are not
                // copied. That is why the methods that scroll programmatically move both lists
                // themselves.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // 非拖动或惯性引起的滚动不联动
                    return;
                }

                if (syncingScroll) {
                    return;
                }

                // The left list's pixel delta is applied as-is; for example, a drag of dy = 24 on
                // the left scrolls the right list by 24 too.
                syncingScroll = true;
                rightRecyclerView.scrollBy(dx, dy);
                syncingScroll = false;

            }
        });

        rightLabelView = findViewById(QuoteResources.Id.rightLabel);

        rightRecyclerView = findViewById(QuoteResources.Id.rightRecycler);
        rightRecyclerView.setItemAnimator(null);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setAdapter(rightAdapter);
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (leftRecyclerView == null) {
                    return;
                }

                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // 非拖动或惯性引起的滚动不联动
                    return;
                }

                if (syncingScroll) {
                    return;
                }

                syncingScroll = true;
                leftRecyclerView.scrollBy(dx, dy);
                syncingScroll = false;

            }
        });

        rightScrollView = findViewById(QuoteResources.Id.rightLayout);
        rightScrollView.setScrollViewListener(new StockHorizontalScrollView.OnScrollListener() {

            // The elevation is read once, when the listener is created, and reused for every
            // horizontal scroll.
            final float elevationBig = getResources()
                    .getDimensionPixelSize(QuoteResources.DimenRes.elevation_big);

            @Override
            public void onScrollChanged2(StockHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Any horizontal offset away from x = 0 raises the left list and left labels to
                // elevationBig; returning to 0 lowers them. The comparison avoids setting the same
                // value again on every scroll event.
                float elevation = (x != 0) ? elevationBig : 0;
                if (elevation != leftRecyclerView.getTranslationZ()) {
                    leftRecyclerView.setTranslationZ(elevation);
                    leftLabelView.setTranslationZ(elevation);
                }
            }

        });

        a(true);
        // The footer reports an offset, and both lists and the footer move up by it. For example,
        // an offset of 40 sets translationY to -40 on all three.
        H(new LoadAllFooter(getContext(), new LoadAllFooter.OffsetListener() {
            @Override
            public void onOffsetChanged(float offset) {
                leftRecyclerView.setTranslationY(-offset);
                rightRecyclerView.setTranslationY(-offset);
                footerView.setTranslationY(-offset);
            }
        }));
        i(false);
        e0(false);
        g(false);
        Y(true);

        setLoadMore(new LoadMore() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                q(0);
            }
        });

    }

    public RecyclerAdapter getLeftAdapter() {
        return leftAdapter;
    }

    /**
     * Each call returns a fresh builder. Nothing shows until build() is called, which puts a new
     * LabelAdapter over the builder's labels and a horizontal layout manager on the left label
     * row.
     */
    public LabelBuilder getLeftLabel() {
        LabelBuilder labelBuilder = new LabelBuilder();
        labelBuilder.updater = new Runnable() {
            @Override
            public void run() {
                // The adapter keeps the builder's own list, not a copy.
                leftLabelView.setAdapter(new LabelAdapter(labelBuilder.labels));
                leftLabelView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        };
        return labelBuilder;
    }

    public RecyclerAdapter getRightAdapter() {
        return rightAdapter;
    }

    public LabelBuilder getRightLabel() {
        LabelBuilder labelBuilder = new LabelBuilder();
        labelBuilder.updater = new Runnable() {
            @Override
            public void run() {
                rightLabelView.setAdapter(new LabelAdapter(labelBuilder.labels));
                rightLabelView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
        };
        return labelBuilder;
    }

    public interface SortChangedListener {
        void onSortChanged(SortButton sortButton, int sort, boolean descending);
    }

    /**
     * text is a string resource id. width and height go straight into layout params, and a height
     * of 0 or less keeps the layout's own height. A sort key above 0 turns the label into a sort
     * button. sortState null means no indicator, true means descending and false means ascending.
     */
    public static class Label {

        public interface SortStateProvider {
            Boolean provideState(int sort);
        }

        int text;
        int width;
        int height;
        int gravity;
        int[] padding = new int[4];
        int sort;
        Boolean sortState;

        SortChangedListener sortListener;

        public static Label of(int resId, int width, int gravity) {
            Label label = new Label();
            label.text = resId;
            label.width = width;
            label.gravity = gravity;
            return label;
        }

        public static Label ofSized(int resId, int width, int height, int gravity) {
            Label label = new Label();
            label.text = resId;
            label.width = width;
            label.height = height;
            label.gravity = gravity;
            return label;
        }

        public Label setPadding(int left, int top, int right, int bottom) {
            padding[0] = left;
            padding[1] = top;
            padding[2] = right;
            padding[3] = bottom;
            return this;
        }

        /**
         * The provider is asked once, here, for the key's state. A null provider leaves sortState
         * null, so the button shows as reset.
         */
        public Label setSort(int sort, SortStateProvider sortStateProvider) {
            this.sort = sort;
            this.sortState = (sortStateProvider != null) ? sortStateProvider.provideState(sort) : null;
            return this;
        }


    }

    public void scrollBothToPosition(int position) {
        // This idle-state scroll is not copied by the listeners, so both lists are moved
        // explicitly.
        leftRecyclerView.scrollToPosition(position);
        rightRecyclerView.scrollToPosition(position);
    }

    public class LabelBuilder {
        private Runnable updater;
        private List<Label> labels = new ArrayList<>();

        public LabelBuilder addLabel(Label label) {
            // The listener is captured when the label is added. setSortChangedListener must
            // therefore be called before labels are added, or sort labels get a null listener and
            // report nothing.
            if (label.sort > 0) {
                label.sortListener = sortChangedListener;
            }
            labels.add(label);
            return this;
        }

        public void build() {
            if (updater != null) {
                updater.run();
            }
        }

    }

    public void setFooter(String text) {
        // Null or empty text hides the footer instead of showing a blank line.
        if (!TextUtils.isEmpty(text)) {
            footerView.setText(text);
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    public void setSortChangedListener(SortChangedListener sortChangedListener) {
        // The caller's listener is wrapped. On any sort change both lists jump to the top, other
        // sort buttons are reset, and then the call is forwarded.
        this.sortChangedListener = new SortChangedListener() {
            @Override
            public void onSortChanged(SortButton sortButton, int sort, boolean descending) {
                // scroll to top
                scrollBothToPosition(0);

                // reset the other sort buttons
                int childCount = rightLabelView.getChildCount();
                // Only the right label row is walked, and only its children that are currently
                // attached. The button that fired is skipped so it keeps its new indicator.
                for (int index = 0; index < childCount; index++) {
                    View view = rightLabelView.getChildAt(index);
                    if (!(view instanceof SortButton)) {
                        continue;
                    }

                    SortButton button = (SortButton) view;

                    if (button == sortButton) {
                        continue;
                    }

                    button.resetSort();
                }

                // inner call
                SortChangedListener listener = sortChangedListener;
                if (listener != null) {
                    listener.onSortChanged(sortButton, sort, descending);
                }
            }
        };
    }


    private static abstract class LabelHolder extends RecyclerView.ViewHolder {
        public LabelHolder(View itemView) {
            super(itemView);
        }

        protected abstract void bind(Label label);

    }

    private static class LabelViewHolder extends LabelHolder {

        TextView nameView;


        public LabelViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(QuoteResources.Id.nameView);
        }

        @Override
        protected void bind(Label label) {
            if (label == null) {
                return;
            }

            // label.text is a resource id, so the int overload of setText resolves it to a string.
            nameView.setText(label.text);

            // Vertical centring is always added; the label's gravity only sets the horizontal
            // part.
            nameView.setGravity(Gravity.CENTER_VERTICAL | label.gravity);

            ViewGroup.LayoutParams params = nameView.getLayoutParams();
            if (params != null) {
                params.width = label.width;
                // Labels made with of() have a height of 0, so the layout's own height is kept.
                if(label.height > 0){
                    params.height = label.height;
                }

                nameView.setLayoutParams(params);
                nameView.setPadding(label.padding[0], label.padding[1], label.padding[2], label.padding[3]);
            }
        }

    }

    private static class SortLabelViewHolder extends LabelHolder {

        SortButton sortButton;

        public SortLabelViewHolder(View itemView) {
            super(itemView);
            sortButton = itemView.findViewById(QuoteResources.Id.sortView);
        }

        @Override
        protected void bind(Label label) {
            if (label == null) {
                return;
            }

            sortButton.setText(label.text);
            sortButton.setGravity(Gravity.CENTER_VERTICAL | label.gravity);

            // bind sort event
            sortButton.setChangedListener(new SortButton.OnSortChangedListener() {
                @Override
                public void onSortChanged(SortButton sortButton, int layout) {
                    // inner call
                    SortChangedListener listener = label.sortListener;
                    if (listener != null) {
                        listener.onSortChanged(sortButton, label.sort, sortButton.isDescending());
                    }
                }
            });

            // make depend state
            if (label.sortState != null) {

                if (label.sortState) {
                    sortButton.setDescendingIndicator();
                } else {
                    sortButton.setAscendingIndicator();
                }

            } else {
                sortButton.resetSort();
            }

            ViewGroup.LayoutParams params = sortButton.getLayoutParams();

            if (params != null) {
                params.width = label.width;
                if(label.height > 0){
                    params.height = label.height;
                }
                sortButton.setLayoutParams(params);
                sortButton.setPadding(label.padding[0], label.padding[1], label.padding[2], label.padding[3]);
            }

        }

    }

    @NBSInstrumented
    private class LabelAdapter extends RecyclerView.Adapter {

        private final List<Label> labels;

        private final int[] labelColors = {Color.RED, Color.BLUE, Color.GREEN};

        public LabelAdapter(List<Label> labels) {
            this.labels = labels;
        }

        public void bindLabel(@NonNull LabelHolder holder, int position) {
            // Positions past the end of the list are ignored and leave the holder as it was.
            if (labels != null && position < labels.size()) {
                holder.bind(labels.get(position));
            }

        }

        @NonNull
        @Override
        public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1, from getItemViewType, means a label with a sort key above 0 and gets
            // the sort button layout; anything else gets the plain text layout.
            if (viewType > 0) {
                return new SortLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(QuoteResources.LayoutRes2.linkage_recycler_view_item_label_sort, parent, false));
            }
            return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(QuoteResources.LayoutRes2.linkage_recycler_view_item_label, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            if (labels != null && labels.size() > position) {
                return labels.get(position).sort > 0 ? 1 : 0;
            }
            // The base adapter returns 0 here, so an out-of-range position falls back to the plain
            // label.
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindLabel((LabelHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return labels != null ? labels.size() : 0;
        }
    }

}
