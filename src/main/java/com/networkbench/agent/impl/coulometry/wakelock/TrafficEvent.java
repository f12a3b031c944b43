/*
 * Wraps a TrafficMonitor that takes a snapshot on construction and exposes its increment through
 * getCount. reset, update and onFlush are empty, so EventManager's calls have no effect on it.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import com.networkbench.agent.impl.coulometry.hook.traffic.TrafficMonitor;
import com.networkbench.agent.impl.util.AgentContext;

public class TrafficEvent implements CoulometryEvent {
    TrafficMonitor sensor;

    public TrafficEvent() {
        this.sensor = new TrafficMonitor(AgentContext.getInstance().getContext(), this);
        sensor.snapshot();
    }

    public long getCount() {
        return this.sensor.getIncrement();
    }


    @Override
    public void reset() {

    }

    @Override
    public void update() {

    }

    @Override
    public void onFlush(boolean reset) {

    }
}
