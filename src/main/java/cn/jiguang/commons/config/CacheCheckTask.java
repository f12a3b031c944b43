/*
 * Decides, on the executor thread, whether a submitted load can be answered from cache or needs
 * the network. It clears the fetcher's skipNextRefresh flag when set and loads straight away;
 * otherwise it delivers the memory or recovered cached value at once and asks RequestThrottle
 * whether a refresh is due, deferring it through a RefreshTask or running it inline. When a
 * refresh follows a cached answer, the same callback is called a second time with the loaded
 * value.
 */
package cn.jiguang.commons.config;

import cn.jiguang.commons.log.Logger;
import cn.jiguang.commons.schedule.RequestThrottle;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class CacheCheckTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final BaseConfigFetcher fetcher;
    final ConfigCallback callback;

    CacheCheckTask(BaseConfigFetcher fetcher, ConfigCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (fetcher.skipNextRefresh.get()) {
            fetcher.skipNextRefresh.set(false);
        } else {
            Object cachedValue = fetcher.cachedValue.get();
            if (cachedValue == null) {
                fetcher.recoverCache();
                cachedValue = fetcher.cachedValue.get();
            }
            if (cachedValue != null) {
                callback.onResult(cachedValue);
                // The fetcher's interval is passed as is, so it must already be in milliseconds to
                // compare with lastRequestTime, unlike the seconds-based gap that
                // ActiveConfigManager multiplies by 1000.
                if (!RequestThrottle.isDue(fetcher.logTag, fetcher.lastRequestTime.get(), fetcher.interval)) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                if (RequestThrottle.tryDefer(fetcher.logTag, fetcher.lastRequestTime.get(), fetcher.interval, new RefreshTask(this))) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Not deferred: the refresh runs on this thread, and the callback, which already
                // got the cached value, is called again when loading ends.
                BaseConfigFetcher.startLoad(fetcher, callback);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            Logger.debug(fetcher.logTag, "no cached config, loading from network");
        }
        // Reached when the skip flag was set or no cached value exists in memory or on disk; the
        // callback is then called only by loadConfig.
        BaseConfigFetcher.startLoad(fetcher, callback);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
