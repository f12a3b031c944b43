/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge, which no registry serves):
 * handles one named call from the page and answers it through the callback.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
