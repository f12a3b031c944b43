package com.telrobex.stock_dz;

import android.net.Uri;
import android.webkit.WebView;

import com.telrobex.stock_dz.jsbridge.BridgeHandler;
import com.telrobex.stock_dz.jsbridge.BridgeMessage;
import com.telrobex.stock_dz.jsbridge.DefaultBridgeHandler;
import com.telrobex.stock_dz.jsbridge.JsCallback;
import com.telrobex.stock_dz.jsbridge.JsMessageHandler;
import com.telrobex.web.WebActivity;
import com.telrobex.web.Webs;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The LHJJ page (route /stock/lhjj, which LhjjLoginInterceptor lets through for a signed-in member
 * of SP_GROUP_LHJJ): the web page of the link's "url", with the DZ JS bridge. The page queues its
 * messages and signals over "yy://" addresses; the app then fetches the queue, a JSON array of
 * BridgeMessages. A message goes to the handler registered under its name, any other to
 * DefaultBridgeHandler, whose reply goes back to the message's callback.
 */
public class DZWebActivity extends WebActivity implements BridgeHandler {

    private static final String SCHEME = "yy://";
    /**
     * The queue address starts with SCHEME too, so shouldOverrideUrl must test it first; in the
     * other order every queue answer would only trigger another fetch.
     */
    private static final String QUEUE = SCHEME + "return/_fetchQueue/";

    private final Map<String, JsCallback> handlers = new HashMap<>();
    private final JsMessageHandler defaultHandler = new DefaultBridgeHandler();

    @Override
    protected Webs createWebs() {
        return new WebDelegate(webView) {
            @Override
            protected boolean shouldOverrideUrl(WebView view, String url) {
                if (url.startsWith(QUEUE)) {
                    for (BridgeMessage message : BridgeMessage.fromJsonArray(Uri.decode(url.substring(QUEUE.length())))) {
                        receive(message);
                    }
                    return true;
                }
                if (url.startsWith(SCHEME)) {
                    // Only the queue address carries messages; any other bridge address just makes
                    // the app ask the page for its queue.
                    view.loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
                    return true;
                }
                return super.shouldOverrideUrl(view, url);
            }
        };
    }

    private void receive(BridgeMessage message) {
        // A reply to a message the app sent: send() asks for none.
        if (message.getResponseId() != null) {
            return;
        }
        // A name with no registered callback, or no name at all, falls through to defaultHandler;
        // a registered callback gets only the data and has no way to reply.
        JsCallback registered = message.getHandlerName() != null ? handlers.get(message.getHandlerName()) : null;
        if (registered != null) {
            registered.onCallBack(message.getData());
            return;
        }
        final String callbackId = message.getCallbackId();
        // The reply callback exists only when the page gave a callbackId; without one the default
        // handler gets null.
        defaultHandler.handle(message.getData(), callbackId == null ? null : new JsCallback() {
            @Override
            public void onCallBack(String data) {
                BridgeMessage reply = new BridgeMessage();
                reply.setResponseId(callbackId);
                reply.setResponseData(data);
                dispatch(reply);
            }
        });
    }

    private void dispatch(BridgeMessage message) {
        String json = message.toJson();
        // A message that yields no JSON is dropped without calling the page.
        if (json != null) {
            // JSONObject.quote turns the JSON into a quoted string literal with its quotes and
            // backslashes escaped, so the payload cannot end the call's argument early.
            webView.loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");");
        }
    }

    @Override
    public void registerHandler(String handlerName, JsCallback jsCallback) {
        handlers.put(handlerName, jsCallback);
    }

    @Override
    public void send(String data) {
        BridgeMessage message = new BridgeMessage();
        message.setData(data);
        dispatch(message);
    }
}
