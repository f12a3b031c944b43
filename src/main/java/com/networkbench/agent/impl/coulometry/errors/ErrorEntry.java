/*
 * Holds one error record filled at construction: the calling thread and formatted stack, the
 * trail, additional device info, the session id, and both wall-clock and monotonic times.
 * toJsonObject always writes timestamp, type, platform, msg, stack, image, bid and meta. It adds
 * obv, trail, addit, sruuid and a custom block only when extended data is enabled in the agent
 * context. getKey turns the nanosecond capture time into an identifier string.
 */
package com.networkbench.agent.impl.coulometry.errors;

import com.networkbench.agent.impl.data.CustomData;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.StringUtils2;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

public class ErrorEntry {
    private int type;
    private String platform;
    private String msg;
    private String bid;
    private String meta;
    private JsonArray stack;
    private JsonArray trail;
    private String addit;
    private String sruuid;
    private JsonArray image;
    /**
     * Field initializers run before the constructor body, so the addStack call in the constructor
     * already sees this value.
     */
    private int maxFrames = 100; // 默认的最大行数
    private long nanoTime;
    private long timestamp;
    private long reserved;

    public ErrorEntry(int type, StackTraceElement[] extractElements) {
        this.type = type;
        // The platform code is written as a string. msg, bid and meta start empty and have no
        // setters here, so they are always serialized as empty strings.
        this.platform = "2";
        this.msg = "";
        this.bid = "";
        this.meta = "";
        this.stack = new JsonArray();
        // stack must be created on the line above before addStack appends to it.
        addStack(extractElements);
        this.trail = StringUtils2.getTrail();
        this.addit = StringUtils2.getAdditionalInfo(AgentContext.getInstance().getContext(), false);
        this.sruuid = AgentContext.getInstance().getSessionUuid(System.currentTimeMillis());
        this.image = new JsonArray();
        // nanoTime is used only by getKey. timestamp is wall-clock time, converted by the agent
        // context when serialized.
        this.nanoTime = System.nanoTime();
        this.timestamp = System.currentTimeMillis();
    }

    public void addStack(StackTraceElement[] extractElements) {
        JsonArray stackInfo = new JsonArray();
        // Each stack entry is a three-element array: thread id, thread name (empty if null), and
        // the text StringUtils2 builds from maxFrames, the elements and 7. The thread recorded is
        // the one calling addStack, not necessarily the one the elements came from.
        stackInfo.add(new JsonPrimitive(Thread.currentThread().getId()));
        stackInfo.add(new JsonPrimitive(Thread.currentThread().getName() == null ? "" : Thread.currentThread().getName()));
        stackInfo.add(new JsonPrimitive(StringUtils2.formatStackTrace(maxFrames, extractElements, 7).toString()));
        stack.add(stackInfo);
    }

    public JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.add("timestamp", new JsonPrimitive(AgentContext.getInstance().getErrorTimestamp(timestamp)));
        json.add("type", new JsonPrimitive(type));
        json.add("platform", new JsonPrimitive(platform));
        json.add("msg", new JsonPrimitive(msg));
        json.add("stack", stack);
        json.add("image", image);
        json.add("bid", new JsonPrimitive(bid));
        // obv is put before meta and only when extended data is enabled, so the key order of the
        // output follows this sequence.
        if (AgentContext.getInstance().isExtendedDataEnabled()) {
            json.add("obv", new JsonPrimitive(""));
        }
        json.add("meta", new JsonPrimitive(meta));
        if (AgentContext.getInstance().isExtendedDataEnabled()) {
            // trail comes from StringUtils2 and may be null; an empty array is sent in its place.
            json.add("trail", trail != null ? trail : new JsonArray());
            json.add("addit", new JsonPrimitive(addit));
            json.add("sruuid", new JsonPrimitive(sruuid));

            //添加custom
            CustomData custom = new CustomData(AgentContext.getInstance(), NBSBitmapBeansControl.getInstance().getSessionIdRefresh(), timestamp);
            // custom is embedded as a JSON string rather than a nested object, and it is built
            // with this entry's own capture time.
            json.add("custom", new JsonPrimitive(custom.asJsonObject().toString()));
        }
        return json;
    }

    public String getKey() {
        return "" + nanoTime;
    }

}
