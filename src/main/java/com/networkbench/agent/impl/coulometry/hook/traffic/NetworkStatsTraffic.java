/*
 * Measures this app's network traffic in KB through NetworkStatsManager summaries for mobile and
 * Wi-Fi. For each type it sums the received and sent bytes of buckets whose uid matches the app
 * uid, which the constructor reads once. snapshot sets the baseline, and getIncrement returns the
 * change since the last baseline and then moves the baseline forward.
 */
package com.networkbench.agent.impl.coulometry.hook.traffic;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import androidx.annotation.RequiresApi;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentContext;

public class NetworkStatsTraffic implements TrafficCounter {
    /**
     * Baseline total in KB. It starts at 0, so a getIncrement call without an earlier snapshot
     * returns the whole total.
     */
    private long lastTotalBytes;
    NetworkStatsManager statsManager;
    NetworkStats statsCache;
    private long lastUpdateTime;
    NetworkStats statsBuffer;
    /**
     * -1 means the uid has not been read yet; it stays -1 if the package lookup fails.
     */
    int uid = -1;

    @RequiresApi(api = 23)
    public NetworkStatsTraffic() {
        Context context = AgentContext.getInstance().getContext();
        readUid(context);
        this.lastTotalBytes = 0;
    }

    @Override
    @RequiresApi(api = 23)
    public void snapshot() {
        this.lastTotalBytes = querySummaryBytes(ConnectivityManager.TYPE_MOBILE) + querySummaryBytes(ConnectivityManager.TYPE_WIFI);
        AgentLog.debug("TrafficHook  this.allData : " +( lastTotalBytes ));
    }

    @Override
    @RequiresApi(api = 23)
    public long getIncrement() {
        long newBytes = querySummaryBytes(ConnectivityManager.TYPE_MOBILE) + querySummaryBytes(ConnectivityManager.TYPE_WIFI);
        // Example: a baseline of 500 and a new total of 620 return 120, and 620 becomes the new
        // baseline.
        long delBytes = newBytes - this.lastTotalBytes;
        this.lastTotalBytes = newBytes;
        return ( delBytes );
    }

    @RequiresApi(api = 23)
    private long querySummaryBytes(int type) {
        long received = 0;
        long send = 0;
        NetworkStats stats = null;
        try {
            // "netstats" is the value of Context.NETWORK_STATS_SERVICE.
            NetworkStatsManager statsManager = (NetworkStatsManager) AgentContext.getInstance().getContext().getSystemService("netstats");
            NetworkStats.Bucket summaryBucket = new NetworkStats.Bucket();
            // The range from 0 to Long.MAX_VALUE-1 covers all recorded history, and the null
            // subscriberId is passed as it stands.
            stats = statsManager.querySummary(type, /* subscriberId */null, /* startTime */0L,
                    Long.MAX_VALUE-1);
            try{
                while (stats != null && stats.hasNextBucket()) {
                    stats.getNextBucket(summaryBucket);
                    // Only buckets belonging to this app's uid are added.
                    if (uid == summaryBucket.getUid()) {
                        received += summaryBucket.getRxBytes();
                        send += summaryBucket.getTxBytes();
                    }
                }
            }catch (Throwable e){
            }
        } catch (Throwable e) {
        } finally {
            // The NetworkStats object is closed on every path once it has been obtained.
            if (stats != null) {
                stats.close();
            }
        }
        lastUpdateTime = System.currentTimeMillis();
        // Each network type is divided by 1024 separately, and the remainder is truncated.
        // Example: 1536 + 512 bytes gives 2, while 1023 bytes gives 0.
        long allData = (received + send) / 1024;
        return allData;
    }

    private void readUid(Context context) {
        if(uid == -1){
            PackageManager pm = context.getApplicationContext().getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                if (pi != null) {
                    uid = pi.applicationInfo.uid;
                }
            } catch (Throwable e) {
                AgentLog.debug("TrafficHighData getUuid has an error : " + e.getMessage());
            }
        }
    }
}
