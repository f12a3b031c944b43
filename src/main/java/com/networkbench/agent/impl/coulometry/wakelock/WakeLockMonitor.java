/*
 * Gathers wake-lock usage and reports when it goes over limits. The constructor creates a
 * PowerHookedService bound to this monitor, a count monitor, and a duration monitor whose
 * threshold is the sender's value scaled by 1000. Hooks call onWakeLockAcquired,
 * onWakeLockReleased and checkWakeLockDuration. onFlush closes the currently open interval of each
 * record held in the hooked service's events map, and can optionally clear everything.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import com.networkbench.agent.impl.coulometry.errors.AbnormalDataRecorder;
import com.networkbench.agent.impl.coulometry.errors.ErrorType;
import com.networkbench.agent.impl.coulometry.hook.HookedService;
import com.networkbench.agent.impl.coulometry.hook.MonitorRecord;
import com.networkbench.agent.impl.coulometry.hook.power.PowerHookedService;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestSender;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentContext;

import java.util.concurrent.ConcurrentHashMap;

public class WakeLockMonitor extends MonitorBase {
    HookedService trafficMonitor;
    WakeLockDurationMonitor wakeLockDurationMonitor;
    WakeLockCountMonitor wakeLockCountMonitor;

    public WakeLockMonitor(AbnormalDataRecorder abnormalDataRecorder, HarvestSender harvestSender) {
        super(abnormalDataRecorder,harvestSender);
        trafficMonitor = new PowerHookedService(AgentContext.getInstance().getContext().getApplicationContext(),this);
        wakeLockCountMonitor = new WakeLockCountMonitor(harvestSender.getWakeLockCountThreshold(),abnormalDataRecorder, ErrorType.WAKE_LOCKS_IN_10_MINUTES_EXCEEDED);
        wakeLockDurationMonitor = new WakeLockDurationMonitor(harvestSender.getWakeLockDurationThreshold()*1000,abnormalDataRecorder, ErrorType.WAKE_LOCK_DURATION_IN_10_MINUTES_EXCEEDED);
    }
    @Override
    protected void updateSummary() {

    }
    public HookedService getTrafficMonitor() {
        return trafficMonitor;
    }
    public void onWakeLockAcquired() {
        // This adds a zero-length event that starts and ends at the current time.
        wakeLockDurationMonitor.add(new TimeEvent(System.currentTimeMillis(),System.currentTimeMillis()));
    }
    public void onWakeLockReleased(MonitorRecord record) {
        // Only the record's stack trace is passed to the count monitor.
        wakeLockCountMonitor.addTask(record.stackTrace);
    }
    public void checkWakeLockDuration(long now, long start,MonitorRecord record) {
        dataSet.add(new TimeEvent(start,now));
        int count = dataSet.getCount();
        this.count.set(count);
        // The test measures from record.startTime, not from the start argument, so it spans the
        // whole time since the record first started. Example: a threshold of 60 gives 60000 ms,
        // and startTime 1000 with now 61000 reports the error. Because exceeded is then true,
        // later checks on the same record only log.
        if(!record.exceeded &&  now-record.startTime >=harvestConfig.getDurationThreshold()*1000 ){
            report.addError(ErrorType.SINGLE_WAKE_LOCK_DURATION_EXCEEDED, record.stackTrace);
            AgentLog.debug("超过异常阈值("+harvestConfig.getDurationThreshold()*1000+")," +
                    " 单次 wakeLockDuration :"+ (now-record.startTime));
            record.exceeded = true;
        }else if(record.exceeded){
            AgentLog.debug("已经触发过异常, 单次 wakeLockDuration :"+ (now-record.startTime));
        }else{
            AgentLog.debug("没有超过异常阈值("+harvestConfig.getDurationThreshold()*1000+")," +
                    " 单次 wakeLockDuration :"+ (now-record.startTime));
        }
        wakeLockDurationMonitor.add(record.toEvent());

    }
    @Override
    public void onFlush(boolean clearDone) {
        ConcurrentHashMap<Integer,MonitorRecord> map = getTrafficMonitor().getMonitor().getEvents();
        for (MonitorRecord record : map.values()) {
            if(record!=null){
                // Each open record is closed at the current time, and then lastStart moves to now
                // so the next flush counts only new time. startTime stays unchanged, so the
                // single-duration check still measures from the first start.
                record.lastEnd = System.currentTimeMillis();
                checkWakeLockDuration(System.currentTimeMillis(),record.lastStart,record);
                record.lastStart = System.currentTimeMillis();
            }
        }
        // When clearDone is set, all tracked records are dropped and both monitors are reset.
        if(clearDone){
            map.clear();
            wakeLockCountMonitor.reset();
            wakeLockDurationMonitor.reset();
        }
    }

}
