/*
 * Forwards WebSocket events (received pongs, outgoing sends and ping frames) from an OkHttp
 * RealWebSocket to the agent's NBSWebSocketListener when that wrapper is the socket's listener.
 * Each hook takes the socket as a plain Object, checks the global collection switch, reads the
 * socket's private "listener" field by reflection and forwards only if it is an
 * NBSWebSocketListener. Any other listener gets nothing. Every failure is caught and logged, so
 * the hooks never throw into the socket's own code.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.ReflectionUtil;

import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import okio.ByteString;

public class NBSRealWebSocketInstrumentation {
    private static final String TAG = "NBSAgent.NBSRealWebSocketInstrumentation";

    /**
     * Re-read on every hook call, so turning collection off at runtime stops forwarding at once.
     */
    private static boolean isCollection(){
        return AgentContext.getInstance().isCollectionEnabled();
    }

    public static void onReadPong(Object object, ByteString buffer){
        try {
            if (!isCollection() || object == null){
                return;
            }
            if (object instanceof RealWebSocket) {
                RealWebSocket webSocket =  (RealWebSocket) object;
                // The listener is read from the private field named "listener" by reflection; if
                // OkHttp renames that field, the lookup fails and the catch below logs it.
                WebSocketListener webSocketListener = (WebSocketListener) ReflectionUtil.getFieldValue(webSocket, "listener");
                if (webSocketListener instanceof NBSWebSocketListener) {
                    ((NBSWebSocketListener)webSocketListener).onReadPong(buffer);

                }
            }
        } catch (Throwable throwable) {
            // Throwable is caught, not just Exception, so even reflection or linkage errors stay
            // out of the socket's read path.
            Logger.error(TAG, "websocket onReadPong", throwable);

        }
    }

    /**
     * The payload and its opcode are passed through unchanged, so the listener decides how to
     * treat text and binary frames.
     */
    public static void send(Object object, ByteString data, int formatOpcode){
        try {
            if(!isCollection() || object == null){
                return;
            }
            if (object instanceof RealWebSocket) {
                RealWebSocket webSocket = (RealWebSocket) object;
                WebSocketListener webSocketListener = (WebSocketListener) ReflectionUtil.getFieldValue(webSocket, "listener");
                if (webSocketListener instanceof NBSWebSocketListener) {
                    ((NBSWebSocketListener)webSocketListener).send(data, formatOpcode);
                }
            }
        }catch (Throwable e){
            Logger.error(TAG, "websocket send", e);
        }
    }

    /**
     * Carries no payload; the listener is only told that a ping frame was written.
     */
    public static void writePingFrame(Object object){
        try {
            if(!isCollection() || object == null){
                return;
            }
            if (object instanceof RealWebSocket) {
                RealWebSocket webSocket = (RealWebSocket) object;
                WebSocketListener webSocketListener = (WebSocketListener) ReflectionUtil.getFieldValue(webSocket, "listener");
                if (webSocketListener instanceof NBSWebSocketListener) {
                    ((NBSWebSocketListener)webSocketListener).writePingFrame();
                }
            }
        }catch (Throwable throwable){
            Logger.error(TAG, "websocket send", throwable);
        }

    }

}
