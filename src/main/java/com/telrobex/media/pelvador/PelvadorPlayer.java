/*
 * Wraps two SDK players behind one FrameLayout: the vod player draws into a SeamlessVodPlayerView
 * and the live player into a VHVideoPlayerView, and show makes exactly one of them visible. Three
 * fields carry the state: source, opening (an open is in progress) and current (the player that
 * won). start begins an open through the vod player, onEvent and onError settle it, and set, stop
 * and release clear it. Calls must go constructor, create, set, start; before create, start
 * returns without doing anything.
 */
package com.telrobex.media.pelvador;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;
import com.pelvador.vod.VHVodPlayer;
import com.telrobex.media.MediaLog;
import com.telrobex.media.Player;
import com.telrobex.media.model.AspectRatio;
import com.telrobex.media.model.Definition;

import java.util.Collections;
import java.util.List;

/**
 * The media library's Player over the live-video SDK. A source is an SDK id: it is first opened as
 * a recording through the SDK's vod player; when the vod service refuses it, it is played as a
 * live room through the SDK's live player with the configurations' access token. The SDK's
 * states and events become the PlayerListener's calls.
 */
public class PelvadorPlayer implements Player<String>, VHPlayerListener {

    /** The vod player's event once a recording's playback info has loaded. */
    static final int EVENT_VOD_READY = -273;
    /** The live player's events: the room's stream has ended, the room has no stream. */
    static final int EVENT_LIVE_OVER = -273;
    static final int EVENT_NO_STREAM = -275;

    protected final PelvadorManager.BaseConfigurations configurations;
    protected final FrameLayout view;
    protected final SeamlessVodPlayerView vodView;
    protected final VHVideoPlayerView liveView;
    protected VHVodPlayer vodPlayer;
    protected VHLivePlayer livePlayer;
    /** The SDK player now in use: vodPlayer, livePlayer, or null before a source opens. */
    protected VHPlayer current;
    protected PlayerListener listener;
    protected String source;
    /**
     * True from the vod init in start until the SDK answers with the ready event or an error.
     * While it is true, another start is ignored.
     */
    protected boolean opening;
    /**
     * Remembered by stop so that the STOP state, which the SDK reports later, can say whether it
     * was a reset.
     */
    protected boolean stopReset;
    protected Definition definition;
    protected AspectRatio aspectRatio;
    /**
     * Kept here so that a speed set before a source opens is applied by show.
     */
    protected float speed = 1.0f;

    public PelvadorPlayer(Context context, PelvadorManager.BaseConfigurations configurations) {
        this.configurations = configurations;
        view = new FrameLayout(context);
        vodView = new SeamlessVodPlayerView(context);
        liveView = new VHVideoPlayerView(context);
        view.addView(vodView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.addView(liveView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void create() {
        // New SDK players are made on every create. release sets them back to null, and create
        // must run again before a later start does anything.
        vodPlayer = new VHVodPlayer(view.getContext());
        vodPlayer.setDisplay(vodView);
        vodPlayer.setListener(this);
        livePlayer = new VHLivePlayer.Builder().videoPlayer(liveView).listener(this).build();
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * A new source stops what plays and is opened on the next start.
     */
    @Override
    public void set(String source) {
        // The same source again, including null twice, keeps the current playback and any open in
        // progress.
        if (TextUtils.equals(this.source, source)) {
            return;
        }
        // Only a playing player is stopped. A paused one is left as it is but dropped from
        // current, so the next start opens the new source from scratch.
        if (current != null && current.isPlaying()) {
            current.stop();
        }
        this.source = source;
        current = null;
        opening = false;
    }

    /**
     * Asks the listener first (onBackIntercept false means playing is not allowed now); then
     * resumes an opened source, or opens it.
     */
    @Override
    public void start() {
        if (listener != null && !listener.onBackIntercept()) {
            return;
        }
        // An empty or null source is reported through onPlayError, not thrown.
        if (TextUtils.isEmpty(source)) {
            notifyError("no source");
            return;
        }
        // Once a player is open, start only resumes it, for example after stop(false) paused it.
        if (current != null) {
            current.resume();
            return;
        }
        // While an open is pending, another start does nothing, so onConnecting fires once per
        // open.
        if (opening || vodPlayer == null) {
            return;
        }
        opening = true;
        if (listener != null) {
            listener.onConnecting();
        }
        // The open finishes in onEvent on the ready event, or moves to the live player in onError.
        vodPlayer.init(source, null);
    }

    @Override
    public void stop(boolean reset) {
        stopReset = reset;
        // With opening cleared, a ready event for a pending open no longer starts playback, and a
        // later error is reported instead of trying the live player.
        opening = false;
        if (current == null || !current.isPlaying()) {
            return;
        }
        // Reset stops the player; otherwise it only pauses, so start can resume.
        if (reset) {
            current.stop();
        } else {
            current.pause();
        }
    }

    @Override
    public void onStateChanged(Constants.State state) {
        MediaLog.logDebug("Pelvador state:%s", state);
        if (listener == null) {
            return;
        }
        switch (state) {
            case BUFFER:
                listener.onBuffering(true);
                break;
            case START:
                // START also ends any buffering that a BUFFER state reported.
                listener.onBuffering(false);
                listener.onPlayStart();
                break;
            case STOP:
                listener.onPlayStop(stopReset);
                break;
            case END:
                listener.onPlayOver();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(int event, String msg) {
        MediaLog.logDebug("Pelvador event:%s %s", event, msg);
        // The ready event counts only for a pending open with no player chosen yet. show makes the
        // vod player current before it is started.
        if (opening && current == null && event == EVENT_VOD_READY) {
            opening = false;
            show(vodPlayer, vodView);
            vodPlayer.start();
        } else if (current == livePlayer && event == EVENT_LIVE_OVER) {
            if (listener != null) {
                listener.onPlayOver();
            }
        } else if (event == EVENT_NO_STREAM && listener != null) {
            listener.onMessage(msg);
        }
    }

    /**
     * A refusal while the source opens as a recording sends it to the live player; any other
     * error goes to the listener.
     */
    @Override
    public void onError(int errorCode, int innerCode, String msg) {
        MediaLog.logDebug("Pelvador error:%s %s", errorCode, msg);
        // Any error during a pending open is taken as the vod service refusing the source. The
        // live attempt needs a non-empty access token; without one, the vod error message is
        // reported.
        if (opening && current == null) {
            opening = false;
            String token = configurations.getAccessToken();
            if (TextUtils.isEmpty(token)) {
                notifyError(msg);
                return;
            }
            // The live player becomes current before it starts, so its later events and errors
            // take the normal paths.
            show(livePlayer, liveView);
            livePlayer.start(source, token);
            return;
        }
        notifyError(msg);
    }

    protected void show(VHPlayer player, View display) {
        current = player;
        vodView.setVisibility(display == vodView ? View.VISIBLE : View.GONE);
        liveView.setVisibility(display == liveView ? View.VISIBLE : View.GONE);
        // Settings chosen before the open carry over to whichever player is shown.
        if (aspectRatio != null) {
            player.setDrawMode(aspectRatio.value);
        }
        player.setSpeed(speed);
    }

    protected void notifyError(String msg) {
        if (listener != null) {
            listener.onPlayError(new Exception(msg));
        }
    }

    /**
     * What a cast to a TV plays: the address of the stream now open, with its webinar.
     */
    public PelvadorSource.SourceInfo getSourceInfo() {
        // The url is null when nothing is open, and the webinar is always a newly constructed
        // WebinarInfo.
        String url = current == null ? null : current == vodPlayer ? vodPlayer.getOriginalUrl() : livePlayer.getOriginalUrl();
        return new PelvadorSource.SourceInfo(url, new WebinarInfo());
    }

    @Override
    public List<Definition> getDefinitions() {
        return Collections.emptyList();
    }

    @Override
    public Definition getDefinition() {
        return definition;
    }

    @Override
    public void setDefinition(Definition definition) {
        if (definition == null) {
            return;
        }
        this.definition = definition;
        String dpi = String.valueOf(definition.value);
        if (current != null && current == vodPlayer) {
            vodPlayer.setDPI(dpi);
        } else if (current != null && current == livePlayer) {
            livePlayer.setDPI(dpi);
        }
        // The listener is told even when no player is open. show does not reapply a stored
        // definition.
        if (listener != null) {
            listener.onDefinitionChanged(definition);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady) {
            start();
        } else {
            stop(false);
        }
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        if (current != null && ratio != null) {
            current.setDrawMode(ratio.value);
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float setSpeed(float speed) {
        // The stored speed is what the SDK player returns from setSpeed, which may differ from the
        // request. With no player yet, the request is stored for show.
        this.speed = current != null ? current.setSpeed(speed) : speed;
        return this.speed;
    }

    @Override
    public long getDuration() {
        return current != null ? current.getDuration() : 0L;
    }

    @Override
    public long getProgress() {
        return current != null ? current.getPosition() : 0L;
    }

    @Override
    public long getBufferedPosition() {
        // Only the vod player reports a buffered position; live playback and no open source give
        // 0.
        return current != null && current == vodPlayer ? vodPlayer.getBufferedPosition() : 0L;
    }

    @Override
    public void seekTo(long position) {
        if (current != null) {
            current.seekto(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return current != null && current.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        // Prepared means a player has been chosen, even before it reaches START.
        return current != null;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Releasing twice, or before create, does nothing more.
     */
    @Override
    public void release() {
        // The listener is cleared first, so no callback reaches it during or after release.
        listener = null;
        current = null;
        opening = false;
        if (vodPlayer == null) {
            return;
        }
        vodPlayer.release();
        livePlayer.release();
        vodPlayer = null;
        livePlayer = null;
        vodView.releaseSurfaceTexture();
    }
}
