/*
 * Abstract page-change listener with empty onPageScrolled and onPageScrollStateChanged, so
 * subclasses need implement only onPageSelected.
 */
package com.telrobex.widget.viewpager;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerChangedListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
