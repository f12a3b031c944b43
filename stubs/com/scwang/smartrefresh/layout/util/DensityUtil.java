/*
 * Stand-in for SmartRefreshLayout 1.1's DensityUtil (com.scwang.smartrefresh is served by no
 * registry): dp and pixel conversions by the system display density.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
