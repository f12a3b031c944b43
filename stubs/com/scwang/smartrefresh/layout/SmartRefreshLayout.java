/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh, which no registry serves): a
 * layout that hosts one content view with a header above it and a footer below it. Pulling the
 * content down past the header's height calls the refresh listener, pulling it up past the
 * footer's height (or scrolling the content to its end) calls the load-more listener; the app
 * ends either with finishRefresh / finishLoadMore, and setNoMoreData stops loading more (and
 * ends a running load).
 * Headers and footers move with the content (SpinnerStyle.Translate).
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int DEFAULT_HEIGHT_DP = 60;
    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int headerHeight;
    private int footerHeight;
    private int headerInsetStart;

    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private float dragRate = 0.5f;
    private int[] primaryColors;

    /** How far the content is moved: down (header showing) when above 0, up when below. */
    private int spinner;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    /**
     * This kernel has nothing for a header or footer to call back; SmartRefreshLayout hands its
     * headers a kernel they can use to move the content or change the state.
     */
    private final RefreshKernel kernel = new RefreshKernel() {};

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            // Loads more once the content has been scrolled to its end.
            if (enableAutoLoadMore && canLoadMore() && state == RefreshState.None
                    && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads no settings from attrs; SmartRefreshLayout itself takes options such as
        // srlEnableRefresh and srlEnableLoadMore from XML here.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children past the first header, footer and content are silently left without a role;
        // SmartRefreshLayout throws when it holds more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null) {
            onFinishInflate();
        }
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(noMoreData);
        }
        applyPrimaryColors();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            height = content.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int oldHeader = headerHeight;
        int oldFooter = footerHeight;
        headerHeight = measureEdge(header, width);
        footerHeight = measureEdge(footer, width);
        if (header != null && headerHeight != oldHeader) {
            header.onInitialized(kernel, headerHeight, maxDrag(headerHeight));
        }
        if (footer != null && footerHeight != oldFooter) {
            footer.onInitialized(kernel, footerHeight, maxDrag(footerHeight));
        }
    }

    private int measureEdge(RefreshInternal edge, int width) {
        if (edge == null) {
            return 0;
        }
        View view = edge.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int measured = view.getMeasuredHeight();
        return measured > 0 ? measured : DensityUtil.dp2px(DEFAULT_HEIGHT_DP);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + params.leftMargin;
            int top = getPaddingTop() + params.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // The header waits just above the top edge (less its inset), the footer just below the
        // bottom edge.
        if (header != null) {
            header.getView().layout(0, headerInsetStart - headerHeight, width, headerInsetStart);
        }
        if (footer != null) {
            footer.getView().layout(0, height, width, height + footerHeight);
        }
        applySpinner();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float distance = ev.getY() - downY;
                if (!dragging) {
                    dragging = startsDrag(distance);
                }
                if (dragging) {
                    drag(distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** A drag starts past the touch slop, toward an edge the content can't scroll beyond. */
    private boolean startsDrag(float distance) {
        if (state != RefreshState.None && state != RefreshState.PullDownToRefresh
                && state != RefreshState.PullUpToLoad) {
            return false;
        }
        View target = scrollTarget();
        if (distance > touchSlop) {
            if (canRefresh() && !target.canScrollVertically(-1)) {
                downY += touchSlop;
                return true;
            }
        } else if (distance < -touchSlop) {
            if (canLoadMore() && !target.canScrollVertically(1)) {
                downY -= touchSlop;
                return true;
            }
        }
        return false;
    }

    private void drag(float distance) {
        int offset = (int) (distance * dragRate);
        if (offset > 0 && canRefresh()) {
            offset = Math.min(offset, maxDrag(headerHeight));
            moveSpinner(offset, true);
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0 && canLoadMore()) {
            offset = Math.max(offset, -maxDrag(footerHeight));
            moveSpinner(offset, true);
            setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            moveSpinner(0, true);
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            header.onReleased(this, headerHeight, maxDrag(headerHeight));
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            footer.onReleased(this, footerHeight, maxDrag(footerHeight));
            startLoadMore();
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    private void startRefresh() {
        animateSpinner(headerHeight, null);
        setState(RefreshState.Refreshing);
        header.onStartAnimator(this, headerHeight, maxDrag(headerHeight));
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        animateSpinner(-footerHeight, null);
        setState(RefreshState.Loading);
        footer.onStartAnimator(this, footerHeight, maxDrag(footerHeight));
        mLoadMoreListener.onLoadMore(this);
    }

    private boolean canRefresh() {
        // Without a refresh listener no pull starts here; SmartRefreshLayout still lets the pull
        // refresh and then finishes it by itself after a delay.
        return enableRefresh && header != null && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && footer != null && !noMoreData && mLoadMoreListener != null;
    }

    private int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        applySpinner();
        if (offset >= 0 && header != null && headerHeight > 0) {
            header.onMoving(isDragging, offset * 1f / headerHeight, offset, headerHeight, maxDrag(headerHeight));
        }
        if (offset <= 0 && footer != null && footerHeight > 0) {
            footer.onMoving(isDragging, -offset * 1f / footerHeight, -offset, footerHeight, maxDrag(footerHeight));
        }
    }

    private void applySpinner() {
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (header != null) {
            header.getView().setTranslationY(spinner);
        }
        if (footer != null) {
            footer.getView().setTranslationY(spinner);
        }
    }

    private void animateSpinner(int to, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /** The view whose scrolling decides whether a pull moves the content: the first scrolling view in it. */
    private View scrollTarget() {
        if (content == null) {
            return this;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void applyPrimaryColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Moves the header down from the top edge by this much (dp). */
    public RefreshLayout setHeaderInsetStart(float insetDp) {
        headerInsetStart = DensityUtil.dp2px(insetDp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        primaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ends the refresh at once; SmartRefreshLayout's no-argument finishRefresh holds a refresh
        // on screen for a short minimum time after it started.
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            int wait = header.onFinish(this, success);
            postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(wait, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Ends the load at once; SmartRefreshLayout's no-argument finishLoadMore holds a load on
        // screen for a short minimum time after it started.
        return finishLoadMore(0, true);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success);
    }

    private RefreshLayout finishLoadMore(int delayed, boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Loading) {
                return;
            }
            setState(RefreshState.LoadFinish);
            int wait = footer.onFinish(this, success);
            postDelayed(() -> {
                View target = scrollTarget();
                if (success && target.canScrollVertically(1)) {
                    // The content keeps the place the footer held, so the newly loaded rows come into view.
                    int shown = -spinner;
                    moveSpinner(0, false);
                    target.scrollBy(0, shown);
                    setState(RefreshState.None);
                } else {
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
            }, Math.max(wait, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && state == RefreshState.Loading) {
            finishLoadMore();
        }
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
