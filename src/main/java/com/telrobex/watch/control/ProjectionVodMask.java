/*
 * Adds two overlays on top of a player mask: a full-size audio overlay, and a projection overlay
 * that follows the state of a cast to another screen. switchDefinition(true) builds the audio
 * overlay once and shows it, and switchDefinition(false) hides it. setProjectionActive hands the
 * mask's current source to the cast manager and subscribes playbackObserver to the returned
 * playback state. A cast that reaches STATE_PLAYING builds the projection overlay and pauses the
 * local player. Paused or stopped casts flip the overlay's switch back to "play". While isStarted
 * is set, each new local playback start sends the source to the cast again.
 */
package com.telrobex.watch.control;

import android.content.Context;
import android.media.session.PlaybackState;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.telrobex.media.MediaLog;
import com.telrobex.media.control.ControlLayer;
import com.telrobex.media.control.MediaSource;
import com.telrobex.media.pelvador.PelvadorPlayer;
import com.telrobex.media.pelvador.PelvadorSource;
import com.telrobex.media.pelvador.projection.PelvaDorExtManager;
import com.telrobex.media.pelvador.projection.ProjectionCondition;
import com.telrobex.media.model.Definition;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.watch.AppResources;

import java.util.List;

public class ProjectionVodMask extends ControlLayer {

    // View 1. 投影;
    protected View projectionView;
    protected TextView switchText;

    protected View selectButton;        // 点击显示投影列表;
    protected View switchButton;        // 点击暂停投影

    protected View closeButton;         // 退出;

    // View 0. 音频;
    protected View audioView2;
    private AudioCloseListener closeListener;

    /**
     * Set by setProjectionActive and cleared by closeProjection; onPlayStart reads it to decide
     * whether to cast again.
     */
    protected boolean isStarted;

    public ProjectionVodMask(Context context) {
        super(context);
    }

    // 切换资源;
    @Override
    public void switchDefinition(boolean force) 
    {
        super.switchDefinition(force);

        // With force false only the existing audio overlay is hidden; with force true it is built
        // on first use and then shown.
        if (!force) 
        {
            if(audioView2 != null) 
            {
                audioView2.setVisibility(View.GONE);
            }

            return;
        }

        //  1.资源; 这里需要添加一个界面；
        if(audioView2 == null)
        {
            // Inflated without a parent; its full-size layout comes from addMaskViewAfter below.
            audioView2 = LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.watch_control_audio, null);

            // 退出视图
            View btnClose = audioView2.findViewById(AppResources.ViewIds.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(View v) 
                {
                    // Going through switchDefinition(false) also runs the superclass switch before
                    // the listener is told.
                    switchDefinition(false);

                    if(closeListener!=null)
                    {
                        closeListener.onClose();
                    }
                }
            });
            addMaskViewAfter(audioView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT), null);
        }

        audioView2.setVisibility(View.VISIBLE);
    }

    public void setCloseListener(AudioCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 只记录非音频的清晰度
     */
    @Override
    public void onDefinitionChanged(Definition definition){
        // Null and audio definitions are skipped, so currentDefinition keeps the last video
        // definition while the audio overlay is up.
        if(definition!=null && !definition.isAudio()){
            currentDefinition = definition;
        }
    }
    /**
     * 获取视频列表
     */
    @Override
    public void onDefinitionsLoaded(List<Definition> definitions) {
    }

    @Override
    public void onPlayStart()
    {
        super.onPlayStart();

        MediaLog.logProjection("onPlayStart viewProjection:%s isStarted:%s ", projectionView!=null,isStarted);

        // Only when the overlay exists, i.e. a cast has played at least once; select is false, so
        // no device list is requested.
        if(projectionView!=null && isStarted){
            setProjectionActive(false);
        }
    }

    /**
     * Casts what plays: with select the device list opens; otherwise the device chosen before is
     * given the source again. The cast's states then drive the projection overlay.
     */
    public void setProjectionActive(boolean select){
        BaseActivity activity = (BaseActivity) getContext();
        // For a Pelvador source on a Pelvador player, the player's source info is copied onto the
        // source before the manager gets it.
        MediaSource source = mask.getData();
        if (source instanceof PelvadorSource && mask.getPlayer() instanceof PelvadorPlayer) {
            ((PelvadorSource) source).setSourceInfo(((PelvadorPlayer) mask.getPlayer()).getSourceInfo());
        }
        // getContext() must be a BaseActivity or the cast above throws; the observer lives as long
        // as the activity's lifecycle.
        PelvaDorExtManager.getExtConfigurations().bindCondition(activity, source, select).playbackState.observe(activity, playbackObserver);
        // Set as soon as the binding is made, before any playback state arrives.
        isStarted = true;
    }

    /**
     * Stops the cast and hides its overlay.
     */
    protected void closeProjection(boolean uiOnly){
        isStarted = false;
        // projectionView must already exist; the only caller shown is the overlay's own close
        // button, which exists only after the overlay is built.
        projectionView.setVisibility(View.GONE);
        PelvaDorExtManager.getExtConfigurations().controlPlayback(true);
    }

    protected Observer<PlaybackState> playbackObserver = new Observer<PlaybackState>()
    {
        @Override
        public void onChanged(PlaybackState state)
        {
            // state is used before any check, so a null state would throw here.
            MediaLog.logProjection("PlaybackState %s", state.getState());

            // Without a mask there is no local player to pause, so the state is ignored.
            if(mask==null)
            {
                return;
            }

            switch (state.getState())
            {

                case PlaybackState.STATE_PLAYING:
                {
                    // Only the first STATE_PLAYING inflates and wires the overlay; later ones
                    // reuse it.
                    if(projectionView==null)
                    {
                        projectionView = LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.watch_control_projection, null);

                        selectButton = projectionView.findViewById(AppResources.ViewIds.btnSelect);
                        selectButton.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view) {
                                setProjectionActive(true);
                            }
                        });

                        switchText = (TextView) projectionView.findViewById(AppResources.ViewIds.textSwitch);

                        switchButton = projectionView.findViewById(AppResources.ViewIds.btnSwitch);
                        switchButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Selected while the TV plays: the tap pauses it, otherwise plays it again.
                                ProjectionCondition condition = PelvaDorExtManager.getExtConfigurations().getProjectionCondition();
                                if (v.isSelected()) condition.pause(); else condition.play();
                            }
                        });

                        closeButton =  projectionView.findViewById(AppResources.ViewIds.btnClose);
                        closeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeProjection(true);
                            }
                        });
                        addMaskViewAfter(projectionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT), null);
                    }
                    // On every STATE_PLAYING the overlay is shown, the switch is marked selected
                    // with the pause label, and the local player is paused so only the cast plays.
                    projectionView.setVisibility(View.VISIBLE);
                    switchButton.setSelected(true);
                    switchText.setText(AppResources.StringIds.watchProjectionPause);
                    mask.pausePlayer(false);
                    break;
                }
                case PlaybackState.STATE_STOPPED:
                case PlaybackState.STATE_PAUSED:
                {
                    // Paused and stopped only relabel the switch and leave the overlay visible;
                    // they do nothing before the overlay is built, and all other states are
                    // ignored.
                    if(projectionView!=null)
                    {
                        switchButton.setSelected(false);
                        switchText.setText(AppResources.StringIds.watchProjectionPlay);
                    }
                    break;
                }
            }
        }
    };

    /**
     * 音频关闭回调
     */
    public interface AudioCloseListener {
        /**
         * Called after the audio overlay's close button has hidden the overlay.
         */
        public void onClose();
    }
}
