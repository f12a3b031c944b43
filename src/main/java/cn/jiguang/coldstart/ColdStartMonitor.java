/*
 * Counts app cold starts across the main process and its sub-processes, keeps the counts in a
 * persistent key-value store, and later combines them into one report that is uploaded on a
 * background task. recordStart runs only when the sampler allows it. The main process then raises
 * its own counter, while a sub-process raises a sub-process counter. A sub-process also adds one
 * to a decrement counter when a bundle brings a new start id after it has already counted its
 * start. scheduleColdStartReport reads the three stored counters, reports main plus sub minus
 * decrements, and resets them. Static per-process fields keep each counter from moving more than
 * once per process.
 */
package cn.jiguang.coldstart;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.executor.TaskExecutor;
import cn.jiguang.logging.Logger;
import cn.jiguang.process.ProcessUtils;
import cn.jiguang.report.ColdStartReport;
import cn.jiguang.sampling.MonitorSampler;
import cn.jiguang.storage.KeyValueStore;
import cn.jiguang.storage.StoreKey;
import cn.jiguang.upload.ReportUploader;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.json.JSONObject;

public class ColdStartMonitor {
    public static void recordStart(Context context, Bundle bundle) {
        if (!MonitorSampler.isSentrySample()) {
            Logger.d("ColdStartMonitorManager", "isSentrySample false");
            return;
        }
        // Only the main process acts in the counter, and only sub-processes act in the tracker
        // calls. Running both from one entry point is harmless, because each checks the process
        // itself.
        ColdStartCounter.incrementColdStartCount(context);
        SubProcessColdStartTracker.initSubProcessStart(context);
        // updateStartId calls initSubProcessStart again. The zero check on processStartId turns
        // that second call into a no-op.
        SubProcessColdStartTracker.updateStartId(context, bundle);
    }

    public static void scheduleColdStartReport(final Context context, final long appStartTime, final long coldStartThreshold) {
        TaskExecutor.execute("FUTURE_TASK", new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                int coldStartMainCount = ColdStartCounter.getColdStartCount(context);
                int subProcessColdStartCount = SubProcessColdStartTracker.getSubProcessColdStartCount(context);
                int subProcessColdStartTotalDecrementCount = SubProcessColdStartTracker.getSubProcessDecrementCount(context);

                // Example: main 3, sub 2, decrements 1 gives a finalCount of 4.
                int finalCount = coldStartMainCount + subProcessColdStartCount - subProcessColdStartTotalDecrementCount;
                Logger.d("ColdStartMonitorManager", "coldStartMainCount: " + coldStartMainCount +
                        ", subProcessColdStartCount: " + subProcessColdStartCount +
                        ", subProcessColdStartTotalDecrementCount: " + subProcessColdStartTotalDecrementCount +
                        ", finalCount: " + finalCount);

                // 判断是否是衰减操作
                int setCount = 0;
                long processStartTime = SubProcessColdStartTracker.getStartTime();
                // If this process started at least coldStartThreshold ms after appStartTime, the
                // current start is carried into the next cycle. The stores reset to 1 instead of
                // 0, and one is taken off the reported total. Example: 5000 − 1000 = 4000 ≥ 3000,
                // so finalCount 4 becomes 3. startTime stays 0 in the main process, so with a
                // positive appStartTime and threshold this branch is not taken there.
                if (processStartTime - appStartTime >= coldStartThreshold) {
                    setCount = 1;
                    finalCount--;
                    Logger.d("ColdStartMonitorManager", "setCount: " + setCount + ", count: " + finalCount);
                }

                // All three stores get the same value, so the decrement store is reset along with
                // both counters.
                ColdStartCounter.setColdStartCount(context, setCount);
                SubProcessColdStartTracker.setSubProcessColdStartCount(context, setCount);
                SubProcessColdStartTracker.setSubProcessDecrementCount(context, setCount);

                ColdStartReport provider = new ColdStartReport(context);

                provider.setCount(finalCount);

                JSONObject report = provider.toJson();
                Logger.d("ColdStartMonitorManager", "Reporting cold boot app monitor: " + report.toString());

                ReportUploader.upload(context, report, "sdk_moniter");
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    public static class SubProcessColdStartTracker {
        /**
         * A nonzero value means this sub-process has already counted its cold start.
         */
        private static long processStartId;
        /**
         * Holds the last start id seen in a bundle. It is loaded lazily from the store so it can
         * be compared with ids kept by earlier processes.
         */
        private static long bundleStartId;
        private static long startTime;
        /**
         * Limits the decrement to once per process lifetime.
         */
        private static boolean decremented;

        public static long getStartTime() {
            return startTime;
        }

        private static synchronized void updateStartId(Context context, Bundle bundle) {
            if (!ProcessUtils.isMainProcess(context)) {
                initSubProcessStart(context);
                long bundleStartId1 = bundle.getLong("jg_time_start_id", 0);
                // A missing key returns the default 0, so bundles without a positive id are
                // ignored.
                if (bundleStartId1 <= 0) {
                    return;
                }
                if (bundleStartId == 0) {
                    bundleStartId = KeyValueStore.get(context, StoreKey.timeStartId());
                }
                if (bundleStartId != bundleStartId1) {
                    bundleStartId = bundleStartId1;
                    KeyValueStore.set(context, new StoreKey[]{StoreKey.timeStartId().withValue(Long.valueOf(bundleStartId1))});
                    // The decrement applies only after this process has counted its own start,
                    // which offsets that start when a new start id arrives.
                    if (processStartId != 0 && !decremented) {
                        decremented = true;
                        setSubProcessDecrementCount(context, getSubProcessDecrementCount(context) + 1);
                    }
                }
            }
        }

        private static synchronized void setSubProcessColdStartCount(Context context, int setCount) {
            Logger.d("ColdStartMonitorManager", "setSubProcessColdStartCount:" + setCount);
            KeyValueStore.set(context, new StoreKey[]{StoreKey.subProcessColdStartCount().withValue(Integer.valueOf(setCount))});
        }

        private static synchronized void initSubProcessStart(Context context) {
            // The check on processStartId makes the counter rise once per sub-process, however
            // many times this is called.
            if (!ProcessUtils.isMainProcess(context) && processStartId == 0) {
                processStartId = JCoreManager.getStartId(context);
                startTime = System.currentTimeMillis();
                setSubProcessColdStartCount(context,getSubProcessColdStartCount(context) + 1);
                decremented = false;
            }
        }

        private static synchronized void setSubProcessDecrementCount(Context context, int i) {
            Logger.d("ColdStartMonitorManager", "setSubProcessColdStartTotalDecrementCount:" + i);
            KeyValueStore.set(context, new StoreKey[]{StoreKey.subProcessColdStartTotalDecrementCount().withValue(Integer.valueOf(i))});
        }

        private static synchronized int getSubProcessColdStartCount(Context context) {
            return KeyValueStore.get(context, StoreKey.subProcessColdStartCount());
        }

        private static synchronized int getSubProcessDecrementCount(Context context) {
            return KeyValueStore.get(context, StoreKey.subProcessColdStartTotalDecrementCount());
        }
    }

    public static class ColdStartCounter {
        /**
         * A nonzero value marks that the main process has counted its cold start. This keeps later
         * recordStart calls from counting it again.
         */
        private static long startId;

        private static synchronized void setColdStartCount(Context context, int count) {
            Logger.d("ColdStartMonitorManager", "setColdStartCount:" + count);
            KeyValueStore.set(context, new StoreKey[]{StoreKey.coldStartCount().withValue(Integer.valueOf(count))});
        }

        private static synchronized void incrementColdStartCount(Context context) {

            if (ProcessUtils.isMainProcess(context) && startId == 0) {
                startId = JCoreManager.getStartId(context);
                setColdStartCount(context,getColdStartCount(context) + 1);
            }
        }

        private static synchronized int getColdStartCount(Context context) {
            return KeyValueStore.get(context, StoreKey.coldStartCount());
        }
    }
}
