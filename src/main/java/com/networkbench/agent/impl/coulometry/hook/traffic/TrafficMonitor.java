/*
 * Chooses a traffic counter by SDK level, using NetworkStatsTraffic from Android P onward and
 * ProcTrafficReader below it. snapshot queues the baseline read on TaskExecutor, while
 * getIncrement reads synchronously on the caller's thread, so it can run before a queued snapshot
 * finishes.
 */
package com.networkbench.agent.impl.coulometry.hook.traffic;

import android.content.Context;
import android.os.Build;

import com.networkbench.agent.impl.coulometry.wakelock.TrafficEvent;
import com.networkbench.agent.impl.util.TryCatchRunnable;
import com.networkbench.agent.impl.util.executor.TaskExecutor;

public class TrafficMonitor  {
    TrafficCounter counter;

    public TrafficMonitor( Context context ,TrafficEvent monitor) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            counter = new NetworkStatsTraffic();
        }else{
            counter = new ProcTrafficReader();
        }
    }

    public void snapshot() {
        if(counter!=null){
            // The snapshot read runs through a TryCatchRunnable on the executor, keeping the file
            // or service query off the calling thread.
            TaskExecutor.getInstance().execute(new TryCatchRunnable() {
                @Override
                public void tryCatchRun() {
                    counter.snapshot();
                }
            });
        }
    }

    public long getIncrement() {
        return counter.getIncrement() ;
    }
}
