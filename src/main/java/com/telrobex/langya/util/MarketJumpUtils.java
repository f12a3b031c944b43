package com.telrobex.langya.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class MarketJumpUtils {
    /**
     * 应用市场包名
     */
    // 小米
    private static final String PKG_XIAOMI_MARKET = "com.xiaomi.market";
    private static final String BRAND_XIAOMI = "XIAOMI";
    // 华为系（华为/荣耀）
    private static final String PKG_HUAWEI_APPMARKET = "com.huawei.appmarket";
    private static final String BRAND_HUAWEI = "HUAWEI";
    private static final String BRAND_HONOR = "HONOR";
    // OPPO
    private static final String PKG_OPPO_MARKET = "com.oppo.market";
    private static final String PKG_HEYTAP_MARKET = "com.heytap.market";
    private static final String BRAND_OPPO = "OPPO";
    // vivo
    private static final String PKG_VIVO_APPSTORE = "com.bbk.appstore";
    private static final String BRAND_VIVO = "VIVO";


    /**
     * 根据品牌返回应用商店包名
     *
     * @param brand Build.BRAND
     * @return market package name
     */
    private static String marketPackageForBrand(String brand) {
        // Returns "" for a missing brand and for any brand outside the five listed. openMarket
        // treats "" as "no known store".
        if (TextUtils.isEmpty(brand)) return "";
        // The brand is upper-cased so that values such as "Xiaomi" or "Honor" still match the
        // constants.
        switch (brand.toUpperCase()) {
            case BRAND_XIAOMI:
                return PKG_XIAOMI_MARKET;

            case BRAND_HUAWEI:
            case BRAND_HONOR:
                return PKG_HUAWEI_APPMARKET;

            case BRAND_OPPO:
                // OPPO maps to the Heytap package; openMarket uses that value to pick the two-step
                // Heytap-then-OPPO path.
                return PKG_HEYTAP_MARKET;

            case BRAND_VIVO:
                return PKG_VIVO_APPSTORE;

            default:
                return "";
        }
    }

    /**
     * 直接尝试由 com.android.browser 打开 app.mi.com 的 HTTPS 链接
     */
    private static boolean jumpToXiaomiBrowser(Context context, String appPackageName) {
        // 构建 app.mi.com 的 https 链接
        Uri uri = Uri.parse("https://app.mi.com/details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 由系统内置浏览器处理该 https 跳转
        intent.setPackage("com.android.browser");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // 浏览器处理不了，清除 selector 后弹出打开方式选择器
            intent.setSelector(null);
            // Shows a chooser for the same https link but still reports false to the caller.
            context.startActivity(Intent.createChooser(intent, "打开方式"));
            Log.e("MarketJumpUtils", "跳转失败，设备上可能未安装对应的应用市场: ");
            return false;
        } catch (Exception e) {
            Log.e("MarketJumpUtils", "跳转发生异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * Fallback for OPPO devices whose Heytap store is absent; it pins the intent to the older OPPO
     * store package.
     */
    private static boolean jumpToOppoMarket(Context context, String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(PKG_OPPO_MARKET)) intent.setPackage(PKG_OPPO_MARKET);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e("MarketJumpUtils", "跳转失败，设备上可能未安装对应的应用市场: " + PKG_OPPO_MARKET);
            return false;
        } catch (Exception e) {
            Log.e("MarketJumpUtils", "跳转发生异常: " + e.getMessage());
            return false;
        }
    }

    // OPPO/Heytap：先尝试新 heytap.market，失败再尝试旧 oppo.market
    private static boolean jumpToHeytapMarket(Context context, String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(PKG_HEYTAP_MARKET)) intent.setPackage(PKG_HEYTAP_MARKET);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException triggers the older-store attempt; any other exception
            // returns false directly.
            return jumpToOppoMarket(context, appPackageName);
        } catch (Exception e) {
            Log.e("MarketJumpUtils", "跳转发生异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * 打开系统应用商店应用详情
     *
     * @return 是否成功发起跳转
     */
    public static boolean openMarket(Context context, String appPackageName) {
        // A null context or empty package name fails fast before any brand lookup.
        if (context == null || TextUtils.isEmpty(appPackageName)) return false;
        String brand = Build.BRAND;
        // For example, brand "honor" becomes "HONOR" and maps to the Huawei store package, so it
        // takes the generic path below.
        String targetMarket = marketPackageForBrand(brand);
        // 没有已知应用市场：直接返回失败
        if (TextUtils.isEmpty(targetMarket)) return false;
        // 小米特例：由浏览器以 https 打开 app.mi.com
        if (PKG_XIAOMI_MARKET.equals(targetMarket)) {
            return jumpToXiaomiBrowser(context, "com.dalrerio.xggj");
        }
        // OPPO 新版 Heytap 的特例：试两个候选包名
        if (PKG_HEYTAP_MARKET.equals(targetMarket)) {
            return jumpToHeytapMarket(context, "com.dalrerio.xggj");
        }
        Uri uri = Uri.parse("market://details?id=" + "com.dalrerio.xggj");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(targetMarket)) intent.setPackage(targetMarket);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e("MarketJumpUtils", "跳转失败，设备上可能未安装对应的应用市场: " + targetMarket);
            return false;
        } catch (Exception e) {
            Log.e("MarketJumpUtils", "跳转发生异常: " + e.getMessage());
            return false;
        }
    }
}
