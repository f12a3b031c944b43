/*
 * Wraps a Socket.IO client connection authenticated by a token set through setToken. connect()
 * builds the socket with the token as a query, registers listeners for connect, error, timeout,
 * disconnect, "msg" and "joined", then connects. Those listeners update mState and pass the first
 * event argument as a string to the callback. join, leave and sendMsg emit only while a socket
 * exists, and disconnect() detaches every listener before closing.
 */
package com.pelvador.message;

import android.text.TextUtils;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONObject;

public final class MessageServer implements ConnectServer {
	private static final String MSG_KEY = "msg";
	private static final String JOINED_KEY = "joined";
	private Socket mSocket;
	private String mToken;
	private ConnectServer.State mState = ConnectServer.State.STATE_DISCONNECT;
	private ConnectServer.EventCallback mCallback;

	private Emitter.Listener connect = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			mState = ConnectServer.State.STATE_CONNECTED;
			if (mCallback != null) {
				mCallback.onStateChanged(mState);
			}
		}
	};
	/**
	 * Shared by EVENT_CONNECT_ERROR and EVENT_CONNECT_TIMEOUT, so both report DISCONNECT alike.
	 */
	private Emitter.Listener connect_error = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			mState = ConnectServer.State.STATE_DISCONNECT;
			if (mCallback != null) {
				mCallback.onStateChanged(mState);
			}
		}
	};
	private Emitter.Listener onDisconnect = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			mState = ConnectServer.State.STATE_DISCONNECT;
			if (mCallback != null) {
				mCallback.onStateChanged(mState);
			}
		}
	};

	private Emitter.Listener msg = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			// Only the first argument is forwarded, converted to text with toString().
			String data = args[0].toString();
			if (mCallback != null)
				mCallback.onMsg(data);
		}
	};

	/**
	 * Forwarded to onMsg exactly like "msg", so the callback can tell the two apart only by
	 * payload.
	 */
	private Emitter.Listener joined = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			String data = args[0].toString();
			if (mCallback != null)
				mCallback.onMsg(data);
		}
	};

	/**
	 * A token must be set via setToken first. A call while connecting, not yet connected, closes
	 * the earlier socket before building another.
	 */
	@Override
	public void connect(String url) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mToken))
			return;
		// While connected, a call returns even for a different URL; disconnect() must come first.
		if (mState == ConnectServer.State.STATE_CONNECTED)
			return;
		if (mSocket != null)
			disconnect();
		try {
			IO.Options opts = new IO.Options();
			// With token "abc" the query is "token=abc". The token is appended without encoding.
			opts.query = "token=" + mToken;
			opts.forceNew = false;
			// websocket is listed first, with polling as the second transport.
			opts.transports = new String[] { "websocket", "polling" };
			opts.secure = true;
			// On a bad URL mSocket stays null, so the null check below stops the attempt.
			mSocket = IO.socket(url, opts);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mSocket == null)
			return;

		// CONNECTING is reported only once a socket was actually built.
		mState = ConnectServer.State.STATE_CONNECTIONG;
		if (mCallback != null)
			mCallback.onStateChanged(mState);

		// Listeners are attached before connect() so the first connect or error event is not
		// missed.
		mSocket.on(Socket.EVENT_CONNECT, connect);
		mSocket.on(Socket.EVENT_CONNECT_ERROR, connect_error);
		mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, connect_error);
		mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
		mSocket.on(MSG_KEY, msg);
		mSocket.on(JOINED_KEY, joined);
		mSocket.connect();
	}

	/**
	 * The socket is closed whether connected or still connecting, and its listeners are
	 * removed.
	 */
	@Override
	public void disconnect() {
		if (mSocket != null) {
			mSocket.off(Socket.EVENT_CONNECT, connect);
			mSocket.off(Socket.EVENT_CONNECT_ERROR, connect_error);
			mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, connect_error);
			mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
			mSocket.off(MSG_KEY, msg);
			mSocket.off(JOINED_KEY, joined);
			// With no arguments, off() removes any listener still attached beyond the ones named
			// above.
			mSocket.off();
			mSocket.close();
			mSocket = null;
			// Since onDisconnect was already removed, the state is reset here directly, and the
			// callback is not notified of this change.
			mState = ConnectServer.State.STATE_DISCONNECT;
		}
	}

	@Override
	public ConnectServer.State getState() {
		return mState;
	}

	/**
	 * With no socket the join is dropped silently, as are leave and both sendMsg overloads.
	 */
	public void join(JSONObject obj) {
		if (mSocket != null) {
			mSocket.emit("join", obj);
		}
	}

	public void leave(JSONObject obj) {
		if (mSocket != null) {
			mSocket.emit("leave", obj);
		}
	}

	public void sendMsg(String eventType, String msg) {
		if (mSocket != null) {
			mSocket.emit(eventType, msg);
		}
	}

	public void sendMsg(String eventType, JSONObject json) {
		if (mSocket != null) {
			mSocket.emit(eventType, json);
		}
	}

	@Override
	public void setEventCallback(EventCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * Read only by the next connect(), so changing it does not affect an open socket.
	 */
	public void setToken(String token) {
		mToken = token;
	}
}
