/*
 * Fragment that hosts a WatchControlView and feeds it media sources through LiveData, so callers
 * on any thread can post a source and the view gets it on the main thread while the fragment is
 * started. onViewReady wires the control view to a RuntimePlaying layer factory and a speed panel,
 * then starts observing. When the fragment is left, onBackward records duration, progress and
 * whether the mask reported playing. onCurrent uses that flag together with isActive to reschedule
 * playback, and onDestroy releases the player.
 */
package com.telrobex.watch;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.media.MediaLog;
import com.telrobex.media.Player;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.watch.control.WatchControlView;
import com.telrobex.watch.control.WatchPlaying;
import com.telrobex.watch.control.WatchVodMask;
import com.telrobex.watch.model.WatchMediaSource;
import com.telrobex.watch.panel.VideoSpeedPanel;

/**
 * 播放器以及其他
 */
public class WatchFragment extends BaseFragment {

    protected MutableLiveData<WatchMediaSource> mediaLiveData = new MutableLiveData<>();

    protected WatchControlView controlView;
    protected RuntimePlaying playing;

    protected boolean wasPlaying;
    protected boolean isActive;

    public String duration;
    public String progress;

    @Override
    protected int getLayoutId() {
        return R.layout.watch_fragment_watch;
    }

    @Override
    public void onBackward() {
        //fragment路径停留数据记录
        try {
            // If getPlayer() returns null, the exception is caught here so that super.onBackward()
            // still runs, and duration, progress and wasPlaying keep their previous values.
            duration = String.valueOf(getPlayer().getDuration() / 1000);
            progress = String.valueOf(getPlayer().getProgress() / 1000);
            wasPlaying = controlView.tryPlay(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onBackward();
        MediaLog.logDebug("Watch onBackward:%s", wasPlaying);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        playing = new RuntimePlaying(activity);
        controlView = view.findViewById(R.id.viewControl);
        controlView.setPlaying(playing);
        // The click reads the player's current speed to preselect a row and applies the chosen
        // speed straight to the same player; the null checks cover a click before a player or
        // panel exists.
        controlView.setSpeedCallback(new WatchVodMask.SpeedClickListener() {
            @Override
            public void onSpeedClick() {
                if(speedPanel != null && controlView.getPlayer() != null){
                    speedPanel.showWithSpeed(controlView.getPlayer().getSpeed(), new VideoSpeedPanel.SpeedListener() {
                        @Override
                        public void onSpeedSelected(float speed) {
                            controlView.getPlayer().setSpeed(speed);
                        }
                    });
                }
            }
        });
        speedPanel = new VideoSpeedPanel(activity);
        // Observing comes last, so a source posted earlier reaches setMedia only after the playing
        // factory and speed callback are set, which createMask needs for a VOD mask.
        mediaLiveData.observe(this, mediaObserver);
    }

    private VideoSpeedPanel speedPanel;

    @Override
    public void onCurrent() {
        super.onCurrent();
        // Playback is rescheduled only when the fragment is marked active and the mask returned
        // true on the last onBackward.
        if (wasPlaying && isActive) {
            controlView.showMask();
        }
    }

    public Player getPlayer() {
        if (controlView != null) {
            return controlView.getPlayer();
        }
        return null;
    }

    /**
     * 数据意义不大：
     * 通过fragment的onCurrent与onBackward方法自动应用播放状态
     */
    public void setActive(boolean vActive) {
        isActive = vActive;
    }

    public void postMediaSource(WatchMediaSource vMediaSource) {
        mediaLiveData.postValue(vMediaSource);
    }

    @Override
    public void onDestroy() {
        MediaLog.logDebug("Watch onDestroy");
        playing.release();
        super.onDestroy();
    }

    private Observer<WatchMediaSource> mediaObserver = new Observer<WatchMediaSource>() {
        @Override
        public void onChanged(WatchMediaSource mediaSource) {
            controlView.setMedia(mediaSource);

            //默认速度
            if(controlView.getPlayer() != null){
                controlView.getPlayer().setSpeed(1.0f);
            }

            if (!isVisibleToUser()) {
                return;
            } // 播放器执行 pending 延时逻辑
            controlView.showMask();
        }
    };

    private class RuntimePlaying extends WatchPlaying {

        public RuntimePlaying(BaseActivity activity) {
            super(activity);
        }

        public void release() {
            if (player == null) {
                return;
            }
            player.release();
        }
    }
}
