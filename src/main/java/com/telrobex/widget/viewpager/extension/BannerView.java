/*
 * Shows a list of pages in a ViewPager that can loop and auto-advance, with an optional indicator
 * view laid on top. With looping on and more than one item, the adapter pads the data with a copy
 * of the last item in front and a copy of the first item behind. Three mappings tie these padded
 * view positions to the data index, the indicator index and the real page that a copy stands for.
 * When a scroll settles on a copy, onPageScrolled jumps without animation to its real twin, so
 * swiping never runs out. Auto-play is a single self-reposting runnable, stopped and restarted
 * through updateAutoPlay on attach, visibility, touch and data changes.
 */
package com.telrobex.widget.viewpager.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.widget.viewpager.FixedViewPager;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Pager position of the first real page when looping; position 0 holds the copy of the last
     * item.
     */
    private final int initialLoopIndex = 1;

    /**
     * Keyed by pager position, not data index, so a copy page and its real twin each get their own
     * view, since one View cannot be added to the pager twice.
     */
    private final Map<Integer, BannerHolder> holderCache = new HashMap<>();
    private final List<BannerHolderCreator> dataList = new ArrayList<>();

    private FixedViewPager viewPager;
    private IndicatorView indicator;

    private float pageWidth = 1f;// 页面宽度，1代表铺满，0.8代表页面宽度占ViewPager宽度的0.8
    private boolean attached;// 当前是否attachedToWindow
    private boolean playing;// 当前是否处于loop状态
    private boolean loopEnable = true;// 是否可以loop
    private boolean autoPlay;// 是否允许自动轮播
    private int intervalTime = 5000;// 轮播间隔时间
    /**
     * positionOffset from the previous scroll callback, used to spot the moment a scroll settles.
     */
    private float lastOffset = 0;

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so replaced
            // data always shows.
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }

        @Override
        public int getCount() {
            int count = dataList.size();
            // Example: 3 items with looping give 5 pages, 3 items without looping give 3, and 1
            // item gives 1.
            return count > 1 && loopEnable ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the holder for this pager position if one exists, but always resets its data
            // index and count, because the data behind a position can change.
            BannerHolder holder = holderCache.get(position);
            int dataIndex = toDataPosition(position);
            BannerHolderCreator holderCreator = dataList.get(dataIndex);
            if (holder == null) {
                // Inflated with no parent; the MATCH_PARENT params passed to addView below make it
                // fill the page.
                View convertView = LayoutInflater.from(container.getContext()).inflate(holderCreator.getLayoutId(), null);
                holder = holderCreator.createHolder(convertView);
                holderCache.put(position, holder);
            }
            holder.setDataCount(dataList.size());
            holder.setPosition(dataIndex);
            container.addView(holder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * 视图页面位置转换为数据位置
         *
         * @param viewPosition 视图页面位置
         * */
        private int toDataPosition(int viewPosition) {
            // Example with 3 items and looping: positions 0, 1, 2, 3 and 4 map to data 2, 0, 1, 2
            // and 0. A single item maps to 0, since no copies are added then.
            if (!loopEnable) {
                return viewPosition;
            } else {
                int count = dataList.size();
                if (count == 1 || viewPosition == count + initialLoopIndex) {
                    return 0;
                } else if (viewPosition == 0) {
                    return count - 1;
                } else {
                    viewPosition--;
                }
            }
            return viewPosition;
        }
    };

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new FixedViewPager(context);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pressing pauses auto-play and lifting or cancelling resumes it, so the banner does not
        // advance under a finger; the event still reaches the children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateAutoPlay(true);
                break;
            case MotionEvent.ACTION_DOWN:
                updateAutoPlay(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public IndicatorView getIndicator() {
        return indicator;
    }

    public FixedViewPager getViewPager() {
        return viewPager;
    }

    private int getIntervalTime() {
        return intervalTime;
    }

    /**
     * 视图页面位置转换为指示器位置
     *
     * @param viewPosition 视图页面位置
     * */
    protected int toIndicatorPosition(int viewPosition) {
        if (dataList.isEmpty() || !loopEnable) {
            return viewPosition;
        } else {
            int count = dataList.size();
            // Shifts past the front copy and wraps. With 3 items, position 0 gives -1, corrected
            // below to 2, and position 4 gives 0, so each copy lights the same index as its twin.
            int position = (viewPosition - initialLoopIndex) % count;
            if (position < 0) {
                position += count;
            }
            return position;
        }
    }

    /**
     * 将首尾的辅助视图位置转换为循环中对应的视图位置
     *
     * @param indecatorPosition 视图页面位置
     * */
    private int toLoopPosition(int indecatorPosition) {
        // Maps a copy page to the real page showing the same item. With 3 items, 0 goes to 3 and 4
        // or beyond goes to 1; other positions, single items and non-looping lists pass through.
        int count = dataList.size();
        if (count <= 1 || !loopEnable) {
            return indecatorPosition;
        } else if (indecatorPosition == 0) {
            return count;
        } else if (indecatorPosition >= count + initialLoopIndex) {
            return initialLoopIndex;
        } else {
            return indecatorPosition;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before restarting play, because the runnable stops itself while attached is false.
        attached = true;
        updateAutoPlay(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stops the timer before super, so no tick stays posted once the view leaves the window.
        updateAutoPlay(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 停在首尾辅助页时跳转到循环中对应的页面
        if (positionOffset == 0 && lastOffset != 0) {
            // A settle is an offset of 0 after a non-zero one; only then is a copy swapped for its
            // twin, so a drag in progress is not cut off.
            int loopPosition = toLoopPosition(position);
            if (position != loopPosition) {
                // Zeroed before the jump, so any scroll callback fired by the jump itself does not
                // count as a new settle and jump again.
                lastOffset = positionOffset;
                viewPager.setCurrentItem(loopPosition, false);
            }
        }
        lastOffset = positionOffset;
        // 通知指示器滚动
        if (indicator == null) {
            return;
        }
        // The indicator gets the mapped index with the raw offset, so it can follow the drag.
        indicator.onPageScrolled(toIndicatorPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE resumes; INVISIBLE and GONE both stop the timer.
        updateAutoPlay(visibility == VISIBLE);
    }

    /**
     * 是否处于轮播状态
     * */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * 更新数据页面，同时更新指示器
     *
     * @param count 数据数量
     * */
    protected void notifyDataChanged(int count) {
        pagerAdapter.notifyDataSetChanged();
        if (indicator == null) {
            return;
        }
        // Gets the data count, not the padded page count: 3 items stay 3 here while the pager
        // holds 5.
        indicator.setCount(count);
    }

    /**
     * 更新指示器
     *
     * @param position 视图页面位置
     * */
    protected void updateIndicator(int position) {
        if (indicator == null) {
            return;
        }
        indicator.setCurrentIndex(toIndicatorPosition(position));
    }

    /**
     * 自动轮播任务
     * */
    private Runnable autoPlayRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Recomputed on each tick, so turning autoPlay off or cutting the data to one item
            // ends the loop at the next tick.
            playing = autoPlay && dataList.size() > 1;
            if (!attached || !playing) {
                // sufRunMethod is called on both exit paths, so it always pairs with preRunMethod.
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Clears any other pending tick so only one stays posted.
            removeCallbacks(autoPlayRunnable);
            int current;
            // When the next page would fall past the end, it first jumps without animation to the
            // looped twin and retries 100 ms later, so the animated step starts from a real page;
            // with loop off it jumps back to the first page and waits a full interval.
            if ((current = viewPager.getCurrentItem() + initialLoopIndex) >= pagerAdapter.getCount()) {
                // Example: 3 looping items on page 4 give current 5, which reaches the 5-page
                // count, so the pager jumps to page 1 and the animated step to page 2 follows 100
                // ms later.
                viewPager.setCurrentItem(loopEnable ? toLoopPosition(current) : 0, false);
                postDelayed(autoPlayRunnable, loopEnable ? 100 : getIntervalTime());
            } else {
                // Otherwise it animates one page forward and waits a full interval.
                viewPager.setCurrentItem(current);
                postDelayed(autoPlayRunnable, getIntervalTime());
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * ViewHolderCreator
     * */
    public static abstract class BannerHolderCreator {
        /**
         * Layout inflated for each new pager position; createHolder then wraps the inflated view.
         */
        public abstract int getLayoutId();

        public abstract BannerHolder createHolder(View view);
    }

    /**
     * BannerHolder
     * */
    public static abstract class BannerHolder<K extends BannerHolderCreator> {
        protected View itemView;
        /**
         * position is the data index and dataCount is the data size; both are reset each time the
         * page is instantiated.
         */
        protected int position;
        protected int dataCount;

        public BannerHolder(View itemView, K creator) {
            this.itemView = itemView;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }
    }

    /**
     * 是否能轮播
     *
     * @param enable 是否轮播
     * */
    public void setAutoPlay(boolean enable) {
        this.autoPlay = enable;
        // Passing true starts the timer at once, but it still needs more than one item; false
        // stops it.
        updateAutoPlay(enable);
    }

    /**
     * 增加一个指示器
     *
     * @param indicatorView 指示器
     * @param layoutParams 布局
     * */
    public void setIndicator(IndicatorView indicatorView, FrameLayout.LayoutParams layoutParams) {
        this.indicator = indicatorView;
        // Added after the pager, so it draws above it. Its count is only set through
        // notifyDataChanged, so attach it before setDataList or it stays at zero.
        addView(indicatorView, layoutParams);
    }

    /**
     * 设置loop间隔时间
     *
     * @param intervalTime 单位毫秒
     * */
    public void setIntervalTime(int intervalTime) {
        // Takes effect from the next posted tick; a tick already waiting keeps its old delay.
        this.intervalTime = intervalTime;
    }

    /**
     * 设置分页loop
     * */
    public void setLoopEnable(boolean enable) {
        // Only stored; the pager sees the new page count and start position on the next
        // setDataList, so set it before the data.
        this.loopEnable = enable;
    }

    /**
     * 以多页面模式显示，这时候view会裁减。需要设置 clipChildren为false
     *
     * @param margin 边距
     * */
    public void setMultiPagesMode(int margin) {
        // The cast holds because the constructor added the pager with FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        viewPager.setLayoutParams(layoutParams);
        // Keeping 4 pages alive on each side and turning off clipping on both the pager and this
        // view lets neighbouring pages draw into the margins.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setClipChildren(false);
        this.setClipChildren(false);
    }

    /**
     * Banner宽度，1代表铺满，0.8代表页面宽度占ViewPager宽度的0.8
     *
     * @param pageWidth 页面宽度占ViewPager宽度的比例
     * */
    public void setPageWidth(float pageWidth) {
        // Read by the adapter's getPageWidth for every page.
        this.pageWidth = pageWidth;
    }

    /**
     * 显示下一页
     * */
    public void showNextPage() {
        // Past the end, it jumps without animation to the looped twin (3 looping items on page 4
        // go to page 1). Unlike the auto-play tick, it does not then step on.
        int nextIndex = viewPager.getCurrentItem() + 1;
        if (nextIndex >= pagerAdapter.getCount()) {
            viewPager.setCurrentItem(toLoopPosition(nextIndex), false);
        } else {
            viewPager.setCurrentItem(nextIndex);
        }
    }

    public void updateAutoPlay(boolean enable) {
        // Removes the pending tick first, so repeated calls never leave two runnables posted.
        removeCallbacks(autoPlayRunnable);
        playing = enable && autoPlay && dataList.size() > 1;
        if (!playing) return;
        postDelayed(autoPlayRunnable, getIntervalTime());
    }

    /**
     * 更新数据
     * */
    public <T extends BannerHolderCreator> void setDataList(List<T> list) {
        // Stops play while the lists are swapped, so no tick runs against half-replaced data.
        updateAutoPlay(false);
        dataList.clear();
        // Holders are dropped as well, so every page is inflated again for the new items.
        holderCache.clear();
        // A null list is treated as empty.
        int size = (list != null ? list.size() : 0);
        if (size != 0) {
            dataList.addAll(list);
        }
        int count = dataList.size();
        int index;
        notifyDataChanged(count);
        if (count > 1) {
            // Starts on the first real page. The indicator is set directly, since onPageSelected
            // does not fire if the pager is already on that index.
            index = loopEnable ? initialLoopIndex : 0;
            viewPager.setCurrentItem(index, false);
            updateIndicator(index);
        }
        // Restarts play, which only runs with autoPlay on and more than one item.
        updateAutoPlay(true);
    }
}
