/*
 * Base pager indicator that only records the page count and current index. onPageSelected and
 * onPageScrolled are empty hooks for subclasses.
 */
package com.telrobex.widget.viewpager.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IndicatorView extends LinearLayout {
    protected int count = 0;
    protected int currentIndex = 0;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 供子类实现
    protected void onPageSelected(int position) {
    }

    // 供子类实现
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void setCount(int count) {
        // BannerView passes the data count here, not the padded pager count.
        this.count = count;
    }

    protected void setCurrentIndex(int position) {
        // Receives indices already mapped from pager positions, so it always stays within the data
        // count.
        this.currentIndex = position;
    }
}
