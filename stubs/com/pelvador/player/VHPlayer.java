package com.pelvador.player;

import android.view.SurfaceView;

import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

/**
 * Stand-in for the live-video SDK's player interface (the SDK is served by no registry): what the
 * SDK's live and vod players share.
 */
public interface VHPlayer {

    long getDuration();

    long getPosition();

    Constants.State getState();

    boolean isPlaying();

    void pause();

    void release();

    void resume();

    void seekto(long ms);

    void setDisplay(SurfaceView surfaceView);

    void setDrawMode(int mode);

    void setListener(VHPlayerListener listener);

    float setSpeed(float speed);

    void setAudioPlayer(IVHAudioPlayer player);

    void setVideoPlayer(IVHVideoPlayer player);

    void setLogParam(String param);

    void startPlay(String url);

    void stop();
}
