/*
 * Process-wide singleton holding runtime state: the Application, the environment, an activity
 * tracker, a network monitor, a pluggable ConfigProvider and a map of custom string values. init
 * must be called with the Application before the tracker and monitor are registered, and
 * setConfigProvider must be called before configuration reads return anything. Typed reads go
 * through getConfigValue, and the host-domain and UI-mode lookups build on it. Host domains stay
 * cached until markHostDomainsStale forces a reload.
 */
package com.telrobex.platform;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.runtime.ActivityTracker;
import com.telrobex.platform.runtime.NetworkMonitor;
import com.telrobex.platform.utils.LoadingDialogUtil;
import com.telrobex.platform.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行时
 */
public class Runtime {

    private Application application;
    private Environment environment = Environment.RELEASE;
    private final ActivityTracker activityMonitor = new ActivityTracker();
    private final NetworkMonitor bootstrap = new NetworkMonitor();
    private ConfigProvider configProvider;
    private final Map<String, String> customValues = new HashMap<>();
    /**
     * Cache for the HostDomain config map; null means it has not been loaded yet or the last load
     * gave nothing, so the next getHostDomain call tries again.
     */
    private Map<String, String> hostDomains = null;
    private boolean hostDomainsStale = false;

    private Runtime() {
    }

    public static Runtime getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        this.activityMonitor.register(application);
        this.bootstrap.register(this.application);
        LoadingDialogUtil.INSTANCE.setDialogCallback(new LoadingDialogUtil.DialogCallback());
    }

    public static String timeZone = "Asia/Shanghai";

    /**
     * 获取可用的上下文
     */
    public Context resolveContext(Context context) {
        // Anything that is not an AppCompatActivity, including an Application context, is swapped
        // for the tracked current activity, which can itself be null.
        if (context == null || !(context instanceof AppCompatActivity)) {
            BaseActivity activity = Runtime.getInstance().getCurrentActivity();

            context = activity != null ? activity : null;
        }

        return context;
    }

    public ActivityTracker getActivityMonitor() {
        return activityMonitor;
    }

    /**
     * 获取配置值
     */
    public <T> T getConfigValue(String key, TypeToken<T> typeToken) {
        T result = null;

        try {
            // With no provider set this throws a NullPointerException, and the catch turns it into
            // a logged error and a null result.
            result = configProvider.getValue(key, typeToken);
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.logDefault("getConfigValue Error:[%s] %s", key, e.toString());
        }

        return result;
    }

    public String getHostDomain(String key, String defaultValue) {
        try {
            // Reloads on first use or after markHostDomainsStale; a load that yields null leaves
            // the map null, so later calls keep trying.
            if (hostDomains == null || hostDomainsStale) {
                //懒加载
                hostDomains = getConfigValue("HostDomain", new TypeToken<Map<String, String>>() {
                });

                hostDomainsStale = false;
            }
            if (hostDomains != null) {
                String host = hostDomains.get(key);
                if (!TextUtils.isEmpty(host)) {
                    return host;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or missing host falls back to defaultValue, and a null or empty default becomes
        // "", so this never returns null.
        return TextUtils.isEmpty(defaultValue) ? "" : defaultValue;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public NetworkMonitor getBootstrap() {
        return bootstrap;
    }

    /**
     * 获取当前Activity
     */
    public BaseActivity getCurrentActivity() {
        return activityMonitor.getCurrentActivity();
    }

    /**
     * 获取当前UI模式
     */
    public int getUIMode() {
        // Default mode when there is no provider, no stored value or a failed read.
        int mode = 1;

        try {
            Integer value = getConfigValue("UIMode", new TypeToken<Integer>() {
            });
            if (value != null) {
                mode = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mode;
    }

    public String getCustomValue(String key) {
        return customValues.get(key);
    }

    public boolean hasCreatedActivity() {
        return activityMonitor.getCreatedCount() > 0;
    }

    public boolean isDebug() {
        // Follows the build flag only; setEnvironment has no effect on it.
        if (BuildConfig.DEBUG) {
            return true;
        }

        return false;
    }

    /**
     * 设置配置值
     */
    public boolean setConfigValue(String key, String value) {
        // Until a provider is set, writes are dropped and report false.
        if (configProvider != null) {
            return configProvider.setValue(key, value);
        }

        return false;
    }

    public void markHostDomainsStale() {
        hostDomainsStale = true;
    }

    public void setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * 设置当前UI模式
     */
    public void setUIMode(int uiMode) {
        // Stored as a decimal string under the same UIMode key that getUIMode reads back as an
        // Integer.
        setConfigValue("UIMode", String.valueOf(uiMode));
    }

    public void putCustomValue(String key, String val) {
        customValues.put(key, val);
    }

    /**
     * Holder class: the instance is created on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final Runtime INSTANCE = new Runtime();
    }

    public interface ConfigProvider {
        boolean setValue(String key, String value);

        <T> T getValue(String key, TypeToken<T> typeToken);
    }

    /**
     * 打印日志, 正式包不打印
     */
    public static void debugLog(String msg, Object... param) {
        // Logs only in debug builds; release builds drop both the message and its arguments.
        if (BuildConfig.DEBUG) {
            LogUtils.logDefault(msg, param);
        }
    }

    /**
     * Build environments, each with a key and a Chinese description that getDescription returns.
     */
    public enum Environment {

        /**
         * 测试环境
         */
        DEBUG("debug", "测试"),
        /**
         * 生产环境
         */
        RELEASE("release", "生产");

        private String key;
        private String desc;

        Environment(String key, String desc) {
            this.key = key;
            this.desc = desc;
        }

        public String getDescription() {
            return desc;
        }
    }

}
