/*
 * Contract for a media player over a source of type T. Callers set a listener and a source, then
 * start, stop and seek, switch definition, speed and aspect ratio, and read duration, progress and
 * buffered position. PlayerListener receives buffering, definition, start, stop, completion, error
 * and message events. PlayerFactory supplies new instances; MediaManager calls create() on each
 * one before sharing it and release() when dropping it.
 */
package com.telrobex.media;

import android.view.View;

import com.telrobex.media.model.AspectRatio;
import com.telrobex.media.model.Definition;

import java.util.List;

public interface Player<T> {

    public void setListener(PlayerListener listener);

    public void set(T source);

    public List<Definition> getDefinitions();

    public Definition getDefinition();

    void setDefinition(Definition definition);

    public void setPlayWhenReady(boolean playWhenReady);

    public AspectRatio getAspectRatio();

    public float getSpeed();

    public float setSpeed(float speed);

    /**
     * 设置视频宽高显示比
     */
    void setAspectRatio(AspectRatio ratio);

    public long getDuration();

    public long getProgress();

    public long getBufferedPosition();

    public void seekTo(long position);

    public void start();

    public void stop(boolean reset);

    public boolean isPlaying();

    public boolean isPrepared();

    public View getView();

    /**
     * MediaManager calls this once, right after the factory builds the player and before storing
     * it in its shared field.
     */
    public void create();

    /**
     * MediaManager calls this when releasing its shared player, just before clearing its
     * reference.
     */
    public void release();

    public interface PlayerListener {

        public void onBuffering(boolean isBuffering);

        public void onDefinitionsLoaded(List<Definition> definitions);

        //切换资源回调
        public void onDefinitionChanged(Definition newDefinition);

        public void onPlayStart();

        public void onPlayError(Exception exception);

        //播放停止时回调
        public void onPlayStop(boolean reset);

        //播放完成时回调
        public void onPlayOver();

        /**
         * 播放器正在连接
         */
        public void onConnecting();

        /**
         * 错误或警告信息
         */
        public void onMessage(String message);

        /**
         * 实现返回键拦截
         */
        public boolean onBackIntercept();

    }

    /**
     * MediaManager.ApplicationHost implements this, and obtainPlayer uses it to build the shared
     * player.
     */
    public interface PlayerFactory {

        public Player create();
    }
}
