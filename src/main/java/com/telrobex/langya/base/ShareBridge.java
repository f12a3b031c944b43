/*
 * Turns JSON text from a page into a JsMessage, runs the named action and, when the page asked for
 * an answer, writes the result back by evaluating JavaScript. onUrl parses the text and hands it
 * to dispatch, which answers through the callback at once for every action but share; ShareHandler
 * takes share over and replies itself once the share ends, or at once when it cannot share.
 */
package com.telrobex.langya.base;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrobex.langya.common.operation.society.ShareCallback;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.permissions.PermissionRequester;
import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.web.Callback;
import com.telrobex.web.JsHandler;
import com.telrobex.web.JsMessage;
import com.telrobex.web.Webs;

import java.io.File;

/**
 * The app's JS bridge. A page calls androidClient.dispacthMsg with a JsMessage as JSON:
 * {"action": …, "payload": {…}, "respId": …}. The actions:
 * openUrl {url} opens an address through the app's router;
 * openSymbol {code} opens the quote page of a stock code such as SH600000;
 * viewport {color, dark} tells the page's host its colours;
 * share {title, text, url, imageUrl, type, platform} shares through a platform, chosen in the
 * platforms panel when the payload names none (ShareHandler).
 * A message with a respId is answered with a JsMessage {action, payload: result, respId}
 * handed to the page's window.onClientMessage.
 */
public class ShareBridge extends JsHandler {

    /**
     * The %s receives the serialized reply; the && guard turns the script into a no-op on pages
     * that define no onClientMessage.
     */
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
            // Malformed JSON throws and is dropped without any answer; a JSON null comes back as
            // null and is caught below.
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
        Context context = webs.getContext();
        // A missing or non-object payload becomes an empty object, so each case reads fields
        // without null checks and string returns null for every key.
        JsonObject payload = message.payload != null && message.payload.isJsonObject()
                ? message.payload.getAsJsonObject() : new JsonObject();
        boolean done = false;
        switch (message.action) {
            case "openUrl":
                // The answer is whether the router opened the address; a missing url is passed on
                // as null.
                done = Router.openUrl(context, string(payload, "url"));
                break;
            case "openSymbol": {
                String code = string(payload, "code");
                // Only emptiness is checked, so any non-empty code opens the quote page and
                // reports true.
                if (!TextUtils.isEmpty(code)) {
                    QuoteUtils.navigateToQuote(context, code);
                    done = true;
                }
                break;
            }
            case "viewport":
                try {
                    // Color.parseColor throws on a missing or malformed colour, which the catch
                    // reports as false; without a dark key the viewport counts as light, e.g.
                    // {"color":"#000000"} passes false for dark.
                    webs.onViewportChanged(Color.parseColor(string(payload, "color")), payload.has("dark") && payload.get("dark").getAsBoolean());
                    done = true;
                } catch (Exception e) {
                    done = false;
                }
                break;
            case "share":
                // Returns without calling the callback, because ShareHandler sends its own answer
                // when the share ends.
                new ShareHandler(this).share(message, payload);
                return;
            default:
                break;
        }
        callback.onResult(done);
    }

    protected void respond(JsMessage request, Object result) {
        // A message for which needRespond is false gets no answer at all.
        if (!request.needRespond()) {
            return;
        }
        JsMessage reply = new JsMessage(gson.toJsonTree(result), request.action);
        reply.respId = request.respId;
        // The reply JSON is written straight into the script as the argument of onClientMessage,
        // which receives it as an object; e.g. a result of true arrives as payload true.
        webs.evaluateJs(String.format(JS_RECEIVER, gson.toJson(reply)));
    }

    /**
     * One share a page asked for; the page is answered with whether it went through.
     */
    public static class ShareHandler {

        final ShareBridge bridge;
        final Webs webs;

        ShareHandler(ShareBridge bridge) {
            this.bridge = bridge;
            this.webs = bridge.webs;
        }

        /**
         * An image share (type 1) downloads its picture first, once storage may be written.
         */
        void share(JsMessage message, JsonObject payload) {
            // Sharing needs a BaseActivity for the panel and the permission request; any other
            // context answers false at once.
            if (!(webs.getContext() instanceof BaseActivity)) {
                bridge.respond(message, false);
                return;
            }
            BaseActivity activity = (BaseActivity) webs.getContext();
            String imageUrl = string(payload, "imageUrl");
            Sharing.Content content = Sharing.buildContent(activity, string(payload, "title"), string(payload, "text"), imageUrl, string(payload, "url"));
            // With no platform the user picks one in the panel, and the page is answered when that
            // share reports its result.
            if (!payload.has("platform")) {
                Sharing.PlatformsPanel.create(activity).setContent(content).setCallback(answer(message)).show();
                return;
            }
            // platform must be a number or a numeric string; anything else throws from getAsInt.
            int platform = payload.get("platform").getAsInt();
            // The type is compared as text, so both 1 and "1" select an image share; without an
            // imageUrl the share goes out as ordinary content.
            if ("1".equals(string(payload, "type")) && !TextUtils.isEmpty(imageUrl)) {
                content.type = Sharing.Content.IMAGE;
                // The permission result goes to ShareWithPermission, which is handed the content,
                // platform, message and imageUrl it needs to go on.
                new PermissionRequester(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new ShareWithPermission(this, content, platform, message, imageUrl));
                return;
            }
            sendShareResult(platform, content, message);
        }

        void sendShareResult(int platform, Sharing.Content content, JsMessage jsMessage) {
            SharingManager manager = SharingManager.getInstance();
            // Without a SharingManager instance nothing can be shared, so the page is told false.
            if (manager == null) {
                bridge.respond(jsMessage, false);
                return;
            }
            manager.share(platform, content, answer(jsMessage));
        }

        FileWrapper toFileWrapper(File file, Uri uri) {
            return new FileWrapper(file, uri);
        }

        private ShareCallback answer(final JsMessage message) {
            return new ShareCallback() {
                @Override
                public void onShareStart(int platform) {
                }

                @Override
                public void onShareResult(int platform, boolean result) {
                    bridge.respond(message, result);
                }
            };
        }
    }

    private static String string(JsonObject payload, String key) {
        JsonElement value = payload.get(key);
        // Numbers and booleans come back as text, e.g. 3 as "3"; objects, arrays, JSON null and
        // missing keys give null.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
