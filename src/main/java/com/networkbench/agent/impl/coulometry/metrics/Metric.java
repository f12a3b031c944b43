/*
 * One named metric with a description, a unit and a list of data points, serialized as a JSON
 * object. addDataPoint appends, dataPointsToJson reads and clear empties the list, all under this
 * metric's monitor. getDataPoints and setDataPoints hand out or replace the raw list without
 * taking that lock.
 */
package com.networkbench.agent.impl.coulometry.metrics;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Metric extends HarvestableObject {
    private String name;
    private String description;
    private String unit;
    private List<MetricValue> dataPoints = new ArrayList<MetricValue>();

    public Metric(String name, String description, String unit) {
        this.name = name;
        this.description = description;
        this.unit = unit;
    }

    /**
     * Synchronized so that serialization does not iterate the plain ArrayList while addDataPoint
     * or clear changes it.
     */
    private synchronized JsonArray dataPointsToJson() {
        JsonArray list = new JsonArray();
        for (MetricValue dataPoint : dataPoints) {
            list.add(dataPoint.asJsonObject());
        }
        return list;
    }


    public void addDataPoint(final MetricValue value, String metricName) {
        // null values are dropped without logging.
        if (value == null) {
            return;
        }
        // The value is serialized once for this log line before it is stored, outside the lock.
        // metricName is used only in this message.
        AgentLog.debug("addDataPoint  : name " + metricName + " " + value.asJsonObject().toString());
        synchronized (this) {
            dataPoints.add(value);
        }
    }


    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("description", description);
        json.addProperty("unit", unit);
        json.add("dataPoints", dataPointsToJson());
        return json;
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public List<MetricValue> getDataPoints() {
        return dataPoints;
    }

    public synchronized void clear() {
        dataPoints.clear();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDataPoints(List<MetricValue> dataPoints) {
        this.dataPoints = dataPoints;
    }
}
