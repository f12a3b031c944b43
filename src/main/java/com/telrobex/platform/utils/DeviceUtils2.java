/*
 * Reads Settings.Secure.ANDROID_ID and never returns null, so callers can use the result directly
 * as a string key.
 */
package com.telrobex.platform.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's own identifier.
 */
public class DeviceUtils2 {

    /**
     * Android's id for this app on this device and user; "" when the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
