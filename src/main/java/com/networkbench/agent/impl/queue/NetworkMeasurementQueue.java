/*
 * A MeasurementQueue fixed to the Network type. Its HttpActionMeasurement overload only forwards
 * to the parent's addMeasurement, so it shares the parent's lock and null check.
 */
package com.networkbench.agent.impl.queue;

import com.networkbench.agent.impl.action.HttpActionMeasurement;
import com.networkbench.agent.impl.measurement.MeasurementType;

public class NetworkMeasurementQueue extends MeasurementQueue {

    public NetworkMeasurementQueue() {
        super(MeasurementType.Network);

    }

    public void addMeasurement(HttpActionMeasurement measurement) {
        super.addMeasurement(measurement);
    }

}
