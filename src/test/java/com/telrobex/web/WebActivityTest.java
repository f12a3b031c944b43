/*
 * Robolectric tests of the in-app web page. One test checks that wrapping a WebView in Webs turns
 * off file access. The other starts the page through the router's "/h5" path with a fake router
 * delegate and a fake sharing delegate, which both record what they are asked to do. It then
 * drives the page's WebViewClient and the Webs JavaScript bridge, and reads the page's answers
 * from the last URL the WebView loaded.
 */
package com.telrobex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.telrobex.langya.common.operation.society.AuthCallback;
import com.telrobex.langya.common.operation.society.ShareCallback;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.platform.common.Router.RouterDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Filled by the router delegate's handleUri: index 0 comes from the intercepted link, index 1
     * from the bridge's openUrl message.
     */
    final List<String> opened = new ArrayList<>();

    @Test
    public void aPageCannotOpenTheDevicesFiles() {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        new Webs(web);
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    @Test
    public void aPageLoadsItsLinksInPlaceSendsAppLinksToTheRouterAndIsAnsweredThroughTheBridge() throws Exception {
        // The scheme and host given here decide which URLs count as app links; handleUri records
        // each one and returns true, because adding to a list always succeeds.
        com.telrobex.platform.common.Router.setDelegate(new RouterDelegate() {
            public String getScheme() { return "ldxitp"; }
            public String getHost() { return "app.example"; }
            public boolean handleUri(Context context, String url, boolean picker) { return opened.add(url); }
            public void addWhiteUrl(String name) { }
        });
        Application app = RuntimeEnvironment.getApplication();
        Router.init(new DefaultRootUriHandler(app));
        // The target URL is percent-encoded so that its own "://" and any query stay inside the
        // url parameter.
        Router.startUri(app, "/h5?title=News&url=" + URLEncoder.encode("https://h5.example/news", "UTF-8"));
        // The router starts the activity with an intent; Robolectric picks up that intent and runs
        // the activity through its creation lifecycle with it.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.view_web);
        assertEquals("https://h5.example/news", shadowOf(web).getLastLoadedUrl());

        // An https link is taken over by the client and loaded in the same WebView, as the next
        // assertion shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/next"));
        assertEquals("https://h5.example/next", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ldxitp://app.example/watch?rid=7"));
        assertEquals("[ldxitp://app.example/watch?rid=7]", opened.toString());

        Webs webs = (Webs) shadowOf(web).getJavascriptInterface(Webs.JS_INTERFACE_NAME);
        // The test idles the main looper before checking, so that the handling and any answer
        // posted there have run.
        webs.dispacthMsg("{\"action\":\"openUrl\",\"payload\":{\"url\":\"ldxitp://app.example/watch/programs\"},\"respId\":\"r1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ldxitp://app.example/watch/programs", opened.get(1));
        String answer = shadowOf(web).getLastLoadedUrl();
        // Answers go back to the page as a javascript: URL that calls window.onClientMessage,
        // carrying the result as "payload" and echoing the request's "respId".
        assertTrue(answer, answer.startsWith("javascript:window.onClientMessage") && answer.contains("\"payload\":true") && answer.contains("\"respId\":\"r1\""));

        List<String> shared = new ArrayList<>();
        SharingManager.init(app, new SharingManager.SocietyDelegate() {
            public void init(Context context, boolean debugMode) { }
            public void authorize(int platform, AuthCallback callback) { }
            public void deleteAuthorization(int platform, AuthCallback callback) { }
            public void share(int platform, Sharing.Content content, ShareCallback callback) {
                shared.add(platform + ":" + content.title + ":" + content.url);
                callback.onShareResult(platform, true);
            }
        }, false);
        // Platform 2 reaches the delegate unchanged, and the delegate reports success, which
        // becomes payload true.
        webs.dispacthMsg("{\"action\":\"share\",\"payload\":{\"title\":\"Open\",\"url\":\"https://h5.example/a\",\"platform\":2},\"respId\":\"r3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2:Open:https://h5.example/a]", shared.toString());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"payload\":true,\"action\":\"share\""));

        // Input that is not JSON must not throw; the answer checked next is the one for r2.
        webs.dispacthMsg("not json");
        webs.dispacthMsg("{\"action\":\"unknown\",\"respId\":\"r2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"payload\":false") && answer.contains("\"respId\":\"r2\""));
    }
}
