/*
 * Stand-in for pager2banner's Banner (com.to.aboomy:pager2banner, which no registry serves): a
 * ViewPager2 over the app's adapter that turns to the next page every 2.5 s while shown (back to
 * the first after the last, and not while touched), with an IndicatorView at the bottom.
 */
package com.to.aboomy.pager2banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {

    private static final long AUTO_TURNING_TIME = 2500;

    private final ViewPager2 viewPager2;
    private IndicatorView indicator;
    private ViewPager2.OnPageChangeCallback outerListener;
    private RecyclerView.Adapter<?> adapter;
    private boolean autoPlay = true;
    private long pagerScrollDuration = 800;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            if (!autoPlay || count < 2) {
                return;
            }
            int next = (viewPager2.getCurrentItem() + 1) % count;
            if (next == 0) {
                // Jumps back to the first page instead of sliding, because this pager holds only
                // the app's pages; pager2banner instead loops by adding extra pages at both ends
                // of the adapter.
                viewPager2.setCurrentItem(0, false);
            } else {
                slideOnePage();
            }
            postDelayed(this, AUTO_TURNING_TIME);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (indicator != null) {
                indicator.initIndicatorCount(itemCount());
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }
        });
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Turns one page over pagerScrollDuration, by dragging the pager as a finger would. */
    private void slideOnePage() {
        int width = viewPager2.getWidth();
        if (width <= 0 || !viewPager2.beginFakeDrag()) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(pagerScrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            if (viewPager2.isFakeDragging()) {
                viewPager2.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
            if (value == width && viewPager2.isFakeDragging()) {
                viewPager2.endFakeDrag();
            }
        });
        animator.start();
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startTurning();
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator, indicator.getParams());
            indicator.initIndicatorCount(itemCount());
        }
        return this;
    }

    public Banner setOrientation(@ViewPager2.Orientation int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    /** How long one automatic page turn takes, in ms. */
    public Banner setPagerScrollDuration(long duration) {
        pagerScrollDuration = duration;
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        if (outerListener != null) {
            viewPager2.unregisterOnPageChangeCallback(outerListener);
        }
        outerListener = listener;
        if (listener != null) {
            viewPager2.registerOnPageChangeCallback(listener);
        }
        return this;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        viewPager2.setUserInputEnabled(itemCount() > 1);
        if (indicator != null) {
            indicator.initIndicatorCount(itemCount());
        }
        startTurning();
    }

    public void startTurning() {
        stopTurning();
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(turn, AUTO_TURNING_TIME);
        }
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }
}
