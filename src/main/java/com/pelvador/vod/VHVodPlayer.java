/*
 * Wraps an MPlayer as an on-demand player whose source comes from a server lookup rather than a
 * caller-given URL. init asks VHVodApi for playback info, and getData parses the reply into a
 * dispatch URL, a default-server JSON string, a stream type, cue points and watermark settings;
 * start then passes these to MPlayer. Listener errors and events from the request callback are
 * reposted to the main looper through mDispatcher. start works only after a successful init has
 * set mInit; otherwise it reports an error to the listener. release drops the MPlayer and both
 * views, and a later init builds a new MPlayer and reapplies the listener and any view set since.
 */
package com.pelvador.vod;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayer;
import com.pelvador.player.vod.VodPlayerView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 *点播播放器
 *
 */
public class VHVodPlayer implements VHPlayer {
	
	private Context mContext;
	private VHPlayerListener mListener;
	
	private MPlayer 						mPlayer;
	private SurfaceView 					mSurfaceView;
	private Handler 						mDispatcher;
	/**
	 * Set to the activity id only once its playback info has parsed successfully.
	 */
	private String 							mRecordId = "";
	/**
	 * True while an init request is in flight, so overlapping init calls send only one request.
	 */
	private boolean 						mLoading = false;
	private boolean 						mInit = false ;
	/**
	 * The whole playback-info response with its "data" field replaced by the default_server
	 * object, passed to MPlayer.startPlay with the dispatch URL.
	 */
	private String                          mDefaultURLS = "";
	private String                          mDispatchURL = "";
	/**
	 * Picked in getData from the default server's uri suffix; stays at the hls value when the uri
	 * is empty.
	 */
	private String  						mStreamType = "hls_domainname";
	private String                          waterMarkUrl = "";
	/**
	 * 0 means no watermark; values 1 to 4 are mapped to view gravities in setWaterMark().
	 */
	private int                             waterMarkGravity = 0;
	private float                           waterMarkAlpha = 0f;
	/**
	 * The raw cue_point string from the last successful init, empty until then.
	 */
	private String                          curePoint = "";

    private VodPlayerView vodPlayerView;
	/**
	 * 构建播放器
	 * @param mContext
	 */
	public VHVodPlayer(Context mContext) {
		if (null == mContext) {
			throw new IllegalArgumentException("context must not null");
		}
		this.mContext = mContext;
		// The player is created at once, so setListener and setDisplay called before init already
		// reach a live MPlayer.
		mPlayer = new MPlayer(mContext, 2);
		mDispatcher = new Handler(Looper.getMainLooper());
	}

    /**
     * 获取缓冲点
     * @return
     */
	public long getBufferedPosition(){
        if(mPlayer != null){
            // Only a wrapped VodPlayer can report a buffered position; any other inner player, or
            // no player, yields 0.
            VHPlayer realPlayer = mPlayer.mPlayer;
            if(realPlayer instanceof VodPlayer){
                return ((VodPlayer)realPlayer).getContentBufferedPosition();
            }
        }
        return 0L;
    }

    /**
     * 获取课件信息
     * @return
     */
	public String getCurePoint() {
    	return curePoint;
    }

	@Override
	public long getDuration() {
		return null == mPlayer ? 0 : mPlayer.getDuration();
	}

	public String getOriginalUrl() {
		if (mPlayer != null) {
			return mPlayer.getOriginalUrl();
		}
		return null;
	}

	@Override
	public long getPosition() {
		return null == mPlayer ? 0 : mPlayer.getPosition();
	}

	@Override
	public Constants.State getState() {
		if (mPlayer != null) {
			return mPlayer.getState();
		}
		return null;
	}
	
	/**
	 * 初始化播放器，初始化后播放器基本数据获取完毕
	 * @param webi_id,活动id
	 * @param room_id,房间id
	 */
	public void init(final String webi_id, String room_id){
		// After release the player is rebuilt here, with whichever listener and view are still
		// held; the SurfaceView takes precedence over the VodPlayerView.
		if (mPlayer == null){
			mPlayer = new MPlayer(mContext, 2);
			if (mListener != null) mPlayer.setListener(mListener);
			if(mSurfaceView != null) {
				mPlayer.setDisplay(mSurfaceView);
			}else if(vodPlayerView != null){
				mPlayer.setDisplay(vodPlayerView);
			}
		}

		// Cleared before the loading check, so start is refused while a refetch is pending or
		// after a failed one.
		mInit = false;
		// A call made during a pending request returns without fetching, so its ids are ignored.
		if(mLoading) return;
		mLoading = true;
		VHVodApi.getWatchPlaybackInfo(webi_id, room_id, new Callback() {

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				mLoading = false;
				String body = response.body().string();
				// getData reports its own failures through sendError, so only success needs
				// handling here.
				if(getData(body,webi_id)){
					mInit = true;
					mRecordId = webi_id;
					sendEvent(-273, "init success");
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				mLoading = false;
				LogReporter.getInstance().setErr("-1");
				LogReporter.getInstance().onCollection("2004",false,null);
				sendError(-1, "error network,please try later\uff01");
			}
		});
	}

	
	public boolean isFreeSeekAble(){
		// With no player, seeking counts as free.
		return mPlayer == null ? true : mPlayer.isFreeSeekAble();
	}

	/**
	 * 是否正在播放
	 * @return boolean
	 */
	@Override
	public boolean isPlaying() {
		return mPlayer != null && mPlayer.getState() == Constants.State.START;
	}

    /**
     *  暂停播放
     */
    @Override
	public void pause() {
		if (mPlayer != null) {
			mPlayer.pause();
		}
	}

    /**
     * 释放播放器
     */
    @Override
	public void release() {
		// The flag is cleared so start after release reports the not-initialised error instead of
		// playing.
		mInit = false;
		if (mPlayer != null) {
			mPlayer.release();
			mSurfaceView = null;
			vodPlayerView = null;
			mPlayer = null;
		}
	}

    /**
     * 继续播放
     */
    @Override
	public void resume() {
		if (mPlayer != null) {
			mPlayer.resume();
		}
	}

    /**
     * 跳转到指定位置
     * @param ms
     */
    @Override
	public void seekto(long ms) {
		if (mPlayer != null) {
			mPlayer.seekto(ms);
		}
	}
	
	public void setDPI(String data) {
		mPlayer.setDefinition(data);
	}

    /**
     * 设置显示的播放View
     * @param surfaceView
     */
    @Override
	public void setDisplay(SurfaceView surfaceView) {
		if(null == surfaceView) return;
		mSurfaceView = surfaceView;
		if (mPlayer != null)
			mPlayer.setDisplay(surfaceView);
	}
	
	@Override
	public void setDrawMode(int mode){
		mPlayer.setDrawMode(mode);
	}
	
	/**
	 * 设置免拖拽
	 * @param able
	 */
	public void setFreeSeekAble(boolean able){
		if(mPlayer != null){
			mPlayer.setFreeSeekAble(able);
		}
	}

	/**
	 * 设置监听器
	 */
    @Override
	public void setListener(VHPlayerListener listener) {
		mListener = listener;
		mPlayer.setListener(listener);
	}

    /**
     *  设置播放的速度
     * @param speed 默认为1。
     * @return 返回当前播放速度
     */
    @Override
	public float setSpeed(float speed) {
		return mPlayer != null ? mPlayer.setSpeed(speed) : 1.0f;
	}

    /**
     * 设置水印
     * @param url           图片地址
     * @param gravity       显示方向
     * @param alpha         透明度
     */
    public void setWaterMark(String url, int gravity, float alpha){
        // An empty url or non-positive gravity keeps the earlier value, while alpha is always
        // replaced; getData can later overwrite url and gravity with server values, so whichever
        // runs last wins.
        if(!TextUtils.isEmpty(url)) this.waterMarkUrl = url;
        if(gravity > 0) this.waterMarkGravity = gravity;
        this.waterMarkAlpha = alpha;
    }

	/**
	 * 开始播放
	 */
	public void start() {
		if (mInit){
			// The watermark is fetched only for a VodPlayerView that has none yet and only when a
			// gravity is set; a SurfaceView display gets no watermark.
			if(waterMarkGravity != 0 && vodPlayerView != null && vodPlayerView.getWaterMark() == null){
				setWaterMark();
			}
			// The stream type has to be set before startPlay, which uses the dispatch URL and
			// default-server JSON built in getData.
			mPlayer.setStreamType(mStreamType);
			mPlayer.startPlay(mDispatchURL, mDefaultURLS);
		}else{
			if(mListener != null) mListener.onError(-2,0,"\u8bf7\u5148\u521d\u59cb\u5316");
		}
	}

	@Override
	public void setAudioPlayer(IVHAudioPlayer player) { }

	@Override
	public void setVideoPlayer(IVHVideoPlayer player) { }

	@Override
	public void setLogParam(String param){}

	@Override
	public void startPlay(String url){
		if (mPlayer != null) {
			mPlayer.startPlay(url);
		}
	}

    /**
     * 停止播放
     */
    @Override
	public void stop() {
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}
	
	private boolean getData(String body, String sw_id) {
		boolean bl = false;
		try {
			JSONObject o = new JSONObject(body);
			String msg = o.optString("msg");
			int code = o.optInt("code");
			// Only code 200 counts as success; any other code forwards the server msg to the
			// listener and returns false.
			if ( code == 200) {
				JSONObject data = o.optJSONObject("data");
				JSONObject log_info = data.optJSONObject("log_info");
				curePoint = data.optString("cue_point");
				String definition = data.optString("definition");
				JSONObject defaultServer = data.optJSONObject("default_server");
				String dispatchServer = data.optString("dispatch_server");
				JSONObject watermark = data.optJSONObject("watermark");
				// A missing watermark object is swapped for an empty one, so the lookups below
				// return "" and 0 and keep the current settings.
				if (watermark == null) watermark = new JSONObject();
				String url = watermark.optString("url");
				if(!TextUtils.isEmpty(url))
					waterMarkUrl = url;
				int gravity = watermark.optInt("position");
				if(gravity > 0) waterMarkGravity = gravity;
				LogInfo.getInstance().roomId = sw_id;   //设置房间id
				if(log_info != null)
					LogInfo.getInstance().initBaseData(log_info);   //设置日志基本参数
				if (mPlayer != null) {
					mPlayer.setLogParam(LogInfo.getInstance().toString());
				}
				// getString throws when default_server has no uri, and the catch below turns that
				// into an error callback.
				String mediaurl = defaultServer.getString("uri");
				if (!TextUtils.isEmpty(mediaurl)) {
					// For example a uri ending in "movie.mp4" selects mp4_domainname, while one
					// ending in ".m3u8" selects hls_domainname.
					if (mediaurl.endsWith(".mp4")) {
						mStreamType = "mp4_domainname";
					} else {
						mStreamType = "hls_domainname";
					}
				}
				String rand = defaultServer.optString("rand");
				// With dispatch_server D, rand r, uri u and definition q this gives
				// D/api/dispatch_replay?webinar_id=<SDK app
				// id>&rand=r&uid=id&uri=u&quality=q&bu=1, joined as is without encoding.
				mDispatchURL = dispatchServer + "/api/dispatch_replay?webinar_id=" + PelvadorSDK.getInstance().getAPP_ID()
						+ "&rand=" + rand + "&uid=id" + "&uri=" + mediaurl + "&quality=" + definition +"&bu="+1;
				// Replacing "data" in the parsed response means mDefaultURLS keeps code and msg
				// but carries only the default_server object as its data.
				o.put("data", defaultServer);
				mDefaultURLS = o.toString();
				L.i(TAG, "mDefaultURLS:" + mDefaultURLS);
				bl = true;
				LogReporter.getInstance().onCollection("2004",null);
				bl = true;
			} else {
				LogReporter.getInstance().setErr(code+":"+msg);
				LogReporter.getInstance().onCollection("2004",false,null);
				sendError(-1, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogReporter.getInstance().setErr("-2");
			LogReporter.getInstance().onCollection("2004",false,null);
			sendError(-1, e.getMessage());
		}
		return bl;
	}
	
	/**
	 * With no listener the error is dropped; otherwise it is posted to the main looper, so onError
	 * runs on the UI thread whatever thread called.
	 */
	private void sendError(final int what,final String msg){
		if(mListener != null){
			mDispatcher.post(new Runnable() {
				public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
				
				@Override
				public void run() {
					NBSRunnableInstrumentation.preRunMethod(this);
					mListener.onError(what, 0, msg);
					NBSRunnableInstrumentation.sufRunMethod(this);
				}
			});
		}
	}
	
	/**
	 * Same main-thread reposting as sendError, but through onEvent; used for the init-success
	 * event.
	 */
	private void sendEvent(final int what,final String msg){
		if(mListener != null){
			mDispatcher.post(new Runnable() {
				public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
				
				@Override
				public void run() {
					NBSRunnableInstrumentation.preRunMethod(this);
					mListener.onEvent(what, msg);
					NBSRunnableInstrumentation.sufRunMethod(this);
				}
			});
		}
	}

	private static final String TAG = "VHVodPlayer";

	/**
	 * The image download runs on a new thread with 5-second connect and read timeouts, then the
	 * resulting drawable is posted to the main looper to be applied to the view.
	 */
	private void setWaterMark(){
        new Thread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    URL url = new URL(waterMarkUrl);
                    HttpURLConnection conn;
                    // The connection type is chosen by whether the URL text contains "https"
                    // anywhere.
                    if(waterMarkUrl.contains("https")){
                        conn = (HttpsURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                    }else {
                        conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                    }
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeStream(conn.getInputStream());
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bmp);
                    mDispatcher.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if(vodPlayerView != null){
                                // Checked again on the main thread because two start calls can
                                // each launch a download; the first drawable to arrive is kept.
                                if(vodPlayerView.getWaterMark() == null){
                                    vodPlayerView.setWaterMark(drawable);
                                    vodPlayerView.setWaterMarkAlpha(waterMarkAlpha);
                                    // Gravity 1 is left, 2 right, 3 bottom-right and 4
                                    // bottom-left; any other value leaves the view's own gravity
                                    // unchanged.
                                    switch (waterMarkGravity){
                                        case 1:
                                            vodPlayerView.setWaterMarkGravity(Gravity.LEFT);
                                            break;
                                        case 2:
                                            vodPlayerView.setWaterMarkGravity(Gravity.RIGHT);
                                            break;
                                        case 3:
                                            vodPlayerView.setWaterMarkGravity(Gravity.BOTTOM | Gravity.RIGHT);
                                            break;
                                        case 4:
                                            vodPlayerView.setWaterMarkGravity(Gravity.BOTTOM | Gravity.LEFT);
                                            break;
                                    }
                                }
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }).start();
	}

    /**
     * 播放器View(用来显示播放器)
     * @param view
     */
    public void setDisplay(VodPlayerView view) {
        // A null view is ignored, keeping any view set before; the view is kept so init can attach
        // it to a rebuilt player and start can watermark it.
        if(null == view) return;
        vodPlayerView = view;
        if (mPlayer != null)
            mPlayer.setDisplay(view);
    }


}
