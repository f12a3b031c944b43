/*
 * Connects HotThemeActivity's three view fields to the views in its layout and clears them again.
 * The constructor looks up each id under the source view as a required view of the stated type,
 * and unbind nulls the same fields.
 */
package com.telrobex.langya.main.hottheme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalrerio.xggj.R;

public class HotThemeActivity_ViewBinding implements Unbinder {
    private HotThemeActivity target;

    @UiThread
    public HotThemeActivity_ViewBinding(HotThemeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotThemeActivity_ViewBinding(HotThemeActivity target, View source) {
        this.target = target;

        target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotThemeActivity target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTab = null;
        target.viewPager = null;
        target.viewTool = null;
    }
}
