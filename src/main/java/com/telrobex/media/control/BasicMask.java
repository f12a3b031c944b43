/*
 * Base control mask that holds a MediaSource, inflates its layout and registers itself as a player
 * listener on its ControlView, handing events on to an attached ControlLayer. Playback starts
 * through a delayed task on a Handler. That task takes the view's player or, if there is none, one
 * from the layer factory, sets the source URI and starts it. A player change builds a new layer
 * from the factory, swaps it in through setDecor and replays the player's definitions. Player
 * callbacks reach the layer only while the mask is attached and has a root view, and pending tasks
 * are dropped when the root view leaves the window.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telrobex.media.MediaLog;
import com.telrobex.media.Player;
import com.telrobex.media.control.transformer.ControlTransformer;
import com.telrobex.media.model.Definition;

import java.util.List;

public abstract class BasicMask extends ControlView.ControlMask<MediaSource>
        implements View.OnAttachStateChangeListener,
        ControlView.PlayerChangeListener {

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * mask, and playTask runs on that thread.
     */
    protected final Handler handler = new Handler();
    //播放任务
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Checked again when the task runs, because the mask may have detached or lost its
            // view during the delay.
            if (!isReady()) {
                return;
            }
            Player player = getPlayer();
            // Only a newly obtained player is given the source; a player already on the view is
            // started as it stands, keeping whatever source it had.
            if (player == null) {
                if (decorFactory != null) {
                    player = decorFactory.getPlayer();
                }

                // Handed to the view before the null check, so a null factory result is also
                // pushed to the view.
                controlView.setPlayer(player);

                if (player == null) {
                    return;
                }

                // A factory player that is already playing is stopped with reset before this
                // mask's URI is loaded.
                if (player.isPlaying()) {
                    player.stop(true);
                }
                player.set(getSourceUri());
            }
            player.start();
            // Reports buffering with no message as soon as start is called, before the player
            // reports its own state.
            notifyPlayerState(true, null);
        }
    };
    //版本切换按钮
    protected TextView definitionView;
    //音视频模式切换按钮
    protected ImageButton modeButton;
    //分享按钮
    protected ImageButton shareButton;
    //设置按钮
    protected ImageButton settingButton;
    protected View container;
    protected View background;
    protected ControlLayerFactory decorFactory;
    protected ControlLayer decor;

    @Override
    public void attachTo(ControlView view) {
        super.attachTo(view);
        logState("onAttachToControl");
        // The player listener is added after the base attach, and applySource then shows the cover
        // for the current data if the mask is ready.
        view.addPlayerListener(this);
        applySource(getData());
    }

    @Override
    public void detachFrom(ControlView view) {
        // Logged before the base detach, so the logged ready flag shows the state from before
        // detaching.
        logState("onDetachFromControl");
        super.detachFrom(view);
        view.removePlayerListener(this);
    }

    @Override
    public View createMaskView(Context context) {

        // Inflated with a null parent, so the layout params on the root XML element are not
        // applied by this call.
        View maskView = LayoutInflater.from(context)
                .inflate(getLayoutId(), null);

        // Any of these views may be absent from a subclass layout; later code checks each one for
        // null before using it.
        definitionView = maskView.findViewById(R.id.textDefinition);
        modeButton = maskView.findViewById(R.id.btnMode);

        shareButton = maskView.findViewById(R.id.btnShare);
        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareClick();
                }
            });
        }

        settingButton = maskView.findViewById(R.id.btnSetting);
        if (settingButton != null){
            settingButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The layer is read when the click happens, since it may be missing or
                    // replaced after this listener was set.
                    if (decor == null) {
                        return;
                    }
                    decor.showAdjustPanel();
                }
            });
        }


        return maskView;
    }



    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removes every pending callback, including playTask, so nothing starts playing after the
        // view has left the window.
        handler.removeCallbacksAndMessages(null);
    }

    protected void notifyPlayerState(boolean buffering, String message) {
        if (!hasRootView()) {
            return;
        }
        if (decor != null) {
            decor.showBuffering(buffering, message);
        }
    }

    /**
     * Only shows the cover; starting playback is left to the play task.
     */
    protected void applySource(MediaSource data) {
        if (!isReady()) {
            return;
        }

        if (decor != null) {
            decor.displayCover(data);
        }
    }

    @Override
    public void setData(MediaSource source) {
        super.setData(source);
        // A player that is already present is stopped with reset and given the new URI, but it is
        // not restarted here.
        Player player = getPlayer();
        if (player != null) {
            player.stop(true);
            player.set(getSourceUri());
        }
        applySource(getData());
    }

    @Override
    public void onViewCreated(Context context) {
        // rootView must exist by this point; the listener lets the mask drop pending play tasks
        // when the view leaves the window.
        rootView.addOnAttachStateChangeListener(this);
    }

    /**
     * 获取布局文件ID
     *
     * @return 布局文件ID
     */
    public abstract int getLayoutId();


    protected String getSourceUri() {
        MediaSource source = getData();
        // Null when no data is set, and that null is then passed on to the player.
        return source != null ? source.uri : null;
    }

    protected boolean isReady() {
        return isAttached() && hasRootView();
    }

    /**
     * Replaces any pending play task, so rapid calls start playback once, measured from the last
     * call; for example, calls at 0 ms and 100 ms with a 300 ms delay start it at 400 ms. Does
     * nothing while the mask isn't ready.
     */
    public void scheduleDelayedPlay(int delayMillis) {
        if (!isReady()) {
            return;
        }
        handler.removeCallbacks(playTask);
        handler.postDelayed(playTask, delayMillis);
        if (decor != null) {
            decor.onStartPlaying();
        }
    }



    //暂停控制、只暂停播放(手动暂停)
    public boolean pausePlayer(boolean reset) {
        //取消播放任务
        handler.removeCallbacksAndMessages(null);

        // Every pending task is already cancelled at this point; the result is false when there is
        // no player or it isn't playing, so callers can tell whether a stop was issued.
        Player player = getPlayer();
        if (player == null || !player.isPlaying()) {
            return false;
        }

        //手动停止播放
        player.stop(reset);
        return true;
    }

    //播放开关切换、开放给子类或外部调用

    public void togglePlayback() {
        if (!isReady()) {
            return;
        }
        // Cancels a pending start first, so a toggle made during the delay can't also start
        // playback later.
        handler.removeCallbacks(playTask);
        //暂停或继续播放
        if (isPlayerPlaying()) {
            pausePlayer(false);
            return;
        }
        //恢复播放
        scheduleDelayedPlay(0);
    }

    public boolean isPlayerPlaying() {
        Player player = getPlayer();
        return player != null && player.isPlaying();
    }

    //播放状态: true from the player's start until it stops, kept while the player moves to another mask
    protected boolean playState;

    public boolean getPlayState() {
        return playState;
    }

    /**
     * Takes over another mask's play state; a playing state goes on playing under this mask.
     */
    public void setPlayState(boolean playState) {
        this.playState = playState;
        // Starts playback through the play task only when the state is true and the current player
        // isn't already playing; false just records the flag.
        if (playState && !isPlayerPlaying()) {
            scheduleDelayedPlay(0);
        }
    }

    @Override
    public boolean onBackIntercept() {
        if (!isReady()) {
            // Returns true, consuming the back press, when the mask isn't ready or has no layer;
            // otherwise the layer decides.
            return true;
        }
        return decor != null ? decor.onBackIntercept() : true;
    }

    public void setDecor(ControlLayer decor) {
        logState("setDecor[%s] mDecor:%s decor:%s",
                this.decor == decor, this.decor != null, decor != null);
        // The same layer means nothing to do. Otherwise the old layer detaches this mask before
        // the new one is stored and attached, and a null layer is stored without attaching
        // anything.
        if (this.decor == decor) {
            return;
        } else if (this.decor != null) {
            this.decor.detachMask(this);
        }
        this.decor = decor;

        if (decor == null) {
            return;
        }
        decor.attachMask(this);
    }

    public ControlLayer getDecor() {
        return decor;
    }

    public void setDecorTransformer(ControlTransformer transformer) {

    }

    @Override
    public void setExtras(Bundle extras) {

    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        if (!isReady()) {
            return;
        }
        if (decor != null) {
            decor.onBuffering(isBuffering);
        }
    }

    @Override
    public void onDefinitionsLoaded(List<Definition> definitions) {

        // Logs before the ready check, so events that arrive while the mask is detached are still
        // recorded.
        logState("onDefinitions[%s]:%s",
                 modeButton != null,
                 definitions == null || definitions.isEmpty() ? "NULL" : definitions.toString());

        if (!isReady()) {
            return;
        }
        //存在音频源时才显示模式切换按钮
        if (modeButton != null && definitions != null && !definitions.isEmpty()) {
            // The mode button is shown only when at least one definition is audio and hidden when
            // none is. For example, one audio entry among three makes it visible; a null or empty
            // list leaves its visibility untouched.
            boolean audioMode = false;
            for (Definition item : definitions) {
                if (item.isAudio()) {
                    audioMode = true;
                    break;
                }
            }
            modeButton.setVisibility(audioMode ? View.VISIBLE : View.GONE);
        }

        // Handed on even when the list is null or empty.
        if (decor != null) {
            decor.onDefinitionsLoaded(definitions);
        }
    }



    @Override
    public void onPlayError(Exception e) {
        // e must be non-null, because toString is called on it before any check.
        logState("onPlayError e:%s", e.toString());
        if (!isReady()) {
            return;
        }
        if (decor != null) {
            decor.onPlayError(e);
        }
    }

    @Override
    public void onDefinitionChanged(Definition newDefinition) {

        logState("onDefinition[%s]:%s",
                 definitionView != null,
                 newDefinition != null ? newDefinition.toString() : "NULL");

        if (!isReady()) {
            return;
        }
        // When the label exists, a null definition hides it and returns, so the layer is not told;
        // without the label, a null definition still reaches the layer.
        if (definitionView != null) {
            if (newDefinition == null) {
                definitionView.setVisibility(View.GONE);
                return;
            } else {
                definitionView.setVisibility(View.VISIBLE);
                definitionView.setText(newDefinition.name);
                // The listener is set again on every change, and the layer is read at click time.
                definitionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (decor == null) {
                            return;
                        }
                        decor.showDefinitions();
                    }
                });
            }
        }
        if (modeButton != null && newDefinition != null) {
            // Selected marks a video definition. A click asks the layer to switch to the opposite
            // of the current selection; for example, a selected button passes false.
            modeButton.setSelected(!newDefinition.isAudio());
            modeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (decor == null) {
                        return;
                    }
                    decor.switchDefinition(!modeButton.isSelected());
                }
            });
        }
        if (decor == null) {
            return;
        }
        decor.onDefinitionChanged(newDefinition);
    }

    @Override
    public void onPlayStart() {

        logState("onPlayStart %s", decor == null);
        // Set before the ready check, so the flag follows playback even while the mask is
        // detached.
        playState = true;

        if (!isReady()) {
            return;
        }
        if (decor != null) {
            decor.onPlayStart();
        }
    }

    @Override
    public void onPlayOver() {
        logState("onPlayOver %s", decor == null);
        if (!isReady()) {
            return;
        }
        if (decor != null) {
            decor.onPlayOver();
        }
    }

    @Override
    public void onConnecting() {
        logState("onConnecting");
        if (!isReady()) {
            return;
        }

        if (decor != null) {
            decor.onConnecting();
        }
    }

    @Override
    public void onPlayStop(boolean reset) {
        logState("onPlayStop reset:%s", reset);
        // Cleared before the ready check, for the same reason as in onPlayStart.
        playState = false;
        if (!isReady()) {
            return;
        }
        if (decor != null) {
            decor.onPlayStop(reset);
        }
    }

    public void setDecorFactory(ControlLayerFactory decorFactory) {
        this.decorFactory = decorFactory;
    }

    public ControlLayerFactory getDecorFactory() {
        return decorFactory;
    }

    @Override
    public void onPlayerChanged(Player player) {
        logState("onPlayerChanged player:%s Playing:%s",
                 player != null,
                 decorFactory != null);
        if (!isReady()) {
            return;
        }
        // Without a player or a factory the current layer is kept.
        if (player == null || decorFactory == null) {
            return;
        }
        // A new layer is built for each player change, and setDecor detaches the previous one.
        ControlLayer decor = decorFactory.createLayer(getContext(), player);

        setDecor(decor);

        // Replays the player's current definitions and selection, so the new layer and the buttons
        // match a player that loaded them earlier.
        onDefinitionsLoaded(player.getDefinitions());
        onDefinitionChanged(player.getDefinition());
    }

    public void logState(String message, Object... args) {
        // Prefixes the ready flag and the subclass name, then formats the whole message a second
        // time with args, so the specifiers in message must match args.
        MediaLog.logDebug(String.format("[%s]%s", isReady(), getClass().getSimpleName()) + " " + message, args);
    }

    protected void onShareClick() {

    }
}
