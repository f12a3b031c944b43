package com.telrobex.langya.wxapi;

import android.os.Bundle;

import com.telrobex.langya.user.login.LoginFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Logs every lifecycle step and callback of the WeChat callback activity for login debugging.
 */
public class WeChatCallbackActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LoginFragment.logDebug("WeChatCallbackActivity onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LoginFragment.logDebug("WeChatCallbackActivity onDestroy");
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {
        LoginFragment.logDebug("WeChatCallbackActivity onReq:%s", req.toString());
        super.onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        // The app's registered callback runs before the parent's own response handling.
        LoginFragment.logDebug("WeChatCallbackActivity onResp", resp.toString());
        WeChatApi.getInstance().dispatchResponse(resp);

        super.onResp(resp);
    }

    @Override
    protected void onRestart() {
        LoginFragment.logDebug("WeChatCallbackActivity onRestart");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LoginFragment.logDebug("WeChatCallbackActivity onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        LoginFragment.logDebug("WeChatCallbackActivity onStop");
        super.onStop();
    }
}
