/*
 * Builds the watchlist tab with the base icon and animation behaviour, a fixed fragment tag and an
 * OptionalsFragment page, and reports a page-location event to SensorsTracker each time the tab is
 * selected.
 */
package com.telrobex.langya.main.navigation;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.quote.optional.OptionalsFragment;
import com.dalrerio.xggj.R;

public class OptionalsItem extends BaseNavigationItem {

    public OptionalsItem(
            int resLabelText, int resIconDrawable, int resLottieAnim,
            FragmentFactory<BaseFragment> fragmentFactory
    ) {
        super(resLabelText, resIconDrawable, resLottieAnim, fragmentFactory);
    }

    public static BaseNavigationItem newOptionalsItem() {
        return new OptionalsItem(
                R.string.app_main_navigation_optionals,
                R.mipmap.app_main_navigation_optionals,
                R.raw.app_main_navigation_optionals,
                new FragmentFactory<BaseFragment>() {
                    @Override
                    public BaseFragment build() {
                        return new OptionalsFragment();
                    }
                });
    }

    @Override
    protected String getFragmentTag() {
        // A fixed tag keeps a single fragment for this tab even if the item is recreated.
        return "MAIN_OPTIONAL";
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        // The base class updates the views first, so the tracked label text is the one shown on
        // screen.
        super.onSelectionChanged(selected);
        if (selected) {
            // Sends a fixed page name together with the label text currently shown.
            SensorsTracker.trackPageLocation("自选股列表", nameView.getText().toString());
        }
    }
}
