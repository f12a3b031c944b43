/*
 * Template for fetching a JSON config from a list of hosts with memory and persisted caching;
 * subclasses supply the hosts in init, the parameters, the request, parsing, validation and a
 * default value. submitLoad hands a CacheCheckTask to the network executor, which serves the
 * cached value or recovers it from the persisted cache and decides, through RequestThrottle and
 * the interval, whether to call loadConfig. loadConfig allows one network request at a time
 * through the requesting flag, queues the callbacks of concurrent callers, and answers them with
 * cachedValue when the request ends. requestFromNetwork tries the hosts in order, and
 * requestFromUrl keeps the raw reply and the parsed value only if isValid accepts them.
 */
package cn.jiguang.commons.config;

import android.text.TextUtils;

import cn.jiguang.commons.http.HttpExecutor;
import cn.jiguang.commons.http.HttpRequest;
import cn.jiguang.commons.http.HttpResponse;
import cn.jiguang.commons.log.Logger;
import cn.jiguang.commons.schedule.RequestThrottle;
import cn.jiguang.commons.thread.TaskExecutor;
import cn.jiguang.commons.util.FileUtils;
import cn.jiguang.commons.util.NetworkUtils;
import cn.jiguang.commons.util.Prefs;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * 配置获取的基类，实现了通用的配置获取流程和缓存机制
 */
public abstract class BaseConfigFetcher {
    // 请求地址列表
    protected final CopyOnWriteArrayList hosts = new CopyOnWriteArrayList();
    // 缓存的配置值
    protected final AtomicReference cachedValue = new AtomicReference();
    // 是否正在请求
    protected final AtomicBoolean requesting = new AtomicBoolean(false);
    // 缓存key
    protected final String cacheKey;
    // 请求间隔時間
    protected final long interval;
    // 缓存key前缀
    protected final String keyPrefix;
    // 上次请求时间
    protected final AtomicLong lastRequestTime = new AtomicLong(0);
    // 标记下一次加载跳过缓存检查，直接从网络请求
    final AtomicBoolean skipNextRefresh = new AtomicBoolean(false);
    // 请求队列，用于存储请求的回调
    private final ConcurrentLinkedQueue pendingCallbacks = new ConcurrentLinkedQueue();
    // 日志 tag
    String logTag;

    /**
     * 保存最后一次请求时间
     */
    private void saveLastRequestTime(long time) {
        // The key is namespaced by keyPrefix, so fetchers with different prefixes keep separate
        // timestamps; loadLastRequestTime reads the same key.
        String key = keyPrefix + "config_last_request_time";
        Prefs.getInstance().putLong(key, time);
        lastRequestTime.set(time);
        Logger.debug(logTag, "saved last request time:" + time);
    }

    // 供同包的任务调用私有的加载方法
    static void startLoad(BaseConfigFetcher fetcher, ConfigCallback callback) {
        // Lets CacheCheckTask and RefreshTask reach the private loadConfig from the same package.
        fetcher.loadConfig(callback);
    }

    /**
     *
     * @param logTag 日志TAG
     * @param cacheKey 缓存用的key
     * @param interval 刷新时间间隔
     * @param keyPrefix sp存储用的key前缀
     */
    protected BaseConfigFetcher(String logTag, String cacheKey, long interval, String keyPrefix) {
        this.cacheKey = cacheKey;
        this.interval = interval;
        this.keyPrefix = keyPrefix;
        this.logTag = logTag;
        // init runs inside this constructor, before the subclass's own field initializers and
        // constructor body. It can therefore rely only on the four fields assigned above, for
        // example when it fills hosts.
        init();
        // 读取上次请求时间
        loadLastRequestTime();
    }


    protected abstract HttpRequest createRequest(String url, JSONObject params);

    protected abstract Object parseConfig(String response);

    protected abstract JSONObject buildParams();


    private void notifyCallback(ConfigCallback callback, Object value) {
        if (callback != null) {
            callback.onResult(value);
        }
    }

    /**
     * Forces the next CacheCheckTask to skip the cache and go straight to the network. The flag is
     * shared, so whichever task runs next consumes it; with a null callback, submitLoad queues
     * nothing and the flag stays set.
     */
    public void requestConfigAsync(ConfigCallback callback) {
        skipNextRefresh.set(true);
        submitLoad(callback);
    }

    /**
     * 从url请求配置
     * @param url 请求地址
     * @param params 请求参数
     * @return 请求结果，为空则代表失败
     */
    private String requestFromUrl(String url, JSONObject params) {
        // Any exception, including a null response from HttpExecutor, is logged and turned into
        // null, so requestFromNetwork moves on to the next host.
        try {
            HttpRequest request = createRequest(url, params);
            HttpResponse response = HttpExecutor.execute(request);

            int responseCode = response.getCode();
            Logger.debug(logTag, "response code from " + url + ":" + responseCode);

            if (responseCode == 200) {
                String ori_response = response.getBody();
                Logger.debug(logTag, "ori response=" + ori_response);
                if (!TextUtils.isEmpty(ori_response)) {
                    try {
                        Object value = parseConfig(ori_response);
                        // Only a reply that parses and passes isValid is persisted under cacheKey
                        // and published to cachedValue; loadConfig reads cachedValue afterwards
                        // rather than the returned string.
                        if (isValid(value)) {
                            FileUtils.saveString(cacheKey, ori_response);
                            cachedValue.set(value);
                            return ori_response;
                        }
                    } catch (Exception e) {
                        Logger.error(logTag, "error parsing config from " + url + ":" + e.getMessage());
                    }
                } else {
                    Logger.warn(logTag, "response body is empty from " + url);
                }
            } else {
                Logger.warn(logTag, "response code is not 200 from " + url + ": " + responseCode);
            }
        } catch (Exception e) {
            Logger.error(logTag, "error sending request to " + url + ":" + e.getMessage());
        }
        return null;
    }



    protected abstract boolean isValid(Object value);
    protected abstract Object getDefaultConfig();

    /** 执行配置提交加载任务
     * @param callback 配置上下文回调
     */
    public void submitLoad(ConfigCallback callback) {
        // A null callback is dropped before any task is created, so no load or refresh happens for
        // it.
        if (callback == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new CacheCheckTask(this, callback), TaskExecutor.TaskType.NETWORK);
    }

    protected abstract void init();

    /**
     * 加载配置
     * @param callback 配置上下文回调
     */
    private void loadConfig(ConfigCallback callback) {
        // Marks whether this call won the requesting flag; only the owner clears it and drains the
        // queue in finally.
        boolean owner = false;
        try {
            // 快速判断网络状态，如果无网络则不执行本地持久缓存恢复
            if (!NetworkUtils.isNetworkAvailable()) {
                Logger.warn(logTag, "network not available, using cached/default config");
                Object value = cachedValue.get();
                if (value == null) {
                    value = getDefaultConfig();
                    cachedValue.set(value);
                }
                notifyCallback(callback, value);
                return;
            }

            // 防重复请求
            if (!requesting.compareAndSet(false, true)) {
                Logger.debug(logTag, "request already in progress, adding callback to queue");
                    if (callback != null) {
                        pendingCallbacks.offer(callback);
                    }
                return;
            }
            owner = true;

            Logger.debug(logTag, "requesting config from network");
            String response = requestFromNetwork();
            if (response != null) {
                Logger.debug(logTag, "network config request successful");
                RequestThrottle.recordSuccess(logTag);
                Object networkValue = cachedValue.get();
                notifyCallback(callback, networkValue);
            } else {
                Object fallbackValue = cachedValue.get();
                if (fallbackValue == null) {
                    fallbackValue = getDefaultConfig();
                    cachedValue.set(fallbackValue);
                }
                notifyCallback(callback, fallbackValue);
            }
        } catch (Exception e) {
            // Any exception gives this caller null, while the queued callbacks in finally still
            // get cachedValue.
            notifyCallback(callback, null);
        } finally {
            if (owner) {
                // The flag is cleared before the queue is drained, so a caller arriving during the
                // drain can start a new request instead of being queued.
                requesting.set(false);
                // 处理等待的请求
                ConfigCallback pendingCallback;
                while ((pendingCallback = (ConfigCallback) pendingCallbacks.poll()) != null) {
                    pendingCallback.onResult(cachedValue.get());
                }
            }
        }
    }

    /**
     * 从sp文件中读取上次请求时间
     */
    private void loadLastRequestTime() {
        String key = keyPrefix + "config_last_request_time";
        long time = Prefs.getInstance().getLong(key, 0L);
        lastRequestTime.set(time);
        Logger.debug(logTag, "loaded last request time:" + time);
    }

    /**
     * 从持久缓存中恢复配置
     */
    protected void recoverCache() {
        // A cached reply that parses but fails isValid is deleted so it is not retried; a parse
        // exception only logs and keeps the stored string.
        try {
            String cachedResponse = FileUtils.loadString(cacheKey);
            if (!TextUtils.isEmpty(cachedResponse)) {
                Logger.debug(logTag, "recovering config from cache:" + cacheKey);
                Object value = parseConfig(cachedResponse);
                if (isValid(value)) {
                    cachedValue.set(value);

                    Logger.debug(logTag, "config recovered from cache successfully");
                } else {
                    FileUtils.removeString(cacheKey);
                    Logger.warn(logTag, "invalid config recovered from cache");
                }
            }
        } catch (Exception e) {
            Logger.error(logTag, "error recovering config from cache:" + e.getMessage());
        }
    }

    /**
     * 从网络请求配置
     */
    protected String requestFromNetwork() {
        // Tries each host in order and returns the first valid raw reply, or null if none gives
        // one.
        try {
            if (!NetworkUtils.isNetworkAvailable()) {
                Logger.warn(logTag, "");
                return null;
            }

            JSONObject params = buildParams();
            if (params == null) {
                Logger.warn(logTag, "");
                return null;
            }

            Logger.debug(logTag, "requesting config with params:" + params.toString());

            for (Object obj : hosts) {
                String url = (String) obj;
                String response = requestFromUrl(url, params);
                if (response != null) {
                    return response;
                }
            }
            return null;
        } catch (Exception e) {
            Logger.error(logTag, "request config failed:" + e.getMessage());
            return null;
        } finally {
            // Runs on every path, including no network, null parameters and all hosts failing, so
            // the throttle interval restarts after failed attempts as well.
            saveLastRequestTime(System.currentTimeMillis());
        }
    }

}
