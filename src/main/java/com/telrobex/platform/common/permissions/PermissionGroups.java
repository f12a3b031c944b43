/*
 * Callers ask for this one name instead of checking the SDK level themselves; storage is a shorter
 * alias with the same result.
 */
package com.telrobex.platform.common.permissions;

import android.Manifest;
import android.os.Build;

/**
 * The permission that stands for "photos and files" on this system: the media permission from
 * Android 13, the storage one before.
 */
public class PermissionGroups {

    public static String getStoragePermission() {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static String storage() {
        return getStoragePermission();
    }
}
