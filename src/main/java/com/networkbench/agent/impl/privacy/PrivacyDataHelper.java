/*
 * Supplies device, app and network values for reporting, but first asks BlackListManager whether
 * the requested PrivacyDataType is blacklisted. The three typed getters check the blacklist and
 * then dispatch to a specific reader. A blacklisted or unhandled type yields "" for strings and 0
 * for numbers. Readers use the Android Context held by AgentContext, so that context must be set
 * before any call. App version and screen diagonal are cached in static fields after the first
 * successful lookup.
 */
package com.networkbench.agent.impl.privacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.PrivacyDataType;
import com.networkbench.agent.impl.data.DeviceSizeCategory;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.networkbench.agent.impl.util.StringUtils2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PrivacyDataHelper {

    private static AgentContext agentConfig = AgentContext.getInstance();
    static int cachedNetworkType = -1;
    /**
     * -1 means the screen diagonal has not been computed yet.
     */
    static double cachedDensity = -1d;
    static String cachedAppVersion = "";

    /**
     * Only the seven listed types produce data; any other type gets the blank value, the same as a
     * blacklisted one.
     */
    public static String getStringValue(PrivacyDataType type) {
        if(isBlacklisted(type)) {
            return getBlankValue();
        }
        switch (type) {
            case PrivacyDataManufacturer:
                return getManufacturer();
            case PrivacyDataManufacturerModel:
                return getDeviceModel();
            case PrivacyDataOSVersion:
                return getOsVersion();
            case PrivacyDataBundleId:
                return getBundleId();
            case PrivacyDataAppName:
                return getAppName();
            case PrivacyDataAppVersion:
                return getAppVersion();
            case PrivacyDataCarrierCode:
                return getCarrierCode();
            default:
                break;
        }
        return getBlankValue();
    }

    /**
     * Only PrivacyDataDeviceType has a reader here, and it returns the screen diagonal in inches
     * rather than a category.
     */
    public static double getDoubleValue(PrivacyDataType type) {
        if (isBlacklisted(type)) {
            return (double) 0;
        }
        switch (type) {
            case PrivacyDataDeviceType:
                    return getScreenDiagonal();
            default:
                break;
        }
        return (double) 0;
    }

    /**
     * PrivacyDataNetType returns the value from getNetworkType, and PrivacyDataDeviceSize returns
     * a DeviceSizeCategory ordinal.
     */
    public  static int getIntValue(PrivacyDataType type) {
        if (isBlacklisted(type)) {
            return 0;
        }
        switch (type) {
            case PrivacyDataNetType:
                return getNetworkType();
            case PrivacyDataDeviceSize:
                return getScreenSizeCategory();
            default:
                break;
        }
        return 0;
    }

    public static boolean isBlacklisted(PrivacyDataType type) {
        return BlackListManager.getInstance().contains(type);
    }

    public static String getBlankValue() {
        return "";
    }

    public static String getBundleId() {
        return agentConfig.getContext().getPackageName();
    }

    /**
     * Uses the application label when PackageManager supplies ApplicationInfo. It falls back to
     * the package name when that info is null, or logs the error and uses the package name when
     * the lookup throws.
     */
    public static String getAppName() {

        String name;
        try {
            PackageManager packageManager = agentConfig.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(agentConfig
                    .getContext().getPackageName(), 0);

            if(applicationInfo != null) {
                name = packageManager.getApplicationLabel(applicationInfo).toString();
            } else {
                name = agentConfig.getContext().getPackageName();
            }

        } catch (Throwable e) {
            name = agentConfig.getContext().getPackageName();
            AgentContext.logger.error(e.toString());
        }

        return name;
    }

    /**
     * Looks up versionName only while the cache is empty. A failed lookup leaves the cache
     * unchanged, so the next call tries again.
     */
    public static String getAppVersion() {

        if (StringUtils2.isEmpty(cachedAppVersion)) {
            try{
                PackageInfo packageInfo = agentConfig.getContext().getPackageManager().getPackageInfo(
                    agentConfig.getContext().getPackageName(), 0);
                cachedAppVersion = packageInfo.versionName;
            }catch (Throwable e){

            }
        }

        return cachedAppVersion;
    }

    public static String getCarrierCode() {
        return NBSAgent.getActiveNetworkCarrier();
    }

    /**
     * Returns 0 when there is no network, or on a mobile connection whose phone state cannot be
     * read. It returns 1 for Wi-Fi, and otherwise the TelephonyManager network type. An exception
     * returns whatever type held at that point, usually 0.
     */
    public static int getNetworkType() {
        int type = 0;
        try {
            if (!NetworkUtils.isNetworkAvailable(agentConfig.getContext())) {
                return 0;
            } else if (NetworkUtils.isWifiConnected(agentConfig.getContext())) {
                type = 1;
            } else if (canReadPhoneState(agentConfig.getContext())) {
                TelephonyManager telephonyManager = (TelephonyManager) agentConfig.getContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    type = telephonyManager.getNetworkType();
                }
            } else {
                return 0;
            }
        } catch (Exception e) {

        }

        return type;
    }



    private static String getOsName() {
        if (isHarmonyOs()) {
            return  "HarmonyOS";
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    private static int getScreenSizeCategory() {
        // Starts at UNKNOWN, so an undefined layout size (0) stays UNKNOWN.
        int size = DeviceSizeCategory.UNKNOWN.ordinal();

        int layoutSize = agentConfig.getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (layoutSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                size = DeviceSizeCategory.SMALL.ordinal();
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                size = DeviceSizeCategory.NORMAL.ordinal();
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                size = DeviceSizeCategory.LARGE.ordinal();
                break;
            default:
                // Any size above large counts as extra large.
                if (layoutSize > Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    size = DeviceSizeCategory.XLARGE.ordinal();
                }
                break;
        }
        return size;
    }

    /**
     * Both the harmonyEnabled flag and the presence of the HarmonyOS system class are required.
     */
    private static boolean isHarmonyOs() {
        boolean harmonyEnbale = AgentContext.getInstance().harmonyEnabled;
        if (harmonyEnbale) {
            try {
                Class.forName("ohos.utils.system.SystemCapability");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Reads the system property through reflection on android.os.SystemProperties.get. It prints
     * the stack trace and returns null on any reflective failure.
     */
    private static String getHarmonyPlatformVersion() {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            return (String) get.invoke(clz, "hw_sc.build.platform.version");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // Screen diagonal in inches, computed once and cached.
    public static double getScreenDiagonal() {
        if (cachedDensity != -1d) {
            return cachedDensity;
        }

        // Set to 0 before measuring, so a failed measurement caches 0 and is not retried.
        cachedDensity = 0;

        try {
            DisplayMetrics dm = agentConfig.getContext().getResources().getDisplayMetrics();
            // Pixels divided by dots per inch give the sides in inches. For example, 1080x1920 px
            // at 480 dpi gives 2.25 and 4.0, and the diagonal is sqrt(5.0625 + 16) ≈ 4.59 inches.
            cachedDensity = Math.sqrt(Math.pow(((dm.widthPixels) / dm.xdpi), 2) +
                    Math.pow(((dm.heightPixels) / dm.ydpi), 2));
        } catch (Throwable e) {
        }

        return cachedDensity;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    /**
     * The HarmonyOS platform version is read on every call, but it is used only on HarmonyOS and
     * only when it is non-empty; otherwise Build.VERSION.RELEASE is returned.
     */
    public static String getOsVersion() {
        boolean isHarmonyOs = isHarmonyOs();
        String version = getHarmonyPlatformVersion();
        if (isHarmonyOs) {
            if (!TextUtils.isEmpty(version)) {
                return version;
            }else {
                version = Build.VERSION.RELEASE;
            }
        } else {
            version = Build.VERSION.RELEASE;
        }
        return version;
    }

    /**
     * Below API 30 the permission is assumed to be held. From API 30 the check compares against 0,
     * which is PackageManager.PERMISSION_GRANTED.
     */
    public static boolean canReadPhoneState(Context context) {
        boolean isPermiss = true;

        if (android.os.Build.VERSION.SDK_INT >= 30) {
            int isHost= context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName());
            if (isHost == 0) {
                AgentContext.logger.info("isGetNetworkTypePermission get READ_PHONE_STATE permission");
                isPermiss = true;
            } else {
                isPermiss = false;
            }

        }

        return isPermiss;
    }
}
