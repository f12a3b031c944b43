/*
 * Gives subclasses a single call that sets the layout and binds ButterKnife, and releases the
 * binding when the screen is destroyed.
 */
package com.telrobex.langya.base;

import com.telrobex.platform.common.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the shell's screens whose views ButterKnife binds.
 */
public class LDXActivity extends BaseActivity {

    private Unbinder unbinder;

    /**
     * Sets the layout and binds the screen's views and click handlers to it.
     */
    protected void initLayout(int layoutId) {
        setContentView(layoutId);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers screens that never called initLayout; unbinding before
        // super.onDestroy drops the bound view references.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
