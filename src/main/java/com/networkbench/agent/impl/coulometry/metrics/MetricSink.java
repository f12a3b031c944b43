/*
 * Holds the metric series for one batch and renders them as a JSON array of metric objects. add
 * ignores null, and the same metric added twice appears twice.
 */
package com.networkbench.agent.impl.coulometry.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MetricSink extends HarvestableArray {
    /**
     * Copy-on-write lets asJsonArray iterate a snapshot while other threads add or clear, with no
     * lock.
     */
    protected final List<Metric> series = new CopyOnWriteArrayList<Metric>();

    public MetricSink() {
    }

    public void add(final Metric metric) {
        if (metric == null) {
            return;
        }
        series.add(metric);
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray innerMetric = new JsonArray();
        for (Metric phoneInfo : series) {
            final JsonElement json = phoneInfo.asJsonObject();
            innerMetric.add(json);
        }
        return innerMetric;
    }

    public int size() {
        return series.size();
    }

    public void clear() {
        series.clear();
    }
}
