/*
 * Buffers measurements of one MeasurementType so that producers can add them from any thread and a
 * consumer can take them in batches. Adding and draining both lock the same list, so each
 * measurement lands in exactly one drained batch.
 */
package com.networkbench.agent.impl.queue;

import com.networkbench.agent.impl.measurement.Measurement;
import com.networkbench.agent.impl.measurement.MeasurementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class MeasurementQueue implements MeasurementBuffer {
    private final MeasurementType type;
    private final ArrayList<Measurement> measurements;


    public MeasurementQueue(MeasurementType type) {
        this.measurements = new ArrayList();
        this.type = type;
    }

    @Override
    public MeasurementType getType() {
        return this.type;
    }

    @Override
    public Collection<Measurement> drainMeasurements() {

        // The list is copied and cleared under one lock, so a concurrent add goes either into this
        // batch or into the next, and is never lost. An empty queue returns the immutable shared
        // empty list, so callers must not add to the result.
        synchronized (this.measurements) {
            if (this.measurements.size() == 0) {
                return Collections.emptyList();
            } else {
                ArrayList<Measurement> measurements = new ArrayList(this.measurements);
                this.measurements.clear();
                return measurements;
            }
        }

    }


    @Override
    public void addMeasurement(Measurement measurement) {
        synchronized (this.measurements) {
            // Null measurements are dropped silently.
            if (measurement != null) {
                this.measurements.add(measurement);
            }


        }

    }


}
