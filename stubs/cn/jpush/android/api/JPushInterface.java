package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (the Android push SDK is served by no registry; push is not
 * rebuilt): nothing registers, so the registration id stays empty and no message arrives.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    /**
     * Always empty here; JPush returns the id its server assigned after registration.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
