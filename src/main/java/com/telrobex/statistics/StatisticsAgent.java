/*
 * Wraps the label in a one-entry property map under the key label and hands it to SensorsTracker
 * with the event name.
 */
package com.telrobex.statistics;

/**
 * Counts a plain event with a label, such as the tab chosen on a page, through Sensors Data.
 */
public class StatisticsAgent {

    public static void trackEvent(String eventName, String label) {
        SensorsTracker.trackWithProperties(eventName, PropertyBuilder.newBuilder()
                .putString("label", label)
                .getProperties());
    }
}
