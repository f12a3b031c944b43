/*
 * Publishes the app's search shortcut. setup builds a view intent for the app's own search deep
 * link, aimed explicitly at LaunchActivity, then gives it the id "search", a label and an icon,
 * and installs it through the compat shortcut API.
 */
package com.telrobex.langya.shortcut;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.dalrerio.xggj.R;
import com.telrobex.langya.main.launcher.LaunchActivity;

import java.util.Collections;

/**
 * The app icon's shortcut: the stock search, opened through the launch screen like any deep link.
 */
public class ShortcutManager {

    public static void setup(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ldxitp://app.example/search"), context, LaunchActivity.class);
        ShortcutInfoCompat search = new ShortcutInfoCompat.Builder(context, "search")
                .setShortLabel(context.getString(R.string.app_shortcut_search))
                .setIcon(IconCompat.createWithResource(context, R.mipmap.app_search_empty))
                .setIntent(intent)
                .build();
        // setDynamicShortcuts replaces the whole dynamic set, so calling setup again leaves just
        // this one shortcut instead of adding a copy.
        ShortcutManagerCompat.setDynamicShortcuts(context, Collections.singletonList(search));
    }
}
