package com.telrobex.langya.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.telrobex.langya.App;
import com.telrobex.langya.common.AppConfig;
import com.telrobex.langya.user.login.LoginFragment;
import com.telrobex.langya.util.AppUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

import java.net.URLEncoder;
import java.util.UUID;

/**
 * 处理微信回调 全局单例
 */
public class WeChatApi {
    /**
     * Keyed by BaseResp type, with one callback per type, so a new registration replaces the
     * previous one. Entries stay registered after dispatch.
     */
    private final SparseArray<Callback<BaseResp>> callbacks = new SparseArray<>();

    public static WeChatApi getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final WeChatApi INSTANCE = new WeChatApi();
    }

    /**
     * Opens the release build (type 0). The path stays unset when it is null or empty.
     */
    public static void launchMiniProgram(Context context, String program, String path){
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtils.getMetaData(context,"WEIXIN_APPID"),true);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = program;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void launchMiniProgramOrigin(Context context, String program, String path, String token) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtils.getMetaData(context, "WEIXIN_APPID"), true);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = program;

        // A null or empty token gives an empty access_token value. origin=1 is always appended.
        req.path = String.format("%s?access_token=%s&origin=1", path, emptyIfNull(token));
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void launchMiniProgramToken(Context context, String program, String path, String token){
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtils.getMetaData(context,"WEIXIN_APPID"),true);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = program;
        req.path = String.format("%s?access_token=%s",path,emptyIfNull(token));
        // 0: release, 2: preview
        req.miniprogramType = AppConfig.appSettings.isPreview() ? 2 : 0;
        api.sendReq(req);
    }

    /**
     * Both null and "" give "".
     */
    public static String emptyIfNull(String string){
        return TextUtils.isEmpty(string) ? "" : string;
    }

    /**
     * Query and sence are inserted as given, without URL encoding. An empty path leaves the path
     * unset.
     */
    public static void launchMiniProgramQuery(Context context, String program, String path, String query, String sence){
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtils.getMetaData(context,"WEIXIN_APPID"),true);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = program;
        if(!TextUtils.isEmpty(path)){
            req.path = String.format("%s?query=%s&sence=%s",path,emptyIfNull(query),emptyIfNull(sence));
        }

        if (!TextUtils.isEmpty(path)) {
            req.path = String.format("%s?query=%s&sence=%s",path,emptyIfNull(query),emptyIfNull(sence));
        }

        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Sends the request only when the installed WeChat reports a high enough API level. Otherwise
     * the call does nothing.
     */
    public static void openCustomerServiceChat(Context context, String corpId, String url){
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtils.getMetaData(context,"WEIXIN_APPID"));
        // minimum WeChat API level that supports customer service chat
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = url;
            api.sendReq(req);
        }
    }

    public interface Callback<T> {
        void onResult(T data);
    }

    /**
     * 微信登录接口
     */
    public void login(final Callback<BaseResp> callback) {
        try {
            PlatformConfig.setWeixin("", "");
            App app = App.getInstance();
            String appId = AppUtils.getMetaData(app, "WEIXIN_APPID");
            IWXAPI api = WXAPIFactory.createWXAPI(app, appId, true);
            api.registerApp(appId);
            // Key 1 is the SendAuth response type, so dispatchResponse routes login results here.
            callbacks.put(1, new Callback<BaseResp>() {
                @Override
                public void onResult(BaseResp data) {
                    if (callback != null) {
                        callback.onResult(data);
                    }
                }
            });
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A random UUID serves as the state value, URL-encoded before sending.
            req.state = URLEncoder.encode(UUID.randomUUID().toString(), "UTF-8");
            api.sendReq(req);
        } catch (Exception e) {
            // Failures are only printed, and the callback is never invoked.
            e.printStackTrace();
        }
    }

    public void launchMiniProgramWithAppKey(Context context, final Callback<String> callback, String program, String path, String appKey, String sence) {
        // Key 19 is the mini program launch response type, which is what makes the cast below
        // hold.
        callbacks.put(19, new Callback<BaseResp>() {
            @Override
            public void onResult(BaseResp data) {
                if (callback != null) {
                    callback.onResult(((WXLaunchMiniProgram.Resp) data).extMsg);
                }
            }
        });

        IWXAPI api = WXAPIFactory.createWXAPI(context, AppUtils.getMetaData(context,"WEIXIN_APPID"),true);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = program;
        if (!TextUtils.isEmpty(path)) {
            req.path = String.format("%s?appKey=%s&sence=%s",path,emptyIfNull(appKey),emptyIfNull(sence));
        }

        LoginFragment.logDebug("wechat-program path:%s", req.path);

        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 分发response
     */
    public void dispatchResponse(BaseResp response) {
        // A response whose type has no registered callback is dropped.
        Callback<BaseResp> callback = callbacks.get(response.getType());
        if (callback != null) {
            callback.onResult(response);
        }
    }

}
