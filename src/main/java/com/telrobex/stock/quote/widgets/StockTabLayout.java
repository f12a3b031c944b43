/*
 * Builds a two-tier tab bar for chart periods and routes each tab selection to a ViewPager, a
 * ViewPager2 or a fragment container. setExpand puts the five base tabs in one grid row. When
 * expanded, the six K-line periods join that row; otherwise they go into a horizontal list that
 * the more label toggles. Every tab shares one selection callback, which stores selectedPosition,
 * rebinds both lists, updates the more label and then calls the installed OnTabChangeListener. One
 * of the setup methods installs that listener, and setupWithFragments needs setFragmentManager to
 * be called first.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteResources.Id;
import com.telrobex.stock.quote.QuoteResources.LayoutRes;
import com.telrobex.stock.quote.QuoteResources.StringRes;
import com.telrobex.stock.quote.charts.ChartFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class StockTabLayout extends LinearLayout implements BaseFragment.FragmentFactory {

    /**
     * Tabs shown in the fixed grid: the five base tabs, plus the six period tabs when expanded.
     * Its size is the boundary the selection callback uses to tell grid positions from
     * dynamic-list positions.
     */
    private final List<RecyclerItem> tabItems = new ArrayList<>();

    /**
     * Receives the selected position. It is set by one of the setup methods and stays null until
     * then, so a click only updates the tab bar.
     */
    private OnTabChangeListener tabChangeListener;

    private RecyclerView fixedRecycler;
    private RecyclerView dynamicRecycler;
    private TextView moreText;
    private View moreView;

    /**
     * Last mode passed to setExpand. While the fixed list is non-empty, it lets a repeat call with
     * the same mode skip the rebuild.
     */
    private boolean expanded = false;
    /**
     * Remembers whether the period list was opened through the more label, so a collapsed rebuild
     * restores that state.
     */
    private boolean dynamicVisible = false;

    private final RecyclerAdapter fixedAdapter = new RecyclerAdapter();
    private final RecyclerAdapter dynamicAdapter = new RecyclerAdapter();

    /**
     * Global tab position: 0-4 for the base tabs and 5-10 for the periods in either mode. Both
     * holders compare it with each item's index to mark the selection.
     */
    private int selectedPosition = 0;
    private FragmentManager fragmentManager;

    /**
     * Period labels in tab order; entry i becomes tab position 5 + i.
     */
    private final int[] kPeriodResIds = new int[]{
            StringRes.stock_chart_k_minute60,
            StringRes.stock_chart_k_minute30,
            StringRes.stock_chart_k_minute15,
            StringRes.stock_chart_k_minute5,
            StringRes.stock_chart_k_minute1,
            StringRes.stock_chart_k_year
    };

    public StockTabLayout(Context context) {
        this(context, null);
    }

    public StockTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view and wires both lists. The period list scrolls
     * horizontally, while the fixed list gets its grid manager in setExpand, because its column
     * count depends on the number of tabs.
     */
    private void initViews(Context context) {
        inflate(context, LayoutRes.stock_quote_tab_layout, this);
        moreView = findViewById(Id.viewMore);
        moreText = (TextView) findViewById(Id.textMore);
        // 工作日、工作周、工作月、工作分时固定显示，其余的显示更多里面
        moreText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Toggles the period list and stores the result in dynamicVisible, so
                // setExpand(false) can restore it.
                dynamicRecycler.setVisibility(dynamicRecycler.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                dynamicVisible = (dynamicRecycler.getVisibility() == View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        fixedRecycler = (RecyclerView) findViewById(Id.fixedRecycler);
        fixedRecycler.setAdapter(fixedAdapter);
        dynamicRecycler = (RecyclerView) findViewById(Id.dynamicRecycler);
        dynamicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dynamicRecycler.setAdapter(dynamicAdapter);
    }

    private void logDebug(String format, Object... args) {
        Log.d("QD", String.format(format, args));
    }

    /**
     * Looks up a fragment by the tag given in setupWithFragments, which is its key as a decimal
     * string. Returns null when there is no fragment manager or no matching tag.
     */
    @Override
    public Fragment create(long key) {
        return fragmentManager != null ?
                fragmentManager.findFragmentByTag(String.valueOf(key)) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebuilds both tab lists for the given mode.
     */
    public void setExpand(boolean expand) {
        logDebug("setExpand %s -> %s", expanded, expand, fixedAdapter.isEmpty());

        // The first call always builds, because the fixed adapter is still empty.
        if (expanded == expand && !fixedAdapter.isEmpty()) return;

        expanded = expand;

        // Shared by every tab. Positions below tabItems.size() are grid tabs and reset the more
        // label. Higher positions index into the dynamic adapter: collapsed with position 7, item
        // 7 - 5 = 2 is shown bold on the more label.
        OnTabSelectedListener onSelect = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, String name) {
                logDebug("onClick position=%s name=%s itemList=%s", position, name, tabItems.size());
                selectedPosition = position;

                // A negative position skips the UI refresh but is still forwarded to the listener.
                if (selectedPosition >= 0) {
                    fixedAdapter.notifyDataSetChanged();
                    dynamicAdapter.notifyDataSetChanged();

                    if (selectedPosition < tabItems.size()) {
                        moreText.setText(StringRes.stock_chart_k_more);
                        moreText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        moreText.setSelected(false);
                        moreView.setVisibility(View.GONE);
                    } else {
                        FixedTabItem item = (FixedTabItem) dynamicAdapter.getItem(selectedPosition - tabItems.size());
                        moreText.setText(item.getData());
                        moreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        moreText.setSelected(true);
                        // The marker beside the more label shows only while the label itself is
                        // visible.
                        moreView.setVisibility(moreText.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    }
                }
                if (tabChangeListener != null) {
                    tabChangeListener.selectTab(position, false);
                }
            }
        };

        tabItems.clear();
        tabItems.add(new TabItem(getResources().getString(StringRes.stock_chart_time), tabItems.size(), onSelect));
        tabItems.add(new TabItem(getResources().getString(StringRes.stock_chart_k_day), tabItems.size(), onSelect));
        tabItems.add(new TabItem(getResources().getString(StringRes.stock_chart_k_week), tabItems.size(), onSelect));
        tabItems.add(new TabItem(getResources().getString(StringRes.stock_chart_k_month), tabItems.size(), onSelect));
        tabItems.add(new TabItem(getResources().getString(StringRes.stock_chart_times), tabItems.size(), onSelect));
        // The five base tabs are in place; period tabs start at this position.
        int first = tabItems.size();

        if (expanded) {
            for (int i = 0; i < kPeriodResIds.length; i++) {
                int index = tabItems.size();
                // index - first equals i, so the periods keep their array order at positions 5-10.
                tabItems.add(new TabItem(getResources().getString(kPeriodResIds[index - first]), index, onSelect));
            }
            // In expanded mode all periods sit in the grid, so the more label, its marker and the
            // period list are hidden.
            moreText.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
            dynamicRecycler.setVisibility(View.GONE);
        } else {
            List<RecyclerItem> itemList = new ArrayList<>();
            for (int i = 0; i < kPeriodResIds.length; i++) {
                // tabItems still holds only the five base tabs here, so index runs 5-10, the same
                // positions used in expanded mode.
                int index = tabItems.size() + i;
                // A period that is already selected is shown on the more label; for example,
                // selectedPosition 6 shows the minute30 label in bold.
                if (selectedPosition == index) {
                    moreText.setText(kPeriodResIds[i]);
                    moreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    moreText.setSelected(true);
                }
                itemList.add(new FixedTabItem(getResources().getString(kPeriodResIds[i]), index, onSelect));
            }
            moreText.setVisibility(View.VISIBLE);
            // The marker under the more label shows only when the selection is a period tab.
            moreView.setVisibility(selectedPosition >= tabItems.size() ? View.VISIBLE : View.GONE);
            dynamicRecycler.setVisibility(dynamicVisible ? View.VISIBLE : View.GONE);
            dynamicAdapter.setItems(itemList);
        }
        // One row with a column per tab: 5 columns collapsed, 11 expanded.
        fixedRecycler.setLayoutManager(new GridLayoutManager(getContext(), tabItems.size()));
        fixedAdapter.setItems(tabItems);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Starts on the first tab.
     */
    public void setupWithFragments(int containerId, List<ChartFragment> fragmentList, OnTabSelectedListener selectListener) {
        this.selectedPosition = 0;
        setupWithFragments(containerId, fragmentList, selectedPosition, selectListener);
    }

    /**
     * Adopts the pager's current page as the selection and forwards tab clicks to it without
     * smooth scrolling. Only the field is set here, so the lists show the new selection after the
     * next rebind.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        this.selectedPosition = viewPager.getCurrentItem();
        this.tabChangeListener = new OnTabChangeListener() {
            @Override
            public void selectTab(int position, boolean smooth) {
                viewPager.setCurrentItem(position, smooth);
            }
        };
    }

    /**
     * Same wiring as setupWithViewPager, for a ViewPager2.
     */
    public void setupWithViewPager2(final ViewPager2 viewPager) {
        this.selectedPosition = viewPager.getCurrentItem();
        this.tabChangeListener = new OnTabChangeListener() {
            @Override
            public void selectTab(int position, boolean smooth) {
                viewPager.setCurrentItem(position, smooth);
            }
        };
    }

    /**
     * Stores the selection even without a fragment manager, but then installs no listener, so
     * setFragmentManager has to come first.
     */
    public void setupWithFragments(final int containerId, final List<ChartFragment> fragmentList, int selectedPosition, OnTabSelectedListener selectListener) {
        this.selectedPosition = selectedPosition;

        if (fragmentManager == null) return;

        // Swaps the fragment at the clicked position into containerId and tags it with its key, so
        // create(long) can find it. Positions outside fragmentList are ignored, and each fragment
        // is cast to BaseFragment for its key and title.
        this.tabChangeListener = new OnTabChangeListener() {
            @Override
            public void selectTab(int position, boolean smooth) {
                if (fragmentManager == null) return;
                if (position < 0 || position >= fragmentList.size()) return;
                Fragment fragment = fragmentList.get(position);
                if (fragment != null) {
                    fragmentManager.beginTransaction()
                            .replace(containerId, fragment, String.valueOf(((BaseFragment) fragment).getKey()))
                            .commit();
                    if (selectListener != null) {
                        selectListener.onTabSelected(position, ((BaseFragment) fragment).getTitle());
                    }
                }
            }
        };
        // Shows the initial fragment at once.
        tabChangeListener.selectTab(selectedPosition, false);
    }

    /**
     * Tab clicks pass null as the text; setupWithFragments passes the fragment's title.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int pos, String text);
    }

    /**
     * index is the global tab position compared with selectedPosition; callback is the shared
     * selection handler from setExpand.
     */
    private abstract class BaseTabItem extends RecyclerItem<String> {

        int index = 0;
        OnTabSelectedListener callback;

        public BaseTabItem(String data, int index, OnTabSelectedListener callback) {
            super(data);
            this.index = index;
            this.callback = callback;
        }
    }

    private class TabItem extends BaseTabItem {

        public TabItem(String data, int index, OnTabSelectedListener callback) {
            super(data, index, callback);
        }

        @Override
        public int getLayout() {
            return LayoutRes.stock_quote_tab_item;
        }

        @Override
        protected RecyclerHolder<TabItem> buildViewHolder(View itemView) {
            return new TabHolder(itemView);
        }
    }

    /**
     * Period tab in the horizontal list; the selection callback reads its text for the more label.
     */
    public class FixedTabItem extends BaseTabItem {

        public FixedTabItem(String data, int index, OnTabSelectedListener callback) {
            super(data, index, callback);
        }

        @Override
        protected RecyclerHolder<FixedTabItem> buildViewHolder(View itemView) {
            return new FixedTabHolder(itemView);
        }

        @Override
        public int getLayout() {
            return LayoutRes.stock_quote_tab_item_dynamic;
        }
    }

    private class TabHolder extends RecyclerHolder<TabItem> {

        TextView nameView;
        View divider;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(Id.tv_name);
            divider = itemView.findViewById(Id.view_div);
        }

        @Override
        public void bindData(int position, TabItem item) {
            // Null text returns before the text, selection state or click handler is bound.
            if (item.getData() == null) return;

            nameView.setText(item.getData());
            // The selected tab is shown in bold with its divider visible.
            nameView.setSelected(selectedPosition == item.index);
            nameView.setTypeface(nameView.isSelected() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            divider.setVisibility(nameView.isSelected() ? View.VISIBLE : View.GONE);

            // Clicks report the item's global index, not its adapter position.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (item.callback != null) {
                        item.callback.onTabSelected(item.index, null);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    private class FixedTabHolder extends RecyclerHolder<FixedTabItem> {

        TextView nameView;

        public FixedTabHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(Id.tv_name);
        }

        @Override
        public void bindData(int position, FixedTabItem item) {
            if (item.getData() == null) return;

            nameView.setText(item.getData());
            nameView.setSelected(selectedPosition == item.index);
            nameView.setTypeface(nameView.isSelected() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

            // Only the last period gets a right margin, equal to its left margin: with six items,
            // positions 0-4 get 0 and position 5 gets leftMargin. The cast requires nameView's
            // parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nameView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.rightMargin = position < dynamicAdapter.getItemCount() - 1 ? 0 : layoutParams.leftMargin;
                LogUtils.logDefault("----------------------position=%s count=%s rightMargin=%s[%s]", position, dynamicAdapter.getItemCount(), layoutParams.rightMargin, layoutParams.leftMargin);
                nameView.setLayoutParams(layoutParams);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (item.callback != null) {
                        item.callback.onTabSelected(item.index, null);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }


    /**
     * Single channel for tab selection; a setup method sets it to drive a pager or fragment swaps.
     */
    private interface OnTabChangeListener {
        void selectTab(int pos, boolean smooth);
    }
}
