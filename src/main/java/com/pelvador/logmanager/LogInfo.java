/*
 * Holds one process-wide set of identifiers used in statistics logging, reached through
 * getInstance and filled in separate steps. initStaticData sets the application, device, host,
 * platform and unit values, initBaseData copies session and user values from a JSON object, and
 * setBiz optionally adds four business tags. toString serializes all of it into one JSON string
 * under short keys. LogReporter reads the session id from here when an event is logged without
 * one.
 */
package com.pelvador.logmanager;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInfo {//TODO 会写入统计的一些数据信息
    public final static int UNIT_SAAS = 0;
    public final static int UNIT_PAAS = 1;
    public final static int PLANTFORM_APP = 1;
    public final static int PLANTFORM_SDK = 5;
    public final static String DOC_K = "262001";
    /**
     * Created lazily by getInstance. The init methods write through this reference, so every
     * caller sees the same values.
     */
    private static LogInfo mLogInfo;
    private String session_id;
    public String roomId;//房间号
    private String ip;//用户ip
    private String uid;
    private String host;//直播域名
    private String imei;
    private String app_id;
    /**
     * Stays at the SDK platform and the PaaS unit until initStaticData overrides them.
     */
    private int plantform = PLANTFORM_SDK;
    private int unit = UNIT_PAAS;//业务分：0-saas,1-paas
    //app使用的参数，如果不是填空或者null即可
    private String third_party_user_id;
    private String account_id;
    private String app_name;

    //音监测业务参数
    public int vtype = 2;
    //标注
    private String biz_role;
    private String biz_id;
    private String biz_des01;
    private String biz_des02;
    /**
     * Set only by setBiz and never cleared. While it is false, toString leaves out the four biz
     * keys.
     */
    private boolean hasBiz = false;

    private LogInfo() {

    }

    /**
     * Creates the instance on the first call, with no locking, and returns that same object on
     * every later call.
     */
    public static LogInfo getInstance() {
        if (mLogInfo == null) {
            mLogInfo = new LogInfo();
        }
        return mLogInfo;
    }

    /**
     * Writes into the shared instance rather than this. optString returns an empty string for a
     * missing key, so absent fields become "" rather than null. A null object leaves the earlier
     * values unchanged.
     */
    public void initBaseData(JSONObject obj) {
        if (obj != null) {
            mLogInfo.session_id = obj.optString("session_id");
            mLogInfo.uid = obj.optString("uid");
            mLogInfo.ip = obj.optString("ip");
            mLogInfo.third_party_user_id = obj.optString("third_party_user_id");
            mLogInfo.account_id = obj.optString("account_id");
            mLogInfo.app_name = obj.optString("app_name");
        }
    }

    /**
     * Overwrites all five values, including unit and platform, so callers must pass the UNIT_ and
     * PLANTFORM_ constants explicitly rather than rely on the defaults.
     */
    public void initStaticData(String app_id, String imei, String host, int plantform, int unit) {
        mLogInfo.unit = unit;
        mLogInfo.plantform = plantform;
        mLogInfo.host = host;
        mLogInfo.imei = imei;
        mLogInfo.app_id = app_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getUnit() {
        return unit;
    }

    public String getUid() {
        return uid;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getHost() {
        return host;
    }

    public int getPlantform() {
        return plantform;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getApp_name() {
        return app_name;
    }

    /**
     * A later call replaces all four values, and null arguments are stored as given.
     */
    public void setBiz(String role, String biz_id, String description01, String description02) {
        this.biz_role = role;
        this.biz_id = biz_id;
        this.biz_des01 = description01;
        this.biz_des02 = description02;
        hasBiz = true;
    }

    @Override
    public String toString() {
        // account_id is written under three keys (vid, vfid and account_id), and roomId comes from
        // the public field as callers set it. org.json drops a key whose put value is null, so
        // unset fields are absent from the output.
        JSONObject object = new JSONObject();
        String str = "";
        try {
            object.put("s", session_id);
            object.put("bu", unit);
            object.put("aid", roomId);
            object.put("pf", plantform);
            object.put("uid", uid);
            object.put("vid", account_id);
            object.put("vfid", account_id);
            object.put("app_id", app_id);
            object.put("ndi", imei);
            object.put("ip", ip);
            object.put("guid", third_party_user_id);
            object.put("account_id", account_id);
            object.put("app_name", app_name);
            object.put("vtype", vtype);
            object.put("host", host);
            if (hasBiz) {//业务统计
                object.put("biz_role", biz_role);
                object.put("biz_id", biz_id);
                object.put("biz_des01", biz_des01);
                object.put("biz_des02", biz_des02);
            }
            str = object.toString();
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the empty string is returned
            // instead of partial JSON.
            e.printStackTrace();
        }
        return str;
    }
}
