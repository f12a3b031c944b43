/*
 * ViewPager that pages in a loop. With two or more real pages the adapter is wrapped to add one
 * extra page at each end, showing the last and the first real page. When a scroll comes to rest on
 * an extra page, the pager jumps without animation to the same real page. Callers work in real
 * indexes: setCurrentItem converts to virtual positions, getCurrentItem converts back, and added
 * listeners are wrapped to receive real positions.
 */
package com.telrobex.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class LoopViewPager extends ViewPager {

    private LoopPagerAdapterWrapper wrapperAdapter;
    private int lastPosition = -1;
    /**
     * Offset from the previous onPageScrolled call; a scroll has just come to rest when this was
     * non-zero and the new offset is 0.
     */
    private float lastOffset = 0f;
    /**
     * True while the base pager pages by a key or an accessibility action, which pass virtual
     * positions to setCurrentItem.
     */
    private boolean pagingItself;

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Shows the wrapped adapter's pages at virtual positions: with three real pages, virtual 0 to
     * 4 map to real 2, 0, 1, 2, 0.
     */
    private static class LoopPagerAdapterWrapper extends PagerAdapter {

        private PagerAdapter adapter;

        public LoopPagerAdapterWrapper(PagerAdapter adapter) {
            this.adapter = adapter;
            // When the wrapped adapter changes, this wrapper notifies its own observers, including
            // the pager.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    LoopPagerAdapterWrapper.super.notifyDataSetChanged();
                }
            });
        }

        public int getRealCount() {
            return adapter.getCount();
        }

        /**
         * 将包含首尾附加项的虚拟位置转换为真实位置
         */
        public int toRealPosition(int position) {
            int realCount = getRealCount();
            if (realCount == 0) return 0;
            // Virtual 0 gives (0 - 1) % 3 = -1, raised to 2, the last real page; virtual 4 gives 3
            // % 3 = 0.
            int realPosition = (position - 1) % realCount;
            if (realPosition < 0) realPosition += realCount;
            return realPosition;
        }

        public int toVirtualPosition(int position) {
            // Real index to virtual: adds one for the leading extra page, e.g. real 0 becomes
            // virtual 1 with three real pages; unchanged with one page or none.
            return getRealCount() > 1 ? position + 1 : position;
        }

        @Override
        public int getCount() {
            // Adds the two extra pages only when there are at least two real pages; e.g. 3 real
            // pages give 5.
            return adapter.getCount() <= 1 ? adapter.getCount() : adapter.getCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are created and destroyed under the real index, so the wrapped adapter never
            // sees a virtual position.
            return adapter.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The wrapped adapter's observer notifies this one in turn.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 这里使用装饰者设计,回调给原监听器的是真实位置
     */
    private class OnPageChangeListenerWrapper implements ViewPager.OnPageChangeListener {

        ViewPager.OnPageChangeListener listener;

        OnPageChangeListenerWrapper(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            listener.onPageScrolled(wrapperAdapter.toRealPosition(position), positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(wrapperAdapter.toRealPosition(position));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof OnPageChangeListenerWrapper && ((OnPageChangeListenerWrapper) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 滑动停在首尾附加项时跳转到对应的真实项
     */
    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (wrapperAdapter == null) return;
        // On the call where a scroll comes to rest on an extra page, e.g. virtual 4 of 5, real 0
        // is found and the pager moves to it, virtual 1, without animation. The move is posted, so
        // it runs after this scroll callback returns.
        if (offset == 0f && lastOffset != 0f) {
            if (isBoundaryPosition(position)) {
                final int playPosition = wrapperAdapter.toRealPosition(position);
                post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        setCurrentItem(playPosition, false);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
        lastOffset = offset;
    }

    /**
     * True for the first and last virtual positions, the extra pages when there are two or more
     * real pages.
     */
    private boolean isBoundaryPosition(int position) {
        return position == 0 || position == wrapperAdapter.getCount() - 1;
    }

    /**
     * Converts a real index to the base pager's position through toVirtualPosition, e.g. 0 becomes
     * 1 with three real pages; returns 0 when no adapter is set.
     */
    public int toRealPosition(int position) {
        if (wrapperAdapter == null) return 0;
        return wrapperAdapter.toVirtualPosition(position);
    }

    /**
     * Returns the base pager's virtual position unconverted, e.g. 1 while real page 0 shows with
     * three real pages.
     */
    public int getRealCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Listeners are wrapped, so they receive real positions; removeOnPageChangeListener finds
        // the wrapper by the original object.
        super.addOnPageChangeListener(new OnPageChangeListenerWrapper(listener));
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // A wrapper equals another of the same listener, so this removes the one added.
        super.removeOnPageChangeListener(new OnPageChangeListenerWrapper(listener));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Each call wraps the new adapter, then selects real page 0, which is virtual 1 when there
        // are two or more real pages.
        wrapperAdapter = new LoopPagerAdapterWrapper(adapter);
        super.setAdapter(wrapperAdapter);
        setCurrentItem(0, false);   //默认取0
    }

    /**
     * 重置使用
     */
    public void reset() {
        // Notifying the wrapped adapter reaches this wrapper through its observer; then the pager
        // returns to real page 0.
        wrapperAdapter.notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    public void next() {
        // Moves one real page ahead with animation. From the last of three real pages (virtual 3)
        // it goes to virtual 4, the trailing extra page, and onPageScrolled then jumps to real 0.
        setCurrentItem(getCurrentItem() + 1, true);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the adapter passed to setAdapter, not the wrapper.
        return wrapperAdapter.adapter;
    }

    /**
     * Takes a real index; the base pager's own paging passes a virtual position, taken as it is.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(pagingItself ? item : wrapperAdapter.toVirtualPosition(item), smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        // The flag makes setCurrentItem pass the base pager's virtual positions through unchanged.
        // The finally block clears it even if the call throws, so calls from outside are converted
        // again.
        pagingItself = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            pagingItself = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, @Nullable Bundle arguments) {
        pagingItself = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            pagingItself = false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public int getCurrentItem() {
        // Converts the base pager's virtual position to a real index, e.g. virtual 4 of 5 becomes
        // 0.
        return wrapperAdapter.toRealPosition(super.getCurrentItem());
    }
}
