/*
 * Stores and loads one chart setting per id in a single shared SharedPreferences file, with
 * subclasses converting it to and from a string. init must run before anything persists: until
 * then save drops the value and load parses null.
 */
package com.obrerix.ikvstockchart.compat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 保存 Chart 配置
 * <p>
 * 存取的方式为：key-value
 * </p>
 */
public abstract class PreferenceStore<T> {

    protected static SharedPreferences prefs;

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (prefs == null) {
            prefs = app.getSharedPreferences("charts_local_configurations", Context.MODE_PRIVATE);
        }
    }

    protected String getStoreName() {
        // Keys are separate for each subclass because the class name is part of them.
        return getClass().toString();
    }

    public boolean isAbsent(final String id) {
        return !isReady() || TextUtils.isEmpty(prefs.getString(buildKey(id), null));
    }

    protected boolean isReady() {
        return prefs != null;
    }

    public T load(final String id) {
        String content = isReady() ? prefs.getString(buildKey(id), null) : null;
        return parse(content);
    }

    protected String buildKey(final String id) {
        // Example: a null or empty id yields "[Global]-" followed by the store name.
        return String.format("[%s]-%s", TextUtils.isEmpty(id) ? "Global" : id, getStoreName());
    }

    protected abstract T parse(final String content);

    public void save(final String id, final T setting) {
        String json = serialize(setting);

        if (isReady()) {
            prefs.edit().putString(buildKey(id), json).apply();
        }
    }

    protected abstract String serialize(final T setting);
}
