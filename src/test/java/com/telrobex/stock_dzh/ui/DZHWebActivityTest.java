/*
 * Opens DZHWebActivity through /dzh_h5 with an encoded url and checks how its web view client
 * handles links. A link carrying themeStyleVs=2 is intercepted and handed to the app's router
 * delegate as a new dzh_h5 link carrying themeStyleVs=1, while a plain link is left to the web
 * view. The fake delegate records each URL it is asked to open.
 */
package com.telrobex.stock_dzh.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.Router;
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
public class DZHWebActivityTest {

    /**
     * An instance field, so JUnit gives each test method a fresh, empty list.
     */
    final List<String> opened = new ArrayList<>();

    @Test
    public void aThemeTwoLinkOpensAnotherDzhPageInThemeOneAndOtherLinksStay() throws Exception {
        com.telrobex.platform.common.Router.setDelegate(new RouterDelegate() {
            public String getScheme() { return "ldxitp"; }
            public String getHost() { return "app.example"; }
            // Returns the result of add, which is true for an ArrayList, so every URL counts as
            // handled.
            public boolean handleUri(Context context, String url, boolean picker) { return opened.add(url); }
            public void addWhiteUrl(String name) { }
        });
        Application app = RuntimeEnvironment.getApplication();
        Router.init(new DefaultRootUriHandler(app));
        Router.startUri(app, "/dzh_h5?url=" + URLEncoder.encode("https://f10.example/f10", "UTF-8"));
        DZHWebActivity activity = Robolectric.buildActivity(DZHWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.view_web);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The intercepted link keeps its fragment, gets ?themeStyleVs=1 appended after #/p, and is
        // then URL-encoded into the delegate's scheme and host.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://f10.example/a?themeStyleVs=2#/p"));
        assertEquals("ldxitp://app.example/dzh_h5?url=" + URLEncoder.encode("https://f10.example/a?themeStyleVs=2#/p?themeStyleVs=1", "UTF-8"), opened.get(0));
        // A link without themeStyleVs=2 is not intercepted.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://f10.example/b"));
    }
}
