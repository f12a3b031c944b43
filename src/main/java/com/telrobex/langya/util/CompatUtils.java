/*
 * Small Resources helpers: an API-level check, a color lookup that picks the matching getColor
 * overload, and a dimension-to-pixel conversion.
 */
package com.telrobex.langya.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

public class CompatUtils {
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getColorCompat(Context context, @ColorRes int color) {
        // From API 23 the theme-aware getColor overload is called with a null theme; older
        // versions fall back to the single-argument form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                context.getResources().getColor(color, null) : context.getResources().getColor(color);
    }

    public static int getDimenPixelOffset(Context context, @DimenRes int dimen) {
        return context.getResources().getDimensionPixelOffset(dimen);
    }
}
