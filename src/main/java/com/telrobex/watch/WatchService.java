/*
 * Services the watch module needs from its host, looked up through the router as "service_watch":
 * user identity, play reporting, sharing, and lock views that report unlock results through
 * UnlockCallback.
 */
package com.telrobex.watch;

import android.content.Context;
import android.view.View;

/**
 * Watch 模块服务，通过 service_watch 获取
 */
public interface WatchService {

    interface UnlockCallback{

        void onUnlock(boolean vbSuccess);
    }

    String getUserId();

    String getToken();

    void reportPlay(Context context, String videoId, String videoName, String videoType, String videoSource, String videoDuration);

    void share(Context context, String id, String title, String content, String cover, String link);

    View createLockView(Context context, String data, UnlockCallback callback);
}
