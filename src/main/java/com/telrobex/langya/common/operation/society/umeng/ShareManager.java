/*
 * A lazily created singleton that keeps pending sign-in callbacks under increasing int keys and
 * sends shares through the WeChat SDK. init must run before any other call, since every path uses
 * the application context it stores. authorize and deleteAuthorization only store the callback and
 * pass its key on; the callback reaches its caller through takeAuthCallback. share always reports
 * a start and then exactly one result.
 */
package com.telrobex.langya.common.operation.society.umeng;

import android.content.Context;
import android.util.SparseArray;

import com.telrobex.langya.common.operation.society.AuthCallback;
import com.telrobex.langya.common.operation.society.ShareCallback;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.langya.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The sharing and sign-in delegate. Authorisation runs in UMAuth through the Umeng API; the
 * callback waits here under a key until UMAuth takes it. Shares to WeChat and its Moments go
 * through the WeChat SDK; the other platforms have no SDK in the app and report failure.
 */
public class ShareManager implements SharingManager.SocietyDelegate {

    private static ShareManager instance;

    /**
     * Pending sign-in callbacks by key, guarded by this object's lock, since keep and
     * takeAuthCallback are both synchronized.
     */
    private final SparseArray<AuthCallback> authCallbacks = new SparseArray<>();
    /**
     * Starts at 1 and grows with every keep call, even one with a null callback, so keys are not
     * reused until the int wraps around.
     */
    private int nextKey = 1;
    private Context context;

    public static ShareManager getInstance() {
        return getOrCreateInstance();
    }

    /**
     * Synchronized so two first callers cannot create two instances; getInstance goes through here
     * too.
     */
    public static synchronized ShareManager getOrCreateInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Maps a SharingManager platform to Umeng's constant; PLATFORM_WECHAT and any unmatched value
     * fall to WEIXIN, so an unknown 99 also becomes WEIXIN.
     */
    public static SHARE_MEDIA toSharePlatform(int platform) {
        switch (platform) {
            case SharingManager.PLATFORM_QQ:
                return SHARE_MEDIA.QQ;
            case SharingManager.PLATFORM_QZONE:
                return SHARE_MEDIA.QZONE;
            case SharingManager.PLATFORM_WEIBO:
                return SHARE_MEDIA.SINA;
            case SharingManager.PLATFORM_WECHAT_ZONE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    /**
     * Hands out the callback kept under this key once; null when there is none.
     */
    public synchronized AuthCallback takeAuthCallback(int key) {
        // Get then remove means a second call with the same key returns null, so each callback is
        // handed out at most once.
        AuthCallback callback = authCallbacks.get(key);
        authCallbacks.remove(key);
        return callback;
    }

    /**
     * A null callback still consumes a key, so UMAuth always receives a fresh key; taking it later
     * just yields null.
     */
    private synchronized int keep(AuthCallback callback) {
        int key = nextKey++;
        if (callback != null) {
            authCallbacks.put(key, callback);
        }
        return key;
    }

    @Override
    public void init(Context context, boolean debugMode) {
        // Keeps the application context, so an activity passed here is not held by the singleton.
        this.context = context.getApplicationContext();
    }

    @Override
    public void authorize(int platform, AuthCallback callback) {
        // The key is issued under the lock before UMAuth starts, so the callback is already stored
        // by the time anything can take it.
        UMAuth.startAuth(context, keep(callback), platform);
    }

    @Override
    public void deleteAuthorization(int platform, AuthCallback callback) {
        UMAuth.startAuthAndClear(context, keep(callback), platform);
    }

    @Override
    public void share(int platform, Sharing.Content content, ShareCallback callback) {
        if (callback != null) {
            callback.onShareStart(platform);
        }
        // Stays false for every platform but WeChat and Moments, so those always get
        // onShareResult(platform, false).
        boolean sent = false;
        if (platform == SharingManager.PLATFORM_WECHAT || platform == SharingManager.PLATFORM_WECHAT_ZONE) {
            // The app id is read with AppUtils.getMetaData under WEIXIN_APPID, and the API object
            // is created and registered anew on every share.
            String appId = AppUtils.getMetaData(context, "WEIXIN_APPID");
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = toMessage(content);
            req.scene = platform == SharingManager.PLATFORM_WECHAT_ZONE
                    ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // sendReq's boolean becomes the result the callback receives.
            sent = api.sendReq(req);
        }
        if (callback != null) {
            callback.onShareResult(platform, sent);
        }
    }

    private static WXMediaMessage toMessage(Sharing.Content content) {
        // Picks the WeChat media object by content.type; a web page and any type not listed fall
        // to WXWebpageObject built from content.url.
        WXMediaMessage.IMediaObject object;
        switch (content.type) {
            case Sharing.Content.IMAGE:
                WXImageObject image = new WXImageObject();
                image.setImagePath(content.imagePath);
                object = image;
                break;
            case Sharing.Content.TEXT:
                object = new WXTextObject(content.text);
                break;
            case Sharing.Content.VIDEO:
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = content.url;
                object = video;
                break;
            case Sharing.Content.MINI_PROGRAM:
                WXMiniProgramObject program = new WXMiniProgramObject();
                program.webpageUrl = content.url;
                program.userName = content.idProgram;
                program.path = content.programPath;
                object = program;
                break;
            default:
                object = new WXWebpageObject(content.url);
                break;
        }
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = content.title;
        // content.text fills the description for every type, so a TEXT share carries it twice, as
        // the object and as the description.
        message.description = content.text;
        return message;
    }
}
