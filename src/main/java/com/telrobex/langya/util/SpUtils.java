/*
 * Static read/write helpers for the private "app_info" SharedPreferences file. Each call opens the
 * file by name, and writes go through apply().
 */
package com.telrobex.langya.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedpreferences操作工具类
 */
public class SpUtils {

    /**
     * The same file name PhoneCaller uses directly, so values written there are visible here.
     */
    static final String PREF_NAME = "app_info";

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key yields "" rather than null.
        return sp.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once and writes them to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key yields 0, which callers cannot tell apart from a stored 0.
        return sp.getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean bValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, bValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }
}
