/*
 * Fallback handler that ignores the incoming data and answers any supplied callback with a fixed
 * string.
 */
package com.telrobex.stock_dz.jsbridge;

public class DefaultBridgeHandler implements JsMessageHandler {

    String name = "DefaultHandler";

    @Override
    public void handle(String data, JsCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.onCallBack("DefaultHandler response data");
        }
    }
}
