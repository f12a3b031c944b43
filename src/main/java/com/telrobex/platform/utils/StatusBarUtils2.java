/*
 * Static helpers that control an Activity's or Window's status bar: its background color, whether
 * its icons draw dark or light, and whether the window goes full screen or draws content under the
 * bar. Most color setters funnel into setStatusBarColorAndMode(Window, ...), which enables
 * system-bar background drawing, sets the color and then calls setLightStatusBar to toggle
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Overloads without an explicit font flag derive it with
 * isDarkColor from the color's perceived luminance. Several methods replace the whole system UI
 * visibility, so an icon-mode flag has to be applied after them or it is lost.
 */
package com.telrobex.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

public class StatusBarUtils2 {

    /**
     * Picks the icon mode from the window's current status bar color, so it should run after that
     * color is set; below API 23 the light-bar flag does not exist and the method returns at once.
     */
    public static void setLightStatusBarAuto(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        //如果状态栏背景颜色偏暗的话，黑色字体会看不到。
        boolean isLightMode = isDarkColor(window.getStatusBarColor());
        setLightStatusBar(window, isLightMode);
    }

    /**
     * True hides the status bar, lets the window extend past screen limits and hides the
     * navigation bar in sticky immersive mode; false undoes those window flags and resets
     * visibility to LAYOUT_STABLE. Both branches replace the whole system UI visibility, so a
     * light-status-bar flag set earlier is dropped and must be reapplied afterwards.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        // FLAG_FULLSCREEN is edited in these attributes and reaches the window only at
        // setAttributes at the end, while clearFlags and addFlags act on the window directly.
        WindowManager.LayoutParams wlp = window.getAttributes();
        if (!fullScreen) {
            wlp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); //不隐藏状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //清除全屏flag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//保持状态栏原样
            }
        } else {
            wlp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; //隐藏状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //全屏幕情况下设置全屏非刘海区域可用
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        window.setAttributes(wlp);
    }

    /**
     * Reads the platform dimen "status_bar_height" in pixels. If it is missing, getIdentifier
     * gives 0 and getDimensionPixelSize throws, so the catch falls back to 25 dp times the display
     * density, e.g. density 2.75 gives (int) 68.75 = 68 px.
     */
    public static int getStatusBarHeight(Context context) {//状态栏高度
        int height = 0;
        Resources resources = context.getResources();
        try {
            int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
            height = resources.getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            height = (int) (25 * resources.getDisplayMetrics().density);
        }
        return height;
    }

    /**
     * 判断颜色是否为浅色（感知亮度不低于192），浅色背景需要使用深色字体
     */
    private static boolean isDarkColor(@ColorInt int color) {
        // Counting the perceptive luminance - human eye favors green color...
        float perceivedLuminance = Color.red(color) * 0.299F + Color.green(color) * 0.587F + Color.blue(color) * 0.114F;
        // Luminance weights red 0.299, green 0.587 and blue 0.114 and ignores alpha; the result is
        // true from 192 up. White gives 255, true; gray (200,200,200) gives 200, true; pure red
        // gives 76.2, false.
        float luminanceBaseline = 192.0F;
        LogUtils.logDefault("isDarkColor color:%s %s", color, perceivedLuminance >= luminanceBaseline);
        return perceivedLuminance >= luminanceBaseline;
    }

    /**
     * 设置全屏沉浸式状态栏
     */
    public static void setImmersiveStatusBar(Activity activity, boolean isLightMode) {
        Window window = activity.getWindow();

        // Drops FLAG_FULLSCREEN and the no-limits flag so the bar shows again within normal
        // bounds, whatever setFullScreen set before.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // LAYOUT_FULLSCREEN lets content draw beneath the bar; since the visibility is replaced
        // below, the light-bar flag is set only when both ColorUtils checks pass and isLightMode
        // is true.
        int newUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // Only when isCustomOs() is true is the bar made transparent; otherwise it keeps its
        // current color.
        if (ColorUtils.isCustomOs()) {
            window.setStatusBarColor(Color.TRANSPARENT);
            if (ColorUtils.isSpecialOs()) {//修改图标
                newUiVisibility |= (isLightMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            }
        }

        window.getDecorView().setSystemUiVisibility(newUiVisibility);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 设置状态栏颜色，同时会根据颜色变量来切换字体颜色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // Luminance of at least 192 requests dark icons: a white bar gets dark icons, a navy
        // (0,0,128) bar at 14.6 gets light ones.
        setStatusBarColorAndMode(activity, color, isDarkColor(color));
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 设置状态栏颜色
     * @param isDarkFont 是否为设置状态栏字体为黑色
     */
    public static void setStatusBarColorAndMode(Activity activity, @ColorInt int color, boolean isDarkFont) {
        setStatusBarColorAndMode(activity.getWindow(), color, isDarkFont);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 设置状态栏颜色，同时会根据颜色变量来切换字体颜色
     */
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        setStatusBarColorAndMode(window, color, isDarkColor(color));
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 设置状态栏颜色
     * @param isDarkFont 是否为设置状态栏字体为黑色
     */
    public static void setStatusBarColorAndMode(Window window, @ColorInt int color, boolean isDarkFont) {
        // Below API 21 nothing changes, not even the icon mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        //clear FLAG_TRANSLUCENT_STATUS flag and add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag
        //to be able to call setStatusBarColor
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Applied after the color so the icons match it; setLightStatusBar itself does nothing
        // below API 23.
        setLightStatusBar(window, isDarkFont);
    }

    /**
     * 设置状态栏全透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity.getWindow());
    }

    /**
     * 设置状态栏全透明，同时会根据颜色变量来切换字体颜色
     *
     * @param color 颜色值
     */
    public static void setTransparentStatusBarColor(Activity activity, @ColorInt int color) {
        setTransparentStatusBarColor(activity.getWindow(), color);
    }

    /**
     * 设置状态栏全透明，同时会根据颜色变量来切换字体颜色
     *
     * @param color 颜色值
     * @param isDarkFont 是否为设置状态栏字体为黑色
     */
    public static void setTransparentStatusBarAndMode(Activity activity, @ColorInt int color, boolean isDarkFont) {
        setTransparentStatusBarAndMode(activity.getWindow(), color, isDarkFont);
    }

    /**
     * 设置状态栏全透明
     */
    public static void setTransparentStatusBar(Window window) {
        // Color.TRANSPARENT has zero red, green and blue, so luminance 0 is under 192, isDarkColor
        // returns false and the light-bar flag is cleared.
        setTransparentStatusBarColor(window, Color.TRANSPARENT);
    }

    /**
     * 设置状态栏全透明，同时会根据颜色变量来切换字体颜色
     *
     * @param color 颜色值
     */
    public static void setTransparentStatusBarColor(Window window, @ColorInt int color) {
        setTransparentStatusBarAndMode(window, color, isDarkColor(color));
    }

    /**
     * 设置状态栏全透明，同时会根据颜色变量来切换字体颜色
     *
     * @param color 颜色值
     * @param isDarkFont 是否为设置状态栏字体为黑色
     */
    public static void setTransparentStatusBarAndMode(Window window, @ColorInt int color, boolean isDarkFont) {
        // Same reset as setImmersiveStatusBar: leave full screen and draw content under the bar.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); // 清除全屏flag
        // This replaces the whole visibility, so it must come before setStatusBarColorAndMode,
        // which ORs the light-bar flag onto it; in the other order the flag would be wiped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // 设置状态栏颜色
        setStatusBarColorAndMode(window, color, isDarkFont);
    }

    /**
     * 兼容高版本的设置状态栏颜色方法
     *
     * @param color 设置状态栏颜色，此方法默认黑色字体
     */
    public static void setStatusBarColorCompat(Activity activity, @ColorInt int color) {
        setStatusBarColorCompat(activity.getWindow(), color);
    }

    /**
     * 兼容高版本的设置状态栏颜色方法
     *
     * @param color 设置状态栏颜色，此方法默认黑色字体
     */
    public static void setStatusBarColorCompat(Window window, @ColorInt int color) {
        // The color is written only on API 21 and 22; from API 23 the bar color is left as it is
        // and only dark icons are requested, which setLightStatusBar applies only from API 23.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP && sdk < Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
        }
        setLightStatusBar(window, true);
    }

    public static void setLightStatusBar(Activity activity, boolean isDarkFont) {
        setLightStatusBar(activity.getWindow(), isDarkFont);
    }

    /**
     * set status bar font mode
     *
     * @param darkFont true-dark font，false-light font
     */
    public static void setLightStatusBar(Window window, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        final View decorView = window.getDecorView();
        // Read-modify-write keeps every other flag, such as LAYOUT_FULLSCREEN, and flips only the
        // light-status-bar bit.
        int vis = decorView.getSystemUiVisibility();
        if (darkFont) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * Performs the same steps as setFullScreen.
     */
    public static void setFullScreen2(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        if (!fullScreen) {
            wlp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); //不隐藏状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //清除全屏flag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//保持状态栏原样
            }
        } else {
            wlp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; //隐藏状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //全屏幕情况下设置全屏非刘海区域可用
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        window.setAttributes(wlp);
    }
}
