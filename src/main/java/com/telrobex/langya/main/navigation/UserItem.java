/*
 * Builds the user tab with the base icon and animation behaviour, a fixed fragment tag and a
 * UserFragment page, and reports a page-location event with the label text each time the tab is
 * selected.
 */
package com.telrobex.langya.main.navigation;

import com.telrobex.langya.user.UserFragment;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.statistics.SensorsTracker;
import com.dalrerio.xggj.R;

public class UserItem extends BaseNavigationItem {

    public UserItem(
            int resLabelText, int resIconDrawable, int resLottieAnim,
            FragmentFactory<BaseFragment> fragmentFactory
    ) {
        super(resLabelText, resIconDrawable, resLottieAnim, fragmentFactory);
    }

    public static BaseNavigationItem newUserItem() {
        return new UserItem(
                R.string.app_main_navigation_user,
                R.mipmap.app_main_navigation_user,
                R.raw.app_main_navigation_user,
                new FragmentFactory<BaseFragment>() {
                    @Override
                    public BaseFragment build() {
                        return new UserFragment();
                    }
                });
    }

    @Override
    protected String getFragmentTag() {
        // A fixed tag keeps a single fragment for this tab even if the item is recreated.
        return "MAIN_USER";
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        // The base update runs first, so the label text read for tracking is the one currently
        // shown.
        super.onSelectionChanged(selected);
        if (selected) {
            SensorsTracker.trackPageLocation("我的", nameView.getText().toString());
        }
    }
}
