/*
 * Receives one string result, such as a handler's response, through a single method.
 */
package com.telrobex.stock_dz.jsbridge;

public interface JsCallback {
    void onCallBack(String data);
}
