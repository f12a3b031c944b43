/*
 * Backs a ViewPager2 with one fragment per item in a list and keeps a TabLayout in step with it;
 * subclasses supply each item's fragment and tab title. attach sets this as the pager's adapter
 * and reports page selection through onItemSelected. It also starts a TabLayoutMediator that
 * rebuilds the tabs whenever the adapter reports a change, moves the tab indicator as pages
 * scroll, and jumps the pager to a tapped tab. setItems replaces the list and notifies, which
 * through the mediator's observer rebuilds the tabs.
 */
package com.telrobex.widget.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class FragmentAdapter2<T> extends FragmentStateAdapter {

    /**
     * Set by attach; null until then.
     */
    protected TabLayoutMediator tabLayoutMediator;

    /**
     * Items shown; positions in the pager, the tabs and this list match, so each index passed to
     * createFragment, onItemSelected and tab configuration must be below its size.
     */
    protected final List<T> items = new ArrayList<>();

    public FragmentAdapter2(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public FragmentAdapter2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void attach(ViewPager2 pager, TabLayout layout) {
        // The adapter is set before the mediator is attached, since attach throws when the pager
        // has no adapter.
        pager.setAdapter(this);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // Passes the item at the selected position along with its index.
                FragmentAdapter2.this.onItemSelected(items.get(position), position);
            }

        });
        tabLayoutMediator = new TabLayoutMediator(layout, pager, new TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // getTabTitle returns null unless overridden, giving tabs with no text.
                tab.setText(getTabTitle(items.get(position)));
            }
        });
        tabLayoutMediator.attach();
    }

    protected String getTabTitle(T item) {
        return null;
    }

    public Fragment getFragment(FragmentManager fm, int position) {
        // Looks up a fragment by the tag "f" followed by the position; findFragmentByTag gives
        // null when fm holds no fragment with that tag.
        String tag = "f" + position;
        return fm.findFragmentByTag(tag);
    }

    protected void onItemSelected(T item, int position) {
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        debug("createFragment==============%s", position);
        // The fragment comes from createItemFragment, whose default returns null, so subclasses
        // override it to supply one.
        return createItemFragment(items.get(position));
    }

    protected Fragment createItemFragment(T item) {
        return null;
    }

    public void setItems(List<T> items) {
        // The list is cleared first, so null or an empty list leaves no pages;
        // notifyDataSetChanged then refreshes the pager and, once attached, rebuilds the tabs.
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A tab tap sets the pager's page without animation; the pager's resulting onPageSelected then
     * finds that tab already selected, so the selection does not bounce back.
     */
    private static class ViewPagerTabSelectedListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager2 pager;

        ViewPagerTabSelectedListener(@NonNull ViewPager2 pager) {
            this.pager = pager;
        }

        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            this.pager.setCurrentItem(tab.getPosition(), false);
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Links one TabLayout to one ViewPager2: attach wires a page callback, a tab listener and an
     * optional adapter observer, and detach removes them. Tabs are rebuilt from the adapter's
     * count and labelled by the configuration strategy.
     */
    public final class TabLayoutMediator {
        @NonNull
        private final TabLayout tabLayout;
        @NonNull
        private final ViewPager2 viewPager;
        private final boolean autoRefresh;
        private final TabConfigurationStrategy configureStrategy;
        private RecyclerView.Adapter<?> adapter;
        private boolean attached;
        private TabLayoutPageChangeCallback pageChangeCallback;
        private TabLayout.OnTabSelectedListener tabSelectedListener;
        private RecyclerView.AdapterDataObserver dataObserver;

        public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TabConfigurationStrategy tabConfigurationStrategy) {
            this(tabLayout, viewPager, true, tabConfigurationStrategy);
        }

        /**
         * Throws if already attached or if the pager has no adapter. After wiring, it builds the
         * tabs and puts the indicator on the current page at once.
         */
        public void attach() {
            if (this.attached) {
                throw new IllegalStateException("TVB is already attached");
            } else {
                this.adapter = this.viewPager.getAdapter();
                if (this.adapter == null) {
                    throw new IllegalStateException("TVB attached before ViewPager2 has an adapter");
                } else {
                    this.attached = true;
                    this.pageChangeCallback = new TabLayoutPageChangeCallback(this.tabLayout);
                    this.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
                    this.tabSelectedListener = new ViewPagerTabSelectedListener(this.viewPager);
                    this.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
                    if (this.autoRefresh) {
                        this.dataObserver = new AdapterDataChangeObserver();
                        this.adapter.registerAdapterDataObserver(this.dataObserver);
                    }

                    this.populateTabs();
                    this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0.0F, true);
                }
            }
        }

        /**
         * Undoes attach and clears the flag, so attach may be called again; it relies on attach
         * having run, since it uses the adapter taken there.
         */
        public void detach() {
            this.adapter.unregisterAdapterDataObserver(this.dataObserver);
            this.tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
            this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
            this.dataObserver = null;
            this.tabSelectedListener = null;
            this.pageChangeCallback = null;
            this.attached = false;
        }

        /**
         * Removes every tab, adds one unselected tab per adapter item, then selects the tab for
         * the pager's current page, capped at the last tab. E.g. with the pager on page 4 and 3
         * items, tab 2 is selected.
         */
        void populateTabs() {
            this.tabLayout.removeAllTabs();
            if (this.adapter != null) {
                int adapterCount = this.adapter.getItemCount();

                for (int i = 0; i < adapterCount; ++i) {
                    TabLayout.Tab tab = this.tabLayout.newTab();
                    this.configureStrategy.onConfigureTab(tab, i);
                    this.tabLayout.addTab(tab, false);
                }

                if (adapterCount > 0) {
                    int currItem = Math.min(this.viewPager.getCurrentItem(), adapterCount - 1);
                    if (currItem != this.tabLayout.getSelectedTabPosition()) {
                        // Only reached with at least one tab; currItem is kept within the
                        // new count.
                        this.tabLayout.getTabAt(currItem).select();
                    }
                }
            }

        }

        /**
         * autoRefresh decides whether attach registers an adapter observer; the three-argument
         * constructor passes true.
         */
        public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh, @NonNull TabConfigurationStrategy tabConfigurationStrategy) {
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
            this.autoRefresh = autoRefresh;
            this.configureStrategy = tabConfigurationStrategy;
        }

        /**
         * Every kind of adapter change, whatever its range, rebuilds all tabs through
         * populateTabs.
         */
        private class AdapterDataChangeObserver extends RecyclerView.AdapterDataObserver {
            AdapterDataChangeObserver() {
            }

            public void onChanged() {
                TabLayoutMediator.this.populateTabs();
            }

            public void onItemRangeChanged(int positionStart, int itemCount) {
                TabLayoutMediator.this.populateTabs();
            }

            public void onItemRangeInserted(int positionStart, int itemCount) {
                TabLayoutMediator.this.populateTabs();
            }

            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                TabLayoutMediator.this.populateTabs();
            }

            public void onItemRangeRemoved(int positionStart, int itemCount) {
                TabLayoutMediator.this.populateTabs();
            }

            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                TabLayoutMediator.this.populateTabs();
            }
        }
    }

    /**
     * Moves the tab indicator and selection as the pager scrolls. It holds the TabLayout weakly,
     * so it does not keep the layout alive and does nothing once the layout is gone.
     */
    private static class TabLayoutPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final WeakReference<TabLayout> layoutRef;
        private int previousScrollState;
        private int scrollState;

        TabLayoutPageChangeCallback(TabLayout tabLayout) {
            this.layoutRef = new WeakReference<>(tabLayout);
            this.reset();
        }

        /**
         * Keeps the last two states, so the callbacks can tell a settle after a drag from a settle
         * after a programmatic page change from idle.
         */
        public void onPageScrollStateChanged(int state) {
            this.previousScrollState = this.scrollState;
            this.scrollState = state;
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = this.layoutRef.get();
            if (tabLayout != null) {
                // While settling after a
                // programmatic jump from idle, tab text and the indicator are not moved step by
                // step.
                int currentScrollState = this.scrollState;
                // Worked cases: idle or dragging updates text and indicator; settling after
                // dragging updates both; settling after a settle moves the indicator but not the
                // text.
                tabLayout.setScrollPosition(position, positionOffset, currentScrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING, currentScrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState != ViewPager2.SCROLL_STATE_IDLE);
            }
        }

        public void onPageSelected(int position) {
            TabLayout tabLayout = this.layoutRef.get();
            // Skips when the tab is already selected, for instance after a tab tap, or when no tab
            // exists yet for that position.
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                // The indicator is moved directly when idle or when settling straight from idle,
                // since onPageScrolled does not move it then; after a drag it has already followed
                // the scroll.
                boolean updateIndicator = this.scrollState == ViewPager2.SCROLL_STATE_IDLE || this.scrollState == ViewPager2.SCROLL_STATE_SETTLING && this.previousScrollState == ViewPager2.SCROLL_STATE_IDLE;
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }

        void reset() {
            // Both states start idle.
            this.previousScrollState = this.scrollState = ViewPager2.SCROLL_STATE_IDLE;
        }
    }

    private void debug(String formatter, Object... args) {
    }

    /**
     * Called once per tab, with its position, each time populateTabs rebuilds the tabs.
     */
    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }
}
