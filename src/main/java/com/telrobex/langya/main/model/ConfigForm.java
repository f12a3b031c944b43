/*
 * Config provider backed by a multi-process MMKV store named configurations, which keeps each
 * value as a string under its key. setValue writes or removes that string, and getValue reads it
 * back, returning it unchanged for String types or parsing it as JSON with Gson into the requested
 * type.
 */
package com.telrobex.langya.main.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.util.Logger2;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigForm implements com.telrobex.platform.Runtime.ConfigProvider, Serializable {

    //客服电话
    public static final String CUSTOMER_PHONE = "customer_phone";
    //大赛开关
    public static final String CONTEST_SWITCH = "contestSwitch";

    private final Gson mGson = new Gson();
    private final Map<String, String> mJsonMap = new HashMap<>();
    private final MMKV mmkv = MMKV.mmkvWithID("configurations", MMKV.MULTI_PROCESS_MODE);

    @Override
    public <T> T getValue(String key, TypeToken<T> source) {
        String json = mmkv.decodeString(key);
        Logger2.logFormat("---get[%s] config[%s]=%s", source.getRawType(), key, json);
        // String callers get the raw stored value, which is null when the key is absent.
        if (source.getRawType() == String.class) return (T) json;
        // An empty or missing value gives null without calling Gson.
        if (!TextUtils.isEmpty(json)) return mGson.fromJson(json, source.getType());
        return null;
    }

    public void put(String key, String value) {
        mJsonMap.put(key, value);
    }

    @Override
    public boolean setValue(String key, String value) {
        Logger2.logFormat("---set config[%s]=%s", key, value);
        if (!TextUtils.isEmpty(key)) {
            // An empty value deletes the key, so a later getValue returns null; only an empty key
            // makes the call return false.
            if (!TextUtils.isEmpty(value)) {
                mmkv.encode(key, value);
            } else {
                mmkv.remove(key);
            }
            return true;
        }
        return false;
    }
}
