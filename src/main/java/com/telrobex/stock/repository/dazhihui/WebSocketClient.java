/*
 * Keeps one OkHttp WebSocket open to a quote gateway and multiplexes request strings over it,
 * giving each callback a merged result. A main-looper Handler runs the timer tasks: the alive task
 * calls connect, which always schedules the next alive tick, fetches a token through the
 * ConnectionListener when none is held, and opens a socket whose listener routes frames into the
 * callback registry. Subscriptions are keyed by the hash of the request string, sent with that
 * value as qid, and re-sent when a socket opens. A request with no data within 3 seconds, or a
 * listener-triggered restart, drops the token and reconnects with growing delays.
 */
package com.telrobex.stock.repository.dazhihui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lorleto.proto.Dzhua;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.Logger2;
import com.telrobex.platform.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;

import lorleto.MSGOuterClass.MSG;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

@NBSInstrumented
public class WebSocketClient {

    /**
     * Debug logger for connection events, separate from the tag-based log method below.
     */
    public final Logger2 logger = Logger2.create("DZHWebSocket");

    //================================================================================
    // Properties
    //================================================================================

    private WebSocket.Factory socketFactory = null;

    /**
     * Socket whose events are acted on; it is nulled when the current socket fails or closes, and
     * events from any replaced socket are ignored through isCurrentSocket.
     */
    private WebSocket socket;
    /**
     * Source of auth tokens and receiver of every state change; with none set, no token can be
     * fetched.
     */
    private ConnectionListener listener;

    //================================================================================
    // Heart
    //================================================================================

    private final int HEARTBEAT_INTERVAL = 60 * 1000;

    /**
     * The order of these values matters: tokenTask only starts a fetch when state is below
     * STATE_FETCHING_TOKEN, which means only from STATE_IDLE.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_FETCHING_TOKEN = 1;
    private final int STATE_CONNECTING = 2;
    private final int STATE_CONNECTED = 3;

    private int state = STATE_IDLE;
    /**
     * Token used to build the current socket URL; null or empty sends connect down the token-fetch
     * path.
     */
    private String token = null;
    /**
     * Set on an HTTP 401 failure or when the current socket closes, and cleared on open; it turns
     * off the reset flag passed to onTokenNeeded.
     */
    private boolean tokenRejected = false;

    private boolean networkConnected = true;
    private boolean inForeground = true;

    /**
     * Delay used by scheduleRestart; each restart triples it up to 30 s (1000, 3000, 9000, 27000,
     * then 30000 ms).
     */
    private int restartDelay = 1000;
    /**
     * Delay before the alive tick after a failure; grows by 3 s per failure up to 15 s.
     */
    private int retryDelay = 1000;

    /**
     * Time of the last binary frame from the current socket; 0 means none since the last open,
     * failure or close, which restartTask treats as stale.
     */
    private long lastMessageTime = 0;
    /**
     * Start time of the last connection attempt, used to skip new attempts within 5 s of a pending
     * one.
     */
    private long lastConnectTime = 0;

    //================================================================================

    public WebSocketClient() {
        // A null factory makes connect build an instrumented OkHttpClient the first time it is
        // needed.
        this(null);
    }

    /**
     * Field initializers run before this body whatever their textual position, so runtime, handler
     * and requestStore are already set here.
     */
    public WebSocketClient(WebSocket.Factory socketFactory) {
        this.socketFactory = socketFactory;

        runtime.getActivityMonitor().observeForeground(null, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // The observed Boolean is true while the app is in the background, so it is
                // inverted here.
                inForeground = !state.booleanValue();

                log("---------BACKGROUND[%s]-------------", state);

                //回到前台
                if (inForeground) {
                    //重置重连时长
                    restartDelay = 1000;
                    retryDelay = 1000;

                    // Resets the backoff and brings the next alive tick forward to 1 s, so the
                    // socket is restored soon after returning.
                    scheduleAlive(1000);
                }
            }
        });

        runtime.getBootstrap().observeConnected(null, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // Only this callback's value is stored; connect also treats the bootstrap's live
                // connectivity check as network available.
                networkConnected = state.booleanValue();

                log("---------NETWORK[%s]-------------", state);

                //网络恢复
                if (networkConnected) {
                    //重置重连时长
                    restartDelay = 1000;
                    retryDelay = 1000;

                    scheduleAlive(1000);
                }
            }
        });

        // Statistics reporting runs for the lifetime of the client until flushStore stops it.
        this.requestStore.start();
    }

    //================================================================================
    // Heart io...
    //================================================================================

    private void setState(int state) {
        // Every transition is passed to the listener together with tokenConsumer, which the
        // listener can call to force a reconnect with a fresh token.
        this.state = state;

        if (null != this.listener) {
            this.listener.onStateChanged(state, this.tokenConsumer);
        }
    }

    private OkHttpClient newClientBuilder(){
        // The returned client serves as the WebSocket.Factory for every socket this class creates.
        return NBSOkHttp3Instrumentation.builderInit(new OkHttpClient.Builder());
    }

    private int requestId(String url) {
        // Equal request strings give the same id and therefore share one registry entry; an empty
        // string gives 0, which unsubscribe treats as nothing to cancel.
        return TextUtils.isEmpty(url) ? 0 : url.hashCode();
    }

    private String appendQid(String url, int qid) {
        String format = "qid=%s";
        String param = String.format(format, qid);
        // Example: appendQid("/a", 5) gives "/a?qid=5", while appendQid("/a?b=1", 5) gives
        // "/a?b=1&qid=5".
        String prefix = url.contains("?") ? "&" : "?";
        return String.format("%s%s%s", url, prefix, param);
    }

    private String buildSocketUrl(String token) {
        // The host comes from the runtime's domain table under the key ws_dzh, with the literal as
        // fallback; the token goes into the query string.
        String prefix = Runtime.getInstance().getHostDomain("ws_dzh", "ws://gw.yundzh.com");
        String format = "%s/ws?token=%s";
        return String.format(format, prefix, token);
    }

    /**
     * State for one qid: its callbacks, the merged result, and a 3-second watchdog that triggers a
     * restart if no data arrives.
     */
    private class RequestEntry<T> {
        private int qid = -1;

        /**
         * Null until the merger first returns a value; dispatchAll clears it when a socket opens.
         */
        private T result;

        /**
         * Taken from the first added callback that supplies one; with no merger, result stays null
         * and callbacks receive null.
         */
        private ResponseMerger<T> merger;
        private final List<RequestCallback<T>> callbacks = new ArrayList();

        private final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        };

        /**
         * 请求没有数据返回，发起重连
         */
        private void onTimeout() {
            //相差3秒，发起重连
            log("--onReady:%s data:%s", this.qid, this.result != null);
            // A restart is scheduled only when nothing has been merged yet; a request that already
            // produced data is left alone.
            if (null == this.result) {
                scheduleRestart();
            }
        }

        /**
         * 取消定时任务
         */
        private void cancelTimeout() {
            if (null != handler) {
                handler.removeCallbacks(this.timeoutTask);
            }
        }

        /**
         * 计时器，如果3秒后还没有数据，那么发起重连
         */
        private void scheduleTimeout() {
            log("--onReady:%s isConnected:%s", this.qid, isConnected());
            // The watchdog is armed only while connected; removing first keeps at most one pending
            // timeout per entry.
            if (null != handler && isConnected()) {
                handler.removeCallbacks(this.timeoutTask);
                handler.postDelayed(this.timeoutTask, 3 * 1000);
            }
        }

        private void mergeResult(MSG response) {
            if (null != this.merger) {
                T oldValue = this.result;
                T newValue = this.merger.merge(oldValue, response);
                this.result = newValue;

                // Cancels only when the result first becomes non-null, since that is when data has
                // proved the request works.
                if (null != this.result && null == oldValue) {
                    cancelTimeout();
                }
            }
        }

        public RequestCallback<T> getCallback(int index) {
            // Returns null instead of throwing for an index out of range, which the notify loop
            // checks for.
            return (index >= 0 && index < this.callbacks.size()) ? this.callbacks.get(index) : null;
        }
    }

    /**
     * The string from getRequest is both the text sent on the socket and, through its hash, the
     * registry key.
     */
    public interface RequestCallback<T> {

        String getRequest();

        ResponseMerger<T> getMerger();

        void onResult(T data);
    }

    /**
     * Receives the previous merged value (null at first) and the new message; the returned value
     * is cached and handed to every callback of the request.
     */
    public interface ResponseMerger<T> {

        T merge(T oldData, MSG result);
    }

    /**
     * All methods synchronize on this registry, and subscribe locks the same object, so
     * registration and the send decision happen atomically.
     */
    private class CallbackRegistry {
        private final SparseArray<RequestEntry> entries = new SparseArray(30);

        private synchronized boolean hasCallbacks(int qid) {
            RequestEntry entry = this.entries.get(qid);
            return null != entry && !entry.callbacks.isEmpty();
        }

        /**
         * Called when a socket opens, to replay one request per live entry on the new connection.
         */
        private synchronized void dispatchAll() {
            int count = this.entries.size();

            log("apply size=%s", count);

            for (int i = 0; i < count; i++) {
                RequestEntry entry = this.entries.valueAt(i);

                log("apply ---callbacks[%s]:%s", this.entries.keyAt(i), entry.callbacks.size());

                if (null != entry && !entry.callbacks.isEmpty()) {
                    // Clearing the result makes merging start again from null, so data from the
                    // old connection is not merged into new responses.
                    entry.result = null;
                    RequestCallback callback = entry.getCallback(0);
                    // Overlay forces the send even though callbacks exist; the callback is already
                    // registered, so register only logs a duplicate, and re-entering this lock
                    // works because Java monitors are reentrant.
                    subscribe(callback, true);
                }
            }
        }

        /**
         * 添加回调
         */
        public synchronized void register(RequestCallback callback) {
            if (null == callback) {
                return;
            }

            String url = callback.getRequest();
            // Entries are found by the request string's hash, so a callback must return the same
            // string on unsubscribe as on subscribe.
            int qid = requestId(url);

            log("add callback:%s", url);

            RequestEntry entry = this.entries.get(qid);

            //该请求尚未发起
            if (null == entry) {
                // A first callback for this qid creates the entry, starts its watchdog if
                // connected, and reports the request to statistics.
                entry = new RequestEntry();
                entry.qid = qid;
                entry.scheduleTimeout();

                this.entries.put(qid, entry);

                requestStore.reportRequest(qid, url);
            }

            //尚未添加到列表
            if (entry.callbacks.indexOf(callback) < 0) {
                entry.callbacks.add(callback);

                //记录合并器
                if (null == entry.merger) {
                    entry.merger = callback.getMerger();
                }

                // A late subscriber gets the cached result at once, synchronously and while this
                // lock is held.
                if (null != entry.result) {
                    callback.onResult(entry.result);
                }

                log("add callbacks[%s]:%s", qid, entry.callbacks.size() + "");
            }
            //已经添加，忽略
            else {
                log("add callbacks[%s] fail: added already", qid);
            }
        }

        /**
         * 移除回调
         */
        public synchronized int unregister(RequestCallback callback) {
            if (null == callback) {
                return 0;
            }

            log("remove callback:%s", callback.getRequest());

            //将请求参数转化成请求ID
            String url = callback.getRequest();

            int qid = requestId(url);
            RequestEntry entry = entries.get(qid);

            // Removing a callback that was never registered changes nothing and returns 0.
            if (null != entry && entry.callbacks.contains(callback)) {
                entry.callbacks.remove(callback);

                log("remove callbacks[%s]:%s", qid, entry.callbacks.size() + "");

                //所有回调已经被移除
                if (entry.callbacks.isEmpty()) {
                    // The entry is gone, so its watchdog must not fire a restart for a request
                    // nobody wants.
                    entry.cancelTimeout();
                    entries.remove(qid);

                    // A non-zero return tells unsubscribe to send a cancel for this qid.
                    return qid;
                }
            }

            return 0;
        }

        /**
         * 消息通知
         */
        public synchronized void onResponse(int qid, MSG message, long size) {
            RequestEntry entry = entries.get(qid);

            log("notifyResponse callbacks[%s]:%s", qid, null == entry ? "NULL" : (entry.callbacks.size() + ""));

            if (null != entry && !entry.callbacks.isEmpty()) {
                // Merged once per message, then the same merged object goes to each callback in
                // order.
                entry.mergeResult(message);

                for (int i = 0, size2 = entry.callbacks.size(); i < size2; i++) {
                    RequestCallback callback = entry.getCallback(i);

                    if (null != callback) {
                        callback.onResult(entry.result);
                    }
                }
            }

            // Traffic is counted by qid even when no entry exists for it.
            requestStore.reportTraffic(qid, size);
        }

        public void log(String message, Object... values) {
        }
    }

    //================================================================================

    public interface ValueConsumer<T> {
        void apply(T value);
    }

    /**
     * Implemented by the owner to report connection states and to supply tokens through the given
     * consumer.
     */
    public interface ConnectionListener {

        void onStateChanged(int state, final ValueConsumer<String> callback);

        /**
         * The reset flag is true when no token is held and none was rejected.
         */
        void onTokenNeeded(boolean reset, final ValueConsumer<String> callback);
    }

    //================================================================================

    private final Runtime runtime = Runtime.getInstance();

    /**
     * 计时任务
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Restarts only when no frame arrived in the last 5 s; example: lastMessageTime of 0 gives a
     * huge elapsed time, so the restart always proceeds.
     */
    private final Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            long timestamp = System.currentTimeMillis() - lastMessageTime;

            log("-----------RESTART-----------------%sms", timestamp);

            if (timestamp > 5 * 1000) {
                // Dropping the token makes the restarted connect go through the token-fetch path.
                token = null;
                restartDelay = Math.min(restartDelay * 3, 30 * 1000);
                // restart clears every pending task on the shared handler, including alive ticks
                // and all request watchdogs.
                restart();
            }
        }
    };
    /**
     * Each run calls connect, which schedules the next run, so this task keeps itself alive until
     * the handler is cleared.
     */
    private final Runnable aliveTask = new Runnable() {
        @Override
        public void run() {
            log("-----------ALIVE-----------------%s", maskToken(token));

            connect(token);
        }
    };
    private final Runnable tokenTask = new Runnable() {
        @Override
        public void run() {
            log("-----------TOKEN-----------------state:%s authToken=%s", state, maskToken(token));

            // A fetch starts only from STATE_IDLE, so repeated alive ticks do not stack token
            // requests while one is pending.
            if (state < STATE_FETCHING_TOKEN) {
                setState(STATE_FETCHING_TOKEN);

                //请求token
                if (null != listener) {
                    listener.onTokenNeeded(TextUtils.isEmpty(token) && !tokenRejected, new ValueConsumer<String>() {
                        @Override
                        public void apply(final String value) {
                            // Posted to the main-looper handler so connect runs on the same thread
                            // as the timer tasks.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    logger.debug("fetch token[%s]", maskToken(value));

                                    // An empty token is ignored; state stays STATE_FETCHING_TOKEN
                                    // until a later connect sets STATE_IDLE and a new fetch can
                                    // start.
                                    if (!TextUtils.isEmpty(value)) {
                                        connect(value);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }
    };

    /**
     * Replaces any pending alive tick, so only the most recent schedule counts.
     */
    protected void scheduleAlive(int millis) {
        handler.removeCallbacks(aliveTask);
        handler.postDelayed(aliveTask, millis);
    }

    private final CallbackRegistry callbacks = new CallbackRegistry();

    /**
     * Clears all timers and aborts the socket at once, without a close handshake.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);

        if (null != socket) {
            socket.cancel();
        }
    }

    /**
     * 连上socket
     */
    protected void connect(String authToken) {
        log("--socket connect: [%s] -> [%s]", maskToken(token), maskToken(authToken));

        // Network counts as available if either the bootstrap's live check or the observed flag
        // says so.
        boolean isNetwork = (runtime.getBootstrap().isConnected() || networkConnected);
        boolean isForeground = inForeground;

        //网络不可用或在后台
        if (!isNetwork || !inForeground) {
            // From here on isForeground means allowed to connect: foreground with network.
            isForeground = false;
        }

        // Next alive tick: 90 s in background, 5 s in foreground while not connected, otherwise 60
        // s.
        int delay = 60 * 1000;

        if (!inForeground) {
            //后台时，90秒发起一次心跳
            delay = 90 * 1000;
        } else if (!isConnected()) {
            //还没有连上socket时，5秒后再发起一次心跳
            delay = 5 * 1000;
        }

        scheduleAlive(delay);

        logger.debug("connect[%s -> %s] socketClient:%s isConnected:%s isNetwork:%s(active:%s) isForeground:%s nextAfter:%sms", maskToken(token), maskToken(authToken), null != socket, isConnected(), networkConnected, isNetwork, inForeground, delay);

        // Returns early without a network or in the background, and when already connected with a
        // token, though the next tick is already scheduled.
        if (!isForeground || (isConnected() && !TextUtils.isEmpty(token))) {
            return;
        }

        if (TextUtils.isEmpty(authToken)) {
            // Going back to idle lets tokenTask start a fetch even if an earlier fetch left the
            // state at STATE_FETCHING_TOKEN.
            setState(STATE_IDLE);

            handler.removeCallbacks(tokenTask);
            handler.post(tokenTask);

            return;
        }

        long startTime = System.currentTimeMillis();

        //已经在连接了
        if (state == STATE_CONNECTING && startTime - lastConnectTime < 5 * 1000) {
            log("--socket is Connecting[%s] last=%s, please retry later", maskToken(token), lastConnectTime);
            return;
        }

        lastConnectTime = startTime;

        setState(STATE_CONNECTING);

        if (null != socket) {
            // A socket already built with this token is reused and just marked connected.
            if (TextUtils.equals(authToken, token)) {
                log("--socket is Connected[%s]", maskToken(token));
                setState(STATE_CONNECTED);
                return;
            }

            log("++Closed4TokenUpdating socket=%s", socket.hashCode());

            // Closes the socket built with the old token; once socket is reassigned below, its
            // later events fail isCurrentSocket.
            socket.close(3250, "Closed4TokenUpdating");
        }

        //拼接命令
        String url = buildSocketUrl(authToken);

        //创建一个socket
        Request request = new Request.Builder().url(url).build();

        // Recorded before the socket exists, so the listener and later connect calls compare
        // against the new token.
        token = authToken;
        logger.debug("url=%s", url.replace(authToken, "***"));

        if (null == socketFactory) {
            socketFactory = newClientBuilder();
        }

        socket = socketFactory.newWebSocket(request, new NBSWebSocketListener() {

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                log("--[%s]onMessage[text]:%s", webSocket.hashCode(), text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                try {
                    log("--onMessage[byte] %s", bytes.size());

                    //只处理当前socket的消息
                    if (!isCurrentSocket(webSocket)) {
                        return;
                    }

                    // Set before parsing, so a frame with an error code still counts as activity
                    // for restartTask.
                    lastMessageTime = System.currentTimeMillis();

                    byte[] data = bytes.toByteArray();
                    Dzhua.UAResponse response = Dzhua.UAResponse.parseFrom(data);

                    // Frames with a non-zero error code are dropped without notifying callbacks.
                    if (response.getErr() == 0) {
                        MSG message = MSG.parseFrom(response.getData());
                        // The qid comes back as the decimal text appendQid wrote, so negative hash
                        // codes parse back to the same key; a bad value throws and is caught
                        // below.
                        int qid = Integer.parseInt(response.getQid());

                        log("--onMessage[byte] qid:%s", qid);

                        //通知回调
                        callbacks.onResponse(qid, message, data.length);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    log("--[%s]onMessage[byte]Error:%s", webSocket.hashCode(), ex.toString());
                    logger.debug("onMessageError=%s", ex.toString());
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);

                // A successful open clears the rejection and both backoffs, so later failures
                // start again from 1 s.
                tokenRejected = false;

                restartDelay = 1000;
                retryDelay = 1000;

                lastMessageTime = 0;

                //连接成功
                setState(STATE_CONNECTED);

                try {
                    logger.debug("onOpenSuccess=%s", response.code());

                    //只处理当前socket的消息
                    if (!isCurrentSocket(webSocket)) {
                        return;
                    }

                    //重新发送所有订阅
                    callbacks.dispatchAll();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    log("--[%s]onOpen: Error=%s", webSocket.hashCode(), ex.toString());
                    logger.debug("onOpenError=%s", ex.toString());
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                log("--onFailure:%s", t.toString());

                //只处理当前socket的消息
                if (!isCurrentSocket(webSocket)) {
                    return;
                }

                logger.debug("onFailureError=%s retryDelay:%sms", t.toString(), retryDelay);

                lastMessageTime = 0;

                // Only a 401 reply marks the token as rejected; other failures leave the reset
                // flag free to be true.
                tokenRejected = response != null && response.code() == 401;

                //连接失败
                token = null;
                socket = null;

                setState(STATE_IDLE);

                // Example: retries come after 1, 4, 7, 10, 13 and then 15 s, until an open resets
                // the delay.
                scheduleAlive(retryDelay);

                retryDelay = Math.min(retryDelay + 3 * 1000, 15 * 1000);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);

                log("--onClosing:%s %s", code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);

                log("--onClosed:%s %s", code, reason);

                //只处理当前socket的消息
                if (!isCurrentSocket(webSocket)) {
                    return;
                }

                lastMessageTime = 0;

                // The token is kept, so the next alive tick reconnects with it, but a later fetch
                // is asked with reset false.
                tokenRejected = true;

                socket = null;

                setState(STATE_IDLE);
            }
        });

        log("++start socket[%s]:%s", socket.hashCode(), maskToken(token));
    }

    protected boolean isConnected() {
        // Connectivity follows the state machine, not whether a socket object exists.
        return this.state == STATE_CONNECTED;
    }

    protected boolean hasSocket() {
        return null != this.socket;
    }

    protected boolean isCurrentSocket(WebSocket webSocket) {
        // Compared by identity, so events from a socket replaced by reconnects are ignored.
        if (null != webSocket && webSocket == socket) {
            return true;
        }

        log("[ASSERT] socketClient:%s webSocket:%s ", (null != this.socket ? this.socket.hashCode() : "NULL"), (null != webSocket ? webSocket.hashCode() : "NULL"));
        return false;
    }

    public void log(String message, Object... values) {
        LogUtils.logWithTag("[DZHWebSocket]", message, values);
    }

    //日志中隐藏token
    private static String maskToken(String value) {
        // Empty or null values pass through, so logs still show whether a token is held without
        // revealing it.
        return TextUtils.isEmpty(value) ? value : "***";
    }

    //================================================================================

    private final ValueConsumer<String> tokenConsumer = new ValueConsumer<String>() {
        @Override
        public void apply(final String value) {
            lastMessageTime = 0;

            handler.removeCallbacks(restartTask);
            handler.post(restartTask);
        }
    };

    /**
     * Replaces any pending restart, so several watchdogs firing together give one restart after
     * restartDelay.
     */
    protected void scheduleRestart() {
        if (null != this.handler) {
            this.handler.removeCallbacks(this.restartTask);
            this.handler.postDelayed(this.restartTask, this.restartDelay);
        }
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the handler first drops pending alive ticks and watchdogs before the single connect
     * runs.
     */
    public void restart() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                connect(token);
            }
        });
    }

    /**
     * Stops timers and starts a graceful close; onClosed then resets the state if this is still
     * the current socket.
     */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);

        if (null != socket) {
            socket.close(3251, "ClosedByUser");
        }
    }

    //================================================================================

    public void subscribe(RequestCallback callback) {
        subscribe(callback, false);
    }

    /**
     * With overlay true the request is sent even if the qid already has callbacks, as dispatchAll
     * needs.
     */
    protected void subscribe(RequestCallback callback, boolean overlay) {
        subscribe(callback, overlay, false);
    }

    /**
     * @param overlay  是否覆盖重复的请求
     */
    public void subscribe(RequestCallback callback, boolean overlay, boolean verbose) {
        if (null == callback) {
            return;
        }

        //将请求参数转化成命令字，请求ID
        String url = callback.getRequest();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        int qid = requestId(url);

        if (verbose) {
            logger.debug("subscribe: socket=%s ignoreDuplicate=%s isFirst=%s", socket != null, overlay, !this.callbacks.hasCallbacks(qid));
        }

        boolean send = false;
        // Decided and registered in one step, under the registry's lock, so that a socket opening
        // in between (whose dispatchAll would not find this callback) cannot leave it unsent.
        synchronized (this.callbacks) {
            //已经有socket，那么无需重新创建
            if (null != socket) {
                boolean readyState = isConnected();

                // Example: the first subscriber of a request while connected sends it; a second
                // one for the same string sends nothing and gets the cached result from register.
                send = (overlay || !this.callbacks.hasCallbacks(qid)) & readyState;
            }

            //添加回调
            this.callbacks.register(callback);
        }

        // Sent once the callback is registered, so that an answer coming at once finds it.
        if (send) {
            //发送请求
            socket.send(appendQid(url, qid));

            log("------------ send:%s", qid);
        }
    }

    public void unsubscribe(RequestCallback callback) {
        if (null == callback) {
            return;
        }

        //移除回调
        int qid = this.callbacks.unregister(callback);

        //存在表示所有回调已经被移除
        //不是单独取消
        if (null != socket && isConnected() && qid != 0) {
            // Sent only when the last callback of a qid is gone, e.g. qid 5 sends "/cancel?qid=5".
            socket.send(String.format("/cancel?qid=%s", qid));
        }
    }

    //================================================================================

    public void flushStore() {
        // Stops the statistics reporter started in the constructor.
        if (null != this.requestStore) {
            this.requestStore.stop();
        }
    }

    /**
     * Declared last but set before the constructor body runs, so requestStore.start() there is
     * valid.
     */
    private final StatisticsReporter requestStore = new StatisticsReporter();
}
