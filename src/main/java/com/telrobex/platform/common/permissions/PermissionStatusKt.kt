/*
 * Reduces a permission list to one PermissionStatus by running PermissionChecker tests in a fixed
 * order, where the first test that matches decides.
 */
package com.telrobex.platform.common.permissions

import android.os.Build
import com.telrobex.platform.common.base.BaseActivity

/**
 * 检查权限状态，该检查分为多个步骤
 * 第一步：遍历请求权限表，已经获取则放行
 * 第二步：针对未获取的权限，检查是否从未请求过，从未请求过则为"请求"
 * 第三步：针对已请求过的权限，华为设备均为"拒绝"
 * 第四步：非华为设备检查是否被拒绝过，被拒则提示用户去设置手动授权，否则为"请求"
 */
fun getPermissionStatus(activity: BaseActivity, permissions: Array<String>): PermissionStatus {
    // Below API 23 permissions are granted at install time, so there is nothing to ask for.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return PermissionStatus.GRANTED
    }

    if (PermissionChecker.allPermissionsGranted(activity, permissions)) {
        return PermissionStatus.GRANTED
    }

    // Order matters: with one permission denied and another never requested, the result is
    // REQUEST, not DENIED.
    if (!PermissionChecker.allPermissionsRequested(permissions)) {
        return PermissionStatus.REQUEST
    }

    //华为设备直接弹出设置授权的弹窗
    if (PermissionChecker.isHuaweiDevice()) {
        return PermissionStatus.DENIED
    }

    if (PermissionChecker.anyPermissionDenied(permissions)) {
        return PermissionStatus.DENIED
    }

    return PermissionStatus.REQUEST
}
