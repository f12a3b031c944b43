/*
 * Installs monitoring on a Nebula H5 page's WebView when both the HTTP and WebView switches are
 * on. It adds two JavaScript interfaces and replaces the WebView's chrome and view clients with
 * NBS wrappers. A custom client passed by the caller is wrapped in preference to the page's own
 * client.
 */
package com.networkbench.agent.impl.instrumentation.nebula;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebViewClient;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSJSBridgeDom;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.webview.nebula.NBSWebChromeClient;
import com.networkbench.agent.impl.webview.nebula.NBSWebViewClient;

public class NBSNebulaWebViewConfig {
    private static final String TAG = "NBSAgent.NBSNebulaWebViewConfig";

    public static void configWebView(final H5Page webPage, final APWebViewClient customWebViewClient, final APWebChromeClient customWebChromeClient) {

        try {
            // Both switches must be enabled; if either is off, the page is left untouched.
            if (!Harvest.isHttp_network_enabled() || !Harvest.isWebView_enabled()) {
                Logger.debug(TAG, "webview switch is close, skip");
                return;
            }

            // Only H5PageImpl exposes the page's own clients; any other H5Page is skipped
            // silently.
            if (webPage instanceof H5PageImpl) {

                final H5PageImpl webViewPageImpl = (H5PageImpl) webPage;
                final H5WebChromeClient webChromeClient = webViewPageImpl.getWebChromeClient();
                final H5WebViewClient webViewClient = webViewPageImpl.getWebViewClient();

                // If either of the page's own clients is null, nothing is installed, not even the
                // custom clients the caller passed.
                if (webChromeClient != null && webViewClient != null) {
                    // The page's clients are wrapped before the inner try, so they are ready as
                    // fallbacks when no custom client is given.
                    final NBSWebChromeClient wapWebChromeClient = new NBSWebChromeClient(webChromeClient);
                    final NBSWebViewClient wapWebViewClient = new NBSWebViewClient(webViewClient);

                    try {
                        NBSNebulaJsBridge jsBridge = new NBSNebulaJsBridge();
                        // Page scripts reach these objects through the JavaScript names
                        // "nbsJsBridge" and "nbsDOMChanged", so those strings must match the
                        // injected script.
                        webViewPageImpl.getWebView().addJavascriptInterface(jsBridge, "nbsJsBridge");
                        NBSJSBridgeDom jsBridgeDom = new NBSJSBridgeDom();
                        webViewPageImpl.getWebView().addJavascriptInterface(jsBridgeDom, "nbsDOMChanged");
                        // A custom client takes priority but is still wrapped, so monitoring stays
                        // in place whichever client the page ends up using.
                        if (customWebChromeClient != null) {
                            webViewPageImpl.getWebView().setWebChromeClient(new NBSWebChromeClient(customWebChromeClient));
                        } else {
                            webViewPageImpl.getWebView().setWebChromeClient(wapWebChromeClient);
                        }
                        if (customWebViewClient != null) {
                            webViewPageImpl.getWebView().setWebViewClient(new NBSWebViewClient(customWebViewClient));
                        } else {
                            webViewPageImpl.getWebView().setWebViewClient(wapWebViewClient);
                        }
                    } catch (Throwable e) {
                        Logger.error(TAG, "config error", e);
                    }
                }
            }

        } catch (Throwable e) {
            Logger.error(TAG, "error config H5Page", e);
        }
    }
}
