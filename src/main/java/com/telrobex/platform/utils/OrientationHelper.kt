/*
 * Reads the orientation from the context's current resource configuration. With a null context or
 * any orientation other than landscape or portrait, isLandscape returns false and isPortrait
 * returns true, so exactly one of the two is true.
 */
package com.telrobex.platform.utils

import android.content.Context
import android.content.res.Configuration

class OrientationHelper {

    companion object OrientationCompanion {

        /**
         * 判断当前屏幕是否为横屏。
         */
        @JvmStatic
        fun isLandscape(context: Context?): Boolean {
            val orientation = context?.resources?.configuration?.orientation
            return orientation == Configuration.ORIENTATION_LANDSCAPE
        }

        /**
         * 判断当前屏幕是否为竖屏。
         */
        @JvmStatic
        fun isPortrait(context: Context?): Boolean {
            val orientation = context?.resources?.configuration?.orientation
            return when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> true
                Configuration.ORIENTATION_LANDSCAPE -> false
                else -> true // 默认竖屏
            }
        }
    }
}
