/*
 * Models one bridge message as five optional string fields and converts it to and from JSON under
 * fixed key names. fromJson and fromJsonArray fill a field only when its key is present, leaving
 * it null otherwise, and toJson writes a message back as one JSON object string. JSON errors are
 * printed and swallowed rather than thrown, so callers must cope with partial or empty results.
 */
package com.telrobex.stock_dz.jsbridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeMessage {
    /**
     * The same key names serve both parsing and toJson, keeping the two directions in step.
     */
    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    /**
     * Returns one message per array element, in order. A JSONException, from malformed text or an
     * element that is not an object, ends the loop, so the list keeps only the elements parsed
     * before it and is empty when the text itself is invalid.
     */
    public static List<BridgeMessage> fromJsonArray(String jsonArray) {
        List<BridgeMessage> messages = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage msg = new BridgeMessage();
                JSONObject obj = array.getJSONObject(i);
                // getString turns non-string values into text, so a number or nested object
                // arrives as its JSON text.
                msg.setHandlerName(obj.has(HANDLER_NAME) ? obj.getString(HANDLER_NAME) : null);
                msg.setCallbackId(obj.has(CALLBACK_ID) ? obj.getString(CALLBACK_ID) : null);
                msg.setResponseData(obj.has(RESPONSE_DATA) ? obj.getString(RESPONSE_DATA) : null);
                msg.setResponseId(obj.has(RESPONSE_ID) ? obj.getString(RESPONSE_ID) : null);
                msg.setData(obj.has(DATA) ? obj.getString(DATA) : null);
                messages.add(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messages;
    }

    /**
     * Never returns null; for text that is not a JSON object every field stays null, since the
     * constructor fails before any setter runs.
     */
    public static BridgeMessage fromJson(String json) {
        BridgeMessage msg = new BridgeMessage();
        try {
            JSONObject obj = new JSONObject(json);
            msg.setHandlerName(obj.has(HANDLER_NAME) ? obj.getString(HANDLER_NAME) : null);
            msg.setCallbackId(obj.has(CALLBACK_ID) ? obj.getString(CALLBACK_ID) : null);
            msg.setResponseData(obj.has(RESPONSE_DATA) ? obj.getString(RESPONSE_DATA) : null);
            msg.setResponseId(obj.has(RESPONSE_ID) ? obj.getString(RESPONSE_ID) : null);
            msg.setData(obj.has(DATA) ? obj.getString(DATA) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    /**
     * Android's JSONObject.put removes a key whose value is null, so unset fields are omitted
     * rather than written as null; a JSONException prints its trace and returns null.
     */
    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(CALLBACK_ID, getCallbackId());
            obj.put(DATA, getData());
            obj.put(HANDLER_NAME, getHandlerName());
            String messageData = getResponseData();
            if (TextUtils.isEmpty(messageData)) {
                obj.put(RESPONSE_DATA, messageData);
            } else {
                Object jsonObject = new JSONTokener(messageData).nextValue();
                obj.put(RESPONSE_DATA, jsonObject);
            }
            obj.put(RESPONSE_DATA, getResponseData());
            obj.put(RESPONSE_ID, getResponseId());
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
