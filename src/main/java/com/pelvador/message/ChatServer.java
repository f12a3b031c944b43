/*
 * Holds one chat WebSocket opened through OkHttp with NBS instrumentation, and reports state
 * changes and text frames to a single EventCallback. Each connect() closes the previous socket,
 * increments mConnectId, reports CONNECTING and opens a new socket. Close and failure events carry
 * the id captured at connect time and are dropped when a newer connect has happened.
 */
package com.pelvador.message;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

@NBSInstrumented
public final class ChatServer implements ConnectServer {

	private static final String TAG = "ChatServer";
	private State mState = State.STATE_DISCONNECT;
	private ConnectServer.EventCallback mCallback;
	private WebSocket ws;
	/**
	 * Volatile because the listener reads it on OkHttp threads while connect() increments it on
	 * the caller's thread.
	 */
	private volatile int mConnectId;

	public ChatServer() {
	}

	@Override
	public void connect(String urlStr) {

		if (TextUtils.isEmpty(urlStr))
			return;
		// The old socket is closed first, and the increment below makes its late onClosed or
		// onFailure be ignored.
		disconnect();
		final int connectId = ++mConnectId;

		mState = State.STATE_CONNECTIONG;
		if (mCallback != null)
			mCallback.onStateChanged(mState);

		// A new client is built per connect with a 10 second connect timeout; zero read, write and
		// ping values disable those timeouts and pings in OkHttp.
		final OkHttpClient okHttpClient = NBSOkHttp3Instrumentation.builderInit(
				new OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(0, TimeUnit.MILLISECONDS).writeTimeout(0, TimeUnit.MILLISECONDS).pingInterval(0, TimeUnit.MILLISECONDS));
		final Request request = new Request.Builder().url(urlStr).build();
		NBSWebSocketListener wsl = new NBSWebSocketListener() {
			@Override
			public void onOpen(WebSocket webSocket, Response response) {
				super.onOpen(webSocket, response);
				mState = State.STATE_CONNECTED;
				if (mCallback != null) {
					mCallback.onStateChanged(mState);
				}
			}

			@Override
			public void onClosed(WebSocket webSocket, int code, String reason) {
				super.onClosed(webSocket, code, reason);
				if (connectId != mConnectId)
					return;
				mState = State.STATE_DISCONNECT;
				if (mCallback != null)
					mCallback.onStateChanged(mState);
			}

			@Override
			public void onFailure(WebSocket webSocket, Throwable t, Response response) {
				super.onFailure(webSocket, t, response);
				if (connectId != mConnectId)
					return;
				mState = State.STATE_DISCONNECT;
				if (mCallback != null) {
					mCallback.onStateChanged(mState);
				}

			}

			@Override
			public void onMessage(WebSocket response, String text) {
				super.onMessage(response, text);

				if (mCallback != null) {
					mCallback.onMsg(text);
				}
			}
		};
		this.ws = NBSOkHttp3Instrumentation.newWebSocket(okHttpClient, request, wsl);
		// The client is never reused, so its dispatcher is shut down to take no further calls.
		okHttpClient.dispatcher().executorService().shutdown();
	}

	@Override
	public void disconnect() {
		if (this.ws != null) {
			try {
				// 1000 is the normal-closure code; cancel() then drops the connection without
				// waiting for the close handshake.
				this.ws.close(1000, "closed by user");
			} catch (IllegalStateException e) {
				// 关闭时可能抛出异常，忽略
			}
			this.ws.cancel();
			this.ws = null;
		}
	}

	@Override
	public State getState() {
		return mState;
	}

	@Override
	public void setEventCallback(EventCallback callback) {
		this.mCallback = callback;
	}
}
