/*
 * Makes a ViewPager wrap around. LoopPagerAdapter shows a copy of the last page before the first
 * and a copy of the first after the last, so 3 pages become 5 loop positions. Callers use real
 * indexes, and setCurrentItem, getCurrentItem and the wrapped page listeners convert between real
 * and loop positions. When a scroll settles on either copy, onPageScrolled posts a jump without
 * animation to the matching real page. pagingItself lets the base pager's own key and
 * accessibility paging pass loop positions through unchanged.
 */
package com.telrobex.platform.common.widgets.viewpager;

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

    private LoopPagerAdapter loopAdapter;

    private int lastPosition = -1;

    /**
     * The offset from the previous onPageScrolled call, used to detect the moment a scroll settles
     * at 0.
     */
    private float lastOffset = 0;

    /**
     * True while the base pager pages by a key or an accessibility action, which pass loop
     * positions to setCurrentItem.
     */
    private boolean pagingItself;

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isLoopEdge(int position) {
        // Loop positions 0 and count-1 hold the copies; with 3 pages these are 0 and 4.
        return position == 0 || position == loopAdapter.getCount() - 1;
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Listeners get real positions; removeOnPageChangeListener finds the wrapper by the
        // original listener.
        super.addOnPageChangeListener(new LoopPageChangeListener(listener));
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // A wrapper equals another of the same listener, so this removes the one added.
        super.removeOnPageChangeListener(new LoopPageChangeListener(listener));
    }

    public int toLoopPosition(int position) {
        if (loopAdapter == null) {
            return 0;
        } else {
            return loopAdapter.toLoopPosition(position);
        }
    }

    public void refresh() {
        loopAdapter.notifyDataSetChanged();
        // Returns to real page 0, which is loop 1 when there is more than one page.
        setCurrentItem(0, false);
    }

    public void scrollToNext() {
        // From the last real page this targets index count, which maps to the trailing copy. With
        // 3 pages, real 2 plus 1 gives loop 4, and onPageScrolled then jumps to real 0.
        setCurrentItem(getCurrentItem() + 1, true);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The base pager gets the wrapper, while getAdapter still returns the adapter passed in.
        super.setAdapter(loopAdapter = new LoopPagerAdapter(adapter));
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter.adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Item is a real index; with 3 pages, real 0 maps to loop 1. The base pager's own paging
        // passes a loop position, which is taken as it is.
        super.setCurrentItem(pagingItself ? item : loopAdapter.toLoopPosition(item), smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        pagingItself = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            // The finally block clears the flag even if paging throws, so later calls are
            // converted again.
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
    public int getCurrentItem() {
        // On a copy this returns the page it duplicates; with 3 pages, loop 4 gives 0.
        return loopAdapter.toRealPosition(super.getCurrentItem());
    }

    public int getRealCurrentItem() {
        // Returns the base pager's own index, which counts the leading copy.
        return super.getCurrentItem();
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        if (loopAdapter == null) {
            return;
        }

        // This fires once per settle, when the offset has just returned to 0 from a non-zero value
        // on a copy.
        if (positionOffset == 0 && lastOffset != 0 && isLoopEdge(position)) {
            final int playPosition = loopAdapter.toRealPosition(position);

            // Posting runs the jump after this scroll callback returns. setCurrentItem maps the
            // real position back into the range 1 to n.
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

        // The offset is recorded after the check so the next call compares against it.
        lastOffset = positionOffset;
    }

    private class LoopPageChangeListener implements OnPageChangeListener {

        OnPageChangeListener delegate;

        LoopPageChangeListener(OnPageChangeListener listener) {
            delegate = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The wrapped listener sees real pages, and a scroll over a copy reports the page it
            // duplicates.
            delegate.onPageScrolled(loopAdapter.toRealPosition(position), positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            delegate.onPageSelected(loopAdapter.toRealPosition(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            delegate.onPageScrollStateChanged(state);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LoopPageChangeListener && ((LoopPageChangeListener) other).delegate == delegate;
        }

        @Override
        public int hashCode() {
            // The identity hash matches the == comparison in equals, so equal wrappers hash alike.
            return System.identityHashCode(delegate);
        }
    }

    private static class LoopPagerAdapter extends PagerAdapter {

        private PagerAdapter adapter;

        public LoopPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            // Changes in the wrapped adapter reach this adapter's observers, the pager among them.
            // Calling super skips the override below, which would send the notice back to the
            // wrapped adapter and recurse.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    LoopPagerAdapter.super.notifyDataSetChanged();
                }
            });
        }

        public int getRealCount() {
            return adapter.getCount();
        }

        public int toRealPosition(int loopPosition) {
            int realCount = getRealCount();

            if (realCount == 0) {
                // With no pages every position maps to 0, which also avoids a remainder by zero.
                return 0;
            }

            // Loop 1 is real 0. Java's % keeps the sign, so loop 0 with 3 pages gives -1, which is
            // corrected to 2 below.
            int offset = (loopPosition - 1) % realCount;

            if (offset < 0) {
                offset += realCount;
            }

            return offset;
        }

        public int toLoopPosition(int position) {
            // With one page or none there are no copies, so positions stay as they are.
            return getRealCount() > 1 ? position + 1 : position;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public int getCount() {
            // With one page or none there are no copies; otherwise n pages become n+2.
            return adapter.getCount() <= 1 ? adapter.getCount() : adapter.getCount() + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A copy and the page it duplicates ask the wrapped adapter for the same real index,
            // so loops 1 and 4 both create real 0.
            return adapter.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Notifies the wrapped adapter, whose observer then notifies this one, so both
            // recompute their counts.
            adapter.notifyDataSetChanged();
        }
    }
}
