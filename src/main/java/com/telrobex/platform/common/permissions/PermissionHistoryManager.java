/*
 * Its state lives in one private SharedPreferences file that init opens. Until init runs, every
 * read answers false and record does nothing. Each permission has two flags, keyed by a prefix
 * plus the permission name.
 */
package com.telrobex.platform.common.permissions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Remembers, across starts, which permissions were asked for and which the user refused, so that
 * getPermissionStatus can tell a first request from a refusal.
 */
public class PermissionHistoryManager {

    private static final String PREFS_NAME = "permission_history";
    private static final String REQUESTED = "requested_";
    private static final String DENIED = "denied_";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Only the first init opens the file. The application context keeps no activity alive
        // through the static field.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public static boolean hasRequested(String permission) {
        return preferences != null && preferences.getBoolean(REQUESTED + permission, false);
    }

    public static boolean hasDenied(String permission) {
        return preferences != null && preferences.getBoolean(DENIED + permission, false);
    }

    /**
     * Stores the answer to a request: each permission as asked, and as refused or not.
     */
    public static void record(Map<String, Boolean> results) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            editor.putBoolean(REQUESTED + entry.getKey(), true);
            // A missing or false value counts as refused. Example: {CAMERA: true, AUDIO: false}
            // stores requested for both and denied only for AUDIO.
            editor.putBoolean(DENIED + entry.getKey(), !Boolean.TRUE.equals(entry.getValue()));
        }
        // apply writes in the background, but the in-memory values change at once, so reads made
        // right after already see them.
        editor.apply();
    }
}
