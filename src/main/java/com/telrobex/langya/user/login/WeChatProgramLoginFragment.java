/*
 * Logs in through a WeChat mini-program in two steps. submitLogin first asks the shared condition
 * for an app key for the configured mini-program id. Once the key arrives, WeChatApi opens that
 * mini-program with the page set through setParams. The token the mini-program hands back goes to
 * condition.loginByWeChatMp. Only a failure of the first step clears the loading state here.
 */
package com.telrobex.langya.user.login;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalrerio.xggj.R;
import com.telrobex.langya.common.AppConfig;
import com.telrobex.langya.databinding.UserLoginSelectionWechatProgramBinding;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.platform.architecture.Character;

/**
 * Login through the WeChat mini-program: the server issues an access key, the mini-program
 * authorises the user with it and hands back the token the session is made from.
 */
public class WeChatProgramLoginFragment extends LoginFragment {

    /**
     * Passed as it is to launchMiniProgramWithAppKey, so setParams has to run before submitLogin
     * for the page to be used.
     */
    private String params;

    /**
     * The mini-program page to open, from the login method's extra.
     */
    public void setParams(String params) {
        this.params = params;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_login_selection_wechat_program;
    }

    @Override
    public int getLoginType() {
        return 0;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        UserLoginSelectionWechatProgramBinding binding = UserLoginSelectionWechatProgramBinding.bind(view);
        binding.imgLogo.setImageResource(getLogo());
        binding.textTitle.setText(getTitle());
    }

    @Override
    protected void submitLogin() {
        notifyLoading(true);
        // Read once and used both to fetch the key and to launch, so both steps refer to the same
        // mini-program.
        final String program = AppConfig.appSettings.getMiniProgramId();
        condition.fetchWeChatMpToken(program).observeCharacter(this, new Character<String>() {
            @Override
            public void onValueReceived(@NonNull String appKey) {
                WeChatApi.getInstance().launchMiniProgramWithAppKey(activity,
                        token -> condition.loginByWeChatMp(token), program, params, appKey, "login");
            }

            @Override
            public void onErrorReceived(Throwable throwable) {
                notifyLoading(false);
                super.onErrorReceived(throwable);
            }
        });
    }
}
