package com.networkbench.agent.impl.okhttp3.websocket;

import okhttp3.WebSocketListener;

/**
 * Stand-in for the Tingyun APM agent's NBSWebSocketListener (the agent is served by no
 * registry): a plain OkHttp WebSocketListener that records nothing.
 */
public class NBSWebSocketListener extends WebSocketListener {
}
