/*
 * Static helpers that read display metrics, convert dp to pixels, read the CHANNEL value from the
 * app's manifest meta-data with a fallback, and build a short device description from Build
 * fields.
 */
package com.telrobex.platform.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes, unit conversion and what the device and the install say about themselves.
 */
public class DeviceUtils {

    /**
     * The channel the app is not packaged for carries no CHANNEL meta-data and counts as "langya".
     */
    private static final String DEFAULT_CHANNEL = "langya";

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated: 1.5dp at density 3.0 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Metrics come from the current resources, so width and height swap with orientation.
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The distribution channel packaged into the manifest's CHANNEL meta-data.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // get returns an Object, so a numeric channel value still reads as text through
            // toString.
            Object channel = metaData != null ? metaData.get("CHANNEL") : null;
            if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the value is missing or empty, or the package lookup fails.
        return DEFAULT_CHANNEL;
    }

    /**
     * Maker, model and system version, e.g. "Xiaomi/M2012K11AC/Android 12".
     */
    public static String getDeviceInfo(Context context) {
        return String.format("%s/%s/Android %s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }
}
