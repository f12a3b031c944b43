/*
 * Gives the web layer host tables for release and debug builds, a new JS bridge for each page, and
 * the rule for where a link goes: app links to the router, everything else into the WebView.
 */
package com.telrobex.langya.base;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;

import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.Router;
import com.telrobex.web.JsHandler;
import com.telrobex.web.Webs;

/**
 * The app's web pages: the H5 hosts by index (each a HostDomain key with its default address),
 * the JS bridge, and where a page's URL goes.
 */
public class AppWebConfig extends Webs.WebConfig {

    @SuppressWarnings("unchecked")
    public AppWebConfig() {
        // Entries are matched by position, so the null in the sixth slot keeps index 5 empty and
        // leaves the last two hosts at 6 and 7; removing it would shift them.
        putUrls(Runtime.Environment.RELEASE, new Pair[]{
                Pair.create("h5_main", "https://h5.example"),
                Pair.create("h5_course", "https://course-h5.example"),
                Pair.create("h5_f10", "https://f10.example"),
                Pair.create("h5_data", "https://data-h5.example"),
                Pair.create("h5_wap", "https://wap.example"),
                null,
                Pair.create("h5_about", "https://about.example"),
                Pair.create("h5_push", "https://push-h5.example")});
        // The debug table differs only in the main, course and about hosts; the other entries
        // match the release table.
        putUrls(Runtime.Environment.DEBUG, new Pair[]{
                Pair.create("h5_main", "http://h5-dev.example"),
                Pair.create("h5_course", "http://course-h5-dev.example"),
                Pair.create("h5_f10", "https://f10.example"),
                Pair.create("h5_data", "https://data-h5.example"),
                Pair.create("h5_wap", "https://wap.example"),
                null,
                Pair.create("h5_about", "http://about-dev.example"),
                Pair.create("h5_push", "https://push-h5.example")});
    }

    @Override
    public JsHandler createBridge(Webs webs) {
        // A new bridge for each Webs instance, so every page has its own handler.
        return new ShareBridge(webs);
    }

    /**
     * A link the page follows (hookBridge) that is no web address goes to the app's router, such
     * as ldxitp://app.example/watch?rid=; everything else loads in the page's WebView.
     */
    @Override
    public boolean interceptLoadUrl(Webs webs, String url, boolean hookBridge) {
        WebView webView = webs.getWebView();
        // Only links followed through the bridge are routed; a non-web link the router declines
        // still falls through to loadUrl.
        if (hookBridge && !isWebUrl(url) && Router.openUrl(webView.getContext(), url)) {
            return true;
        }
        webView.loadUrl(url);
        // Answers true on both paths, telling the caller the URL has been handled here.
        return true;
    }

    protected boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        // A URL with no scheme, such as a relative path, counts as a web address and loads in the
        // page.
        return TextUtils.isEmpty(scheme) || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("file") || scheme.equals("javascript") || scheme.equals("about");
    }
}
