/*
 * Checks and requests the standard "draw over other apps" permission for the handler's activity.
 */
package com.networkbench.agent.impl.floatbtnmanager.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class OverlayPermissionHandler extends FloatPermissionHandler {
    public OverlayPermissionHandler(Activity activity) {
        super(activity);
    }

    @Override
    public boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Calls Settings.canDrawOverlays through reflection with the activity as context;
                // any failure is logged and treated as granted.
                return (boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class).invoke(null, activity);
            } catch (Throwable t) {
                logger.log("error:" + t.getMessage());
                return true;
            }
        } else {
            // Below API 23 there is no runtime overlay check, so the permission is reported as
            // granted.
            return true;
        }
    }

    @Override
    public Intent buildOverlaySettingsIntent() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package: URI opens the settings screen on this app's own entry rather than on the
        // full list of apps.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        return intent;
    }
}
