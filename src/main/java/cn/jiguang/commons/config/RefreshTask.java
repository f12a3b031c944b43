/*
 * Deferred refresh handed to RequestThrottle.tryDefer by CacheCheckTask; when it runs, it starts
 * loadConfig with that task's fetcher and callback, so the callback, which already got the cached
 * value, receives a second result.
 */
package cn.jiguang.commons.config;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class RefreshTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final CacheCheckTask cacheCheckTask;

    RefreshTask(CacheCheckTask cacheCheckTask) {
        this.cacheCheckTask = cacheCheckTask;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        CacheCheckTask task = cacheCheckTask;
        BaseConfigFetcher.startLoad(task.fetcher, task.callback);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
