/*
 * Holds the resource attributes attached to a metrics batch and renders them as a JSON array.
 * addDefaults appends a one-based process number and the current session id. add appends a single
 * attribute and ignores null, and clear empties the list.
 */
package com.networkbench.agent.impl.coulometry.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.session.screen.NBSBitmapBeansControl;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourceList extends HarvestableArray {

    private List<ResourceAttribute> attributes;

    public ResourceList() {

        // A synchronized wrapper makes each add and clear atomic on its own.
        this.attributes = Collections.synchronizedList(new ArrayList<ResourceAttribute>());
    }

    public void addDefaults() {
        // processIndex is shifted by one, so index 0 is reported as the string "1".
        int appProcess = AgentContext.processIndex + 1;
        // Nothing checks for existing entries, so calling addDefaults twice without clear adds
        // duplicate attributes.
        attributes.add(new ResourceAttribute("app_process", appProcess + ""));
        attributes.add(new ResourceAttribute("session_id", NBSBitmapBeansControl.getInstance().getSessionIdRefresh()));
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        for (ResourceAttribute attribute : attributes) {
            jsonArray.add(attribute.asJsonObject());
        }
        return jsonArray;
    }

    public void clear() {
        attributes.clear();
    }

    public synchronized void add(final ResourceAttribute attribute) {
        if (attribute == null) {
            return;
        }
        attributes.add(attribute);
    }
}
