/*
 * Keeps a VodPlayerView's video surface alive across detach and re-attach, so playback can
 * continue on the same SurfaceTexture. Each constructor swaps the parent's private texture view
 * for a custom one through reflection. The custom view sends every surface listener set on it
 * through this class, which saves a usable texture and puts it back when a new one appears. The
 * view never releases the saved texture itself, so releaseSurfaceTexture must be called when the
 * texture is done.
 */
package com.telrobex.media.pelvador;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.pelvador.player.vod.VodPlayerView;

import java.lang.reflect.Field;

/**
 * 无缝播放器控制类
 */
public class SeamlessVodPlayerView extends VodPlayerView implements TextureView.SurfaceTextureListener {

  /**
   * Replacement view installed by replaceTextureView; it stays null if the swap throws early.
   */
  protected TextureView customTextureView;
  // 当前Surface，用于设置重用
  protected SurfaceTexture surfaceTexture;
  // 外部定制监听
  protected TextureView.SurfaceTextureListener userSurfaceListener;

  public SeamlessVodPlayerView(Context context) {
    super(context);
    replaceTextureView();
  }

  public SeamlessVodPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    replaceTextureView();
  }

  public SeamlessVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    replaceTextureView();
  }

  public SeamlessVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    replaceTextureView();
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    try {
      // With no saved texture, or a released one, the new surface is saved and the caller's
      // listener is told. Otherwise the saved texture is put back onto the view and the caller's
      // listener is not called, so the player keeps drawing into the old texture.
      if (!isSurfaceUsable()) {
        if (userSurfaceListener != null) {
          userSurfaceListener.onSurfaceTextureAvailable(surface, width, height);
        }
        surfaceTexture = surface;
        return;
      }
      customTextureView.setSurfaceTexture(surfaceTexture);
    } catch (Exception e) {
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Returning false tells TextureView not to release the texture, which is what lets it be
    // reused later.
    return false;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  protected boolean isSurfaceUsable() {
    if (surfaceTexture == null) {
      return false;
    }
    // SurfaceTexture.isReleased exists only from API 26, so older versions treat any saved texture
    // as usable.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return true;
    }
    return !surfaceTexture.isReleased();
  }

  public void releaseSurfaceTexture() {
    if (surfaceTexture == null) {
      return;
    }
    surfaceTexture.release();
    surfaceTexture = null;
  }

  // 替换textureView
  protected void replaceTextureView() {
    try {
      // Takes the parent's view out of the layout and writes the custom view into the parent's
      // field, so parent code uses it; then adds it to fill the frame.
      Field textureViewField = VodPlayerView.class.getDeclaredField("textureView");
      textureViewField.setAccessible(true);
      TextureView textureView = (TextureView) textureViewField.get(this);
      removeView(textureView); // 移除
      textureViewField.set(this, customTextureView = getCustomizedTextureView()); // 重新赋值给自定义的TextureView
      addView(customTextureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    } catch (Exception e) {
    }
  }

  protected TextureView getCustomizedTextureView() {
    return new TextureView(getContext()) {
      @Override
      protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
          public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

          @Override
          public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Runs after attach, so the texture the view holds at that point is saved.
            SeamlessVodPlayerView.this.surfaceTexture = getSurfaceTexture();
            NBSRunnableInstrumentation.sufRunMethod(this);
          }
        });
      }

      @Override
      public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        // Keeps the caller's listener but registers the outer view instead, so surface events pass
        // through it first.
        userSurfaceListener = listener;
        super.setSurfaceTextureListener(SeamlessVodPlayerView.this);
      }
    };
  }

}
