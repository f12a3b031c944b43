package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the Tingyun APM agent's NBSWebLoadInstrument (the agent is served by no registry):
 * loads the URL and sets the client as WebView does, and records nothing.
 */
public class NBSWebLoadInstrument {

    public static void loadUrl(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        }
    }

    public static void setWebViewClient(WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }
}
