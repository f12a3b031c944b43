package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A bare View subclass whose only state is a ViewPager page-change listener, stored by
 * setViewPager in place of any earlier one.
 */
public class IndexIndicator extends View {

    private ViewPager.OnPageChangeListener pageChangeListener;

    public IndexIndicator(Context context) {
        super(context);
    }

    public void setViewPager(ViewPager.OnPageChangeListener viewPager) {
        this.pageChangeListener = viewPager;
    }
}
