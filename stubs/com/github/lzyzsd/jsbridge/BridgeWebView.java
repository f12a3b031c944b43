/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, which no registry serves):
 * a WebView that gives each page it loads a window.WebViewJavascriptBridge (init, send,
 * callHandler, registerHandler, and the WebViewJavascriptBridgeReady event). A page's call goes
 * to the app's handler registered under its name (the default handler when it names none, or an
 * unknown one) and the handler's answer goes back to the page's callback; the app's callHandler
 * reaches the page's handler the same way. Messages travel as JSON through a JavaScript interface.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String INTERFACE = "WebViewJavascriptBridgeAndroid";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null,received=[];"
            + "function post(m){" + INTERFACE + ".post(JSON.stringify(m));}"
            + "function send(name,data,cb){var m={handlerName:name,data:data};"
            + "if(cb){m.callbackId='js_cb_'+(++uid);callbacks[m.callbackId]=cb;}post(m);}"
            + "function dispatch(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var h=(m.handlerName&&handlers[m.handlerName])||defaultHandler;"
            + "if(h){h(m.data,function(d){if(m.callbackId){post({responseId:m.callbackId,responseData:d});}});}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;var q=received;received=null;for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "send:function(data,cb){send(null,data,cb);},"
            + "callHandler:function(name,data,cb){send(name,data,cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(received&&!m.responseId){received.push(m);}else{dispatch(m);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int uniqueId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Pages reach Java through this interface; JsBridge itself carries page messages through
        // intercepted URL loads, not a JavaScript interface.
        addJavascriptInterface(new Inbox(), INTERFACE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injects the bridge script after every page load; JsBridge loads its script from
                // a file in the app's assets at this point.
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name once the page has loaded; its answer goes to callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String callbackId = "java_cb_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // Evaluated at once; JsBridge holds messages sent before the page finishes loading and
        // delivers them after it has loaded.
        toPage(message);
    }

    private void toPage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    private static String text(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    /** Handles one message from the page, on the main thread. */
    private void fromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = text(message, "responseId");
        if (responseId != null) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(text(message, "responseData"));
            }
            return;
        }
        String handlerName = text(message, "handlerName");
        // An unknown name falls back to the default handler here; JsBridge runs nothing for a name
        // it has no handler for.
        BridgeHandler handler = handlerName != null && handlers.containsKey(handlerName)
                ? handlers.get(handlerName) : defaultHandler;
        if (handler == null) {
            return;
        }
        String callbackId = text(message, "callbackId");
        handler.handler(text(message, "data"), data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            post(() -> toPage(response));
        });
    }

    private class Inbox {

        @JavascriptInterface
        public void post(String json) {
            BridgeWebView.this.post(() -> fromPage(json));
        }
    }
}
