/*
 * A ViewPager that adds only the constructors for code and XML, so it behaves exactly as ViewPager
 * does.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The outer pager of a page whose tabs hold their own scrolling content (the stock-picking tabs).
 */
public class ParentViewPager extends ViewPager {

    public ParentViewPager(Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when the pager is inflated from a layout.
     */
    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
