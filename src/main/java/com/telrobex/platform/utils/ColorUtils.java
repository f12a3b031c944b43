/*
 * Thin static helpers over ContextCompat and theme attributes, plus SDK-level tests; the
 * status-bar checks return true from Lollipop (colour) and Marshmallow (dark icons) on, and
 * isCustomOs and isSpecialOs simply forward to those two.
 */
package com.telrobex.platform.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Colours and drawables from resources and theme attributes, and the platform checks that the
 * status-bar code asks before it colours the bar or its icons.
 */
public class ColorUtils {

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorId) {
        // ContextCompat picks the theme-aware lookup where the platform has it, so callers need no
        // version branch.
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * The colour a theme attribute of the context's theme holds; 0 when the theme lacks it.
     */
    @ColorInt
    public static int resolveAttrColor(Context context, @AttrRes int attr) {
        // A one-entry attribute array, so index 0 is the requested attribute.
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            // Recycled in finally so the array goes back to the pool even if getColor throws, for
            // example when the attribute holds a value that is not a colour.
            array.recycle();
        }
    }

    /**
     * The status bar can take a colour (Lollipop).
     */
    public static boolean supportsStatusBarColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The status bar can show dark icons (Marshmallow).
     */
    public static boolean supportsLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Same test as supportsStatusBarColor.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Nougat is API 24.
     */
    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * The system lets an app draw its own status bar: a transparent bar over the content.
     */
    public static boolean isCustomOs() {
        return supportsStatusBarColor();
    }

    /**
     * The system lets an app switch the status bar's icons to dark.
     */
    public static boolean isSpecialOs() {
        return supportsLightStatusBar();
    }
}
