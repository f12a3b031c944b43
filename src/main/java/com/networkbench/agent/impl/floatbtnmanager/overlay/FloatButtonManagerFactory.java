/*
 * Picks the overlay-permission handler for an activity from the OS level and the device ROM. Below
 * API 23 the four ROM checks run in order and the first match wins. From API 23 on, only one ROM
 * keeps a dedicated handler, and every other case falls back to the standard
 * OverlayPermissionHandler.
 */
package com.networkbench.agent.impl.floatbtnmanager.overlay;

import android.app.Activity;
import android.os.Build;

public class FloatButtonManagerFactory {
    public static FloatPermissionHandler createHandler(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (FloatButtonRomChecker.isFlyme()) {
                return new FlymePermissionHandler(activity);
            } else if (FloatButtonRomChecker.isMiui()) {
                return new MiuiPermissionHandler(activity);
            } else if (FloatButtonRomChecker.isColorOs()) {
                return new ColorOsPermissionHandler(activity);
            } else if (FloatButtonRomChecker.isSmartisan()) {
                return new SmartisanPermissionHandler(activity);
            }
        } else if (FloatButtonRomChecker.isMiui()) {
            return new MiuiPermissionHandler(activity);
        }
        return new OverlayPermissionHandler(activity);
    }
}
