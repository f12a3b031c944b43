/*
 * Shared state and reset behavior for monitors that report to an AbnormalDataRecorder under a
 * HarvestSender configuration. Subclasses update count, durationTotal, triggerCount and the sample
 * set, and update delegates to updateSummary. reset zeroes the three counters and empties the
 * samples. It leaves startTime, lastTime and any windows held by subclasses unchanged.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import com.networkbench.agent.impl.coulometry.errors.AbnormalDataRecorder;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestSender;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class MonitorBase implements CoulometryEvent {
    protected long startTime;
    protected SampleSet dataSet;
    protected AtomicLong count;
    protected AtomicLong durationTotal;
    protected AtomicInteger triggerCount;
    protected AbnormalDataRecorder report;
    protected HarvestSender harvestConfig;
    protected long lastTime;


    public MonitorBase(AbnormalDataRecorder report, HarvestSender harvestConfig) {
        this.count = new AtomicLong(0);
        this.durationTotal = new AtomicLong(0);
        this.triggerCount = new AtomicInteger(0);
        this.dataSet = new SampleSet();
        this.startTime = System.currentTimeMillis();
        this.lastTime = System.currentTimeMillis();
        this.report = report;
        this.harvestConfig = harvestConfig;
    }

    public long getCount() {
        return count.get();
    }

    public long getDuration() {
        return durationTotal.get();
    }

    public long getTriggerCount() {
        return triggerCount.get();
    }

    @Override
    public void update() {
        updateSummary();
    }

    protected abstract void updateSummary();

    @Override
    public void reset() {
        count.set(0);
        durationTotal.set(0);
        triggerCount.set(0);
        // dataSet is set in the constructor; the check covers a subclass that has replaced it with
        // null.
        if (dataSet != null) {
            dataSet.getSamples().clear();
        }
    }
}
