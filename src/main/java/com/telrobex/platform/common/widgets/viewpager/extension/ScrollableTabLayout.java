/*
 * A TabLayout whose tab labels grow and shrink as the pager scrolls. setupWithViewPager replaces
 * each tab's view with a plain TextView that copies its text and text colors, keeps those views in
 * tab order, and registers this layout as a page listener. onPageScrolled then resizes the tab at
 * the scroll position and the tab after it.
 */
package com.telrobex.platform.common.widgets.viewpager.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ScrollableTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {

    /**
     * Text sizes are in pixels, because they are applied with COMPLEX_UNIT_PX.
     */
    private float minTextSize = 10;
    private float maxTextSize = 30;

    private final List<TextView> tabTextViews = new ArrayList<>();

    public ScrollableTabLayout(Context context) {
        super(context);
    }

    public ScrollableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(position >= tabTextViews.size()) {
            return;
        }
        // Linear interpolation: with sizes 10 and 30 and an offset of 0.25, diff is 5, so the
        // current tab gets 25 px and the next tab 15 px.
        float diff = (maxTextSize - minTextSize) * positionOffset;
        tabTextViews.get(position).setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize - diff);
        // The last tab has no next tab to grow.
        if((position + 1) >= tabTextViews.size()) {
            return;
        }
        tabTextViews.get(position + 1).setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize + diff);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    public void setTextSize(float min, float max) {
        minTextSize = min;
        maxTextSize = max;
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // Rebuilt on each setup so that it matches the tabs the superclass has just created from
        // the pager.
        tabTextViews.clear();
        for (int i = 0, max = getTabCount(); i < max; i++) {
            Tab tab = getTabAt(i);
            TextView textView = new TextView(getContext());
            tabTextViews.add(textView);
            textView.setText(tab.getText());
            textView.setTextColor(getTabTextColors());
            tab.setCustomView(textView);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }
}
