/*
 * Serializable message exchanged with web pages: a JSON payload, an action name and the callback
 * and response ids that pair requests with replies.
 */
package com.telrobex.web;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class JsMessage implements Serializable {

    public JsonElement payload;
    public String action;
    public String cbId;
    public String respId;

    public JsMessage(JsonElement payload, String action) {
        // The id comes from the current millisecond, so two messages built in the same millisecond
        // share one cbId.
        cbId = String.format("cbId%s", System.currentTimeMillis());
        this.payload = payload;
        this.action = action;
    }

    public boolean isResponse() {
        return !TextUtils.isEmpty(cbId);
    }

    /**
     * True only once respId is set to a non-empty value; a null respId counts as empty.
     */
    public boolean needRespond() {
        return !TextUtils.isEmpty(respId);
    }

    @Override
    public String toString() {
        return "jsMessage{cbId='" + cbId + '\''
                + ", respId='" + respId + '\''
                + ", payload=" + payload
                + ", action='" + action + '\''
                + '}';
    }
}
