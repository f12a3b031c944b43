/*
 * A pager adapter that lays the pages of its sets end to end. Positions are mapped by walking the
 * sets in the order they were added, summing or subtracting each set's page count. A page's view
 * comes from its EmoticonData and is detached from any earlier parent before the pager adds it.
 */
package com.telrobex.library.emoticons.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telrobex.library.emoticons.data.EmoticonData;
import com.telrobex.library.emoticons.data.PageSetEntity;

import java.util.ArrayList;

/**
 * The pages of all page sets, one after another, for the emoticon pager.
 */
public class PageSetAdapter extends PagerAdapter {

    /**
     * The order of addition is the order in the pager; addPageSet skips null.
     */
    private final ArrayList<PageSetEntity> pageSetList = new ArrayList<>();

    public void addPageSet(PageSetEntity pageSet) {
        if (pageSet != null) {
            pageSetList.add(pageSet);
        }
    }

    /**
     * The live list, not a copy.
     */
    public ArrayList<PageSetEntity> getPageSetList() {
        return pageSetList;
    }

    /**
     * The pager position of a page set's first page.
     */
    public int getPageSetStartPosition(PageSetEntity pageSet) {
        // Sets are matched by identity. With sets of 3 and 2 pages, the second starts at 3. An
        // unknown set also gets 0, the same answer as the first set.
        int start = 0;
        for (PageSetEntity set : pageSetList) {
            if (set == pageSet) {
                return start;
            }
            start += set.getPageCount();
        }
        return 0;
    }

    /**
     * The page set a pager position falls in; null past the end.
     */
    public PageSetEntity getPageSetAt(int position) {
        // With sets of 3 and 2 pages, position 4 fails 4 < 3, drops to 1, and falls in the second
        // set.
        for (PageSetEntity set : pageSetList) {
            if (position < set.getPageCount()) {
                return set;
            }
            position -= set.getPageCount();
        }
        return null;
    }

    private EmoticonData getPageEntity(int position) {
        for (PageSetEntity set : pageSetList) {
            if (position < set.getPageCount()) {
                // The raw PageSetEntity gives back Object, so each page is cast to EmoticonData,
                // the bound on its page type.
                return (EmoticonData) set.getPageEntityList().get(position);
            }
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSetList) {
            count += set.getPageCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container, position);
        // The page may hand back a view it kept that is still attached elsewhere. Adding a view
        // that already has a parent throws.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the page keeps its root view, so it can be added again later.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's key object is its view.
        return view == object;
    }
}
