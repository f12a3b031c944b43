/*
 * Handles callbacks from the Jiguang push SDK and hands them to PushManager. A connection callback
 * reapplies the user alias, a custom message is shown at once as a local notification, and an
 * arriving SDK notification is logged but not shown locally. When such a notification is opened,
 * its extras JSON is parsed into MessageExtra, turned into a routing URI by buildMessageUri and
 * passed to openMessage, and a click event is recorded with SensorsTracker; on any exception the
 * target activity is still opened without a URI.
 */
package com.telrobex.push.jiguang;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.common.Router;
import com.telrobex.push.PushLog;
import com.telrobex.push.PushManager;
import com.telrobex.push.model.MessageExtra;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JGPushReceiver extends JPushMessageReceiver {

    public static final String NEED_LOGIN = "needLogin";//需要登录的推送固定标记
    /**
     * Extras are routed only when their version equals "1" exactly.
     */
    public static final String VERSION_SUPPORTED = "1";
    private final Gson gson = new Gson();

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        PushLog.log("[onRegister] %s", s);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        PushLog.log("[onConnected] %s", isConnected);
        // Runs on every connection callback regardless of isConnected.
        PushManager.getInstance().onConnected();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        PushLog.log("[onMessage] %s", customMessage.toString());
        // Custom messages carry no business URI, so tapping this local notification sends null
        // data.
        PushManager.getInstance().showNotification(context, customMessage.title, customMessage.message, null, true);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        PushLog.log("[onNotifyMessageArrived] %s", notificationMessage);
        try {
            // now is false here, so PushManager displays nothing for notifications reported as
            // arrived.
            PushManager.getInstance().showNotification(context, notificationMessage.notificationTitle, notificationMessage.notificationContent, null, false);
        } catch(Exception e) {
            PushLog.log("[onNotifyMessageArrived] Error=%s", e.toString());
            e.printStackTrace();
            PushManager.getInstance().showNotification(context, notificationMessage.notificationTitle, notificationMessage.notificationContent, null, false);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (context != null && notificationMessage != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(notificationMessage.notificationExtras, notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        PushLog.log("[onNotifyMessageOpened] %s", notificationMessage);
        try {
            // Any failure from here on, including invalid extras JSON or a null message, drops to
            // the catch, which still opens the target activity without a URI.
            MessageExtra messageExtra = gson.fromJson(notificationMessage.notificationExtras,
                    new TypeToken<MessageExtra>() {}.getType());

            // Null when the extras are null, the version is unsupported or messageId is empty;
            // openMessage then starts the activity with no data.
            Uri url = buildMessageUri(context, messageExtra);

            PushManager.getInstance().openMessage(context, url);
            SensorsTracker.trackWithProperties("interactive_click_systemnoticebar", PropertyBuilder.newBuilder()
                    .putString("message_category", messageExtra.getCategory(context))
                    .putString("message_title", notificationMessage.notificationTitle)
                    .putString("message_content", notificationMessage.notificationContent)
                    .putString("message_id", messageExtra.businessId)
                    .getProperties());
        } catch(Exception e) {
            PushManager.getInstance().openMessage(context, null);
            PushLog.log("[onNotifyMessageOpened] Error=%s", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Builds the URI from urlPath with the extra's scheme and domain, adds each top-level
     * businessParam key as a parameter, then businessId and messageId.
     */
    protected Uri buildMessageUri(Context context, MessageExtra extra) throws Exception {
        if (extra != null) {
            if (!TextUtils.equals(VERSION_SUPPORTED, extra.version)) {
                Toast.makeText(context, "当前版本不支持此功能，请更新APP后重试", Toast.LENGTH_LONG).show();
                return null;
            }
            String messageId = extra.messageId;
            if (!TextUtils.isEmpty(messageId)) {
                Router.UrlBuilder builder = Router.newRequestWith(extra.urlPath,
                        new Router.UrlSource() {
                            @Override
                            public String getScheme() {
                                return extra.urlScheme;
                            }

                            @Override
                            public String getDomain() {
                                return extra.urlDomain;
                            }
                        });
                try {
                    // If businessParam is not valid JSON, none of its keys are added but the URI
                    // is still built with businessId and messageId.
                    JSONObject object = new JSONObject(extra.businessParam);
                    Iterator<String> it = object.keys();
                    String key;
                    while (it.hasNext()) {
                        key = it.next();
                        Object value = object.get(key);
                        if (extra.isWebUrl() && TextUtils.equals(key, "url")) {//跳转到H5
                            // For web targets the url is decoded and then encoded, so it ends up
                            // encoded once: "a b" and "a%20b" both become "a+b".
                            builder.put(key, URLEncoder.encode(URLDecoder.decode(value.toString(), "UTF-8"), "UTF-8"));
                        } else {
                            builder.put(key, value);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                builder.put("businessId", extra.businessId);
                builder.put("messageId", messageId);
                // The built string becomes the intent data that openMessage passes to the target
                // activity.
                return Uri.parse(builder.build());
            }
        }
        return null;
    }
}
