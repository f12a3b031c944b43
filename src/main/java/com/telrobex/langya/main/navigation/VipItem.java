/*
 * Builds the VIP tab, whose selection requires a valid login. When the local token is invalid,
 * checkAccess opens the login activity and lets NavigationView switch only if that activity
 * returns OK. The activity used for this is stored when createView runs, and createView runs
 * before any click can reach checkAccess. Through the instanceof check in the base class, the
 * label also gets the VIP selected colour.
 */
package com.telrobex.langya.main.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrobex.langya.main.VIPFragment;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.dalrerio.xggj.R;

import io.reactivex.functions.Consumer;

public class VipItem extends BaseNavigationItem {

    public VipItem(
            int resLabelText, int resIconDrawable, int resLottieAnim,
            FragmentFactory<BaseFragment> fragmentFactory
    ) {
        super(resLabelText, resIconDrawable, resLottieAnim, fragmentFactory);
    }

    public static BaseNavigationItem newVipItem() {
        return new VipItem(
                R.string.app_main_navigation_vip,
                R.mipmap.app_main_navigation_vip,
                R.raw.app_main_navigation_vip,
                new FragmentFactory<BaseFragment>() {
                    @Override
                    public BaseFragment build() {
                        return new VIPFragment();
                    }
                });
    }

    @Override
    protected String getFragmentTag() {
        return "MAIN_VIP";
    }

    /**
     * Stored by createView and needed by checkAccess to start the login screen.
     */
    private BaseActivity activity;

    @Override
    protected View createView(Context context) {
        // Unlike the other items, this casts without a check, so any context that is not a
        // BaseActivity throws here.
        activity = (BaseActivity) context;
        return super.createView(context);
    }

    @Override
    protected void checkAccess(final NavigationView.AcceptCallback callback) {
        if (!LocalUser.getInstance().isTokenValid()) {
            // The login screen is launched for a result, with null passed as the third argument.
            ActivityResultRequester.launch(
                    activity,
                    new Intent(activity, UserIntents.getLoginActivityClass()),
                    null
            ).subscribe(new Consumer<RxResult>() {
                @Override
                public void accept(RxResult rxResult) throws Exception {
                    // A login that returns without OK passes false, and NavigationView then keeps
                    // the current tab.
                    callback.accept(rxResult.isOK);
                }
            });
        } else {
            // A valid token grants access synchronously, as the default does.
            callback.accept(true);
        }
    }

    @Override
    protected void onSelectionChanged(boolean selected) {
        super.onSelectionChanged(selected);
    }
}
