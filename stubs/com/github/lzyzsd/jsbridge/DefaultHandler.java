/*
 * Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd:jsbridge, which no registry serves):
 * takes the page's messages that name no handler and answers each with empty data.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Answers with an empty string here, unlike JsBridge's DefaultHandler, which answers
            // with a fixed response text.
            function.onCallBack("");
        }
    }
}
