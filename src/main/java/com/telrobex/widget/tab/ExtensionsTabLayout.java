/*
 * Extends TabLayout so each added tab shows its own TextView. The TextView switches between a
 * selected and an unselected pixel size, and bold if enabled, as the selection changes. The tabs
 * also get extra margins before the first tab, between tabs and after the last. Sizes and margins
 * come from the TabLayoutExtensions attributes read in the three-argument constructor. Tab events
 * from TabLayout and page events from the ViewPager given to setupWithViewPager both go to one
 * Callback, a DefaultCallback unless replaced, which builds each tab's view in onTabAdded and
 * keeps the views by position for later restyling.
 */
package com.telrobex.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.dalrerio.xggj.R;

/**
 * 实现:
 * app:tabSpace="16dp"
 * app:tabStartSpace="16dp"
 * app:tabEndSpace="16dp"
 * app:tabUnselectedTextSize="16dp"
 * app:tabSelectedTextSize="20dp"
 * 要求:
 * 1.左右边距设定
 */
public class ExtensionsTabLayout extends TabLayout {

    /**
     * Text sizes in pixels, applied with COMPLEX_UNIT_PX; 10 is used when the attribute is absent.
     */
    private float unselectedTextSize = 10;
    private float selectedTextSize = 10;
    /**
     * Pixel margins: tabStartSpace goes before position 0, tabSpace before every later tab, and
     * tabEndSpace after position expectSize - 1.
     */
    private int tabSpace = 0;
    private int tabStartSpace = 0;
    private int tabEndSpace = 0;
    /**
     * Read only when a tab's TextView is created, so a change affects only tabs added afterward.
     */
    private int tabTextGravity = Gravity.CENTER;
    /**
     * Expected tab count, used to pick which position gets tabEndSpace; 0 turns off all margin
     * changes.
     */
    private int expectSize = 0;
    private boolean tabSelectedTextBold;
    private ViewPager viewPager;
    /**
     * Receives every forwarded tab and page event; when null, those events are dropped apart from
     * the tracking call in onTabSelected.
     */
    private Callback callback;
    private PagerSelectedListener pagerSelectedListener;

    public ExtensionsTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Formats with String.format and writes at debug level under the WidgetDebug tag.
     */
    public void log(String format, Object... args) {
        Log.d("WidgetDebug", String.format(format, args));
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // super.addTab runs first, so the tab's view already sits in the tab strip, with layout
        // params, when onTabAdded sets margins on it.
        super.addTab(tab, position, setSelected);
        if (callback != null) {
            callback.onTabAdded(tab, position, setSelected);
        }
    }

    /**
     * 更换监听
     */
    public void setCallback(Callback callback) {
        // Replacing the callback also drops the DefaultCallback's styling; passing null stops all
        // forwarding, including to the PagerSelectedListener.
        this.callback = callback;
    }

    /**
     * 设定参考数量(最后一个tab使用右边距tabEndSpace)
     *
     * @param expectSize expectSize
     */
    public void setExpectSize(int expectSize) {
        // Must be set before tabs are added, since margins are applied only in onTabAdded; e.g.
        // with 3, positions 0, 1 and 2 get left margins tabStartSpace, tabSpace and tabSpace, and
        // only position 2 gets tabEndSpace on the right.
        this.expectSize = expectSize;
    }

    public interface PagerSelectedListener {
        void onPagerSelected(int position);
    }

    public void setOnPagerSelected(PagerSelectedListener pagerSelectedListener) {
        // Called from onPageSelected before the callback, and only while a callback is set.
        this.pagerSelectedListener = pagerSelectedListener;
    }

    public void setTabTextGravity(int gravity) {
        this.tabTextGravity = gravity;
    }

    /**
     * @param viewPager        pager
     * @param recreateAdapters create new tabs
     */
    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean recreateAdapters) {
        // The super call links tabs and pager; then the page listener moves from the previous
        // pager, if any, to the new one, so events come only from the current pager. Passing null
        // only detaches it.
        super.setupWithViewPager(viewPager, recreateAdapters);
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public ExtensionsTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtensionsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the extension attributes; recycle follows all the reads and the TypedArray is not
        // touched after it.
        TypedArray tab = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutExtensions);
        tabSpace = tab.getDimensionPixelSize(R.styleable.TabLayoutExtensions_tabSpace, 0);
        tabStartSpace = tab.getDimensionPixelSize(R.styleable.TabLayoutExtensions_tabStartSpace, 0);
        tabEndSpace = tab.getDimensionPixelSize(R.styleable.TabLayoutExtensions_tabEndSpace, 0);
        unselectedTextSize = tab.getDimensionPixelSize(R.styleable.TabLayoutExtensions_tabUnselectedTextSize, 10);
        selectedTextSize = tab.getDimensionPixelSize(R.styleable.TabLayoutExtensions_tabSelectedTextSize, 10);
        tabSelectedTextBold = tab.getBoolean(R.styleable.TabLayoutExtensions_tabSelectedTextBold, false);
        tab.recycle();
        // Registering tabSelectedListener routes TabLayout's selection events to the callback;
        // setTabRippleColor(null) removes the press ripple.
        addOnTabSelectedListener(tabSelectedListener);
        setCallback(new DefaultCallback());
        setTabRippleColor(null);
    }

    private OnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(Tab tab) {
            if (callback == null) {
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                return;
            }
            callback.onTabSelected(tab);
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(Tab tab) {
            if (callback == null) return;
            callback.onTabUnselected(tab);
        }

        @Override
        public void onTabReselected(Tab tab) {
            if (callback == null) return;
            callback.onTabReselected(tab);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (callback == null) return;
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // With no callback the PagerSelectedListener is skipped too.
            if (callback == null) return;
            if (pagerSelectedListener != null) {
                pagerSelectedListener.onPagerSelected(position);
            }
            callback.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (callback == null) return;
            callback.onPageScrollStateChanged(state);
        }
    };

    /**
     * Builds and restyles the tab TextViews, keyed by the position each tab had when added, so
     * restyling finds a view only under that same position.
     */
    private class DefaultCallback implements ExtensionsTabLayout.Callback {

        private final SparseArray<TextView> textViews = new SparseArray<>();

        @Override
        public void onTabAdded(Tab tab, int position, boolean selected) {
            // The view copies the tab's text and the layout's tab text colors and stays on one
            // line with an end ellipsis. It starts at the selected size when added selected, e.g.
            // a selectedTextSize of 20 px rather than 10.
            final TextView textView = new TextView(getContext());
            textView.setGravity(tabTextGravity);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(tab.getText());

            textView.setTextColor(getTabTextColors());
            final float textSize = selected ? selectedTextSize : unselectedTextSize;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (selected && tabSelectedTextBold) textView.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setCustomView(textView);
            // Margins are set on the tab's container, which is the view's parent after
            // setCustomView. They are skipped when expectSize is 0, when the parent is not a
            // LinearLayout, or when it has no layout params.
            if (expectSize > 0) {
                ViewParent parent = textView.getParent();
                if (parent instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) parent;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    if (params != null) {
                        params.leftMargin = position == 0 ? tabStartSpace : tabSpace;
                        params.rightMargin = position == expectSize - 1 ? tabEndSpace : 0;
                        layout.setLayoutParams(params);
                    }
                }
            }
            textViews.put(position, textView);
        }

        private void log(String format, Object... args) {
        }

        @Override
        public void onTabSelected(Tab tab) {
            log("onTabSelected %s tab[%s]:%s", tabSelectedTextBold, tab.getPosition(), tab.getText());
            // A null entry, for a position never added, leaves nothing to restyle.
            TextView textView = textViews.get(tab.getPosition());
            if (textView != null) {
                if (tabSelectedTextBold) textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
            log("onTabUnselected %s tab[%s]:%s", tabSelectedTextBold, tab.getPosition(), tab.getText());
            TextView textView = textViews.get(tab.getPosition());
            if (textView != null) {
                // Bold is reverted only when bold selection is enabled, mirroring onTabSelected.
                if (tabSelectedTextBold) textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            }

        }

        @Override
        public void onTabReselected(Tab tab) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * One listener for tab selection, page changes and tab additions, so a single object can
     * restyle tabs and follow the pager.
     */
    public interface Callback extends TabLayout.OnTabSelectedListener,
            ViewPager.OnPageChangeListener {

        /**
         * Called after each tab is added, with its insert position and whether it was added
         * selected.
         */
        public void onTabAdded(Tab tab, int position, boolean selected);
    }
}
