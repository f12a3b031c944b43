/*
 * Counts events in a ten-minute sliding window and adds one error of its type to the
 * AbnormalDataRecorder the first time the window holds threshold events. After that it ignores
 * further events until the oldest stored timestamp is more than ten minutes old, then clears
 * itself and starts counting again. The stack from the latest counted event is the one attached to
 * the error.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import com.networkbench.agent.impl.coulometry.errors.AbnormalDataRecorder;
import com.networkbench.agent.impl.coulometry.errors.ErrorType;
import com.networkbench.agent.impl.log.AgentLog;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class WakeLockCountMonitor {
    StackTraceElement[] lastStack;
    /**
     * The default of 10 is always replaced by the constructor argument.
     */
    private int threshold = 10;
    /**
     * Kept oldest first, because each new timestamp is the current time appended at the tail.
     */
    private Queue<Long> timestamps = new LinkedList<>();
    private AtomicBoolean triggered = new AtomicBoolean(false);
    AbnormalDataRecorder report;
    ErrorType type;

    public WakeLockCountMonitor(int threshold, AbnormalDataRecorder report, ErrorType type) {
        this.threshold = threshold;
        this.report = report;
        this.type = type;
        AgentLog.debug("TrackerCount threshold:" + threshold);
    }

    public synchronized void addTask(StackTraceElement[] stack) {
        long now = System.currentTimeMillis();
        if (this.triggered.get()) {
            // While triggered, new events are dropped as long as the oldest kept timestamp is
            // within 600000 ms (ten minutes). If the window triggered with its oldest entry at 0,
            // an event at 500000 is ignored, and one at 700000 resets the window and is counted.
            if (this.timestamps.isEmpty() || now - this.timestamps.peek() <= 600000L) {
                AgentLog.debug("addTask  已经触发异常,不再计算数据, type:" + this.type);
                return;
            }
            AgentLog.debug("addTask  超出了滑动窗口,需要清空数据, type:" + this.type);
            this.reset();
        }
        this.lastStack = stack;
        this.timestamps.add(now);
        // Evicts timestamps more than ten minutes older than now, so the size reflects only the
        // current window.
        while (!this.timestamps.isEmpty() && now - this.timestamps.peek() > 600000L) {
            this.timestamps.poll();
        }
        // getAndSet makes the switch to triggered happen once, so only one error is added per
        // window. With threshold 3 and events at 0, 1000 and 2000, the third event triggers it.
        if (this.timestamps.size() >= this.threshold && !this.triggered.getAndSet(true)) {
            AgentLog.debug("次数计算的滑动窗口count 计数已经达到阈值....." + this.timestamps.size());
            this.report.addError(this.type, this.lastStack);
        } else {
            AgentLog.debug("这次异常是否发送过了 :" + triggered.get());
            AgentLog.debug("addTask   slidingWindow.size() : " + this.timestamps.size());
        }
    }

    public void reset() {
        this.timestamps.clear();
        this.triggered.set(false);
    }

    public synchronized int size() {
        return this.timestamps.size();
    }
}
