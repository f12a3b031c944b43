/*
 * Answers yes/no questions about a permission list for getPermissionStatus to combine: past
 * requests and denials recorded by PermissionHistoryManager, current grants reported by the
 * system, and whether a particular vendor system class exists on the device. Each loop returns as
 * soon as one permission decides the answer.
 */
package com.telrobex.platform.common.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal object PermissionChecker {

    /**
     * 全部权限均已请求过
     */
    fun allPermissionsRequested(permissions: Array<String>): Boolean {
        // An empty array gives true here and in allPermissionsGranted, but false in
        // anyPermissionDenied.
        for (permission in permissions) {
            if (!PermissionHistoryManager.hasRequested(permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 检查是否全部权限已授权
     */
    fun allPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 是否是华为设备
     */
    fun isHuaweiDevice(): Boolean {
        return try {
            // Only whether the class can be found matters; its contents are never used.
            Class.forName("com.huawei.system.BuildEx")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * 任意权限被拒绝
     */
    fun anyPermissionDenied(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (PermissionHistoryManager.hasDenied(permission)) {
                return true
            }
        }
        return false
    }
}
