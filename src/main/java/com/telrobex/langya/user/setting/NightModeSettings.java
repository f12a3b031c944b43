/*
 * Stores one night-mode flag in a private SharedPreferences file through a lazily created
 * singleton. A flag that was never written reads as false, and writes go through apply, so they
 * return before the value reaches disk.
 */
package com.telrobex.langya.user.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrobex.langya.App;

public class NightModeSettings {

    private static final String PREFS_NAME = "setting_ly2020";

    private static final String KEY_NIGHT = "set_night";

    /**
     * The holder class is initialized on the first getInstance call, which the JVM does once and
     * thread-safely, so no locking is needed.
     */
    private static class InstanceHolder {
        private static final NightModeSettings INSTANCE = new NightModeSettings();
    }

    public static NightModeSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SharedPreferences getPrefs() {
        return App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        return getPrefs().getBoolean(KEY_NIGHT, false);
    }

    public void setNightMode(boolean nightMode) {
        getPrefs().edit().putBoolean(KEY_NIGHT, nightMode).apply();
    }
}
