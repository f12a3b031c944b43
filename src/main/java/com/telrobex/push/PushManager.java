/*
 * Keeps one PushManager per process, which fronts a PushClient, shows local notifications for
 * incoming messages and opens the host's activity when one is tapped. init must run first: it
 * creates a JiguangPushClient and stores it on the singleton; until then the client-backed methods
 * do nothing and getToken returns null. Host details such as the user alias, icons and target
 * activity come from a PushConfig fetched through Router under "push_config" on each use; if none
 * is registered, onConnected, openMessage and notification display skip their work. A tapped local
 * notification broadcasts its business URI to CustomNotificationReceiver.
 */
package com.telrobex.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.jiguang.api.utils.JCollectionAuth;

import com.telrobex.push.jiguang.JiguangPushClient;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import com.sankuai.waimai.router.Router;

@NBSInstrumented
public class PushManager {

    public static final String TAG = "Push";

    /**
     * 自定义消息接收广播action
     */
    public static final String CUSTOM_NOTIFICATION_ACTION = "CUSTOM_NOTIFICATION";

    /**
     * 初始化
     */
    public static void init(Context context, boolean isDebug) {

        // A second init call replaces the client and initializes the new one.
        PushClient client = new JiguangPushClient();
        SingletonHolder.INSTANCE.client = client;
        // JiguangPushClient keeps this context in a field for all later calls, hence the
        // application context rather than the caller's.
        client.init(context.getApplicationContext(), isDebug);
    }

    public static PushManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {

        private static final PushManager INSTANCE = new PushManager();
    }

    private PushClient client;

    private PushManager() {}

    public void clearBadge() {
        if(client != null) client.clearBadge();
    }

    public void setAlias(String userId) {
        // A userId "123" becomes alias "xggj123"; null or empty passes null, which
        // JiguangPushClient turns into deleting the alias.
        if (client != null)    client.setAlias(!TextUtils.isEmpty(userId) ? String.format("xggj%s", userId) : null);
    }

    public void clearAlias() {
        if (client != null)    client.clearAlias();
    }

    public String getToken() {
        if(client != null) return client.getToken();
        return null;
    }

    public void setTags(List<String> addTags, List<String> delTags) {
    }

    public void setPushEnabled(boolean enable) {
        if (client != null)    client.setPushEnabled(enable);
    }

    /**
     * 客户端连接成功时
     */
    public void onConnected() {

        PushLog.log("onConnected %s", getToken());

        PushConfig config = Router.getService(PushConfig.class, "push_config");
        if(config != null) {
            config.onConnected();

            // The alias is reapplied on every connect callback from the config's current user ID.
            setAlias(config.getAlias());
        }
    }

    /**
     * 显示通知栏消息
     */
    public void showNotification(Context context, String title, String message, Uri businessUri, boolean now) {

        // Only now=true shows anything; with false the call does nothing.
        if(now) {

            showNotificationNow(context, title, message, businessUri);
        }
    }

    /**
     * 打开指定消息
     */
    public void openMessage(Context context, Uri businessUri) {

        PushConfig config = Router.getService(PushConfig.class, "push_config");
        if(config != null) {

            // NEW_TASK is needed because the context may be a receiver rather than an Activity;
            // CLEAR_TOP clears activities above an existing instance of the target. A null
            // businessUri opens it with no data.
            Intent intent = new Intent(context, config.getActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fromInternal", true);
            intent.setData(businessUri);
            context.startActivity(intent);
        }
    }

    /**
     * 显示并让用户可见
     */
    private void showNotificationNow(Context context, String title, String message, Uri businessUri) {

        final String channelId = "Push";
        final String channelName = "Push";

        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The action is "<package>.CUSTOM_NOTIFICATION" and the explicit component sends the tap
        // to CustomNotificationReceiver in this app, with businessUri as the intent data.
        Intent intent = new Intent(String.format("%s.%s", context.getPackageName(), CUSTOM_NOTIFICATION_ACTION));
        intent.setComponent(new ComponentName(context.getPackageName(), CustomNotificationReceiver.class.getName()));
        try {
            intent.setData(businessUri);
        } catch(Exception e) {
            e.printStackTrace();
        }

        PushConfig config = Router.getService(PushConfig.class, "push_config");
        if(config != null) {

            // Each notification gets its own request code from uptime, so FLAG_UPDATE_CURRENT does
            // not reuse and overwrite an earlier notification's PendingIntent built from an equal
            // intent.
            int requestCode = (int) SystemClock.uptimeMillis();
            int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            // The analytics helper is called before and after getBroadcast with the same arguments
            // as the real call.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, pendingFlags);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, pendingFlags);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, pendingFlags);
            String channel = null;
            // Below API 26 the channel id stays null, which NotificationCompat ignores on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Creating a channel whose id already exists keeps its original sound and
                // importance, so edits to these only reach installs where the channel is new.
                NotificationChannel channelObject = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channelObject.setSound(Uri.parse(String.format("android.resource://%s/raw/notice", context.getPackageName())), null);
                service.createNotificationChannel(channelObject);
                channel = channelId;
            }

            Notification notification = new NotificationCompat.Builder(context, channel)
                    .setTicker(title)
                    .setSmallIcon(config.getSmallIconResId())
                    .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), config.getLargeIconResId()))
                    .setContentTitle(title)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setSound(Uri.parse(String.format("android.resource://%s/raw/notice", context.getPackageName())))
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .build();

            // The notification id is the intent's hash code, and the same value is reported to the
            // analytics helper.
            service.notify(intent.hashCode(), notification);

            PushAutoTrackHelper.onNotify(service, intent.hashCode(), notification);
        }
    }

    /**
     * 停止推送自动采集用户信息功能
     */
    public static void disableCollectionAuth(Context context) {
        // A later JiguangPushClient.init sets this authorization back to true.
        JCollectionAuth.setAuth(context, false);
    }

    /**
     * Push vendor backend that PushManager delegates to; init creates JiguangPushClient as the
     * implementation.
     */
    public interface PushClient {

        void init(Context context, boolean isDebug);

        void setTags(List<String> addTags, List<String> delTags);

        void clearBadge();

        void setAlias(String userId);

        void clearAlias();

        void setPushEnabled(boolean enable);

        String getToken();
    }
}
