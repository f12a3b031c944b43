package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's JCollectionAuth (the Android push SDK is served by no registry): the
 * consent switch for the SDK's data collection, which collects nothing here.
 */
public class JCollectionAuth {

    /**
     * Ignores the switch; JCore records the consent.
     */
    public static void setAuth(Context context, boolean auth) {
    }
}
