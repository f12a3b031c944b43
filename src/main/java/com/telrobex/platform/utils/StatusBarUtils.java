/*
 * Sets an activity's or window's status bar colour, icon shade and full-screen flags, and reports
 * bar heights. Colour calls are gated on ColorUtils support checks or on SDK levels. The
 * light-status-bar flag, which gives dark icons, is applied only where those checks pass. Some
 * methods OR into or mask out the decor view's existing system UI flags, while others replace the
 * whole value, which matters when calls are combined.
 */
package com.telrobex.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 设置状态栏背景为黑色并使用浅色文字
     */
    public static void setLightStatusBarBlack(Activity activity) {
        Window window = activity.getWindow();
        // Nothing changes, not even the colour, when ColorUtils reports no status bar colour
        // support.
        if (!ColorUtils.supportsStatusBarColor()) {
            return;
        }
        window.setStatusBarColor(Color.BLACK);
        if (ColorUtils.supportsLightStatusBar()) {
            // 浅色文字
            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            // Clears the flag from the existing visibility so other system UI flags are kept.
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
        }
    }

    /**
     * 设置状态栏背景为白色并使用深色文字
     */
    public static void setLightStatusBarWhite(Activity activity) {
        Window window = activity.getWindow();
        if (!ColorUtils.supportsStatusBarColor()) {
            return;
        }
        window.setStatusBarColor(Color.WHITE);
        if (ColorUtils.supportsLightStatusBar()) {
            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            // Setting this flag on top of the current visibility gives dark icons on the white bar
            // without dropping other system UI flags.
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
        }
    }

    /**
     * 设置状态栏是否使用深色图标（会覆盖其他 UI visibility 标志）
     */
    public static void setLightStatusIcons(Activity activity, boolean darkIcons) {
        // Any exception, including one from the support check, is swallowed, so the call fails
        // silently.
        try {
            if (!ColorUtils.supportsLightStatusBar()) {
                return;
            }
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets only the colour; icon shade and layout flags stay as they are.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (!ColorUtils.supportsStatusBarColor()) {
            return;
        }
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColorLightIcons(Activity activity, int color, boolean darkIcons) {
        Window win = activity.getWindow();
        if (ColorUtils.supportsStatusBarColor()) {
            win.setStatusBarColor(color);
            if (ColorUtils.supportsLightStatusBar()) {
                View decor = win.getDecorView();
                // Replaces the whole visibility value, so flags set earlier, such as
                // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, are cleared.
                decor.setSystemUiVisibility(darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            }
        }
    }

    /**
     * 设置状态栏透明，可设置深色图标
     */
    public static void setStatusBarTransparent(Activity activity, boolean darkIcons) {
        Window win = activity.getWindow();

        // 取消全屏显示
        android.view.WindowManager.LayoutParams attrs = win.getAttributes();
        // FLAG_FULLSCREEN is masked out of the attributes and applied with setAttributes, so the
        // bar is shown again before it is made transparent.
        attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.setAttributes(attrs);
        win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Content is laid out beneath the status bar in every case. When colour support is
        // missing, this is the only flag set and darkIcons has no effect.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (ColorUtils.supportsStatusBarColor()) {
            win.setStatusBarColor(Color.TRANSPARENT);
            if (ColorUtils.supportsLightStatusBar()) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | (darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            }
        }
        win.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 直接操作 Window 设置透明状态栏
     */
    public static void setStatusBarTransparentWindow(Window window, boolean darkIcons) {
        // 清除全屏显示
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(attrs);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Below API 21 only the layout flag is set. On 21 and 22 the bar is black and darkIcons is
        // ignored. From 23 the bar is transparent and the icon flag is honoured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(Color.BLACK);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = (darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 设置状态栏颜色：6.0 以下使用指定颜色，6.0 及以上透明并可设置深色图标
     */
    public static void setStatusBarWindowColor(Window window, boolean darkIcons, int color) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(attrs);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Same SDK split as setStatusBarTransparentWindow, except that on API 21 and 22 the given
        // colour is used instead of black; from 23 color is ignored.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = (darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 获取ActionBar高度
     */
    public static int getActionBarHeight(Context context) {
        int h = 0;
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's actionBarSize to pixels. When the theme lacks it, 56dp is used,
        // which comes to 147 px at density 2.625 after truncation.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            h = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        } else {
            h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics());
        }
        return h;
    }

    /**
     * 获取状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        int h = 0;
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, which selects the 24dp
        // fallback: 63 px at density 2.625.
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            h = res.getDimensionPixelSize(resId);
        } else {
            h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, res.getDisplayMetrics());
        }
        return h;
    }

    /**
     * 切换全屏模式
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window win = activity.getWindow();
        android.view.WindowManager.LayoutParams attrs = win.getAttributes();
        // Changes to attrs take effect only through setAttributes at the end, after the flag and
        // visibility calls.
        if (!fullScreen) {
            attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Replaces the visibility with LAYOUT_STABLE alone, which clears the
                // hide-navigation and immersive flags set when entering full screen.
                win.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Hides the navigation bar. With IMMERSIVE_STICKY a swipe shows the bars briefly, and
            // they hide again without these flags being cleared.
            win.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        win.setAttributes(attrs);
    }


    /**
     * 切换全屏模式
     */
    public static void setFullScreenCompat(Activity activity, boolean on) {
        // Same steps as setFullScreen, in the same order.
        Window win = activity.getWindow();
        android.view.WindowManager.LayoutParams attrs = win.getAttributes();
        if (!on) {
            attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                win.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            win.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        win.setAttributes(attrs);
    }

    /**
     * 切换全屏模式，仅设置窗口 Flags，不修改系统栏 UI visibility
     */
    public static void setFullScreenFlags(Activity activity, boolean enable) {
        // Leaves the decor view's visibility untouched, so navigation hiding set by setFullScreen
        // stays in effect after switching off.
        Window win = activity.getWindow();
        android.view.WindowManager.LayoutParams attrs = win.getAttributes();
        if (!enable) {
            attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            win.clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            win.addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        win.setAttributes(attrs);
    }
}
