/*
 * Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge, which no registry
 * serves): carries an answer back to the side that called.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
