/*
 * Collects custom error records in a singleton and serializes them as one "customError" JSON
 * report. addError adds each record to errors, or to pendingErrors while paused is true, and saves
 * it through CustomErrorStore. flushPending later moves pending records into errors in arrival
 * order. asJsonObject wraps the queued errors with the interval, a server-adjusted timestamp and
 * device data, and clearErrors removes them from the store and the queue. The mutating methods and
 * the array builder synchronize on the instance, while errorCount and the getters read the
 * concurrent queues directly.
 */
package com.networkbench.agent.impl.crash.error;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomErrorHarvest extends HarvestableObject implements SpanFormat {
    private static final int DEFAULT_INTERVAL = 60;
    private static Object lock = new Object();
    public AtomicBoolean paused = new AtomicBoolean(false);
    static int maxQueueSize = 100;
    Queue<CustomErrorInfo> errors = new ConcurrentLinkedQueue();
    public int interval = DEFAULT_INTERVAL; // the errors time interval
    Queue<CustomErrorInfo> pendingErrors = new ConcurrentLinkedQueue();

    /**
     * The holder defers creating the singleton until getInstance first runs, and JVM class
     * initialization makes that creation happen exactly once.
     */
    private static class InstanceHolder {
        static final CustomErrorHarvest instance = new CustomErrorHarvest();
    }

    public static CustomErrorHarvest getInstance() {
        return CustomErrorHarvest.InstanceHolder.instance;
    }

    private CustomErrorHarvest() {
    }

    /**
     * No range check is applied; the value is reported as-is in the "interval" field of the JSON.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    private synchronized JsonArray errorsAsJson() {
        JsonArray errorArray = new JsonArray();
        // Iterating a ConcurrentLinkedQueue is weakly consistent, so it cannot throw
        // ConcurrentModificationException.
        for (CustomErrorInfo errorInfo : errors) {
            errorArray.add(errorInfo.asJson());
        }
        return errorArray;
    }

    public Queue<CustomErrorInfo> getErrors() {
        return errors;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject obj = new JsonObject();

        obj.add("type", new JsonPrimitive("customError"));
        obj.add("interval", new JsonPrimitive(interval));
        obj.add("timestamp", new JsonPrimitive(AgentConfig.getInstance().serverTime(System.currentTimeMillis())));
        obj.add("dev", NBSAgent.getDeviceData().asJson());
        obj.add("errs", errorsAsJson());
        return obj;
    }

    public Queue<CustomErrorInfo> getPendingErrors() {
        return pendingErrors;
    }

    @Override
    public boolean checkData() {
        // True means no errors are queued; pending errors are not counted.
        return errorCount() == 0;
    }

    public synchronized void clearErrors() {
        // Store entries are removed using the current queue contents before the queue is emptied,
        // and pending errors are kept.
        CustomErrorStore.removeErrors(errors);
        errors.clear();
    }

    public int errorCount() {
        return errors.size();
    }

    public synchronized void flushPending() {
        // The queue is drained in FIFO order, and because addError locks the same instance, no
        // record can enter pendingErrors during the drain.
        while (pendingErrors.size() > 0) {
            errors.add(pendingErrors.poll());
        }
    }

    @Override
    public String formatInfo() {
        // An empty queue yields an empty string, so no report line is produced.
        if (checkData()) {
            return "";
        }
        // The output is the literal prefix, then the JSON, then a newline, for example
        // customError{"type":"customError",...} followed by a line break.
        return "customError" + this.asJsonObject().toString() + "\n";
    }

    @Override
    public void reset() {
        clearErrors();
    }

    public synchronized void addError(CustomErrorInfo errorInfo) {
        // A null record is logged and dropped before either queue or the store sees it.
        if (errorInfo == null) {
            AgentLog.error("addErrorInfo : " + errorInfo);
            return;
        }

        if (paused.get()) {
            pendingErrors.add(errorInfo);
        } else {
            errors.add(errorInfo);
        }

        // The record is saved to the store whether it was queued or held as pending.
        CustomErrorStore.saveError(errorInfo.getType(), errorInfo.toJsonString());

        // Failures in debug logging are caught, so they cannot make addError throw once the record
        // has been queued and saved.
        try {
            if (AgentConfig.getInstance().isDebugLogEnabled()) {
                NBSAppAgent.debugLog(errorInfo.toJsonString(), "TingyunSDK_customError");
            }
        } catch (Throwable e) {
            AgentLog.warn("addErrorInfo debuglog has error :" + e.getMessage());
        }

    }

    /**
     * Each record goes through addError, so nulls are skipped and the paused flag is checked per
     * item, with the lock taken per record rather than for the whole batch.
     */
    public void addErrors(Queue<CustomErrorInfo> errors) {
        for (CustomErrorInfo errorInfo : errors) {
            addError(errorInfo);
        }
    }
}
