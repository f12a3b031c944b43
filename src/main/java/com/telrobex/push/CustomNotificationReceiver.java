/*
 * Hands the tapped notification's data uri, which may be null, to PushManager's openMessage with
 * the receiving context.
 */
package com.telrobex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the tap on a notification that PushManager showed and opens its message.
 */
public class CustomNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushManager.getInstance().openMessage(context, intent.getData());
    }
}
