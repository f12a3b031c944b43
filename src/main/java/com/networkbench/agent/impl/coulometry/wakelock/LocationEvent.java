/*
 * Tracks location requests reported by a LocationReporter. A ten-minute count window raises an
 * error when queries reach the configured threshold, and a duration monitor is built with the
 * duration threshold in milliseconds. recordDuration also raises a single-request error once a
 * request runs past its own limit. onFlush records each running request's time up to now and
 * starts a new segment for it, so long requests are measured across flushes. With reset it then
 * drops the running requests and clears both windows.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import com.networkbench.agent.impl.coulometry.errors.AbnormalDataRecorder;
import com.networkbench.agent.impl.coulometry.errors.ErrorType;
import com.networkbench.agent.impl.coulometry.hook.HookRecord;
import com.networkbench.agent.impl.coulometry.hook.HookedService;
import com.networkbench.agent.impl.coulometry.hook.location.LocationReporter;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestSender;
import com.networkbench.agent.impl.util.AgentContext;

import java.util.concurrent.ConcurrentHashMap;

public class LocationEvent extends MonitorBase {
    LocationReporter locationReporter;
    WakeLockCountMonitor queryWindow;
    WakeLockDurationMonitor durationWindow;

    public LocationEvent(AbnormalDataRecorder report, HarvestSender harvestConfig) {
        super(report, harvestConfig);
        this.locationReporter = new LocationReporter(AgentContext.getInstance().getContext(), this);
        this.queryWindow = new WakeLockCountMonitor(harvestConfig.getLocationQueryThreshold(), report, ErrorType.LOCATION_QUERIES_IN_10_MINUTES_EXCEEDED);
        // Config thresholds are in seconds and multiplied by 1000 to match the millisecond
        // samples; 120 becomes 120000.
        this.durationWindow = new WakeLockDurationMonitor(harvestConfig.getLocationDurationThreshold() * 1000, report, ErrorType.LOCATION_DURATION_IN_10_MINUTES_EXCEEDED);
    }

    public HookedService getReporter() {
        return this.locationReporter;
    }


    @Override
    protected void updateSummary() {

    }

    public void recordQuery() {
        // Both ends use the current time, so the sample spans about zero milliseconds.
        this.durationWindow.addSample(new LocationSample(System.currentTimeMillis(), System.currentTimeMillis()));
    }

    public void recordLocation(HookRecord event) {
        this.queryWindow.addTask(event.stackTrace);
    }

    public void recordDuration(long nowTimeMill, long begin, HookRecord event) {
        // The segment from begin to now is also stored in the shared SampleSet, and count is set
        // to the set's count after this add.
        this.dataSet.add(new LocationSample(begin, nowTimeMill));
        int count = this.dataSet.getCount();
        this.count.set(count);

        // The single-request check measures from the record's startTime, not from the segment
        // start, so a request split across flushes is still judged by its full length. With a 120
        // s limit, a request started at 0 and flushed at 130000 ms is reported once, and reported
        // blocks any later report.
        if (!event.reported && nowTimeMill - event.startTime >= harvestConfig.getSingleLocationDurationThreshold() * 1000) {
            report.addError(ErrorType.SINGLE_LOCATION_DURATION_EXCEEDED, event.stackTrace);
            AgentLog.debug("超过异常阈值(120), 单次 locationDurationTime :" + (nowTimeMill - event.startTime));
            event.reported = true;
        } else {
            if (event.reported) {
                AgentLog.debug("已经触发过异常, 单次 locationDurationTime :" + (nowTimeMill - event.startTime));
            } else {
                AgentLog.debug("没有超过异常阈值(120), 单次 locationDurationTime :" + (nowTimeMill - event.startTime));
            }
        }

        // The duration monitor receives the record's own sample rather than the begin-to-now
        // segment built above.
        this.durationWindow.addSample(event.getSample());
    }

    @Override
    public void onFlush(boolean reset) {
        ConcurrentHashMap<Integer, HookRecord> recordingEvents = getReporter().getEventStore().getEvents();

        // Iterating a ConcurrentHashMap's values is weakly consistent, so records added or removed
        // during the loop may or may not be seen.
        for (HookRecord event : recordingEvents.values()) {
            if (event != null) {
                long now = System.currentTimeMillis();
                event.updateTime = now;
                // segmentStartTime moves to now after recording, so the next flush measures only
                // the time after this one.
                this.recordDuration(System.currentTimeMillis(), event.segmentStartTime, event);
                event.segmentStartTime = System.currentTimeMillis();
            }
        }

        // Records are cleared only after their open segments have been recorded above.
        if (reset) {
            recordingEvents.clear();
            this.queryWindow.reset();
            this.durationWindow.reset();
        }
    }

}
