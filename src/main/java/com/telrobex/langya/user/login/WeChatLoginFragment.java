/*
 * submitLogin shows the loading state and asks the shared WeChatApi instance to authorise. On an
 * ERR_OK answer the shared condition gets two values: the auth code and the app id from the
 * WEIXIN_APPID meta-data. Any other answer, null included, only clears the loading state.
 */
package com.telrobex.langya.user.login;

import android.view.View;

import com.dalrerio.xggj.R;
import com.telrobex.langya.databinding.UserLoginSelectionWechatBinding;
import com.telrobex.langya.util.AppUtils;
import com.telrobex.langya.wxapi.WeChatApi;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Login with the WeChat app: WeChat answers the authorisation with a code, which the server
 * exchanges for the session.
 */
public class WeChatLoginFragment extends LoginFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.user_login_selection_wechat;
    }

    @Override
    public int getLoginType() {
        return 1;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        UserLoginSelectionWechatBinding binding = UserLoginSelectionWechatBinding.bind(view);
        binding.imgLogo.setImageResource(getLogo());
        binding.textTitle.setText(getTitle());
    }

    @Override
    protected void submitLogin() {
        notifyLoading(true);
        WeChatApi.getInstance().login(resp -> {
            if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The app id is read from the app's meta-data on each login instead of being
                // stored.
                condition.loginByWeChatCode(AppUtils.getMetaData(activity, "WEIXIN_APPID"), ((SendAuth.Resp) resp).code);
            } else {
                // A cancelled or denied authorisation shows no message; the user only sees the
                // loading end.
                notifyLoading(false);
            }
        });
    }
}
