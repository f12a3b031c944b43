package com.telrobex.platform.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentParamUtils {

    /**
     * 获取整型参数，可从 Intent extras 直接取，也可从 URI query 取
     */
    public static int getIntParam(Intent intent, String varName, int defVal) {
        // An extra takes priority over a URI query parameter with the same name; a link's query
        // handed on as extras comes as text.
        if (intent.hasExtra(varName) && !(intent.getExtras().get(varName) instanceof String)) {
            return intent.getIntExtra(varName, defVal);
        }
        Uri uri = intent.getData();
        String val = intent.hasExtra(varName) ? intent.getStringExtra(varName) : uri == null ? null : uri.getQueryParameter(varName);
        try {
            // A missing parameter makes parseInt throw, so the catch returns defVal for absent,
            // non-numeric or out-of-range values.
            return Integer.parseInt(val);
        } catch (Exception e) {
            return defVal;
        }
    }

    /**
     * 获取布尔参数，可从 Intent extras 直接取，也可从 URI query 取
     */
    public static boolean getBooleanParam(Intent intent, String varName, boolean defVal) {
        if (intent.hasExtra(varName)) {
            Object extra = intent.getExtras().get(varName);
            if (extra instanceof String) {
                String s = (String) extra;
                return !"false".equalsIgnoreCase(s) && !"0".equals(s);
            }
            return intent.getBooleanExtra(varName, defVal);
        }
        Uri uri = intent.getData();
        return uri == null ? defVal : uri.getBooleanQueryParameter(varName, defVal);
    }

    /**
     * 获取字符串参数，可从 Intent extras 直接取，也可从 URI query 取
     */
    public static String getStringParam(Intent intent, String varName) {
        if (intent.hasExtra(varName)) {
            // Returns null if an extra with this name exists but is not a String.
            return intent.getStringExtra(varName);
        }
        Uri uri = intent.getData();
        return uri == null ? null : uri.getQueryParameter(varName);
    }
}
