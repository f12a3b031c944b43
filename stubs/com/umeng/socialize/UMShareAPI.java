package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share's UMShareAPI (the share SDK is served by no registry; sign-in is not
 * rebuilt): every authorisation asked for answers cancelled, after the caller's current step.
 */
public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        // Gives a new instance on each call, unlike Umeng's UMShareAPI.get, which returns one
        // shared instance.
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancel(platform, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        cancel(platform, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private void cancel(final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform, 0);
            }
        });
    }
}
