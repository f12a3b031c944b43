package com.pelvador.player.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Stand-in for the live-video SDK's VodPlayerView (the SDK is served by no registry; its player is
 * not rebuilt): the view a vod player draws into, a frame around one TextureView.
 */
public class VodPlayerView extends FrameLayout {

    private TextureView textureView;

    public VodPlayerView(Context context) {
        this(context, null);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VodPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
