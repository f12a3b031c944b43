/*
 * Calls the push receiver's callbacks directly, the way the push SDK would. In the first test, a
 * custom message becomes a notification whose title and text are read back from the shadow
 * NotificationManager. In the second, an opened notification's JSON extras become a link on an
 * intent that starts the launch activity. The link's query carries both the business parameters
 * and the message id.
 */
package com.telrobex.push.jiguang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telrobex.langya.main.launcher.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Push, through the app's receiver as the push SDK calls it: a message shows a
 * notification, and a tapped notification opens the launch screen with its link.
 */
@RunWith(RobolectricTestRunner.class)
public class JGPushReceiverTest {

    /**
     * The Robolectric application serves as the receiver's context and also as the place where
     * started activities and notifications are read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A pushed message shows a notification with its title and text. */
    @Test
    public void aMessageShowsANotification() {
        CustomMessage message = new CustomMessage();
        message.title = "开盘提醒";
        message.message = "九点半开盘";
        new JGPushReceiver().onMessage(app, message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification has been posted, so index 0 is the one this message produced.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("开盘提醒", shadowOf(shown).getContentTitle().toString());
        assertEquals("九点半开盘", shadowOf(shown).getContentText().toString());
    }

    /** A tapped notification opens the launch screen with the link its extras build. */
    @Test
    public void aTappedNotificationOpensItsLink() {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "新话题";
        // businessParam is itself a JSON string, so its quotes are escaped twice; the link built
        // from the extras takes its entries, here id=7, as query parameters.
        message.notificationExtras = "{\"version\":\"1\",\"messageId\":\"m1\",\"businessId\":\"b1\",\"urlScheme\":\"ldxitp\","
                + "\"urlDomain\":\"app.example\",\"urlPath\":\"/topicDetail\",\"businessParam\":\"{\\\"id\\\":\\\"7\\\"}\"}";
        new JGPushReceiver().onNotifyMessageOpened(app, message);

        // The activity is started from the application context, so it is read from the
        // application's shadow and not from an activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        Uri link = opened.getData();
        // With the query cleared, the link is urlScheme + "://" + urlDomain + urlPath: "ldxitp" +
        // "://" + "app.example" + "/topicDetail".
        assertEquals("ldxitp://app.example/topicDetail", link.buildUpon().clearQuery().build().toString());
        assertEquals("7", link.getQueryParameter("id"));
        assertEquals("m1", link.getQueryParameter("messageId"));
    }
}
