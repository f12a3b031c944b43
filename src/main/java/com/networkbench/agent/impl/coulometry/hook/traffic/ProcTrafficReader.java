/*
 * Measures this app's network traffic in KB by reading /proc/net/xt_qtaguid/stats. It splits each
 * line on whitespace, keeps lines whose fourth column equals the process uid, and sums the
 * received and sent columns for counter sets 0 and 1. snapshot and getIncrement use the same
 * baseline-and-difference pattern as the NetworkStatsTraffic counter.
 */
package com.networkbench.agent.impl.coulometry.hook.traffic;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ProcTrafficReader implements TrafficCounter {
    private File statsFile;
    private long lastBytes;
    int uid;

    public ProcTrafficReader() {
        this.statsFile = new File("/proc/net/xt_qtaguid/stats");
        Context context = AgentContext.getInstance().getContext();
        this.readUid(context);
        this.lastBytes = 0;
    }

    @Override
    public void snapshot() {
        // This sets the baseline that the next getIncrement subtracts from.
        this.lastBytes = this.readTrafficBytes();
        AgentLog.debug("TrafficHook  this.allData : " + this.lastBytes);
    }

    @Override
    public long getIncrement() {
        long newBytes = this.readTrafficBytes();
        // Example: a baseline of 40 and a new reading of 55 return 15, and 55 becomes the new
        // baseline.
        long delBytes = newBytes - this.lastBytes;
        this.lastBytes = newBytes;
        return (delBytes);
    }

    public long readTrafficBytes() {
        long received = 0;
        long send = 0;
        long received1 = 0;
        long send1 = 0;
        BufferedReader reader = null;
        String line = null;
        try {
            reader = new BufferedReader(new FileReader(statsFile));
            while ((line = reader.readLine()) != null) {
                String[] split = line.split("\\s+");
                // The header line is recognised by "uid_tag_int" in column 3. A line with fewer
                // than four fields throws here, which the outer catch absorbs, and the loop ends
                // keeping the sums gathered so far.
                if (!TextUtils.equals(split[3], "uid_tag_int")) {
                    if (split.length < 9) continue;
                    // Column 3 is parsed as the uid. Column 4 holds the counter set, and columns 5
                    // and 6 hold the received and sent bytes.
                    int uid_tag_int = Integer.parseInt(split[3]);
                    if (this.uid == uid_tag_int) {
                        long rxBytes = Long.parseLong(split[5]);
                        long txBytes = Long.parseLong(split[6]);
                        AgentLog.debug("bucket.getUid() :" + uid_tag_int);
                        AgentLog.debug("myUid :" + this.uid);
                        AgentLog.debug("rxBytes :" + rxBytes);
                        AgentLog.debug("txBytes :" + txBytes);
                        int set = Integer.parseInt(split[4]);
                        // Only sets 0 and 1 are counted; rows with any other set value are
                        // skipped.
                        if (set == 0) {
                            received1 += rxBytes;
                            send1 += txBytes;
                        } else if (set == 1) {
                            received += rxBytes;
                            send += txBytes;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                AgentLog.debug("TrafficLowData  reader.close() has error : " + e.getMessage());
            }
        }


        // Example: 3000 bytes received and 1096 sent give 4096 / 1024 = 4 KB; any remainder below
        // 1024 is truncated.
        long allData = (received + send + received1 + send1) / 1024;

        return (allData);
    }

    private void readUid(Context context) {

        // The uid comes from android.os.Process.myUid, so it is always available, unlike the
        // package lookup used by NetworkStatsTraffic.
        this.uid = android.os.Process.myUid();

    }
}
