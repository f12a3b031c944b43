package com.pelvador.player.vod;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the live-video SDK's VodPlayerView (the SDK is served by no registry; its player is
 * not rebuilt): the view a vod player draws into, a frame around one TextureView, with an optional
 * watermark image above it.
 */
public class VodPlayerView extends FrameLayout {

    private TextureView textureView;
    private ImageView waterMarkView;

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
        waterMarkView = new ImageView(context);
        addView(waterMarkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public Drawable getWaterMark() {
        return waterMarkView.getDrawable();
    }

    public void setWaterMark(Drawable drawable) {
        waterMarkView.setImageDrawable(drawable);
    }

    public void setWaterMarkAlpha(float alpha) {
        waterMarkView.setAlpha(alpha);
    }

    public void setWaterMarkGravity(int gravity) {
        ((LayoutParams) waterMarkView.getLayoutParams()).gravity = gravity;
        waterMarkView.requestLayout();
    }
}
