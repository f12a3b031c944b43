/*
 * Keeps one shared SDK state per process. init stores the app id and user id, derives a package
 * check value and a Base64 device string, sets up log reporting and, unless turned off, binds a
 * background service from the app's main process. Once the binding delivers the service, join,
 * leave, sendMsg, setHide and the user setters forward to it. Until then isEnable is false, and
 * those calls log an error and return false, or simply return in setHide's case. The init callback
 * is kept here and pushed to the service when it connects and whenever it is replaced.
 */
package com.pelvador.framework;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.Md5Encode;
import com.pelvador.framework.utils.SignatureUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide holder of SDK state: app id, user id and info, service endpoints, and the binding
 * to PelvadorConnectService. Most calls before init() or before the service connects log an error and
 * return false.
 */
public final class PelvadorSDK {
    private static final String TAG = "PelvadorSDK";
    /**
     * Set by init and hashed into packageCheck together with the signature and package name.
     */
    protected String APP_ID = "";
    protected String packageCheck = "";
    private Context mContext;
    /**
     * Both stay null until getPackageCheck fills them from the context, unless setPackageCheck
     * supplied them earlier.
     */
    private String packageName, signature;
    // 面板版本号
    private String mVersion = "v2.0.0";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PelvadorSDK mInstance;
    // 用户数据
    public String mUserId = "";
    private String mUserInfo = "";

    /**
     * 针对不同服务的HOST请求地址
     **/
    // atom
    protected String mAtom = "";
    /**
     * Filled by getAtom during init; it is empty when reading the device id throws.
     */
    public String mIMEI = "";
    // API 地址
    public String mAPIHost = "https://api.vhallyun.com/sdk/";
    // 文档服务地址
    public String mDocHost = "";
    // 日志服务地址
    public String mLogHost = "";
    // 服务连接
    private PelvadorConnectService mService = null;
    /**
     * Non-null only after startService has bound from the main process; destory unbinds through
     * it.
     */
    private BaseConnection mConnection = null;
    /**
     * Read only inside init, so setStartService must be called before init to have any effect.
     */
    private boolean startService = true;
    /**
     * Sent as the "hint" extra at bind time. It is stored even when the service is not ready, so a
     * later bind still carries it.
     */
    private boolean hide = false;
    //初始化SDK回调接口
    private InitCallback initCallback;
    //文档支持的文件格式
    public String documentExt = "[\"txt\",\"doc\",\"docx\",\"xls\",\"xlsx\",\"ppt\",\"pptx\",\"pdf\",\"gif\",\"jpeg\",\"jpg\",\"png\",\"bmp\"]";
    //文档最大大小
    public int documentMaxSize = 50 * 1024 * 1024;
    /**
     * getAtom fills these six fields in order: version, brand plus manufacturer, a fixed 5, user
     * id, an empty value and the device id.
     */
    private static final String atomFormat = "cv=%s&dt=%s&pf=%s&uid=%s&cn=%s&imei=%s";

    /**
     * Private, so instances come only from getInstance.
     */
    private PelvadorSDK() {
    }

    /**
     * 获取Atom字符串
     *
     * @return
     */
    private String getAtom() {
        // 设备品牌和厂商
        String dt = android.os.Build.BRAND + "  " + android.os.Build.MANUFACTURER;
        // Reads mContext, which is why init assigns the context before calling this.
        mIMEI = getIMEI(mContext);
        // Atom字符串
        String format = String.format(atomFormat, mVersion, dt, 5, mUserId, "", mIMEI);
        L.i(TAG, "atom:" + format);
        // NO_WRAP keeps the encoding on one line. mAtom is built only in init, so later user id
        // changes do not rebuild it.
        return Base64.encodeToString(format.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Any exception, including a SecurityException when the phone permission is missing, falls
     * through to the empty string.
     */
    @SuppressLint("MissingPermission")
    private String getIMEI(Context app) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static PelvadorSDK getInstance() {
        if (mInstance == null) {
            mInstance = new PelvadorSDK();
        }
        return mInstance;
    }

    /**
     * 获取包名和签名Sun校验码
     *
     * @return
     */
    private String getPackageCheck() {
        // Only null values are filled, so values given to setPackageCheck before init take
        // precedence; setting them after init does not recompute packageCheck.
        if (this.packageName == null) {
            this.packageName = SignatureUtil.getPackageName(mContext);
        }
        if (this.signature == null) {
            this.signature = SignatureUtil.getSignatureSHA1(mContext);
        }
        // Joins the values as "appId|signature|package".
        String str = APP_ID + "|" + signature + "|" + packageName;
        try {
            // Keeps the first 16 characters of the MD5 string. If hashing throws, the unhashed
            // joined string is returned instead.
            str = Md5Encode.getMD5(str).subSequence(0, 16).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * True only when a running process has this pid and a name equal to the package name, ignoring
     * case. A secondary process with a ":suffix" name never matches, so it never binds the
     * service.
     */
    private boolean isAppProcess() {
        boolean isAppRunning = false;
        int appPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == appPid && info.processName.equalsIgnoreCase(mContext.getPackageName())) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    private void startService() {
        if (isAppProcess()) {
            Intent serviceIntent = new Intent(mContext, PelvadorConnectService.class);
            // The extras carry the user id, user info and hide flag as they are at bind time;
            // later changes reach the service through its setters instead.
            serviceIntent.putExtra("third_party_user_id", mUserId);
            serviceIntent.putExtra("userInfo", mUserInfo);
            serviceIntent.putExtra("hint", hide);
            // Binding completes asynchronously, so mService stays null and isEnable false until
            // onServiceConnected runs.
            mConnection = new BaseConnection();
            mContext.bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds what startService bound. mConnection is null when the service was disabled or this
     * is not the main process, and then there is nothing to unbind.
     */
    public void destory() {
        if (mConnection != null) {
            mContext.unbindService(mConnection);
        }
        L.i(TAG, "SDK destory！");
    }

    /**
     * 获取app_id
     */
    public String getAPP_ID() {
        return APP_ID;
    }

    /**
     * 获取面板版本号
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * 获取UserId
     */
    public String getmUserId() {
        return mUserId;
    }

    /**
     * 获取getmUserInfo
     */
    public String getmUserInfo() {
        return mUserInfo;
    }

    /**
     * 初始化SDK
     *
     * @param ctx    上下文
     * @param appId  app_id
     * @param userId id
     */
    public void init(Context ctx, String appId, String userId, InitCallback callback) {
        init(ctx, appId, userId);
        // The callback is stored after init has started the bind; it reaches the service when
        // onServiceConnected reads this field.
        this.initCallback = callback;
    }

    /**
     * 初始化SDK
     *
     * @param ctx    上下文
     * @param appId  app_id
     * @param userId id
     */
    public void init(Context ctx, String appId, String userId, String host) {
        if (!TextUtils.isEmpty(host)) {
            mAPIHost = "https://" + host + "/sdk/";
        }
        init(ctx, appId, userId);
    }


    /**
     * 初始化SDK
     *
     * @param ctx    上下文
     * @param appId  app_id
     * @param userId id
     */
    public void init(Context ctx, String appId, String userId) {
        APP_ID = appId;
        // Assigned before getPackageCheck and getAtom, which both read it.
        mContext = ctx;
        mUserId = TextUtils.isEmpty(userId) ? String.valueOf(System.currentTimeMillis()) : userId;
        packageCheck = getPackageCheck();
        mAtom = getAtom();
        //初始化日志上报的公参
        LogReporter.getInstance().init(mContext, null, mVersion, 1, APP_ID, mUserId);
        LogInfo.getInstance().setBiz("01", "11", "des01", "des02");
        // When this is false or the process is not the main one, mService never gets set and every
        // forwarding call reports failure.
        if (startService) {
            startService();
        }
    }

    /**
     * 让SDK进入某个频道,并传入实现IVHService消息监听接口对象
     *
     * @param service
     * @return True表示成功，False表示失败
     */
    public boolean join(IVHService service) {
        // Like sendMsg, this returns false when the SDK is disabled.
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.join(service);
        return true;
    }

    /**
     * 去掉实现IVHService消息监听接口对象
     *
     * @param service
     * @return True表示成功，False表示失败
     */
    public boolean leave(IVHService service) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.leave(service);
        return true;
    }

    /**
     * 是否可用
     *
     * @return
     */
    public boolean isEnable() {
        // mService is non-null only after binding, and the service itself must also report that it
        // is initialised.
        return mService != null && mService.isInited();
    }

    /**
     * 发送消息
     *
     * @param msg
     * @return True表示成功，False表示失败
     */
    public boolean sendMsg(String msg) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.disPatchMsg(msg);
        return true;
    }

    /**
     * 设置隐藏按鈕
     *
     * @param hide
     */
    public void setHide(boolean hide) {
        // Stored before the readiness check, so the value is kept even when it cannot be forwarded
        // yet.
        this.hide = hide;
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return;
        }
        mService.setHide(hide);
    }

    /**
     * 是否悬浮启动服务
     *
     * @param start
     */
    public void setStartService(boolean start) {
        this.startService = start;
    }

    /**
     * 设置用户Id
     *
     * @param userId
     */
    public boolean setUserId(String userId) {
        return setUserId(userId, null);
    }

    /**
     * 直播信息初始化需上报
     *
     * @param userInfo
     */
    public boolean setUserInfo(String userInfo) {
        return setUserInfo(userInfo, null);
    }

    /**
     * 更新用户信息，不需要上报
     *
     * @param userInfo
     */
    public boolean updateUserInfo(String userInfo) {
        return updateUserInfo(userInfo, null);
    }

    /**
     * 设置用户Id
     *
     * @param userId
     */
    public boolean setUserId(String userId, InitCallback callback) {
        // Log reporting gets the id and the event before any check, even when the id is empty or
        // the service is not ready.
        LogReporter.getInstance().setUserid(userId);
        LogReporter.getInstance().onCollection("2008",null);
        setInitCallback(callback);
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        // The local id changes only once the service is ready to take it.
        mUserId = userId;
        mService.setUserId(userId);
        return true;
    }

    public boolean setUserInfo(String userInfo, InitCallback callback) {
        // Stored before parsing, so the text is kept even when the call returns false.
        this.mUserInfo = userInfo;
        setInitCallback(callback);
        try {
            JSONObject obj = new JSONObject(mUserInfo);
            String tempId = obj.optString("third_party_user_id");
            // optString returns "" for a missing key, so info without third_party_user_id is
            // refused here.
            if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(tempId)) {
                return false;
            }
            if (!isEnable()) {
                L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                return false;
            }
            // The same id means an in-place update. A different third_party_user_id switches the
            // active user; a missing one is refused above.
            if (mUserId.equals(tempId)) {
                mService.updateUserInfo(userInfo);
            } else {
                mUserId = tempId;
                LogReporter.getInstance().setUserid(tempId);
                LogReporter.getInstance().onCollection("2008",null);
                mService.setUserInfo(userInfo);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Accepts only info whose third_party_user_id equals the current mUserId and never switches
     * users. Invalid JSON returns false through the catch.
     */
    public boolean updateUserInfo(String userInfo, InitCallback callback) {
        setInitCallback(callback);
        try {
            JSONObject obj = new JSONObject(userInfo);
            String tempId = obj.optString("third_party_user_id");
            if (mUserId.equals(tempId)) {
                // Saved before the readiness check, so a later bind carries this info even when
                // this call returns false.
                mUserInfo = userInfo;
                if (!isEnable()) {
                    L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                    return false;
                }
                mService.updateUserInfo(userInfo);
            } else {
                //userId都不同直接不用改userInfo了，而且userInfo没数据的时候也走到这里
                return false;
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Passing null clears the callback here and on a connected service.
     */
    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
        if (mService != null) {
            mService.setInitCallback(initCallback);
        }
    }

    /**
     * Used by startService. onServiceConnected casts the binder to the service's own
     * ConnectBinder, which requires a local bind within the same process. It then hands over the
     * callback so that one set before connection is not lost.
     */
    class BaseConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PelvadorConnectService.ConnectBinder binder = (PelvadorConnectService.ConnectBinder) service;
            mService = binder.getService();
            mService.setInitCallback(initCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public void setLogLevel(L.LogLevel level) {
        L.setLogLevel(level);
    }


    public class PushConfig {
        public String stand;
        public int bitrate, height, width, fps;
    }


    /**
     * Handed to the bound service, which decides when onSuccess or onFailure runs.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailure(String errorCode);
    }

    //设置包名和签名
    public void setPackageCheck(String id, String value) {
        packageName = id;
        signature = value;
    }
}
