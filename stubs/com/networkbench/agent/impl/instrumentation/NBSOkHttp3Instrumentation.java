package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in for the Tingyun APM agent's NBSOkHttp3Instrumentation (the agent is served by no
 * registry): builds the client and opens the socket as OkHttp does, adding no interceptor.
 */
public class NBSOkHttp3Instrumentation {

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static WebSocket newWebSocket(OkHttpClient client, Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }
}
