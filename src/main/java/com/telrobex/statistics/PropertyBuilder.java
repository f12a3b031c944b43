/*
 * Builds a JSONObject of event properties through chained put calls that never throw, and also
 * holds static campaign (utm) values shared across the process. A caller gets a fresh builder from
 * newBuilder or builder, chains puts, then takes the object with getProperties. SensorsTracker
 * uses it to assemble its super properties.
 */
package com.telrobex.statistics;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropertyBuilder {

    public static String utmChannel;
    public static String utmCampaign;
    public static String utmMedium;
    public static String utmTerm;
    public static String utmContent;

    /**
     * The private constructor means instances come only from newBuilder or builder, which behave
     * the same; each returns a new, empty property object.
     */
    private PropertyBuilder() {}

    private JSONObject properties = new JSONObject();

    /**
     * The values are overwritten together on each call, so passing null for one clears that field.
     */
    public static void setUtmParams(String utmChannel, String utmCampaign, String utmMeddium, String utmTerm, String utmContent) {
        PropertyBuilder.utmChannel = utmChannel;
        PropertyBuilder.utmCampaign = utmCampaign;
        PropertyBuilder.utmMedium = utmMeddium;
        PropertyBuilder.utmTerm = utmTerm;
        PropertyBuilder.utmContent = utmContent;
    }

    public static PropertyBuilder newBuilder() {
        return new PropertyBuilder();
    }

    public static PropertyBuilder builder() {
        return new PropertyBuilder();
    }

    /**
     * Every put follows one pattern: any failure is swallowed and this is still returned, so a bad
     * key leaves the object unchanged without breaking the chain. In org.json, putting a null
     * value removes the key rather than storing null.
     */
    public PropertyBuilder putInt(String key, int value) {
        try {
            properties.put(key, value);
        } catch (Throwable e) {
        }
        return this;
    }

    public PropertyBuilder putString(String key, String value) {
        try {
            properties.put(key, value);
        } catch (Throwable e) {
        }
        return this;
    }

    public PropertyBuilder putDate(String key, Date value) {
        try {
            properties.put(key, value);
        } catch (Throwable e) {
        }
        return this;
    }

    public PropertyBuilder putBoolean(String key, boolean value) {
        try {
            properties.put(key, value);
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * When args is empty, this stores an empty array. When args itself is null, the loop throws,
     * the throw is caught, and the key is not added.
     */
    public PropertyBuilder putStringArray(String key, String... args) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (String s : args) {
                jsonArray.put(s);
            }
            properties.put(key, jsonArray);
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * Returns the builder's own object, not a copy, so later puts on the builder still change it.
     */
    public JSONObject getProperties() {
        return properties;
    }

}
