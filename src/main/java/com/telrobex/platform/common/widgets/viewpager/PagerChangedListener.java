/*
 * Gives onPageScrolled and onPageScrollStateChanged empty bodies, so subclasses only need to
 * implement onPageSelected.
 */
package com.telrobex.platform.common.widgets.viewpager;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerChangedListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
