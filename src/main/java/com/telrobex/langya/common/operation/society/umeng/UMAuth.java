/*
 * Runs one UMeng authorization, or removal of one, inside a short-lived activity and reports the
 * outcome to an AuthCallback fetched by an integer key. startAuth or startAuthAndClear launches it
 * with the platform, key and clear flag as extras. onCreate then starts either getPlatformInfo or
 * deleteOauth, with this activity as the listener. The SDK calls onComplete, onError or onCancel,
 * and each one fetches the callback from ShareManager, reports to it and finishes the activity. A
 * tap on the root view more than three seconds after opening also counts as a cancel.
 */
package com.telrobex.langya.common.operation.society.umeng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telrobex.langya.base.LDXActivity;
import com.telrobex.langya.common.operation.society.AuthCallback;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.langya.util.Logger2;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class UMAuth extends LDXActivity implements UMAuthListener {

    /**
     * Intent extra keys that are read back in onCreate and onComplete.
     */
    public static final String PLATFORM_KEY = "platform";
    public static final String CALLBACK_KEY = "key_callback";
    public static final String AUTH_CLEAR_KEY = "auth_clear";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String OPENID_KEY = "openid";

    /**
     * Both come from the launching Intent in onCreate; platform holds the SharingManager code, not
     * the SDK's SHARE_MEDIA.
     */
    private int platform;
    private int callbackKey;
    protected View rootView;
    protected View loadingView;
    /**
     * Time at which onCreate ran, used for the three-second tap rule on rootView.
     */
    protected long startTime;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows a call with a non-Activity context; a true clear flag makes
     * onCreate call deleteOauth.
     */
    public static void startAuthAndClear(Context context, int callbackKey, int platform){
        Intent intent = new Intent(context, UMAuth.class);
        intent.putExtra(PLATFORM_KEY, platform);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CALLBACK_KEY, callbackKey);
        intent.putExtra(AUTH_CLEAR_KEY, true);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras as startAuthAndClear but with the clear flag false, so onCreate fetches
     * the platform info.
     */
    public static void startAuth(Context context, int callbackKey, int platform) {
        Intent intent = new Intent(context, UMAuth.class);
        intent.putExtra(PLATFORM_KEY, platform);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AUTH_CLEAR_KEY, false);
        intent.putExtra(CALLBACK_KEY, callbackKey);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UMeng SDK learns the result returned from the other app through this forwarding, and
        // then calls the listener methods below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Logger2.logMessage("授权取消");
        // This path is also reached from the root-view tap, so the platform reported is the field,
        // not the SHARE_MEDIA argument.
        AuthCallback callback = ShareManager.getInstance().takeAuthCallback(callbackKey);
        if(callback != null) {
            callback.onAuthFailed(platform);
        }
        finish();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
        Logger2.logMessage("授权成功");
        // Logs only the key set of data, not its values; null data is logged as null.
        Log.e("tag", new Gson().toJson(data == null ? null : data.keySet()));
        // Null data reports onAuthSuccess with an empty map when clearing, otherwise onAuthFailed. A
        // completed deleteOauth also arrives here and reports onAuthSuccess.
        AuthCallback callback = ShareManager.getInstance().takeAuthCallback(callbackKey);
        if(callback != null) {
            if (data != null) {
                // this.platform names the field, because the parameter called platform hides it.
                callback.onAuthSuccess(this.platform, data);
            } else if (getIntent().getBooleanExtra(AUTH_CLEAR_KEY, false)) {
                callback.onAuthSuccess(this.platform, new HashMap<String, String>());
            } else {
                callback.onAuthFailed(this.platform);
            }
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_common_activity_auth);
        startTime = System.currentTimeMillis();
        loadingView = findViewById(R.id.textLoading);
        rootView = findViewById(R.id.viewRoot);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Once the activity is finishing, taps do nothing, so a cancel cannot start after
                // a result has already finished it.
                if (isFinishing()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // 打开超过3秒后点击视为取消授权
                if(System.currentTimeMillis() - startTime > 3000) {
                    UMAuth.this.onCancel(SHARE_MEDIA.WEIXIN, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A missing platform becomes PLATFORM_WECHAT, and a missing key becomes -100.
        platform = getIntent().getIntExtra(PLATFORM_KEY, SharingManager.PLATFORM_WECHAT);
        callbackKey = getIntent().getIntExtra(CALLBACK_KEY, -100);
        boolean clear = getIntent().getBooleanExtra(AUTH_CLEAR_KEY, false);

        if(!clear) {
            // toSharePlatform converts the SharingManager code into the SDK's SHARE_MEDIA; the
            // loading view is shown only while fetching.
            UMShareAPI.get(this).getPlatformInfo(this, ShareManager.toSharePlatform(platform), this);
            loadingView.setVisibility(View.VISIBLE);
        }else {
            //取消授权的情况
            loadingView.setVisibility(View.INVISIBLE);
            UMShareAPI.get(this).deleteOauth(this, ShareManager.toSharePlatform(platform), this);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK's hold on this activity before it is destroyed.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Logger2.logMessage("授权失败");
        // String.valueOf turns a null message into the text "null".
        Log.e("tag", String.valueOf(throwable.getMessage()));
        AuthCallback callback = ShareManager.getInstance().takeAuthCallback(callbackKey);
        if(callback != null) {
            callback.onAuthFailed(platform);
        }
        finish();
    }

    /**
     * SDK start notice, for which nothing is done; it is separate from the no-argument lifecycle
     * onStart below.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Tracking hooks in these lifecycle and input overrides run around the super call, which
        // still decides the result.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
