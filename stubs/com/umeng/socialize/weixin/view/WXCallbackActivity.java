package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for Umeng share's WXCallbackActivity (the share SDK is served by no registry): the
 * page WeChat answers to. It hands its intent to the WeChat SDK, which calls onReq or onResp, and
 * closes after the answer or when the intent holds none.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only closes the page; Umeng's WXCallbackActivity hands the answer to its WeChat handler,
        // so the waiting share or sign-in listener hears it.
        finish();
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }
}
