package com.telrobex.langya.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrobex.platform.common.Router;
import com.telrobex.web.Callback;
import com.telrobex.web.JsHandler;
import com.telrobex.web.JsMessage;
import com.telrobex.web.SymbolHandler;
import com.telrobex.web.Webs;

/**
 * The app's JS bridge. A page calls androidClient.dispacthMsg with a JsMessage as JSON:
 * {"action": …, "payload": {…}, "respId": …}. The actions:
 * openUrl {url} opens an address through the app's router;
 * openSymbol {code} opens a stock through the dzh_web_service symbol handler;
 * viewport {color, dark} tells the page's host its colours.
 * A message with a respId is answered with a JsMessage {action, payload: result, respId}
 * handed to the page's window.onClientMessage.
 */
public class ShareBridge extends JsHandler {

    public static final String JS_RECEIVER = "javascript:window.onClientMessage && window.onClientMessage(%s)";

    protected final Gson gson = new Gson();

    public ShareBridge(Webs webs) {
        super(webs);
    }

    /**
     * Text that is no JSON object with an action is left alone.
     */
    @Override
    public void onUrl(String src) {
        final JsMessage message;
        try {
            message = gson.fromJson(src, JsMessage.class);
        } catch (Exception e) {
            return;
        }
        if (message == null || TextUtils.isEmpty(message.action)) {
            return;
        }
        dispatch(message, new Callback<Object>() {
            @Override
            public void onResult(Object out) {
                respond(message, out);
            }
        });
    }

    /**
     * Answers true when the action was carried out, false for an unknown action or a payload it
     * cannot use.
     */
    @Override
    public void dispatch(JsMessage message, Callback callback) {
        Context context = webs.getContext2();
        JsonObject payload = message.payload != null && message.payload.isJsonObject()
                ? message.payload.getAsJsonObject() : new JsonObject();
        boolean done = false;
        switch (message.action) {
            case "openUrl":
                done = Router.openUrl(context, string(payload, "url"));
                break;
            case "openSymbol": {
                String code = string(payload, "code");
                SymbolHandler handler = com.sankuai.waimai.router.Router.getService(SymbolHandler.class, "dzh_web_service");
                if (handler != null && !TextUtils.isEmpty(code)) {
                    handler.openSymbol(context, code);
                    done = true;
                }
                break;
            }
            case "viewport":
                try {
                    webs.onViewportChanged(Color.parseColor(string(payload, "color")), payload.has("dark") && payload.get("dark").getAsBoolean());
                    done = true;
                } catch (Exception e) {
                    done = false;
                }
                break;
            default:
                break;
        }
        callback.onResult(done);
    }

    protected void respond(JsMessage request, Object result) {
        if (!request.needRespond()) {
            return;
        }
        JsMessage reply = new JsMessage(gson.toJsonTree(result), request.action);
        reply.respId = request.respId;
        webs.evaluateJs(String.format(JS_RECEIVER, gson.toJson(reply)));
    }

    private static String string(JsonObject payload, String key) {
        JsonElement value = payload.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
