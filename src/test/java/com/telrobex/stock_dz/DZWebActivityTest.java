package com.telrobex.stock_dz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.registration.StockDzRouteRegistrar;

/**
 * The LHJJ route, once let through, opens the link's page with the DZ JS bridge; a message
 * the page queues is fetched and answered back to its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DZWebActivityTest {

    @Test
    public void theLhjjPageLoadsItsLinkAndAnswersThePagesBridgeMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // Routes are registered before the router is initialised, the same order the stock
        // backend's start() uses.
        StockDzRouteRegistrar.register();
        Router.init(new DefaultRootUriHandler(app));
        // As UriNavigator hands a link's query on once the interceptors let it through.
        new DefaultUriRequest(app, "/stock/lhjj").putExtra("url", "http://127.0.0.1:1/lhjj/index.html").start();
        DZWebActivity activity = Robolectric.buildActivity(DZWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.view_web);
        assertEquals("http://127.0.0.1:1/lhjj/index.html", shadowOf(web).getLastLoadedUrl());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/"
                + Uri.encode("[{\"handlerName\":\"getSession\",\"callbackId\":\"cb_1\",\"data\":\"{}\"}]"));
        String reply = shadowOf(web).getLastLoadedUrl();
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative(")
                && reply.contains("cb_1") && reply.contains("DefaultHandler response data"));
    }
}
