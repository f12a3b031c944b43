/*
 * Holds one process-wide entry point for sharing and login that forwards every call to a pluggable
 * SocietyDelegate. init must run first, since getInstance returns null until then. Each later init
 * builds a new instance and calls the new delegate's init. authorize, deleteAuthorization and
 * share pass their arguments straight to the delegate.
 */
package com.telrobex.langya.common.operation.society;

import android.content.Context;

public class SharingManager {

    /**
     * Platform codes carried in Platform.value and passed to the delegate, numbered 1 to 6.
     */
    public static final int PLATFORM_QQ = 1;
    public static final int PLATFORM_WECHAT = 2;
    public static final int PLATFORM_WEIBO = 3;
    public static final int PLATFORM_QZONE = 4;
    public static final int PLATFORM_WECHAT_ZONE = 5;
    public static final int PLATFORM_OTHER = 6;

    public static final String OPENID_KEY = "openid";
    public static final String ACCESS_TOKEN_KEY = "access_token";

    private static SharingManager instance;
    private SocietyDelegate platformDelegate;

    private SharingManager(Context context, SocietyDelegate platformDelegate, boolean debugMode) {
        this.platformDelegate = platformDelegate;
        // Runs in the constructor, so a null delegate fails inside init.
        platformDelegate.init(context, debugMode);
    }

    public static SharingManager getInstance() {
        return instance;
    }

    public static void init(Context context, SocietyDelegate platformDelegate, boolean debugMode) {
        instance = new SharingManager(context, platformDelegate, debugMode);
    }

    public void authorize(int platform, AuthCallback callback) {
        platformDelegate.authorize(platform, callback);
    }

    public void deleteAuthorization(int platform, AuthCallback callback) {
        platformDelegate.deleteAuthorization(platform, callback);
    }

    public void  share(int platform, Sharing.Content content, ShareCallback callback) {
        platformDelegate.share(platform, content, callback);
    }

    public interface SocietyDelegate {
        void init(Context context, boolean debugMode);
        void authorize(int platform,  AuthCallback callback);
        void deleteAuthorization(int platform,  AuthCallback callback);
        void share(int platform, Sharing.Content content, ShareCallback callback);
    }

}
