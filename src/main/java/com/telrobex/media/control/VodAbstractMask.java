/*
 * Drives the on-demand playback controls: a play/pause button, position and duration labels and a
 * seek bar tied to the current player. Player lifecycle callbacks start or stop a repeating
 * position poll on the root view and set the button's selected state. The gesture handler reports
 * drags through the seek callbacks, which preview the position and, once a seek is committed, move
 * the player and restart polling. Most entry points return early unless isReady holds.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrobex.media.Player;
import com.telrobex.media.control.gesture.SeekGestureHandler;

/**
 * 点播视图
 */
public abstract class VodAbstractMask extends BasicMask implements SeekGestureHandler.SeekCallback {

    /**
     * Polls the player once a second, re-posting itself until stopProgressUpdates removes it. It
     * stops once the mask is not ready or the player is null, and only start calls resume it.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (!isReady()) {
                return;
            }
            // Any pending copy is removed before reposting, so only one callback chain runs even
            // when startProgressUpdates or a committed seek has also posted this runnable.
            rootView.removeCallbacks(progressUpdater);
            Player player = getPlayer();
            if (player == null) {
                return;
            }
            // Positions are narrowed to int milliseconds because the seek bar works in ints.
            int position = (int) player.getProgress();
            updateProgress(position, true);
            int duration = (int) player.getDuration();
            // The duration is reset only when it differs from the seek bar maximum, for example
            // once the player learns the length, so the label is not rewritten on every tick.
            if (duration != seekBar.getMax()) {
                updateDuration(duration);
            }
            rootView.postDelayed(progressUpdater, 1000);
        }
    };

    protected SeekGestureHandler gestureHelper;

    protected TextView progressText;
    protected TextView durationText;
    protected SeekBar seekBar;
    protected ImageButton switchButton;

    @Override
    public View createMaskView(Context context) {
        View view = super.createMaskView(context);
        if (view == null) {
            return null;
        }

        // The handler takes this mask as its SeekCallback, so it can call back into the mask. It
        // receives screen gestures through addGestureTarget and seek bar drags through the
        // listener built below.
        gestureHelper = new SeekGestureHandler(this);
        addGestureTarget(gestureHelper);

        switchButton = view.findViewById(R.id.btnSwitch);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        progressText = view.findViewById(R.id.textProgress);
        durationText = view.findViewById(R.id.textDuration);

        seekBar = view.findViewById(R.id.seekProgress);
        seekBar.setOnSeekBarChangeListener(gestureHelper.createSeekBarListener());

        return view;
    }

    @Override
    public void onPlayOver() {
        super.onPlayOver();
        if (!isReady()) {
            return;
        }
        switchButton.setSelected(false);
    }

    @Override
    public long getTotalDuration() {
        Player player = getPlayer();
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public void onPlayerChanged(Player player) {
        super.onPlayerChanged(player);
        if (!isReady()) {
            return;
        }
        if (player == null) {
            stopProgressUpdates();
        } else {
            startProgressUpdates();
            switchButton.setSelected(player.isPlaying());
        }
    }

    @Override
    public void onSeek(long ms, boolean model) {
        if (!isReady()) {
            return;
        }
        updateProgress(ms, !model);
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        if (!isReady()) {
            return;
        }
        startProgressUpdates();
        switchButton.setSelected(true);
    }

    @Override
    public void onPlayStop(boolean self) {
        super.onPlayStop(self);
        if (!isReady()) {
            return;
        }
        stopProgressUpdates();
        switchButton.setSelected(false);
    }

    @Override
    public void onSeekStateChanged(boolean stat, long time, boolean model) {
        if (!isReady()) {
            return;
        }
        // Polling is halted first so that a tick cannot overwrite the dragged position.
        rootView.removeCallbacks(progressUpdater);
        if (stat) {
            notifyPlayerState(true, null);
            Player player = getPlayer();
            if (player != null) {
                player.seekTo(time);
            }
            controlView.scheduleHide(1000);
            rootView.post(progressUpdater);
        } else {
            controlView.setControlsVisible(true);
            updateProgress(time, !model);
        }
    }

    @Override
    public long getCurrentPosition() {
        Player player = getPlayer();
        if (player != null) {
            return player.getProgress();
        }
        return 0;
    }

    /**
     * For example, 3,725,000 ms gives 3725 s, so hour 1, minute 2, second 5, which shows as
     * "01:02:05". 65,000 ms shows as "01:05". Hours are not wrapped, so 100 hours prints three
     * digits.
     */
    protected String formatTime(long ms) {
        long second = (ms / 1000) % 60;
        long minute = ((ms / 1000) / 60) % 60;
        long hour = (ms / 1000) / 3600;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * Does nothing until createMaskView has built the handler.
     */
    public void setGestureEnabled(boolean enabled) {
        if (gestureHelper == null) {
            return;
        }
        gestureHelper.setEnabled(enabled);
    }

    /**
     * Removing before posting means repeated starts never leave two overlapping loops. The first
     * tick runs on the next main-loop pass, not after a second.
     */
    protected void startProgressUpdates() {
        if (!isReady()) {
            return;
        }
        rootView.removeCallbacks(progressUpdater);
        rootView.post(progressUpdater);
    }

    protected void stopProgressUpdates() {
        if (!isReady()) {
            return;
        }
        rootView.removeCallbacks(progressUpdater);
    }

    /**
     * The seek bar maximum uses the same millisecond scale as the progress, so positions map
     * directly onto it.
     */
    protected void updateDuration(long duration) {
        durationText.setText(formatTime(duration));
        seekBar.setMax((int) duration);
    }

    /**
     * With update false, only the label changes and the bar stays where the user's finger left it.
     * When decor is set, it receives the position and the current maximum.
     */
    protected void updateProgress(long position, boolean update) {
        progressText.setText(formatTime(position));
        int progress = (int) position;
        if (update) {
            seekBar.setProgress(progress);
        }
        if (decor == null) {
            return;
        }
        decor.updateLayerVisibility(progress, seekBar.getMax());
    }
}
