/*
 * Starts a live push from a room id and access token: start() checks the inherited state, and
 * disPatchURL asks VHLssApi for publish info, builds the push URL from the first returned domain,
 * and calls the inherited start(url). HTTP results are handled on mDispatcher, and each failure
 * path (network, non-200 code, bad JSON) both reports to LogReporter and calls sendError. The room
 * id and token are stored only after a successful lookup. The changeState override and pause()
 * read them to send live_start and live_over room messages through VHAPI.sendMsg.
 */
package com.pelvador.lss.push;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.player.Constants;
import com.pelvador.push.IVHCapture;
import com.pelvador.push.LivePusher;
import com.pelvador.push.VHLivePushConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VHLivePusher extends LivePusher {

	private static final String TAG = "VHLivePusher";

	/**
	 * Null until the first successful dispatch, and read by changeState and pause when building
	 * room messages.
	 */
	private String mAccessToken;

	private String mRoomId;

	private String mURL;
	public VHLivePusher(IVHCapture audioCapture, IVHCapture videoCapture,
			VHLivePushConfig cfg) {
		super(audioCapture, videoCapture, cfg);
	}

	/**
	 * Set before the request and cleared in both HTTP callbacks, so after a failure a later
	 * start() can run the lookup again.
	 */
	private boolean dispatching = false;

	private void disPatchURL(final String roomId, final String accessToken) {

		if(dispatching){
			return;
		}
		dispatching = true;

		//防止多次进行调度
		sendEvent(-257,"");
		// The override below sends nothing for BUFFER, so this only moves the inherited state
		// while the lookup runs.
		changeState(Constants.State.BUFFER);

		VHLssApi.getPublishInfo(roomId, accessToken, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				L.e(TAG, e.getMessage());
				// Cleared before reporting so a retry is not blocked by the guard.
				dispatching = false;

				LogReporter.getInstance().setErr("-1");
				LogReporter.getInstance().onCollection("2002", false,null);

				// Posted so that sendError runs on mDispatcher, like the success path, and not on
				// the HTTP callback thread.
				mDispatcher.post(new Runnable() {
					@Override
					public void run() {
						sendError(1, -1,
								"error network,please try later！");
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				dispatching = false;
				// The body is read here on the callback thread, and only the resulting string is
				// passed into the posted runnable.
				final String content = response.body().string();
				mDispatcher.post(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject result = new JSONObject(content);
							String msg = result.optString("msg");
							int code = result.optInt("code");
							// Any other code takes the else branch and logs "code:msg", for
							// example code 401 with msg "denied" gives "401:denied".
							if(code == 200){
								JSONObject data = result.optJSONObject("data");
								// A missing data, publish_server, publish_domainname or
								// publish_args leaves a null that throws below; the catch reports
								// it as "-2".
								JSONObject pushserver = data
										.optJSONObject("publish_server");
								JSONObject logInfo = data.optJSONObject("log_info");

								DispatchParam urlData = new DispatchParam();
								JSONArray urls = pushserver.optJSONArray("publish_domainname");
								List<String> array = new ArrayList<String>();
								for (int k = 0; k < urls.length(); k++) {
									array.add(urls.optString(k));
								}
								urlData.urls = array;
								JSONObject param = pushserver
										.optJSONObject("publish_args");
								urlData.accesstoken = param.optString("accesstoken");
								urlData.token = param.optString("token");
								urlData.mixer = param.optString("mixer");
								urlData.vhost = param.optString("vhost");

								urlData.roomId = roomId;

								// Stored before start(mURL) so any later changeState(START) or
								// pause() sends with this room and token.
								mRoomId = roomId;
								mAccessToken = accessToken;
								mURL = urlData.getURL();

								LogInfo.getInstance().roomId = mRoomId;

								if(logInfo != null){
									LogInfo.getInstance().initBaseData(logInfo);
								}
								// Log parameters are set before the push starts, after log_info
								// has been merged when present.
								setLogParam(LogInfo.getInstance().toString());
								start(mURL);

								LogReporter.getInstance().onCollection("2002",null);
							}else{
								LogReporter.getInstance().setErr(code+":"+msg);
								LogReporter.getInstance().onCollection(
										"2002",false,null);

								sendError(1, -1,
										msg);
							}
						}catch (Exception e){
							e.printStackTrace();
							sendError(1, -1,
									"初始化视频信息失败！");
							LogReporter.getInstance().setErr("-2");
							LogReporter.getInstance().onCollection("2002", false,null);
						}
					}
				});
			}
		});
	}

	/**
	 * Empty arguments return silently. Only STOP and IDLE dispatch, and states without a case
	 * here, such as BUFFER, do nothing.
	 */
	public void start(final String roomId, final String accessToken) {
		if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accessToken))
			return;
		switch (getState()) {
			case STOP:
			case IDLE:
				disPatchURL(roomId, accessToken);
				break;
			case START://do nothing
				L.w(TAG, "livepusher already started");
				break;
			case END:
				L.e(TAG, "status error:audioCapture already released");
				break;
		}
	}

	@Override
	protected void changeState(Constants.State state) {
		super.changeState(state);
		// Only START sends a message: a live_start JSON naming the room, sent to service_room with
		// the stored token.
		switch (state) {
			case START:
				JSONObject object = new JSONObject();
				try {
					object.put("type","live_start");
					object.put("room",mRoomId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				VHAPI.sendMsg(object.toString(),mAccessToken,"service_room",mRoomId,null,null);
				break;
		}
	}

	@Override
	public void pause() {
		// live_over is sent after the inherited pause, whatever the prior state was.
		super.pause();
		JSONObject object = new JSONObject();
		try {
			object.put("type","live_over");
			object.put("room",mRoomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VHAPI.sendMsg(object.toString(),mAccessToken,"service_room",mRoomId,null,null);
	}

	private class DispatchParam {
		List<String> urls;
		String token = "";
		String mixer = "";
		String accesstoken = "";
		String vhost = "";
		String roomId;

		String getURL() {
			return urls.get(0) + "?vhost=" + vhost + "?token=" + token
					+ "?webinar_id=" + roomId + "?ismix=0" + "?mixserver="
					+ mixer + "?accesstoken=" + accesstoken + "/" + roomId;
		}
	}
}
