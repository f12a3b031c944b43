package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Stand-in for Tencent's MMKV: the served AAR's native library cannot load on a JVM host. Each
 * store keeps its values for real in the app's SharedPreferences file of the same id; the mode
 * is taken and not used.
 */
public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;

    private final SharedPreferences store;

    private MMKV(String id) {
        if (context == null) {
            throw new IllegalStateException("MMKV.initialize was not called");
        }
        store = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * Gives the folder the stores are kept in.
     */
    public static String initialize(Context appContext) {
        context = appContext.getApplicationContext();
        return new File(context.getApplicationInfo().dataDir, "shared_prefs").getPath();
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    public boolean encode(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
        // Always true, since apply() queues the write and reports no failure; the real MMKV's
        // encode returns whether the write succeeded.
        return true;
    }

    public boolean encode(String key, int value) {
        store.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        store.edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public String decodeString(String key) {
        return store.getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public void remove(String key) {
        store.edit().remove(key).apply();
    }
}
