/*
 * A plain field holder that Tracker fills and the repository posts; Gson writes all its fields
 * into the JSON kept for resending.
 */
package com.telrobex.statistics.repository;

import java.io.Serializable;

/**
 * One behaviour event as the collection server takes it: what happened, on which page, when,
 * who and on which device, with the event's own properties as a JSON text.
 */
public class TrackerEvent implements Serializable {

    public String behaviorEventCode;
    public String behaviorTypeCode;
    public String pageCode;
    /**
     * Epoch milliseconds as decimal text.
     */
    public String reportTime;
    public String behaviorMetadata;
    public String shortUserCode;
    public String applicationCode;
    public String systemCode;
    public String terminalType;
    public String dId;
    public String dIdType;
}
