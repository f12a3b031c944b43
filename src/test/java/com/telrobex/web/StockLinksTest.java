/*
 * Each test opens one of three web pages through the router and makes that page's script channel
 * report a stock. It then waits for StockActivity to start with the unique code SH600000, which
 * the @Before step stored in the quote database.
 */
package com.telrobex.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.H5yrActivity;
import com.sankuai.waimai.router.Router;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping;
import com.telrobex.stock.service.LocalStockBackend;
import com.telrobex.stock_dzh.ui.DZHWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Collections;

/**
 * A stock code in a web page (the JS bridge's openSymbol, a DZH page's
 * stock link, the YouRui page's jumpStock) opens that stock's quote page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockLinksTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aStockTheQuoteFeedKnows() throws Exception {
        LocalStockBackend.start(app);
        // The mapping ties unique code SH600000 to symbol 600000 on market SH; the YouRui test
        // sends only symbol and market and still expects SH600000 back.
        DZHSymbolMapping mapping = new DZHSymbolMapping();
        mapping.uniqueCode = "SH600000";
        mapping.tpCode = "SH600000";
        mapping.symbol = "600000";
        mapping.market = "SH";
        mapping.type = "0";
        // Runs the insert on a separate thread and joins it, so the mapping row is stored before
        // any test body starts.
        Thread insert = new Thread(() -> QuoteDatabase.getInstance().symbolMappingDao().insert(Collections.singletonList(mapping)));
        insert.start();
        insert.join();
    }

    private <T extends Activity> T open(String link, Class<T> page) throws Exception {
        // Every link passed in is a route ending in url=, so the encoded page address completes
        // its query.
        Router.startUri(app, link + URLEncoder.encode("https://h5.example/page", "UTF-8"));
        // Builds the activity from the intent the router just started and runs it through setup
        // (create, start, resume) before returning it.
        return Robolectric.buildActivity(page, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void assertTheQuoteOpens() throws Exception {
        Intent started = null;
        // Polls up to 100 times at 50 ms, idling the main looper each round, for the next started
        // activity; if none arrives, started stays null and the test fails on the next line.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(StockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SH600000", started.getStringExtra("uniqueCode"));
    }

    @Test
    public void theBridgesOpenSymbol() throws Exception {
        WebActivity page = open("/h5?url=", WebActivity.class);
        // Takes the object the page registered on its WebView under Webs.JS_INTERFACE_NAME, the
        // same object a page script would call.
        Webs webs = (Webs) shadowOf((WebView) page.findViewById(com.dalrerio.xggj.R.id.view_web)).getJavascriptInterface(Webs.JS_INTERFACE_NAME);
        webs.dispacthMsg("{\"action\":\"openSymbol\",\"payload\":{\"code\":\"SH600000\"}}");
        assertTheQuoteOpens();
    }

    @Test
    public void aDzhPagesStockLink() throws Exception {
        DZHWebActivity page = open("/dzh_h5?url=", DZHWebActivity.class);
        WebView web = page.findViewById(com.dalrerio.xggj.R.id.view_web);
        // Hands the page's WebViewClient a dzh_browser_url link carrying the code, as if the page
        // had navigated to it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/dzh_browser_url?code=SH600000");
        assertTheQuoteOpens();
    }

    @Test
    public void theYouRuiPagesJumpStock() throws Exception {
        H5yrActivity page = open("/h5yr?url=", H5yrActivity.class);
        // Fetches the Inbox that BridgeWebView registers as WebViewJavascriptBridgeAndroid; Inbox
        // is a private class, so its post method is reached by reflection with setAccessible.
        Object inbox = shadowOf((BridgeWebView) page.findViewById(com.github.lzyzsd.library.R.id.viewWeb)).getJavascriptInterface("WebViewJavascriptBridgeAndroid");
        Method post = inbox.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        // The outer message names jumpStock, and its data is itself a JSON string with stockcode
        // 600000 and market SH, escaped once for the outer JSON and again for the Java literal.
        // Inbox.post only queues the call on the main looper, which is why assertTheQuoteOpens
        // idles it.
        post.invoke(inbox, "{\"handlerName\":\"jumpStock\",\"data\":\"{\\\"stockcode\\\":\\\"600000\\\",\\\"market\\\":\\\"SH\\\"}\"}");
        assertTheQuoteOpens();
    }
}
