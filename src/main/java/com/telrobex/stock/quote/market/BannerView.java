/*
 * Shows a list of BannerItem pages in a ViewPager as an endless loop and can flip the pages on a
 * timer. With more than one item, the adapter adds a copy of the last item before the first and a
 * copy of the first after the last, so pager pages 0..n+1 show items n-1, 0..n-1, 0. When a scroll
 * settles on a copy page, onPageScrolled jumps without animation to the real page for the same
 * item. Auto-play runs only while the view is attached, auto-play is enabled and there are two or
 * more items; touches and visibility changes pause and resume it through setPlaying. An optional
 * IndicatorView receives the item index and the scroll offsets.
 */
package com.telrobex.stock.quote.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener
{
    /**
     * Set on window attach and cleared on detach; the auto-play task checks it each time it fires,
     * so a post that runs after detach does nothing.
     */
    protected boolean attached;
    /**
     * The setting from setAutoPlay; running can only be true while this is true.
     */
    protected boolean autoPlay;
    /**
     * Whether ticks are scheduled; setPlaying and each tick recompute it from autoPlay and the
     * item count.
     */
    protected boolean running;

    protected FixedViewPager viewPager;

    /**
     * View holders are cached by pager position, not item index, so the two copy pages get views
     * of their own. The cache is cleared whenever setData replaces the items.
     */
    protected final Map<Integer, BannerHolder> holders = new HashMap<>();
    protected final List<BannerItem> sources = new ArrayList<>();

    /**
     * Delay in milliseconds between auto-play steps, passed to postDelayed.
     */
    protected int intervalTime = 5000;
    /**
     * Offset from the previous onPageScrolled call, used to notice the moment a scroll comes to
     * rest.
     */
    protected float lastOffset = 0;

    //初始的位置，避开循环两边的边界值
    protected int initialPosition = 1;

    public BannerView(@NonNull Context context)
    {
        this(context, null);
    }

    /**
     * Adapter over sources that adds the two copy pages. It reads the list directly, so changes
     * only show after notifyDataSetChanged.
     */
    protected final PagerAdapter adapter = new PagerAdapter()
    {
        //将 ViewPager 位置转换成预期的 pages 的位置
        //转换结果是每一页的 pager 的位置，与 pages 的位置的对应关系为：
        // | 3 | 1 | 2 | 3 | 1 |
        // | 0 | 1 | 2 | 3 | 4 |
        protected int getRealPosition(int position)
        {
            int interval = sources.size();

            //当只有一套数据，或者到了最后插入的数据时，使用第一项来填充
            if (interval == 1 || position == interval + 1)
            {
                return 0;
            }
            if (position == 0)
            {
                return interval - 1;
            }
            return position - 1;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            // Example: 3 items give 5 pages. One item gives 1 page and no items give none, so
            // there is no looping in those cases.
            int size = sources.size();
            //当数据只有一套的时候，不需要两边的额外页
            if (size > 1)
            {
                return size + 2;
            }

            return size;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position)
        {
            // A cached holder is reused and rebound to the item index; its view is added back to
            // the container each time.
            BannerHolder holder = holders.get(position);
            final int realPosition = getRealPosition(position);
            BannerItem source = sources.get(realPosition);

            if (holder == null)
            {
                // Inflated without a parent; the full-size layout params are supplied when the
                // view is added below.
                View view = LayoutInflater.from(container.getContext()).inflate(source.getLayoutId(), null);

                holder = source.createHolder(view);

                holders.put(position, holder);
            }
            holder.bind(realPosition);
            container.addView(holder.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder.view;
        }

        @Override
        public int getItemPosition(@NonNull Object object)
        {
            // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all
            // pages, which setData relies on after clearing the holders.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
        {
            return object == view;
        }
    };

    protected Runnable autoPlayTask = new Runnable()
    {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run()
        {
            NBSRunnableInstrumentation.preRunMethod(this);

            // Recomputed on each tick, so turning autoPlay off or dropping below two items ends
            // the chain of posts.
            running = autoPlay && sources.size() > 1;

            if (attached && running)
            {
                //先执行 remove，再重新执行
                removeCallbacks(autoPlayTask);

                int position = viewPager.getCurrentItem() + 1;

                // Stepping past the final page, e.g. from page 4 of 5, goes to
                // toAdapterPosition(5) = 1 without animation. The next step then follows after 100
                // ms instead of a full interval.
                if (position >= adapter.getCount())
                {
                    //越过末尾时无动画跳回对应的页
                    position = toAdapterPosition(position);
                    viewPager.setCurrentItem(position, false);
                    postDelayed(autoPlayTask, 100);
                }
                else
                {
                    // Animated step; the next tick is scheduled one interval later.
                    viewPager.setCurrentItem(position);

                    postDelayed(autoPlayTask, getIntervalTime());
                }
            }

            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Maps a pager position to an item index by shifting down one and wrapping. With 3 items,
     * position 0 gives -1 % 3 = -1, corrected to 2, and position 4 gives 3 % 3 = 0. With no items
     * the position comes back unchanged.
     */
    protected int getRealPosition(int position)
    {
        if (sources.isEmpty())
        {
            return position;
        }
        int interval = sources.size();

        int real = (position - 1) % interval;

        if (real < 0)
        {
            return real + interval;
        }

        return real;
    }

    /**
     * Moves a copy page onto the real page that shows the same item. With 3 items, 0 becomes 3 and
     * 4 or more becomes 1. Other positions, and lists of one item or none, pass through unchanged.
     */
    protected int toAdapterPosition(int position)
    {
        int interval = sources.size();
        if (interval <= 1)
        {
            return position;
        }

        if (position == 0)
        {
            return interval;
        }
        else if (position >= interval + 1)
        {
            return 1;
        }

        return position;
    }

    /**
     * Base indicator whose hooks do nothing; subclasses draw from dataSize and from the positions
     * the banner pushes in. As an inner class, it needs a BannerView instance to be created.
     */
    public class IndicatorView extends LinearLayout
    {
        protected int dataSize = 0, position = 0;
        public IndicatorView(Context context)
        {
            this(context, null);
        }

        public void setDataSize(int dataSize)
        {
            this.dataSize = dataSize;
        }

        protected void setPosition(int position)
        {
            this.position = position;
        }

        public IndicatorView(Context context, AttributeSet attrs)
        {
            this(context, attrs, 0);
        }

        public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr)
        {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Called on every pager scroll with the item index, not the pager position.
         */
        protected void onScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        protected void onStateChanged(int state)
        {

        }
    }

    protected IndicatorView indicator;

    public boolean isRunning()
    {
        return running;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Pauses auto-play while a finger is down and resumes it on release or cancel. The event
        // is still passed on, so the pager can scroll.
        switch(ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPlaying(true);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    protected void refreshData(int size)
    {
        // The pages are recreated first, then the indicator gets the new item count.
        adapter.notifyDataSetChanged();

        if (indicator != null)
        {
            indicator.setDataSize(size);
        }
    }

    protected void updateIndicator(int position)
    {
        if (indicator != null)
        {
            indicator.setPosition(position);
        }
    }

    /**
     * One manual step with the same wrap rule as the auto-play task, but nothing is rescheduled.
     */
    public void scrollToNext()
    {
        int position = viewPager.getCurrentItem() + 1;

        if (position >= adapter.getCount())
        {
            position = toAdapterPosition(position);

            viewPager.setCurrentItem(position, false);
        }
        else
        {
            viewPager.setCurrentItem(position);
        }
    }

    public IndicatorView getIndicator() {
        return indicator;
    }

    protected int getIntervalTime() {
        return intervalTime;
    }

    public FixedViewPager getViewPager() {
        return viewPager;
    }

    /**
     * A pending tick is always removed first, so repeated calls never leave two tick chains
     * posted. This method does not check attached; the tick checks it when it runs.
     */
    public void setPlaying(boolean playing)
    {
        removeCallbacks(autoPlayTask);

        running = playing && autoPlay && sources.size() > 1;

        if (running)
        {
            postDelayed(autoPlayTask, getIntervalTime());
        }
    }

    public <T extends BannerItem> void setData(@Nullable final List<T> sources, boolean refresh)
    {
        // Auto-play is stopped while the lists change and restarted at the end. A null list is
        // treated as empty.
        setPlaying(false);

        // Read before the adapter changes, so the old position can decide whether the pager stays
        // where it is.
        final int position = viewPager.getCurrentItem();

        this.sources.clear();
        // The holders belong to the old items, so they must be dropped before the pages are
        // recreated.
        this.holders.clear();

        final int size = sources != null ? sources.size() : 0;

        if (size != 0)
        {
            this.sources.addAll(sources);
        }

        refreshData(size);

        //重新刷新数据的时候，将位置移动到初始位置
        if (this.sources.size() > 1)
        {
            // Resets to page 1 when asked, when the old position was 0 or 1, or when it lies past
            // the last real page. For example, old page 3 with a new list of 2 items gives 3 > 2,
            // so it resets. Otherwise the pager keeps its page and the indicator is not updated
            // here.
            if (refresh || position <= initialPosition || position > this.sources.size())
            {
                viewPager.setCurrentItem(initialPosition, false);
                updateIndicator(getRealPosition(initialPosition));
            }
        }

        setPlaying(true);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Must be set before setPlaying, so the tick it schedules will act.
        this.attached = true;

        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Clearing this flag and removing the pending tick stops auto-play while detached;
        // onAttachedToWindow starts it again.
        this.attached = false;

        setPlaying(false);

        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        //当完全停下的时候，要去检查需不需要移动位置
        if(positionOffset == 0 && this.lastOffset != 0)
        {
            // Example with 3 items: settling on page 4 gives 1, and settling on page 0 gives 3.
            int adapterPosition = toAdapterPosition(position);

            //需要将位置移动到合理的边界值上
            if(position != adapterPosition)
            {
                // Resetting lastOffset to 0 before the jump means any scroll callback fired by the
                // jump does not see a settling scroll and jump again.
                this.lastOffset = positionOffset;

                viewPager.setCurrentItem(adapterPosition, false);
            }
        }

        this.lastOffset = positionOffset;

        if (indicator != null)
        {
            // The indicator gets the item index of the page at the left of the scroll, plus the
            // fractional offset toward the next page.
            indicator.onScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        updateIndicator(getRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Plays only while this view is VISIBLE; any other value pauses.
        boolean isVisible = visibility == View.VISIBLE;
        setPlaying(isVisible);
    }

    public void setAutoPlay(boolean autoPlay)
    {
        // Also starts or stops the ticks right away.
        this.autoPlay = autoPlay;

        setPlaying(autoPlay);
    }

    public void setIndicator(IndicatorView indicator, LayoutParams layoutParams)
    {
        this.indicator = indicator;
        // Added after the pager, so the FrameLayout draws it on top.
        addView(this.indicator, layoutParams);
    }

    public void setIntervalTime(int intervalTime)
    {
        this.intervalTime = intervalTime;
    }

    /**
     *  @param itemMargin 设置每个item距离屏幕两端的宽度 >=0
     */
    public void setMultiPagesMode(int itemMargin)
    {
        // The side margins narrow the pager so neighbouring pages show at both edges. Turning off
        // child clipping on the pager and on the banner lets those pages draw outside the pager,
        // and an offscreen limit of 4 keeps them created.
        FrameLayout.LayoutParams viewPagerContainerParams = (LayoutParams) viewPager.getLayoutParams();
        viewPagerContainerParams.leftMargin = itemMargin;
        viewPagerContainerParams.rightMargin = itemMargin;
        viewPager.setLayoutParams(viewPagerContainerParams);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setClipChildren(false);
        setClipChildren(false);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // The pager is built in code and reports its page changes to this view.
        viewPager = new FixedViewPager(context);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One banner entry: it gives the layout to inflate and builds the holder for that view.
     */
    public static abstract class BannerItem
    {
        public abstract int getLayoutId();

        public abstract BannerHolder createHolder(View view);
    }

    /**
     * Keeps a page view; bind records which item index the page shows, and subclasses extend it to
     * fill the view.
     */
    public static abstract class BannerHolder<K extends BannerItem>
    {
        protected View view;
        protected int position;

        public BannerHolder(View view, K source)
        {
            this.view = view;
        }

        public void bind(int position)
        {
            this.position = position;
        }
    }
}
