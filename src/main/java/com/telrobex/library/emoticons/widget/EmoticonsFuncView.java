/*
 * A ViewPager over a PageSetAdapter. Each selected position is mapped to its set and to the page
 * within the set. The listener hears onPageSetChanged and onPageScrolled only when the set differs
 * from the last one reported, and onPageSelected every time. setAdapter clears the last set and
 * reports the current page straight away.
 */
package com.telrobex.library.emoticons.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.telrobex.library.emoticons.adpater.PageSetAdapter;
import com.telrobex.library.emoticons.data.PageSetEntity;

/**
 * The emoticon pager. It tells its listener the page set that is showing and the page within it.
 */
public class EmoticonsFuncView extends ViewPager {

    /**
     * onPageSetChanged when another set comes up, then onPageScrolled with the set's page count;
     * onPageSelected for every page shown.
     */
    public interface IndicatorListener {
        void onPageSelected(int position, PageSetEntity pageSetEntity);

        void onPageSetChanged(PageSetEntity pageSetEntity);

        void onPageScrolled(int position, int pageSize, PageSetEntity pageSetEntity);
    }

    private PageSetAdapter pageSetAdapter;
    private IndicatorListener indicatorListener;
    /**
     * The set last reported, used to tell a new set from the same one.
     */
    private PageSetEntity currentPageSet;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached once here, so every later page change goes through checkPageChange.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
            }
        });
    }

    public void setOnIndicatorListener(IndicatorListener listener) {
        this.indicatorListener = listener;
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        this.pageSetAdapter = adapter;
        // Cleared so that the new adapter's first set is always reported as a change.
        currentPageSet = null;
        // An empty adapter reports nothing.
        if (adapter.getCount() > 0) {
            // Reports the starting page at once, instead of waiting for the first page change.
            checkPageChange(getCurrentItem());
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSet) {
        if (pageSetAdapter != null && pageSet != null) {
            // Jumps to the set's first page; a set not in the adapter sends the pager to position
            // 0.
            setCurrentItem(pageSetAdapter.getPageSetStartPosition(pageSet));
        }
    }

    private void checkPageChange(int position) {
        PageSetEntity pageSet = pageSetAdapter != null ? pageSetAdapter.getPageSetAt(position) : null;
        // Nothing happens past the last page, or while no listener is set; currentPageSet is left
        // as it was.
        if (pageSet == null || indicatorListener == null) {
            return;
        }
        // With sets of 3 and 2 pages, position 4 starts its set at 3, giving a page of 1 within
        // the set.
        int inSet = position - pageSetAdapter.getPageSetStartPosition(pageSet);
        if (pageSet != currentPageSet) {
            currentPageSet = pageSet;
            indicatorListener.onPageSetChanged(pageSet);
            // The page count goes out only on a change of set, together with the page within the
            // set.
            indicatorListener.onPageScrolled(inSet, pageSet.getPageCount(), pageSet);
        }
        indicatorListener.onPageSelected(inSet, pageSet);
    }
}
