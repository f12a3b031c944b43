/*
 * Tracks alarm activity from an AlarmReporter and feeds it into two ten-minute counting windows,
 * one for all alarms and one for records of type 0. Each window adds its own error type to the
 * shared AbnormalDataRecorder when its configured threshold is reached. recordAlarm sets flags on
 * the HookRecord so that a record enters each window at most once. onFlush with reset clears the
 * reporter's stored events and both windows.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import com.networkbench.agent.impl.coulometry.errors.AbnormalDataRecorder;
import com.networkbench.agent.impl.coulometry.errors.ErrorType;
import com.networkbench.agent.impl.coulometry.hook.HookRecord;
import com.networkbench.agent.impl.coulometry.hook.HookedService;
import com.networkbench.agent.impl.coulometry.hook.alarm.AlarmReporter;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestSender;
import com.networkbench.agent.impl.util.AgentContext;

public class AlarmEvent extends MonitorBase {
    AlarmReporter reporter;
    WakeLockCountMonitor alarmWindow;
    WakeLockCountMonitor wakeUpWindow;

    public AlarmEvent(AbnormalDataRecorder report, HarvestSender harvestConfig) {
        super(report, harvestConfig);
        // Repeats the assignment already made by the superclass constructor; both windows below
        // are built with this recorder.
        this.report = report;
        this.reporter = new AlarmReporter(AgentContext.getInstance().getContext(), this);
        this.alarmWindow = new WakeLockCountMonitor(harvestConfig.getAlarmThreshold(), this.report, ErrorType.ALARMS_IN_10_MINUTES_EXCEEDED);
        this.wakeUpWindow = new WakeLockCountMonitor(harvestConfig.getWakeUpAlarmThreshold(), this.report, ErrorType.WAKE_UP_ALARMS_IN_10_MINUTES_EXCEEDED);
    }

    public HookedService getReporter() {
        return reporter;
    }

    @Override
    protected void updateSummary() {

    }

    public void recordEvent() {
        triggerCount.incrementAndGet();
    }

    public void recordAlarm(HookRecord event) {
        int type = event.type;

        // Only records of type 0 go to the wake-up window. The reported flag keeps the same record
        // from being added to it again.
        if (type == 0 && !event.reported) {
            this.wakeUpWindow.addTask(event.stackTrace);
            event.reported = true;
        }

        // counted plays the same role for the all-alarms window, so each record adds at most one
        // timestamp there.
        if (!event.counted) {
            this.alarmWindow.addTask(event.stackTrace);
            event.counted = true;
        }

        // triggerCount rises on every call, even for records that both windows already counted.
        this.recordEvent();
    }

    @Override
    public void onFlush(boolean reset) {
        // Without reset nothing happens here, and the counters in MonitorBase are not touched.
        if (reset) {
            getReporter().getEventStore().getEvents().clear();
            this.alarmWindow.reset();
            this.wakeUpWindow.reset();
        }
    }
}
