/*
 * Only onTabSelected stays abstract, so a subclass, including an anonymous one, needs to implement
 * just that callback.
 */
package com.telrobex.widget.tab;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener for those that only want the selection: reselection and unselection do nothing
 * unless overridden.
 */
public abstract class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
