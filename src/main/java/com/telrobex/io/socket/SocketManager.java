/*
 * Wraps one socket.io client built from a Builder. The constructor registers two listeners: every
 * connect emits a join for each room, and each message event's first argument is turned into a
 * string and passed to the current callback. connect and disconnect set a volatile flag along with
 * the socket, so isConnected reports a requested disconnect at once. An address the client rejects
 * leaves the socket null, and every method then does nothing.
 */
package com.telrobex.io.socket;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 聊天室的实时消息连接（socket.io）：连上后加入各房间（"join"），服务端推送的 "message"
 * 原样交给回调。地址由调用方从配置取，房间名如 langya_platform:videoLive:42。
 */
public class SocketManager {

    public static final String EVENT_JOIN = "join";
    public static final String EVENT_MESSAGE = "message";

    private static final String TAG = "SocketManager";

    /**
     * 收到的一条消息；在 socket 的线程上回调。
     */
    public interface MessageCallback {
        void onMessage(String message);
    }

    private final Socket socket;
    /**
     * Shares the Builder's own list, so rooms added to that Builder after build are joined on the
     * next connect.
     */
    private final List<String> rooms;
    /**
     * Volatile because it can be replaced from the caller's thread while the socket's thread reads
     * it.
     */
    private volatile MessageCallback messageCallback;
    private volatile boolean disconnected;

    private SocketManager(Builder builder) {
        this.rooms = builder.rooms;
        this.messageCallback = builder.messageCallback;
        IO.Options options = new IO.Options();
        // forceNew gives this manager its own connection instead of one shared with other sockets
        // to the same address, so disconnecting it leaves them alone.
        options.forceNew = true;
        // With reconnection on, the client reconnects by itself, and each reconnect fires the
        // connect listener again.
        options.reconnection = true;
        Socket created = null;
        try {
            created = IO.socket(builder.url, options);
        } catch (Exception e) {
            // An address that is not a URL gives a manager that never connects, so no messages.
            Log.w(TAG, "socket " + builder.url + ": " + e);
        }
        socket = created;
        if (socket == null) {
            return;
        }
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Rooms are joined again after every reconnect.
                for (String room : rooms) {
                    socket.emit(EVENT_JOIN, room);
                }
            }
        });
        socket.on(EVENT_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                MessageCallback callback = messageCallback;
                // A message with no argument, or a null first one, is dropped; payloads that are
                // not strings arrive as their toString text.
                if (callback != null && args.length > 0 && args[0] != null) {
                    callback.onMessage(String.valueOf(args[0]));
                }
            }
        });
    }

    public void setMessageCallback(MessageCallback callback) {
        this.messageCallback = callback;
    }

    public boolean isConnected() {
        // socket.io closes on its own thread: a disconnect asked for reads as not connected at once.
        return socket != null && !disconnected && socket.connected();
    }

    public void connect() {
        if (socket != null) {
            // Cleared before connecting so isConnected can turn true once the socket is up.
            disconnected = false;
            socket.connect();
        }
    }

    public void disconnect() {
        if (socket != null) {
            disconnected = true;
            socket.disconnect();
        }
    }

    public static class Builder {
        private String url;
        private final List<String> rooms = new ArrayList<>();
        private MessageCallback messageCallback;
        private boolean connect;

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withRoom(String room) {
            // Null rooms are skipped; duplicates are kept and joined once per entry.
            if (room != null) {
                rooms.add(room);
            }
            return this;
        }

        public Builder withRooms(List<String> rooms) {
            if (rooms != null) {
                for (String room : rooms) {
                    withRoom(room);
                }
            }
            return this;
        }

        public Builder withMessageCallback(MessageCallback callback) {
            this.messageCallback = callback;
            return this;
        }

        /**
         * build 之后立即连接。
         */
        public Builder connectOnBuild() {
            this.connect = true;
            return this;
        }

        public SocketManager build() {
            SocketManager manager = new SocketManager(this);
            // Without connectOnBuild the caller must call connect itself.
            if (connect) {
                manager.connect();
            }
            return manager;
        }
    }
}
