package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver (the Android push SDK is served by no registry; push
 * is not rebuilt): the app's receiver overrides these callbacks, and since nothing is ever
 * delivered, a broadcast reaching it is ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Drops every broadcast; JPush's receiver instead dispatches incoming broadcasts to the
     * callbacks below.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
