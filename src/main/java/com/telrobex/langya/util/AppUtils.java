package com.telrobex.langya.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.view.inputmethod.InputMethodManager;

import com.telrobex.langya.App;
import com.telrobex.platform.common.widgets.notify.ToastUtils;

import java.util.List;

public class AppUtils {
    /**
     * Does nothing when no view has focus, because there is then no window token to hide the
     * keyboard from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns the string stored under this key in the app's manifest meta-data. Any failure,
     * including a missing meta-data bundle, yields "" instead of an exception.
     */
    public static String getMetaData(Context context, String string) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            return bundle.getString(string);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True only when a running process has this pid and a name equal to the package name, so a
     * process with a suffixed name counts as not main.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the application instance, so these work without an activity.
     */
    public static void showToastRes(int resId){
        ToastUtils.showToastById(App.getInstance(), resId);
    }

    public static void showToast(String msg){
        ToastUtils.showToast(App.getInstance(), msg);
    }
}
