/*
 * Measures the time between successive record() calls made from the same calling method, keyed by
 * class and method name taken from the stack trace. The first call from a method only stores a
 * timestamp. Each later call reports the interval since the previous one, with the running count,
 * to the watcher, which by default writes it to the log.
 */
package com.obrerix.ikvstockchart.compat;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PerformanceAnalyser {

    public static PerformanceAnalyser getInstance() {
        if (instance == null) {
            synchronized (PerformanceAnalyser.class) {
                if (instance == null) {
                    instance = new PerformanceAnalyser();
                }
            }
        }

        return instance;
    }

    /**
     * volatile so the double-checked lock in getInstance never publishes a partly built instance.
     */
    private static volatile PerformanceAnalyser instance;


    private static final String TAG = "PerformenceAnalyser";

    private long startTime = 0;

    private Map<String, WatchRecord> records = new HashMap<>();
    private WatcherListener watcher = new WatcherListener() {
        @Override
        public void onWatcherFinish(String method, int count, long elapsedTime, long ms) {
            Log.d(TAG, "##d onWatcherFinish: " + method + "[" + count + "][" + ms + "ms]");
        }
    };

    private PerformanceAnalyser() {

    }

    public void record() {
        startTime = System.nanoTime();

        // The code takes index 3 as the frame that called record(); with fewer frames nothing is
        // recorded.
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        if (traces != null && traces.length > 3) {
            String method = traces[3].getClassName() + "->" + traces[3].getMethodName();
            if (records.containsKey(method)) {
                WatchRecord record = records.get(method);
                record.count ++;

                //取局部引用再回调（建议不要在watcher中做出耗时的操作，不然会影响数据的准确性）
                WatcherListener s_watcher = watcher;
                if (s_watcher != null)
                    s_watcher.onWatcherFinish(method, record.count, startTime - record.lastTime, (startTime - record.lastTime) / 1000000L);
                // Updating lastTime after the callback makes each interval run from call to call,
                // e.g. calls at 0 ns and 5,000,000 ns report 5 ms with count 1.
                record.lastTime = startTime;
            } else {
                WatchRecord record = new WatchRecord();
                // Starting at 0 makes count the number of intervals measured, not the number of
                // calls.
                record.count = 0;
                record.lastTime = startTime;

                records.put(method, record);
            }

        }
    }

    /**
     * Passing null stops reporting, while timestamps and counts are still kept.
     */
    public void setWatcher(WatcherListener watcher) {
        this.watcher = watcher;
    }

    private static class WatchRecord {
        long lastTime;
        int count;
    }

    public interface WatcherListener {
        void onWatcherFinish(String method, int count, long cost, long timeForMilliSecond);
    }
}
