/*
 * Contract for registering a callback under a handler name and sending a data string.
 */
package com.telrobex.stock_dz.jsbridge;

public interface BridgeHandler {
    void registerHandler(String handlerName, JsCallback jsCallback);
    void send(String data);
}
