/*
 * Login entry of type 2 that is added to the container hidden instead of replacing it, and picks
 * its logo image from logoName. On attach it keeps the activity reference without changing the
 * loading state.
 */
package com.telrobex.langya.user.login;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.telrobex.langya.user.model.User;
import com.telrobex.platform.common.base.BaseActivity;
import com.dalrerio.xggj.R;

public class MineMobileLoginFragment extends LoginFragment {

    private String logoName;

    @Override
    protected int getLogo() {
        if (!TextUtils.isEmpty(logoName)) {
            // "ic_cmcc", "ic_ctcc" and "ic_cucc" map to their own mipmaps; any other or empty name
            // falls back to the unknown icon.
            switch (logoName) {
                case "ic_cmcc":
                    return R.mipmap.user_login_cmcc;
                case "ic_ctcc":
                    return R.mipmap.user_login_ctcc;
                case "ic_cucc":
                    return R.mipmap.user_login_cucc;
                default:
                    return R.mipmap.user_login_mobile_unkown;
            }
        } else {
            return R.mipmap.user_login_mobile_unkown;
        }
    }

    @Override
    public int getLoginType() {
        return 2;
    }

    @Override
    protected void submitLogin() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_login_selection_wechat_program;
    }

    @Override
    public void notifyResult(User result) {
        super.notifyResult(result);
    }

    @Override
    void onAttachActivity(BaseActivity activity) {
        // Overrides the base, so setLoadingState(true) is not called for this fragment.
        this.activity = activity;
    }

    void setLogoName(String logoName) {
    }

    @Override
    boolean attachToContainer(BaseActivity activity, int container) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The "mm" tag makes the fragment be added only once per FragmentManager; repeat calls
        // only run submitLogin. It returns false, where the base returns true.
        if (fragmentManager.findFragmentByTag("mm") == null) {
            fragmentManager.beginTransaction()
                    .add(container, this, "mm")
                    .hide(this)
                    .commit();
        }
        submitLogin();
        return false;
    }

}
