package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayerView;

/**
 * Stand-in for the live-video SDK's live video view (the SDK is served by no registry; its player
 * is not rebuilt): the same frame as VodPlayerView, a TextureView with an optional watermark.
 */
public class VHVideoPlayerView extends VodPlayerView implements IVHVideoPlayer {

    public VHVideoPlayerView(Context context) {
        super(context);
    }

    public VHVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
