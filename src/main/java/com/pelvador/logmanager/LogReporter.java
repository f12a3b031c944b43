/*
 * Sends statistics events as HTTP GET requests to a collection endpoint. init stores common device
 * and app values and picks a key prefix from the business unit. Each onCollection call prefixes
 * the event code, merges the common values into the caller's JSON, Base64-encodes the result as a
 * token and hands it with a session id to report. report builds the query URL and queues the
 * request on a shared OkHttp client. When no session id is given, LogInfo's is used, so init and
 * LogInfo setup should come before any events are logged.
 */
package com.pelvador.logmanager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class LogReporter {
    public static final String TAG = LogReporter.class.getName();
    /**
     * These two codes are sent unchanged, without the key prefix that onCollection adds to every
     * other code.
     */
    public static final String LOG_ERROR_NET = "-1";
    public static final String LOG_ERROR_EXCEPTION = "-2";
    public static final String HOST = "https://pingback.vendor.example/msdk.gif";

    /*===================初始化===================*/
    public static final String LOG_EVENT_INITSDK = "2001";
    public static final String LOG_EVENT_INITLSS_PUSH = "2002";
    public static final String LOG_EVENT_INITLSS_WATCH = "2003";
    public static final String LOG_EVENT_INITVOD = "2004";
    public static final String LOG_EVENT_INITOPS = "2005";
    public static final String LOG_EVENT_INITIM = "2006";
    public static final String LOG_EVENT_INITILSS = "2007";//ilss小视频
    public static final String LOG_EVENT_SETUSERID = "2008";
    /**
     * Filled in order with the host, the event key, a request id, the session id, the business
     * unit and the encoded token.
     */
    public static final String hostFormat = "%s?k=%s&id=%s&s=%s&bu=%d&token=%s";
    private static OkHttpClient okHttpClient;
    private static LogReporter mInstance;
    /**
     * Prefix added to event codes. "28" matches the default PaaS unit, and init replaces it
     * according to bu.
     */
    private String keyHead = "28";
    public static final int UNIT_SAAS = 0;//业务单元
    public static final int UNIT_PAAS = 1;
    public static final int UNIT_CLASS = 2;//分布式上课

    public static final int PLANTFORM_APP = 1;//平台
    public static final int PLANTFORM_SDK = 5;
    /**
     * While true, every report URL has &test=1 appended.
     */
    private boolean debugMode = true;//false 正式环境  true 测试环境

    /*公用参数*/
    private String mHost = HOST;//上报服务器地址，可用sdk中的常量定义
    private int mBu = UNIT_PAAS;//业务单元
    private int mPlantform = PLANTFORM_SDK;//平台
    /*公用参数*/
    private String mVersion, mIMEI, mPhone, mOS, mCN, mAppId;//附加参数，统计json生成
    private String mError;
    private String mUserId;

    /**
     * The first call builds the instance and an OkHttp client with a 10-second connect timeout,
     * passed through the NBS instrumentation builder. It uses no locking.
     */
    public static LogReporter getInstance() {
        if (mInstance == null) {
            mInstance = new LogReporter();
            OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS);
            okHttpClient = NBSOkHttp3Instrumentation.builderInit(mBuilder);
        }
        return mInstance;
    }

    private void report(String K, String s, String token) {
        String url;
        // The id is "Android" followed by System.currentTimeMillis(). For example, key "282001",
        // session "abc" and bu 1 give ...?k=282001&id=Android<millis>&s=abc&bu=1&token=<base64>.
        url = String.format(hostFormat, mHost, K, "Android" + System.currentTimeMillis(), s, mBu, token);
        if (debugMode == true) {
            url = url + "&test=1";
        }
        Request req = new Request.Builder().url(url).get().build();
        if (okHttpClient != null) {
            Call c = okHttpClient.newCall(req);
            // The call is queued asynchronously, so report returns at once. Both callbacks are
            // empty, so nothing here sees the outcome.
            c.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                }
            });
        }
    }

    /**
     * Adds the common fields in place to the given object, or to a new one if it is null, so the
     * caller's JSON is changed. Fields that were never set are dropped, because org.json removes a
     * key whose put value is null.
     */
    private String toJsonString(boolean keepErr, JSONObject json) throws JSONException {
        String str = null;
        if (json == null)
            json = new JSONObject();
        json.put("cv", mVersion);
        json.put("dt", mPhone);
        json.put("os", mOS);
        json.put("cn", mCN);
        json.put("imei", mIMEI);
        json.put("pf", mPlantform);
        json.put("app_id", mAppId);
        // A non-empty uid already in the event is kept. Otherwise the uid from init or setUserid
        // is used.
        if (!json.has("uid") || TextUtils.isEmpty(json.optString("uid"))) {
            json.put("uid", mUserId);
        }
        // err is added only when keepErr is false. The two-argument onCollection passes true, so
        // it never sends err.
        if (!keepErr){
            json.put("err", mError);
        }
        str = json.toString();
        // NO_WRAP keeps line breaks out of the token in the query string. getBytes uses the
        // platform default charset.
        str = new String(Base64.encode(str.getBytes(), Base64.NO_WRAP));
        return str;
    }

    public void init(Context context, String host, String version, int bu, String appId, String userId) {
        if (!TextUtils.isEmpty(host))
            mHost = host;
        this.mVersion = version;
        mBu = bu;
        // A bu outside the three units leaves keyHead at its previous value, although mBu still
        // takes the new value.
        switch (this.mBu) {
            case UNIT_SAAS:
                keyHead = "29";
                break;
            case UNIT_PAAS:
                keyHead = "28";
                break;
            case UNIT_CLASS:
                keyHead = "50";
                break;
        }
        this.mAppId = appId;
        this.mUserId = userId;
        // Device model, OS and network type are read once here, so a later network change does not
        // show in cn until init runs again.
        mPhone = Build.MANUFACTURER + Build.MODEL;
        mOS = "android " + LogTool.getSystemVersion();
        mCN = LogTool.getNetworkType(context);
        mIMEI = LogTool.getIMEI(context);
    }
    public void setUserid(String userId){
        this.mUserId = userId;
    }

    public void setErr(String error) {
        mError = error;
    }

    public void setDebug(boolean open){
        this.debugMode = open;
    }

    public void onCollection(String code, JSONObject json) {
        onCollection(code, true, json);
    }

    public void onCollection(String code, boolean keepErr, JSONObject json) {
        onCollection(code, null, keepErr, json);
    }

    public void onCollection(String code, String sessionId, boolean keepErr, JSONObject json) {
        String str;
        try {
            // Example: with bu UNIT_SAAS, code "2001" becomes "292001", while "-1" stays "-1".
            if (!LOG_ERROR_NET.equals(code) && !LOG_ERROR_EXCEPTION.equals(code)) {
                //其它原因则做进行key更换
                code = keyHead + code;
            }
            str = toJsonString(keepErr, json);
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = LogInfo.getInstance().getSession_id();
            }
            report(code, sessionId, str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
