/*
 * Hosts a row of tab views above a content frame. Each Tab lazily creates one item view and owns a
 * fragment that is looked up by its tag in the activity's FragmentManager. setTabs stores the tabs
 * and posts the building of the menu until after layout, because each item's width is the measured
 * menu width divided equally among the tabs. Clicks and setCurrent both go through requestSelect,
 * which asks the tab's checkAccess before selectTab hides the current fragment, shows or adds the
 * new one, and reports the new index to the listener. The context must be a BaseActivity.
 */
package com.telrobex.langya.main.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends FrameLayout {

    /**
     * Receives the new tab's position in the tabs list after each completed switch.
     */
    public interface OnTabChangedListener {
        void onTabChanged(int index);
    }

    /**
     * Passed to checkAccess: accept(true) lets the selection go ahead, and accept(false) drops it.
     */
    public interface AcceptCallback {
        void accept(boolean accepted);
    }

    public static abstract class Tab {
        private View itemView;
        private View parentLayout;
        /**
         * Changed only by switchFragment, so it reflects the last switch, not a click.
         */
        private boolean selected;

        /**
         * Caches the view so that createView, and any observers it registers, run once per tab
         * even if setTabs is called again.
         */
        private View obtainView(Context context) {
            if (itemView == null) {
                itemView = createView(context);
            }
            return itemView;
        }

        /**
         * Updates the item view first, then edits the fragment. Hiding a fragment that was never
         * added returns early; showing one adds a new fragment from createFragment into the
         * parent. Each page is therefore created on its first selection and is only shown or
         * hidden afterwards, never removed.
         */
        private void switchFragment(final FragmentManager fm, final FrameLayout parent, boolean show) {
            selected = show;
            onSelectionChanged(selected);
            String tag = getFragmentTag();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null && !show) return;
            FragmentTransaction ft = fm.beginTransaction();
            if (show && fragment != null) {
                ft.show(fragment);
            } else if (show && fragment == null) {
                ft.add(parent.getId(), createFragment(), tag);
            } else {
                ft.hide(fragment);
            }
            // Commits even after the activity has saved its state, accepting that the change may
            // be lost if that state is restored.
            ft.commitAllowingStateLoss();
        }

        private void setParentLayout(View parentLayout) {
            this.parentLayout = parentLayout;
        }

        public View getParentLayout() {
            return this.parentLayout;
        }

        public boolean isSelected() {
            return selected;
        }

        protected abstract String getFragmentTag();
        protected abstract View createView(Context context);
        protected abstract BaseFragment createFragment();
        protected abstract void onSelectionChanged(boolean selected);
        /**
         * Access is granted synchronously by default; overrides may answer later, for example
         * after another screen returns.
         */
        protected void checkAccess(AcceptCallback callback) { callback.accept(true); }
    }

    private FrameLayout contentLayout;
    private LinearLayout menuLayout;

    private final List<Tab> tabs = new ArrayList<>();
    private Tab currentTab;
    private OnTabChangedListener selectionCallback;

    public NavigationView(@NonNull Context context) {
        this(context, null);
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this FrameLayout, so the layout must provide the menuLayout and
        // frameLayout ids.
        inflate(context, R.layout.main_navigation_view, this);

        menuLayout = findViewById(R.id.menuLayout);
        contentLayout = findViewById(R.id.frameLayout);
    }

    private void selectTab(Tab option) {
        // This makes a tap on the current tab fire no transaction and no callback.
        if (option == null || currentTab == option) {
            // Nothing to select, or already selected
            return;
        }

        FragmentManager fm = getFragmentManager();
        if (currentTab != null) {
            // The old fragment is hidden before the new one is shown, and both use the same
            // content frame.
            currentTab.switchFragment(fm, contentLayout, false);
        }
        currentTab = option;
        currentTab.switchFragment(fm, contentLayout, true);
        if (selectionCallback != null) {
            selectionCallback.onTabChanged(getCurrent());
        }
    }

    private void requestSelect(final Tab tab) {
        if (tab == null) {
            return;
        }
        // The answer may arrive asynchronously, and selectTab then compares against whatever tab
        // is current at that time.
        tab.checkAccess(new AcceptCallback() {
            @Override
            public void accept(boolean accepted) {
                if (accepted) selectTab(tab);
            }
        });
    }

    private void addTabViews(final List<Tab> options, int defItemId) {
        // A width of zero means the menu is not measured yet, and the method returns with no
        // retry. Example: a width of 1080 px with 4 tabs gives each item 270 px.
        int width = menuLayout.getMeasuredWidth();
        if (width == 0 || options == null || options.isEmpty()) {
            return;
        }
        width = width / options.size();
        menuLayout.removeAllViews();
        for (final Tab tab : options) {
            tab.setParentLayout(menuLayout);
            View view = tab.obtainView(getContext());
            // A tab that returns no view is skipped but still counts in the width split.
            if (view == null) continue;
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    requestSelect(tab);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            menuLayout.addView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // An out-of-range default gives null, which requestSelect ignores, so no tab starts
        // selected.
        requestSelect(defItemId >= 0 && defItemId < options.size() ?
                options.get(defItemId) : null);
    }

    public void setTabs(final List<Tab> tabs, final int defItemId) {
        // The menu is cleared before the null check, so passing null or an empty list leaves an
        // empty menu.
        menuLayout.removeAllViews();
        this.tabs.clear();
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        this.tabs.addAll(tabs);

        // Deferred until layout, so the menu width is measured.
        post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Reads the field when the posted task runs, so a later setTabs call made before
                // then changes what gets built.
                addTabViews(NavigationView.this.tabs, defItemId);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public int getCurrent() {
        // Returns -1 while no tab is selected.
        return currentTab != null ? tabs.indexOf(currentTab) : -1;
    }

    protected FragmentManager getFragmentManager() {
        // The cast throws ClassCastException if the view is hosted outside a BaseActivity.
        return ((BaseActivity) getContext()).getSupportFragmentManager();
    }

    public void setCallback(OnTabChangedListener callback) {
        this.selectionCallback = callback;
    }

    public void setCurrent(int itemId) {
        // Uses the same range check as the default index, so an out-of-range id is ignored.
        requestSelect(itemId >= 0 && itemId < tabs.size() ?
                tabs.get(itemId) : null);
    }

    public void setMenusBackground(int color) {
        menuLayout.setBackgroundColor(color);
    }
}
