/*
 * A Robolectric test that opens the h5yr route with an address and checks that H5yrActivity loads
 * it in its BridgeWebView. It then posts webPushNative bridge messages and checks the addresses
 * handed to the router delegate, which records them in opened instead of navigating.
 */
package com.github.lzyzsd.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.github.lzyzsd.library.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.telrobex.platform.common.Router.RouterDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.registration.H5yrRouteRegistrar;

@RunWith(RobolectricTestRunner.class)
public class H5yrActivityTest {

    final List<String> opened = new ArrayList<>();

    @Test
    public void thePagesPageCallOpensTheWebPage() throws Exception {
        // The scheme and host set here begin every expected route address. handleUri returns true
        // because adding to a list does.
        com.telrobex.platform.common.Router.setDelegate(new RouterDelegate() {
            public String getScheme() { return "ldxitp"; }
            public String getHost() { return "app.example"; }
            public boolean handleUri(Context context, String url, boolean picker) { return opened.add(url); }
            public void addWhiteUrl(String name) { }
        });
        Application app = RuntimeEnvironment.getApplication();
        H5yrRouteRegistrar.register();
        Router.init(new DefaultRootUriHandler(app));
        new DefaultUriRequest(app, "/h5yr").putExtra("url", "http://127.0.0.1:1/yr").start();
        // The route's start intent comes from the shadow application and builds the activity
        // through its full setup.
        H5yrActivity activity = Robolectric.buildActivity(H5yrActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        BridgeWebView web = activity.findViewById(R.id.viewWeb);
        assertEquals("http://127.0.0.1:1/yr", shadowOf(web).getLastLoadedUrl());

        Object inbox = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeAndroid");
        Method post = inbox.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(inbox, "{\"handlerName\":\"webPushNative\",\"data\":\"{\\\"param\\\":{\\\"url\\\":\\\"viewer?file=https://h5.example/a.pdf\\\"}}\"}");
        // Idling the main looper runs the work the bridge posted before the assertion checks it.
        shadowOf(Looper.getMainLooper()).idle();

        // The file value after viewer?file= is percent-encoded as the url parameter of the h5
        // route under the delegate's scheme and host.
        assertEquals("ldxitp://app.example/h5?url=https%3A%2F%2Fh5.example%2Fa.pdf", opened.get(0));

        // A file link with its own query opens whole.
        post.invoke(inbox, "{\"handlerName\":\"webPushNative\",\"data\":\"{\\\"param\\\":{\\\"url\\\":\\\"viewer?file=https://h5.example/b.pdf?v=2\\\"}}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The inner ? and = become %3F and %3D, so the file link's own query stays inside the url
        // parameter.
        assertEquals("ldxitp://app.example/h5?url=https%3A%2F%2Fh5.example%2Fb.pdf%3Fv%3D2", opened.get(1));
    }
}
