/*
 * Reads screen sizes from the context's display metrics, and reads metadata and the version name
 * of the app's own package from the package manager. Each package-manager lookup turns
 * NameNotFoundException into a fallback value: null for metadata and the empty string for the
 * version. getChannel builds on getMetaData and adds its own default.
 */
package com.telrobex.chat.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 屏幕尺寸、渠道和应用版本等设备信息。
 */
public class DeviceUtils {

    /**
     * Delegates to CommonUtils.dipToPx, so both conversions round the same way.
     */
    public static int dpToPx(Context context, float dp) {
        return CommonUtils.dipToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 应用 meta-data 中的值，没有时为 null。
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // No metadata bundle and a missing key both give null, which getChannel treats as "use
            // the default".
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            // String.valueOf turns a non-string value, such as an integer, into text; a key
            // present with a null value yields the text "null", not null.
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 安装包的渠道（meta-data CHANNEL），没有时为默认渠道 langya。
     */
    public static String getChannel(Context context) {
        String channel = getMetaData(context, "CHANNEL");
        // Any value found in metadata, even an empty one, replaces the default.
        return channel == null ? "langya" : channel;
    }

    /**
     * 应用的版本名，首页按它查询模块配置。
     */
    public static String getDeviceInfo(Context context) {
        try {
            // versionName is null when the manifest sets none, so callers may receive null as well
            // as the empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
