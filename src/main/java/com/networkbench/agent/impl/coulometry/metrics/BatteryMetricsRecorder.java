/*
 * Gathers battery metrics and resource attributes and formats them as one line tagged with the
 * prefix for upload. asJsonObject combines the type, the agent's harvest interval, the resource
 * list and the metric sink. formatInfo returns an empty string when the sink holds no metrics;
 * otherwise it returns the prefix, the JSON and a newline. reset empties both the sink and the
 * resource list.
 */
package com.networkbench.agent.impl.coulometry.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

public class BatteryMetricsRecorder extends HarvestableObject implements SpanFormat {
    private String prefix = "";
    private String type;
    private int interval;
    private ResourceList resource;
    private MetricSink metrics;

    public BatteryMetricsRecorder(String type, int monitorFrequency) {
        this.type = type;
        this.interval = monitorFrequency;
        this.resource = new ResourceList();
        this.metrics = new MetricSink();
        // Replaces the empty initializer; this tag starts every formatted line.
        prefix = "otelMetric";
    }

    public String getType() {
        return type;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add("type", new JsonPrimitive(type));
        // The reported interval comes from the agent's harvest interval, not from the interval
        // field given to the constructor.
        json.add("interval", new JsonPrimitive(AgentContext.getInstance().getHarvestInterval()));
        json.add("resource", resource.asJson());
        json.add("metrics", metrics.asJson());
        return json;
    }

    public int getInterval() {
        return interval;
    }

    public ResourceList getResource() {
        return resource;
    }

    @Override
    public boolean checkData() {
        // Only metrics are counted, so resources alone never produce output.
        return metrics.size() == 0;
    }

    public MetricSink getMetrics() {
        return metrics;
    }

    @Override
    public String formatInfo() {
        if (checkData()) {
            return "";
        } else {
            JsonElement jsonElement = asJsonObject();
            return prefix + jsonElement.toString() + "\n";
        }
    }

    @Override
    public void reset() {
        // Both are cleared in place, so callers holding the objects returned by getMetrics or
        // getResource see them emptied.
        metrics.clear();
        resource.clear();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Swaps in a new object, so a list obtained earlier from getResource no longer affects the
     * output.
     */
    public void setResource(ResourceList resourceList) {
        this.resource = resourceList;
    }

    public void setMetrics(MetricSink metricList) {
        this.metrics = metricList;
    }
}
