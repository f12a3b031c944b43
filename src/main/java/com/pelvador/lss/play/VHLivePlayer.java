/*
 * Plays a live room's stream. The public start(roomId, accessToken) fetches watch info through
 * VHLssApi, and getData turns the reply into a dispatch URL, a fallback JSON string and watermark
 * settings. The private start then passes these to the wrapped MPlayer and joins the signalling
 * service. Most controls hand off directly to MPlayer, and listener callbacks from background
 * threads are posted to the main looper. As an IVHService it turns room messages into events.
 * Instances come only from Builder, and after release mPlayer is null.
 */
package com.pelvador.lss.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  直播播放器
 * @see VHLivePlayer.Builder
 */
public class VHLivePlayer implements VHPlayer , IVHService{
	private final static String TAG = "VHLivePlayer";
	private VHPlayerListener mListener;
	private MPlayer mPlayer;
	private Context mContext;
	// 获取房间信息的开始时间戳
	private long getRommInfoStartTime;
	/**
	 * The view given to setVideoPlayer; a watermark is only applied when it is a
	 * VHVideoPlayerView, whose Context is kept in mContext for decoding the image.
	 */
	private IVHVideoPlayer videoPlayer;
	/**
	 * Bound to the main looper, so listener callbacks and watermark view changes run on the UI
	 * thread rather than on the OkHttp callback thread or the download thread.
	 */
	private Handler mDispatcher;
	private String mLog; // 日志的相关信息
	private String mRoomId; // 直播间Id
	private boolean mLoading = false; // 获取数据的过程中true,获取完数置为false
	/**
	 * Built by getData from a successful reply; resumeAble treats a non-empty value as a completed
	 * room lookup.
	 */
	private String mDispatchURL;
	private String waterMarkUrl = ""; // 水印地址
	private int waterMarkGravity = 0; // 水印位置
	private float waterMarkAlpha = 0; // 水印透明度
	/**
	 * The whole parsed reply with its "data" swapped for default_server, handed to MPlayer as the
	 * fallback next to mDispatchURL.
	 */
	private String mDefaultURLS;

	private VHLivePlayer() {
		// Created in the constructor so every setter, including Builder calls made before build(),
		// can pass straight through to it.
		mPlayer = new MPlayer(null,1);
		mDispatcher = new Handler(Looper.getMainLooper());
	}

	@Override
	public void setLogParam(String param) {
		//忽略外部传入的日志参数
	}

	/**
	 * A call made while a lookup is in flight is dropped. A network failure logs error "-1" under
	 * code 2003 and posts event -1. A reply is parsed, and playback starts on the callback thread
	 * only when getData returns true.
	 */
	private void disPatchURL(final String roomId,final String accessToken){
		if(mLoading){
			return;
		}
		mLoading = true;
		getRommInfoStartTime = System.currentTimeMillis();
		Log.e(TAG, "disPatchURL: getRoomInfo Start:" + getRommInfoStartTime);
		VHLssApi.getWatchLiveInfo(roomId, accessToken, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				mLoading = false;
				LogReporter.getInstance().setErr("-1");
				LogReporter.getInstance().onCollection("2003", false, null);
				VHLivePlayer.this.sendEvent(-1, "error network,please try later！");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Log.e(TAG, "disPatchURL: getRoomInfo useTime:" + (System.currentTimeMillis() - getRommInfoStartTime));
				String mgs = response.body().string();
				if(getData(mgs, roomId, accessToken)){
					// Set before start() because start() joins signalling, which reads the room id
					// back through getChannelId.
					mRoomId = roomId;
					if(mPlayer!=null)
					start();
				}
				mLoading = false;
			}
		});
	}

	/**
     * 解析返回的数据
     * @param msg
     */
	private boolean getData(String msg, String roomId, String accessToken) {
		JSONObject data = null;
		JSONObject defaultServer = null;
		JSONObject log_info = null;
		boolean isConnSer = false;
		// Returns true only for code 200 with stream_status 1 or absent. Any other code posts
		// error -1 with the server's msg. Any other stream status posts event -275 and returns
		// false. A missing "data" or "default_server" throws, which the catch reports as "-2" and
		// turns into false.
		try {
			JSONObject obj = new JSONObject(msg);
			String msgg = obj.optString("msg");
			int code = obj.optInt("code");
			if (code == 200) {
				data = obj.optJSONObject("data");
				defaultServer = data.optJSONObject("default_server");
				log_info = data.optJSONObject("log_info");
				int streamState;
				// A reply without stream_status counts as a live stream.
				if(data.has("stream_status")){
					streamState = data.optInt("stream_status");
				}else{
					streamState = 1; //没有流状态时默认为已开启
				}
				if (streamState == 1) {
					LogInfo.getInstance().roomId = roomId;
					if (log_info != null) {
						LogInfo.getInstance().initBaseData(log_info);
					}
					mLog = LogInfo.getInstance().toString();

					isConnSer = true;
					// With dispatch_server D, room 123, rand 9 and app_type 2 this gives
					// D/api/dispatch_play?webinar_id=123&rand=9&uid=id&bu=1&app_type=2.
					mDispatchURL = data.optString("dispatch_server") + "/api/dispatch_play?webinar_id=" + roomId
							+ "&rand=" + defaultServer.optString("rand") + "&uid=id&bu=1&app_type=" + data.optInt("app_type");
					//缓存兜底url
					obj.put("data",defaultServer);
					mDefaultURLS = obj.toString(); //这里是实例化之后的兜底url
					L.i(TAG,"mDefaultURLS:"+mDefaultURLS);
					//设置水印
					JSONObject waterMarkInfo = data.optJSONObject("watermark");
					// A response without "watermark" reads as an empty one: no url, no position.
					if (waterMarkInfo == null) waterMarkInfo = new JSONObject();
					String url = waterMarkInfo.optString("url");
					if(!TextUtils.isEmpty(url))
						waterMarkUrl = url;
					// A position of 0 or none keeps the earlier gravity; a gravity still at 0
					// makes start() skip the watermark.
					int gravity = waterMarkInfo.optInt("position");
					if(gravity>0)
						waterMarkGravity = gravity;
				} else {
					sendEvent(-275, "There is no stream push !");// 您可以调用stop方法停止播放了
					isConnSer = false;
				}
			} else {
				sendError(-1, msgg);
				LogReporter.getInstance().setErr(code+":"+msgg);
				LogReporter.getInstance().onCollection("2003", false, null);
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogReporter.getInstance().setErr("-2");
			LogReporter.getInstance().onCollection("2003", false, null);
			return false;
		}
		// Reports a successful collection; if that throws, the failure is recorded but the parse
		// result is still returned.
		try {
			LogReporter.getInstance().onCollection("2003", null);
		} catch (Exception e) {
			e.printStackTrace();
			LogReporter.getInstance().setErr("-2");
			LogReporter.getInstance().onCollection("2003", false, null);
		}
		return isConnSer;
	}

	/**
	 * The log parameter must be set before startPlay. The watermark download runs only for a
	 * nonzero gravity and a VHVideoPlayerView that has no watermark yet.
	 */
	private void start(){
		if(mPlayer==null){
			return;
		}
		mPlayer.setLogParam(mLog);
		mPlayer.startPlay(mDispatchURL,mDefaultURLS);
		PelvadorSDK.getInstance().join(this);//连接信令
		//设置水印
		if(waterMarkGravity != 0){
			if(videoPlayer!=null&&videoPlayer instanceof VHVideoPlayerView) {
				if (((VHVideoPlayerView)videoPlayer).getWaterMark()==null) {
					setWaterMark();
				}
			}
		}
	}

	/**
	 * Both values must be non-empty, and a player already in START is left alone. The method
	 * returns before the lookup finishes, and playback begins later from the HTTP callback.
	 */
	public void start(String roomId, String accessToken) {
		if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accessToken)) {
			L.e(TAG, "roomId or accessToken should not be null");
			return;
		}
        if (mPlayer.getState() == Constants.State.START){
            L.e(TAG, "player has already started");
            return;
        }
		disPatchURL(roomId,accessToken);
	}
	
	@Override
    public void startPlay(String URLS){
		mPlayer.startPlay(URLS);
	}
	@Override
	public void stop(){
		mPlayer.stop();
	}

	@Override
	public void resume() {
		mPlayer.resume();
	}

	@Override
	public void  setDrawMode(int drawMode){
		mPlayer.setDrawMode(drawMode);
	}

	@Override
	public void release() {
		mListener = null;
		mPlayer.setListener(null);
		mPlayer.stop();
		mPlayer.release();
		mPlayer = null;
	}

	@Override
	public void pause() {
		mPlayer.pause();
	}

	/**
	 * Live playback has no timeline: seeking does nothing, position and duration are 0, and the
	 * speed stays 1.0.
	 */
	@Override
	public void seekto(long pos) {
		
	}
	
	@Override
	public long getPosition() {
		return 0;
	}

	@Override
	public long getDuration() {
		return 0;
	}

	@Override
	public float setSpeed(float arg) {
		return 1.0f;
	}

	@Override
	public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
		this.videoPlayer = videoPlayer;
		// Only a VHVideoPlayerView supplies mContext, and setWaterMark needs that context to build
		// the drawable.
		if(videoPlayer instanceof VHVideoPlayerView){
			mContext = ((VHVideoPlayerView)videoPlayer).getContext();
		}
		mPlayer.setVideoPlayer(videoPlayer);
	}

	@Override
	public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
			mPlayer.setAudioPlayer(audioPlayer);
	}

	@Override
	public void setDisplay(SurfaceView surfaceView) {
		
	}

	@Override
	public void setListener(VHPlayerListener listener) {
		// Kept here as well because sendError and sendEvent post to this listener directly.
		this.mListener = listener;
		mPlayer.setListener(listener);
	}
	
	/**
	 * 设置 解码模式HARD、SOFT
	 * @param decodeMode
	 */
	private void setmDecodeMode(int decodeMode){
		mPlayer.setmDecodeMode(decodeMode);
	}
	
	/**
	 * 设置RTMP、RTMPURLS
	 * @param streamType
	 */
	private void setmStreamType(int streamType){
		mPlayer.setmStreamType(streamType);
	}
	
	/**
	 * 连接超时时间
	 * @param connectTimeout
	 */
	public void setmConnectTimeout(int connectTimeout){
		mPlayer.setmConnectTimeout(connectTimeout);
	}
	
	/**
	 * 重连次数
	 * @param reconnectTimes
	 */
	public void setmReconnectTimes(int reconnectTimes){
		mPlayer.setmReconnectTimes(reconnectTimes);
	}
	
	/**
	 * 缓冲时长
	 * @param seconds
	 */
	public void setmBufferSeconds(int seconds){
		mPlayer.setmBufferSeconds(seconds);
	}
	
	public void setDPI(String dpi){
		mPlayer.setDefinition(dpi);
	}
	
	public String getDpi(){
		// Reads the current definition straight from MPlayer's dispatcher field.
		return mPlayer.mDispatcher.mCurrentDPI;
	}

	@Override
	public boolean isPlaying() {
		if(mPlayer != null) {
			return mPlayer.isPlaying();
		}
		return false;
	}

	/**
	 * Receives the signalling connection changes that onConnectStateChanged passes on.
	 */
	private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
	public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener){
		mOnConnectChangedListener = listener;
	}

	@Override
	public Constants.State getState() {
		return mPlayer.getState();
	}

	/**
	 * Downloads the image on a new thread with 5-second connect and read timeouts, decodes it, and
	 * posts the result to the main thread. An I/O or URL error is only printed, so no watermark
	 * appears.
	 */
	private void setWaterMark(){
    	new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL pictureUrl = new URL(waterMarkUrl);
					HttpURLConnection connection;
					// Chooses the HTTPS connection type when the URL's scheme is https.
					if("https".equals(pictureUrl.getProtocol())){
						connection = (HttpsURLConnection)pictureUrl.openConnection();
					}else{
						connection = (HttpURLConnection)pictureUrl.openConnection();
					}
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					InputStream inputStream = connection.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
					final Drawable drawable = new BitmapDrawable(mContext.getResources(),bitmap);
					mDispatcher.post(new Runnable() {
						@Override
						public void run() {
							// Checked again on the main thread so that if several downloads
							// overlap, only the first to arrive sets the watermark.
							if(videoPlayer!=null && ((VHVideoPlayerView)videoPlayer).getWaterMark()==null) {
								((VHVideoPlayerView)videoPlayer).setWaterMark(drawable);
								((VHVideoPlayerView)videoPlayer).setWaterMarkAlpha(waterMarkAlpha);
								// Position 1 maps to left, 2 to right, 3 to bottom-right and 4 to
								// bottom-left; any other value sets no gravity.
								switch (waterMarkGravity) {
									case 1:
										((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.LEFT);
										break;
									case 2:
										((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.RIGHT);
										break;
									case 3:
										((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.BOTTOM | Gravity.RIGHT);
										break;
									case 4:
										((VHVideoPlayerView)videoPlayer).setWaterMarkGravity(Gravity.BOTTOM | Gravity.LEFT);
										break;
								}
							}
						}
					});
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 辅助类
	 * 通过 {@link Builder#build()} 创建 VHLivePlayer
	 */
	public static class Builder {
		/**
		 * The player is made as soon as the Builder is, so each option configures it at once, and
		 * build() returns that same instance every time.
		 */
		VHLivePlayer player = new VHLivePlayer();

		public Builder videoPlayer(IVHVideoPlayer videoPlayer){
			player.setVideoPlayer(videoPlayer);
			return this;
		}

		public Builder audioPlayer(IVHAudioPlayer audioPlayer){
			player.setAudioPlayer(audioPlayer);
			return this;
		}

		public Builder listener(VHPlayerListener listener){
			player.setListener(listener);
			return this;
		}

		/**
		 * 重连次数
		 * @param times 重连次数
		 */
		public Builder reconnectTimes(int times){
			// Zero or negative counts are ignored, which leaves MPlayer's own setting in place.
			if(times > 0){
				player.setmReconnectTimes(times);
			}
			return this;
		}

		/**
		 * 缓冲秒数
		 * @param bufferSeconds 缓冲秒数
		 */
		public Builder bufferSeconds(int bufferSeconds){
			// A non-positive value leaves MPlayer's buffer setting as it was.
			if(bufferSeconds > 0){
				player.setmBufferSeconds(bufferSeconds);
			}
			return this;
		}

		/**
		 * 连接超时时间
		 * @param connectTimeout 连接超时时间
		 */
		public Builder connectTimeout(int connectTimeout){
			// A non-positive timeout is ignored and MPlayer keeps its own.
			if(connectTimeout > 0){
				player.setmConnectTimeout(connectTimeout);
			}
			return this;
		}

		public VHLivePlayer build(){
			return player;
		}
	}

	/**
	 * 发送错误
	 *
	 * @param code
	 * @param msg
	 */
	private void sendError(final int code, final String msg) {
		// The listener is checked again inside the posted task because release may clear it before
		// the task runs.
		if (mListener != null)
			mDispatcher.post(new Runnable() {
				@Override
				public void run() {
					if (mListener != null) mListener.onError(code, 0, msg);
				}
			});

	}

	/**
	 * 发送事件
	 *
	 * @param code
	 * @param msg
	 */
	private void sendEvent(final int code, final String msg) {
		// Events go through the same main-thread posting and double null check as errors.
		if (mListener != null)
			mDispatcher.post(new Runnable() {
				@Override
				public void run() {
					if (mListener != null) mListener.onEvent(code, msg);
				}
			});

	}

	public String getOriginalUrl() {
		if(mPlayer != null){
			return mPlayer.getOriginalUrl();
		}
		return null;
	}

	/**
	 * Triggered by a live_converted room message in onMessage.
	 */
	public void pushMsgInfo() {
		mPlayer.pushMsgInfo();
	}

	/**
	 * 获取建议缓冲时间
	 * @return
	 */
	public int getRealityBufferTime(){
		return mPlayer.getRealityBufferTime();
	}

	/**
	 * True only after a lookup that found the stream live, because only then is mDispatchURL
	 * filled.
	 */
	public boolean resumeAble(){
		if(TextUtils.isEmpty(mDispatchURL)){
			return false;
		}
		return true;
	}

	@Override
	public String getChannelId() {
		return mRoomId;
	}

	@Override
	public void onConnectStateChanged(ConnectServer.State state, int code) {
		if(mOnConnectChangedListener!=null){
			mOnConnectChangedListener.onStateChanged(state,code);
		}
	}

	@Override
	public void onMessage(String msg) {
		if(TextUtils.isEmpty(msg))
			return;
		try {
			JSONObject obj = new JSONObject(msg);
			String serviceType = obj.optString("service_type");
			if(TextUtils.isEmpty(serviceType))
				return;
			if(!serviceType.equals("service_room"))
				return;
			String data = obj.optString("data");
			// "data" holds JSON text, so it is parsed a second time; a missing or malformed value
			// throws JSONException, and the message is dropped.
			JSONObject dataObj = new JSONObject(data);
			String type = dataObj.optString("type");
			if(TextUtils.isEmpty(type))
				return;
			if(type.equals("live_start")){ // 直播开始
				sendEvent(-272, dataObj.toString());
			}else if(type.equals("live_over")){ // 直播结束
				sendEvent(-273, dataObj.toString());
			} else if (type.equals("live_converted")) {  // 转码完成
				pushMsgInfo();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
