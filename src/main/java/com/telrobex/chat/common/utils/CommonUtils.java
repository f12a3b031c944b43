/*
 * Converts dip to whole pixels by scaling with the screen density and adding 0.5 before
 * truncating, so positive values round half up; for example, 10 dip at density 1.5 gives 15.
 */
package com.telrobex.chat.common.utils;

import android.content.Context;

/**
 * 尺寸换算。
 */
public class CommonUtils {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
