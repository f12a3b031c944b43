/*
 * Shows a list of pages in a ViewPager that loops without end, with a row of dots at the bottom
 * and optional timed advance. Callers pass PageFactory objects to setItems. The inner adapter
 * inflates each factory's layout, asks the factory for a PageHolder and caches that holder by
 * adapter position. With more than one item, the adapter adds a copy of the last item before the
 * first and a copy of the first item after the last, and the code jumps silently from those copies
 * to the matching real page. Timed advance needs autoPlay and at least two items, and is paused by
 * touch, by detach or by a visibility change away from VISIBLE.
 */
package com.telrobex.platform.common.widgets.viewpager.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.platform.common.widgets.viewpager.FixedViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轮播控件
 * 实现 无线轮播、页面拖拽动画、多页面显示、定时滚动
 * 继承此类，提供对应的页面 PageHolder 及 实现对应的 PageFactory
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Holders are cached by adapter position, not by item index, so each loop copy gets its own
     * view. The cache is cleared in setItems because positions then refer to new items.
     */
    private final Map<Integer, PageHolder> holders = new HashMap<>();
    private final List<PageFactory> items = new ArrayList<>();
    private boolean attached;
    private boolean autoPlay;
    private boolean playing;
    /**
     * Delay between timed advances, in milliseconds, as passed to postDelayed.
     */
    private int intervalTime = 5000;
    /**
     * Scroll offset from the previous onPageScrolled call, used to detect when a scroll settles.
     */
    private float lastOffset = 0;
    /**
     * Adapter position last selected. It starts at 1, which is the first real item when loop
     * copies exist, and setItems restores it.
     */
    private int currentPosition = 1;

    private PagerAdapter adapter = new PagerAdapter() {

        // Maps an adapter position to an index into items. With 3 items the positions 0 to 4 map
        // to items 2, 0, 1, 2, 0; with one item every position maps to 0.
        private int itemIndex(int position) {
            int count = items.size();
            if (count == 1 || position == count + 1) {
                return 0;
            } else if (position == 0) {
                return count - 1;
            } else {
                return position - 1;
            }
        }

        @Override
        public int getCount() {
            int size = items.size();
            // Two extra positions hold the loop copies. With zero or one item there is nothing to
            // loop, so the count is just the size.
            return size > 1 ? size + 2 : size;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // A cached holder is reused, so a view is inflated only once per adapter position
            // until setItems clears the cache.
            PageHolder holder = holders.get(position);
            int itemIndex = itemIndex(position);
            PageFactory factory = items.get(itemIndex);

            if (holder == null) {
                // Inflated with no parent so that the container can add it below with its own
                // MATCH_PARENT params.
                View view = LayoutInflater.from(container.getContext()).inflate(factory.getLayoutId(), null);
                holders.put(position, holder = factory.createHolder(view));
            }

            holder.setPosition(itemIndex);
            container.addView(holder.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            return holder.view;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // which setItems relies on after swapping the list.
            return PagerAdapter.POSITION_NONE;
        }
    };

    private Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Recomputed on each run, so turning autoPlay off or shrinking the list stops the
            // chain at the next tick.
            playing = autoPlay && items.size() > 1;
            if (attached && playing) {
                // Removes any other pending copy of this task so that only one chain of posts
                // runs.
                removeCallbacks(this);
                int position = viewPager.getCurrentItem() + 1;
                // Past the last position: with 3 items the count is 5, so from position 4 the next
                // is 5, which normalizePosition maps to 1. The pager jumps there without
                // animation, and the task retries after 100 ms to make the animated step to 2.
                if (position < adapter.getCount()) {
                    viewPager.setCurrentItem(position);
                    postDelayed(this, getIntervalTime());
                } else {
                    viewPager.setCurrentItem(normalizePosition(position), false);
                    postDelayed(this, 100);
                }
            }
        }
    };

    private FixedViewPager viewPager;
    private IndicatorView indicator;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        viewPager = new FixedViewPager(getContext());
        viewPager.setScrollDuration(1000);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        indicator = new IndicatorView(getContext());
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(indicator, indicatorParams);
    }

    private int getIntervalTime() {
        return intervalTime;
    }

    /**
     * Maps a loop copy to the real page that shows the same item: with 3 items, 0 becomes 3 and
     * anything from 4 up becomes 1. Other positions pass through unchanged, as does every position
     * when there are fewer than two items.
     */
    private int normalizePosition(int position) {
        int count = items.size();
        if (count > 1) {
            if (position == 0) {
                return count;
            } else if (position >= count + 1) {
                return 1;
            }
        }
        return position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses timed advance while a finger is down and resumes it on release or cancel; the
        // event still reaches the children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                refreshAutoPlay(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshAutoPlay(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public FixedViewPager getViewPager() {
        return viewPager;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Takes the same step as the timed task but schedules nothing afterwards.
     */
    public void nextPage() {
        int position = viewPager.getCurrentItem() + 1;
        if (position < adapter.getCount()) {
            viewPager.setCurrentItem(position);
        } else {
            viewPager.setCurrentItem(normalizePosition(position), false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A scroll has settled when the offset returns to 0 after being non-zero. If it settled on
        // a loop copy, the pager jumps without animation to the real page, which is how swiping
        // past either end wraps around.
        if(positionOffset == 0 && lastOffset != 0) {
            int current = normalizePosition(position);
            if(position != current) {
                // Reset before the jump so that any onPageScrolled call raised by the jump sees a
                // zero last offset and does not jump again.
                lastOffset = positionOffset;
                viewPager.setCurrentItem(current, false);
            }
        }
        lastOffset = positionOffset;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        refreshAutoPlay(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoPlayTask checks this flag before it advances or reposts.
        attached = false;
        refreshAutoPlay(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageSelected(int position) {
        int count = items.size();
        // An empty list would make the modulo below divide by zero.
        if(count == 0) {
            return;
        }
        // Converts the adapter position to a dot index. With 3 items, position 0 gives -1, which
        // wraps to dot 2, and position 4 gives 3 % 3 = 0.
        int index = (position - 1) % count;
        currentPosition = position;
        indicator.selectDot(index < 0 ? count + index : index);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE pauses timed advance; becoming visible resumes it if the
        // other conditions hold.
        refreshAutoPlay(visibility == VISIBLE);
    }

    public void refreshAutoPlay(boolean on) {
        // Cancelling first keeps repeated calls from stacking several pending tasks.
        removeCallbacks(autoPlayTask);
        // The first advance waits a full interval after this call.
        if ((playing = (on && autoPlay && items.size() > 1))) {
            postDelayed(autoPlayTask, getIntervalTime());
        }
    }

    public <T extends PageFactory> void setItems(List<T> items) {
        refreshAutoPlay(false);
        this.items.clear();
        // Holders keyed by position would still show the old items, so they are dropped along with
        // the old list.
        this.holders.clear();
        // A null list is treated as empty.
        int count = items != null ? items.size() : 0;
        if (count != 0) {
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
        indicator.setDotCount(count);
        if (this.items.size() > 1) {
            // notifyDataSetChanged has already given the pager the new count, so this restores the
            // previous position without animation. The modulo below is safe because count is at
            // least 2 here.
            viewPager.setCurrentItem(currentPosition, false);
            int position = (currentPosition - 1) % count;
            indicator.selectDot(position < 0 ? count + position : position);
        }
        refreshAutoPlay(true);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        refreshAutoPlay(autoPlay);
    }

    public void setIndicator(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicator(int resId) {
        indicator.setDotResource(resId);
    }

    public void setIndicatorGravity(int gravity) {
        // The cast holds because the constructor added indicator to this FrameLayout.
        FrameLayout.LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = gravity;
        indicator.setLayoutParams(params);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicator.setPadding(left, top, right, bottom);
    }

    public void setIntervalTime(int time) {
        // Applies from the next scheduled advance; a post already pending keeps its old delay.
        this.intervalTime = time;
    }

    /**
     * 多页面显示
     * 为 ViewPager 设置左右边距并关闭子视图裁剪，使相邻页面可见
     */
    public void setMultiPage(int pageMargin) {
        FrameLayout.LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.leftMargin = pageMargin;
        params.rightMargin = pageMargin;
        viewPager.setLayoutParams(params);
        viewPager.setClipChildren(false);
        setClipChildren(false);
        // Keeps four pages alive on each side so that the neighbours drawn in the margins exist.
        // This replaces any earlier setPageLimit value.
        viewPager.setOffscreenPageLimit(4);
    }

    public void setPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setTransformer(ViewPager.PageTransformer transformer) {
        // Passes true for reverseDrawingOrder, so pages are drawn from last to first.
        viewPager.setPageTransformer(true, transformer);
    }

    /**
     * 独立的轮播页面
     */
    public static abstract class PageHolder<K extends PageFactory> {
        protected View view;
        /**
         * Index into the banner's item list, set by the adapter each time the page is
         * instantiated; both loop copies of an item get the same value.
         */
        protected int position;
        public PageHolder(View view, K factory) {
            super();
            this.view = view;
        }
        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * 轮播页面生产工厂
     */
    public static abstract class PageFactory {

        /**
         * Receives the view inflated from getLayoutId and returns the holder that the adapter
         * caches for one adapter position.
         */
        public abstract PageHolder createHolder(View view);

        public abstract int getLayoutId();
    }
}
