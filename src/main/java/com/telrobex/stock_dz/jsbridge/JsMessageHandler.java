/*
 * DZWebActivity calls this for unregistered page messages; jsCallback is null without a
 * callbackId.
 */
package com.telrobex.stock_dz.jsbridge;

/**
 * Handles one named message from the page: its data string, and the callback that carries the
 * reply back.
 */
public interface JsMessageHandler {
    void handle(String data, JsCallback jsCallback);
}
