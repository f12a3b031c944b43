/*
 * Collects battery-abnormality error entries and turns them into one tagged JSON line for upload.
 * Entries come in through addError, which first checks the battery-error switch, or through
 * addErrorEntry directly. While formatInfo is building output, new entries go to the pending list
 * instead of the main list, and flushPending later moves them across. formatInfo returns an empty
 * string when the main list is empty; otherwise it returns the "batteryAbnormal" tag, the JSON
 * from toJson and a newline. reset empties only the main list.
 */
package com.networkbench.agent.impl.coulometry.errors;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AbnormalDataRecorder implements SpanFormat {

    /**
     * Main list read by errorsToJson. It is wrapped in a synchronized list for single calls, and
     * iteration over it takes the list's lock explicitly.
     */
    private List<ErrorEntry> errors;
    private String type;
    private int interval;
    private long startTime;
    private List<ErrorEntry> pending;   // 用于存储在 formatting=true 时新增的数据
    public boolean formatting = false;  // 标识是否正在格式化数据

    public AbnormalDataRecorder(String type, int monitorFrequency) {
        this.errors = Collections.synchronizedList(new ArrayList<ErrorEntry>());
        this.pending = Collections.synchronizedList(new ArrayList<ErrorEntry>());
        this.type = type;
        this.interval = monitorFrequency;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("type", new JsonPrimitive(type));
        // interval is held in milliseconds and reported in whole seconds by integer division, so
        // 60000 becomes 60 and 1500 becomes 1.
        json.add("interval", new JsonPrimitive(interval / 1000));
        json.add("timestamp", new JsonPrimitive(AgentContext.getInstance().getReportTimestamp(System.currentTimeMillis())));
        json.add("dev", NBSAgent.getDeviceData().asJson());
        json.add("errs", errorsToJson());
        return json;
    }

    /*
    * 将 pending 中的数据合并到 errors 中
    * */
    public synchronized void flushPending() {
        // Runs under this recorder's lock, the same lock addErrorEntry takes, so no entry can land
        // in pending between the copy and the clear and be dropped.
        errors.addAll(pending);
        pending.clear();
    }

    public JsonArray errorsToJson() {
        JsonArray errorArray = new JsonArray();
        // Locks the synchronized list's own mutex, which its add and clear also use, so the loop
        // does not run into a concurrent change.
        synchronized (errors) {
            for (ErrorEntry error : errors) {
                errorArray.add(error.toJsonObject());
            }
        }
        return errorArray;
    }

    @Override
    public boolean checkData() {
        // True means there is nothing to send. Only the main list is counted, so entries still
        // waiting in pending do not make formatInfo produce output.
        return errors.size() == 0;
    }

    public String getType() {
        return type;
    }

    public int getInterval() {
        return interval;
    }

    public void onHarvest() {

    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String formatInfo() {
        try {
            if (checkData()) {
                return "";
            } else {
                // Raised before toJson runs so that entries added meanwhile are diverted to
                // pending. The finally block lowers it on every exit, including the empty return
                // and an exception.
                formatting = true;
                String fromDataSetName = "batteryAbnormal";
                return fromDataSetName + toJson().toString() + "\n";
            }
        } finally {
            formatting = false;
        }
    }

    public List<ErrorEntry> getErrors() {
        return errors;
    }

    @Override
    public void reset() {
        synchronized (errors) {
            errors.clear();
        }
    }

    public synchronized void addError(final ErrorType type, final StackTraceElement[] stekTraceElements) {
        if (!AgentContext.getInstance().getBatteryConfig().isBatteryErrorEnabled()) {
            AgentLog.debug("addErrorInfo  isBatteryErrorEnabled is false");
            return;
        }
        // The error type is stored by its enum ordinal, so reordering the enum changes the numbers
        // reported.
        addErrorEntry(new ErrorEntry(type.ordinal(), stekTraceElements));
    }

    public synchronized void addErrorEntry(final ErrorEntry error) {
        if (error == null) {
            AgentLog.warn("addErrorInfo : " + error);
            return;
        }
        // Chooses the target list from the flag that formatInfo sets. Entries placed in pending
        // are not serialized until flushPending moves them.
        if (formatting) {
            pending.add(error);
        } else {
            this.errors.add(error);
        }
        // The debug echo runs after the entry is stored. Any failure in it is logged and
        // swallowed, so it cannot undo or block the recording.
        try {
            if (AgentContext.getInstance().isDebugLogEnabled()) {
                NBSAppAgent.debugLog(error.toJsonObject().toString(), "TingyunSDK_customError");
            }
        } catch (Throwable e) {
            AgentLog.error("addErrorInfo debuglog has error :" + e.getMessage());
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
