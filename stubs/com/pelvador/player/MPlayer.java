package com.pelvador.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayerView;

import org.json.JSONObject;

/**
 * Stand-in for the live-video SDK's player core (the SDK is served by no registry; its stream
 * dispatch and decoders are not rebuilt): it plays nothing. It keeps the stream it is given, its
 * position, speed and definition, and reports each state change (START on play or resume, STOP on
 * pause or stop, IDLE on release) to its listener on the main thread.
 */
public class MPlayer {

    public static class Dispatcher {
        public String mCurrentDPI;
    }

    /** The decoder behind this core; none, since nothing is decoded. */
    public VHPlayer mPlayer;
    public final Dispatcher mDispatcher = new Dispatcher();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VHPlayerListener listener;
    private Constants.State state = Constants.State.IDLE;
    private String originalUrl;
    private long position;
    private float speed = 1.0f;
    private boolean freeSeekAble = true;
    private int bufferSeconds;

    public MPlayer(Context context, int type) {
    }

    public void setListener(VHPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * The stream is the "uri" of the "data" object in the SDK's default-server answer.
     */
    public void startPlay(String dispatchUrl, String defaultUrls) {
        String uri = null;
        try {
            JSONObject data = new JSONObject(defaultUrls).optJSONObject("data");
            uri = data != null ? data.optString("uri", null) : null;
        } catch (Exception e) {
            uri = null;
        }
        startPlay(uri != null ? uri : dispatchUrl);
    }

    public void startPlay(String url) {
        originalUrl = url;
        position = 0;
        setState(Constants.State.START);
    }

    public void pause() {
        if (state == Constants.State.START) {
            setState(Constants.State.STOP);
        }
    }

    public void resume() {
        if (originalUrl != null && state != Constants.State.START) {
            setState(Constants.State.START);
        }
    }

    public void stop() {
        if (state == Constants.State.START || state == Constants.State.BUFFER) {
            setState(Constants.State.STOP);
        }
    }

    public void release() {
        listener = null;
        originalUrl = null;
        state = Constants.State.IDLE;
    }

    public void seekto(long ms) {
        position = ms;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return 0L;
    }

    public Constants.State getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public float setSpeed(float speed) {
        this.speed = speed;
        return this.speed;
    }

    public void setDefinition(String definition) {
        mDispatcher.mCurrentDPI = definition;
    }

    public boolean isFreeSeekAble() {
        return freeSeekAble;
    }

    public void setFreeSeekAble(boolean able) {
        freeSeekAble = able;
    }

    public void setmBufferSeconds(int seconds) {
        bufferSeconds = seconds;
    }

    public int getRealityBufferTime() {
        return bufferSeconds;
    }

    public void setDisplay(SurfaceView surfaceView) {
    }

    public void setDisplay(VodPlayerView view) {
    }

    public void setVideoPlayer(IVHVideoPlayer player) {
    }

    public void setAudioPlayer(IVHAudioPlayer player) {
    }

    public void setDrawMode(int mode) {
    }

    public void setStreamType(String type) {
    }

    public void setmStreamType(int type) {
    }

    public void setmDecodeMode(int mode) {
    }

    public void setmReconnectTimes(int times) {
    }

    public void setmConnectTimeout(int timeout) {
    }

    public void setLogParam(String param) {
    }

    public void pushMsgInfo() {
    }

    private void setState(final Constants.State newState) {
        state = newState;
        final VHPlayerListener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onStateChanged(newState);
            }
        });
    }
}
