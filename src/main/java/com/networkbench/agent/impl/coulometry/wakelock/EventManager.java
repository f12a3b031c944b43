/*
 * Registry of CoulometryEvent trackers by key that passes reset, update and flush calls on to
 * every registered tracker. register replaces any tracker already stored under the same key.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

import java.util.HashMap;
import java.util.Map;

public class EventManager {
    private Map<String, CoulometryEvent> trackers = new HashMap<>();

    public synchronized void register(String key, CoulometryEvent tracker) {
        this.trackers.put(key, tracker);
    }

    public void resetAll() {
        for (Map.Entry<String, CoulometryEvent> en : this.trackers.entrySet()) {
            en.getValue().reset();
        }
    }

    public synchronized CoulometryEvent get(String key) {
        return this.trackers.get(key);
    }

    public synchronized void updateAll() {
        for (Map.Entry<String, CoulometryEvent> en : this.trackers.entrySet()) {
            en.getValue().update();
        }
    }

    /**
     * The reset flag goes unchanged to each tracker's onFlush. Trackers are visited in HashMap
     * iteration order, not registration order.
     */
    public synchronized void flushAll(boolean reset) {
        for (Map.Entry<String, CoulometryEvent> en : this.trackers.entrySet()) {
            en.getValue().onFlush(reset);
        }
    }
}
