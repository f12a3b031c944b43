/*
 * Fetches a remote configuration carrying package entries, keeps it encrypted on disk and as a
 * plain string in memory, and parses that string into a map keyed by package name. schedule
 * reloads the persisted timing state, applies RequestThrottle with the server-supplied gap, and
 * queues the shared ConfigRequestTask with a 3-second delay. The task checks shouldRequest, posts
 * signed parameters to each host in turn, decodes the reply, and applyConfig stores the returned
 * sign, al_idx, gap and interval before writing the package payload to a cache file. getConfig
 * serves the string from memory first, then from the encrypted store. All state lives in static
 * fields shared by these paths, and only getConfig is synchronized.
 */
package cn.jiguang.commons.config;

import android.text.TextUtils;

import cn.jiguang.commons.consts.Constants;
import cn.jiguang.commons.core.FeatureManager;
import cn.jiguang.commons.core.JobRegistry;
import cn.jiguang.commons.core.SdkInfo;
import cn.jiguang.commons.http.HttpExecutor;
import cn.jiguang.commons.http.HttpRequest;
import cn.jiguang.commons.http.HttpResponse;
import cn.jiguang.commons.log.Logger;
import cn.jiguang.commons.schedule.RequestThrottle;
import cn.jiguang.commons.thread.TaskExecutor;
import cn.jiguang.commons.util.BodyCodec;
import cn.jiguang.commons.util.CipherUtils;
import cn.jiguang.commons.util.ContextHolder;
import cn.jiguang.commons.util.EnvUtils;
import cn.jiguang.commons.util.FileUtils;
import cn.jiguang.commons.util.PackageUtils;
import cn.jiguang.commons.util.Prefs;
import cn.jiguang.commons.util.StringCodec;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 配置管理类
 */
public class ActiveConfigManager {
    private final static String primaryHost = StringCodec.fromBytes(new byte[]{});
    private final static String backupHost = StringCodec.fromBytes(new byte[]{});
    /**
     * Index returned by the server as al_idx; sent back on the next request and used to name the
     * cache file written in applyConfig.
     */
    private static int alIndex = 0;
    /**
     * Plaintext package string kept in memory; getConfig returns it as soon as it is non-empty, so
     * the encrypted store is read only while it is empty.
     */
    private static String cachedConfig = "";
    /**
     * Signature returned by the server and echoed on the next request; getSign sends an empty
     * value while it is empty or the text "null".
     */
    private static String sign = "";
    /**
     * Wall-clock millis of the last request attempt; schedule compares it with requestGap, which
     * is in seconds.
     */
    private static long lastRequestTime = 0;
    private static long lastAllRequestTime = 0;
    /**
     * Minimum gap between requests, in seconds: 12*60*60 = 43200, which schedule turns into
     * 43,200,000 ms, i.e. 12 hours.
     */
    private static long requestGap = 12 * 60 * 60;
    /**
     * Default is 24*60*60*2 = 172800; the value is only stored and persisted here, never read for
     * throttling.
     */
    private static long interval = 24 * 60 * 60 * 2;
    /**
     * One task instance shared by every schedule call, so the direct and deferred paths both queue
     * the same runnable.
     */
    private final static ConfigRequestTask configTask = new ConfigRequestTask();
    /**
     * Hosts in the order they are tried; requestConfig(JSONObject) stops at the first one that
     * gives a valid reply.
     */
    private static final LinkedList hosts = new LinkedList();

    static {
        // Fills the host list once, when the class is first used, so requestConfig always sees
        // both entries in order.
        initHosts();
    }

    private ActiveConfigManager() {
    }

    /**
     * Returns its argument, which is why applyConfig can pass the parsed value straight through.
     */
    static long setInterval(long interval) {
        ActiveConfigManager.interval = interval;
        return interval;
    }

    static String getCacheFileName(int index) {
        return buildCacheFileName(index);
    }

    /**
     * Encodes the body once and posts the same bytes to each host in order; any exception or
     * invalid reply moves on to the next host, and null means every host failed.
     */
    private static String requestConfig(JSONObject params) {
        String body = BodyCodec.encode(params.toString(), true);
        for (String url : (LinkedList<String>) hosts) {
            try {
                HttpRequest req = newRequest(url);
                req.setBody(body);
                HttpResponse response = HttpExecutor.execute(req);
                if (isValidResponse(response)) {
                    return response.getBody();
                }
            } catch (Throwable e) {
            }
        }
        return null;
    }

    /**
     * Returns null if JSONObject.put throws, and requestConfig() then gives up without a network
     * call.
     */
    private static JSONObject buildParams(String appKey, long uid) {
        try {
            JSONObject params = new JSONObject();
            params.put("appkey", appKey);
            params.put("uid", uid);
            params.put("sign", getSign());
            params.put("", "");
            params.put("", 1);
            params.put("al_idx", alIndex);
            return params;
        } catch (Throwable e) {
            return null;
        }
    }

    static void flushState() {
        persistState();
    }

    /**
     * Reads every file directly under the named folder in the app's files directory, decrypts each
     * one, joins the results with "&&", and stores the joined text encrypted under PACKAGES_KEY.
     * With saveRam false, appendFiles adds nothing, so the method returns before writing anything;
     * with saveRam true, the joined text also replaces cachedConfig. A missing folder, an empty
     * folder or any exception leaves both stores unchanged.
     */
    public static void saveCacheDirectory(String dir, boolean saveRam) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        File directory = new File(ContextHolder.getContext().getFilesDir(), dir);
        try {
            if (!directory.exists() || !directory.isDirectory()) {
                return;
            }
            // listFiles returns null when the path cannot be listed, and that case is treated like
            // an empty folder.
            File[] childrens = directory.listFiles();
            if (childrens == null || childrens.length == 0) {
                return;
            }
            appendFiles(childrens, sb, saveRam);
            String packages = sb.toString();
            if (TextUtils.isEmpty(packages)) {
                return;
            }
            if (saveRam) {
                cachedConfig = packages;
            }
            String encodeStr = CipherUtils.encrypt(packages, Constants.Crypto.KEY);
            FileUtils.saveString(Constants.Storage.PACKAGES_KEY, encodeStr);
        } catch (Throwable th) {
        }
    }

    /**
     * Skips entries that are not files, are empty, or fail to decrypt. The "&&" separator is added
     * only after an appended piece and not after the last array slot, so a skipped last file
     * leaves a trailing "&&"; String.split drops trailing empty strings, so parseConfigPackages
     * ignores it.
     */
    private static void appendFiles(File[] childrens, StringBuilder sb, boolean saveRam) {
        for (int i = 0; i < childrens.length; i++) {
            File child = childrens[i];
            if (child.exists() && child.isFile()) {
                String fileStr = FileUtils.readFile(child);
                if (!TextUtils.isEmpty(fileStr)) {
                    String decodeStr = CipherUtils.decrypt(fileStr, Constants.Crypto.KEY);
                    if (!TextUtils.isEmpty(decodeStr) && saveRam) {
                        sb.append(decodeStr);
                        if (i < childrens.length - 1) {
                            sb.append("&&");
                        }
                    }
                }
            }
        }
    }

    /**
     * A reply counts only with HTTP 200 and a non-empty body; the body is decoded later by
     * parseResponse.
     */
    private static boolean isValidResponse(HttpResponse response) {
        return response != null && response.getCode() == 200 && !TextUtils.isEmpty(response.getBody());
    }

    private static HttpRequest newRequest(String url) {
        HttpRequest req = new HttpRequest(url);
        req.addHeader("Content-Type", "text/plain");
        req.addHeader("Accept", "application/json");
        req.addHeader("Charset", "UTF-8");
        return req;
    }

    /**
     * Example: index 2 gives the file name "2.cache".
     */
    private static String buildCacheFileName(int alIndex) {
        return "" + alIndex + ".cache";
    }

    /**
     * Expects entries separated by "&&", each entry as "list&pkgName", with the list split on "@".
     * Example: "a@b&com.x.y&&c&com.z" gives {com.x.y=[a, b], com.z=[c]}. Entries with fewer than
     * two parts, an empty part, or a package name rejected by PackageUtils are counted and
     * dropped. Empty or null input gives an empty map, and an exception keeps whatever was parsed
     * so far.
     */
    public static HashMap parseConfigPackages(String packages) {
        HashMap result = new HashMap();
        int tTotal = 0;
        int tFormatException = 0;
        int tEmpty = 0;
        int tPkgNameException = 0;
        int tRepeat = 0;
        try {
            if (TextUtils.isEmpty(packages)) {
                return result;
            }
            String[] sPackages = packages.split("&&");
            for (String iPackage : sPackages) {
                tTotal++;
                // Parts after the second are ignored, so "a&com.x&extra" still maps com.x to [a].
                String[] sPackage = iPackage.split("&");
                if (sPackage.length < 2) {
                    tFormatException++;
                } else {
                    String iPackageList = sPackage[0];
                    String pkgName = sPackage[1];
                    if (TextUtils.isEmpty(iPackageList) || TextUtils.isEmpty(pkgName)) {
                        tEmpty++;
                    } else if (!PackageUtils.isValidPackageName(pkgName)) {
                        tPkgNameException++;
                    } else {
                        // A repeated package name is counted, and the later entry replaces the
                        // earlier list.
                        if (result.containsKey(pkgName)) {
                            tRepeat++;
                        }
                        result.put(pkgName, Arrays.asList(iPackageList.split("@")));
                    }
                }
            }
        } catch (Throwable th) {
        }
        Logger.debug("ActiveConfigManager", "parse pkg: t=" + tTotal + "" + result.size() + "" + tFormatException + "" + tEmpty + "" + tPkgNameException + "" + tRepeat);
        return result;
    }

    @NBSInstrumented
    public static class ConfigRequestTask implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        ConfigRequestTask() {
        }

        /**
         * Order matters: the gate check runs first, the attempt time is updated even when the
         * reply is empty, and the throttle success is recorded only for a non-empty reply.
         */
        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            try {
                if (!shouldRequest()) {
                    Logger.debug("ActiveConfigManager", "Cannot request config");
                    return;
                }
                String result = requestConfig();
                // Set only in memory here; it reaches preferences only through flushState in
                // applyConfig, and schedule reloads the persisted value through loadState.
                ActiveConfigManager.lastRequestTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                RequestThrottle.recordSuccess("ActiveConfigManager");
                JSONObject jsonObject = ActiveConfigManager.parseResponse(result);
                if (jsonObject != null) {
                    applyConfig(jsonObject);
                }
            } catch (Throwable th) {
            } finally {
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }

        /**
         * Missing fields fall back to the same defaults loadState uses. State is persisted before
         * the cache file is written, so a failure in encryption or file writing still keeps the
         * new sign, index and timing values.
         */
        private void applyConfig(JSONObject jsonObject) {
            String packages = jsonObject.optString("", "");
            sign = jsonObject.optString("sign", "");
            alIndex = jsonObject.optInt("al_idx", 0);
            requestGap = jsonObject.optLong("req_gap", 12 * 60 * 60);
            setInterval(jsonObject.optLong("t_interval", 24 * 60 * 60 * 2));
            flushState();
            if (!TextUtils.isEmpty(packages) && !"null".equalsIgnoreCase(packages)) {
                String encodeStr = CipherUtils.encrypt(packages, Constants.Crypto.KEY);
                // The file name uses the alIndex just assigned above, so each server index gets
                // its own cache file.
                FileUtils.writeFile(getCacheFileName(alIndex), "", encodeStr);
                saveCacheDirectory("", true);
            }
        }
    }

    /**
     * Requests only when the registry has no jobs of type 1100 and, in addition, feature 1110 is
     * disabled or EnvUtils reports not ready; every other combination returns false.
     */
    private static boolean shouldRequest() {
        List jobs = JobRegistry.getInstance().getJobs(1100, false);
        if (jobs == null || jobs.isEmpty()) {
            if (!FeatureManager.getInstance().isEnabled(1110) || !EnvUtils.isReady()) {
                Logger.debug("ActiveConfigManager", "need req");
                return true;
            }
        }
        Logger.debug("ActiveConfigManager", "");
        return false;
    }

    private static String requestConfig() {
        try {
            String appKey = SdkInfo.getInstance().getAppKey();
            long uid = SdkInfo.getInstance().getUid();
            // Without an app key or with a uid of 0, no parameters are built and no request is
            // sent.
            if (TextUtils.isEmpty(appKey) || 0 == uid) {
                return null;
            }
            JSONObject params = buildParams(appKey, uid);
            if (null == params) {
                return null;
            }
            return requestConfig(params);
        } catch (Throwable e) {
            return null;
        }
    }

    private static String getSign() {
        if (TextUtils.isEmpty(sign) || "null".equalsIgnoreCase(sign)) {
            return "";
        }
        return sign;
    }

    /**
     * Runs at the start of every schedule call, so these persisted values overwrite whatever is
     * held in memory.
     */
    private static void loadState() {
        Prefs prefs = Prefs.getInstance();
        lastRequestTime = prefs.getLong("last_time", 0L);
        lastAllRequestTime = prefs.getLong("last_all_time", 0L);
        sign = prefs.getString("sign", "");
        alIndex = prefs.getInt("al_idx", 0);
        requestGap = prefs.getLong("req_gap", 12 * 60 * 60);
        interval = prefs.getLong("t_interval", 24 * 60 * 60 * 2);
    }

    private static void initHosts() {
        hosts.clear();
        hosts.add(primaryHost);
        hosts.add(backupHost);
    }

    /**
     * Decodes the body, requires a top-level "code" of 2000, and returns the "data" object. A
     * decode or JSON failure, any other code, or a missing data object gives null, and the task
     * then applies nothing.
     */
    private static JSONObject parseResponse(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            return null;
        }
        try {
            String decoded = BodyCodec.decode(responseBody, true);
            JSONObject json = new JSONObject(decoded);
            Logger.debug("ActiveConfigManager", "" + json);
            if (json.optInt("code") != 2000) {
                return null;
            }
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                return data;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Persists everything loadState reads except last_all_time.
     */
    private static void persistState() {
        Prefs prefs = Prefs.getInstance();
        prefs.putLong("last_time", lastRequestTime);
        prefs.putString("sign", sign);
        prefs.putInt("al_idx", alIndex);
        prefs.putLong("req_gap", requestGap);
        prefs.putLong("t_interval", interval);
    }

    /**
     * Synchronized so concurrent first calls do not both decrypt and assign cachedConfig. If
     * decryption yields empty, null is returned or stays empty, and the next call tries the store
     * again.
     */
    public synchronized static String getConfig() {
        if (!TextUtils.isEmpty(cachedConfig)) {
            return cachedConfig;
        }
        String config = FileUtils.loadString(Constants.Storage.PACKAGES_KEY);
        if (!TextUtils.isEmpty(config)) {
            cachedConfig = CipherUtils.decrypt(config, Constants.Crypto.KEY);
        }
        if (!TextUtils.isEmpty(cachedConfig)) {
            saveCacheDirectory("", true);
        }
        return cachedConfig;
    }

    /**
     * Both the isDue and tryDefer checks use lastRequestTime in ms against requestGap*1000. A
     * false from isDue means the gap has not passed, so nothing is queued.
     */
    public void schedule() {
        loadState();
        if (!RequestThrottle.isDue("ActiveConfigManager", lastRequestTime, 1000 * requestGap)) {
            return;
        }
        // When tryDefer returns true, queuing is left to this runnable, which schedules the same
        // configTask later; otherwise it is queued directly below.
        if (RequestThrottle.tryDefer("ActiveConfigManager", lastRequestTime, 1000 * requestGap, new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                TaskExecutor.getInstance().schedule(configTask, 3000L);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        })) {
            return;
        }
        TaskExecutor.getInstance().schedule(configTask, 3000L);
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen once.
     */
    private abstract static class ActiveConfigManagerHolder {
        private static final ActiveConfigManager INSTANCE = new ActiveConfigManager();
    }

    public static ActiveConfigManager getInstance() {
        return ActiveConfigManagerHolder.INSTANCE;
    }
}
