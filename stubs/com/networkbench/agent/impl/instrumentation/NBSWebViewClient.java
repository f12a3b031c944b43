package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/**
 * Stand-in for the Tingyun APM agent's NBSWebViewClient (the agent is served by no registry): a
 * plain WebViewClient that records nothing.
 */
public class NBSWebViewClient extends WebViewClient {
}
