/*
 * Turns a horizontal drag, or a SeekBar drag, into a clamped playback position and reports it
 * through SeekCallback. hitTest claims a gesture, records the divisor used by later moves and
 * reports the seek state as false. onScrolling then recomputes the position and reports progress,
 * and onScrollEnd reports the state as true. SeekBarListener writes into the same position field,
 * so gesture and bar share the last value. A gesture is refused when there is no callback or its
 * duration is 0.
 */
package com.telrobex.media.control.gesture;

import android.widget.SeekBar;

import com.telrobex.media.control.ControlView;

/**
 * 水平滑动具备seek功能
 */
public class SeekGestureHandler implements ControlView.GestureTarget {

    /**
     * Divisor taken from hitTest's third argument and reused by every onScrolling call of the same
     * gesture.
     */
    private float startX;
    /**
     * Last computed or bar-supplied position, in the same units as the callback's duration; state
     * reports send whatever the last move stored here.
     */
    private long position;

    /**
     * Only hitTest reads this, so it stops new gestures from being claimed but does not affect
     * onScrolling or the bar listener.
     */
    private boolean enabled = true;

    private SeekCallback callback;

    public SeekGestureHandler(SeekCallback callback) {
        this.callback = callback;
    }

    private void notifyProgress(boolean fromUser) {
        if(null == callback){
            return;
        }
        this.callback.onSeek(position, fromUser);
    }

    private void notifyStateChange(boolean enabled, boolean fromUser) {
        if(null == callback){
            return;
        }
        this.callback.onSeekStateChanged(enabled, position, fromUser);
    }

    private long getDuration() {
        return null == callback ? 0 : callback.getTotalDuration();
    }

    @Override
    public void onScrolling(float x, float distance) {
        this.position = calculateSeekPosition(x, this.startX);
        this.notifyProgress(false);
    }

    @Override
    public void onScrollEnd() {
        this.notifyStateChange(true, false);
    }

    @Override
    public boolean hitTest(float width, float x, float height, float y, float distanceX, float distanceY) {
        if (!this.enabled) return false;
        // 不满足横滑条件时不处理
        if (Math.abs(x) < Math.abs(distanceX)) {
            return false;
        }

        // A zero duration, which is also what a missing callback yields, would make every computed
        // position 0, so the gesture is refused instead.
        if (this.getDuration() == 0) {
            return false;
        }

        this.startX = height;
        this.position = calculateSeekPosition(x, height);
        this.notifyStateChange(false, false);
        return true;
    }

    /**
     * Moves back from the callback's current position by the drag fraction of the duration divided
     * by getScrollRatio, then clamps to [0, duration]: current 30000, duration 60000, x 100 and
     * startX 1000 give 100/1000*60000 = 6000, halved to 3000, so 27000. A negative x moves
     * forward. The base is read from the callback on each call, not snapshotted at hitTest.
     */
    protected long calculateSeekPosition(float x, float startX) {
        long duration = this.getDuration();
        // This also guards the callback dereference below, since getDuration returns 0 when
        // callback is null.
        if (duration <= 0) {
            return 0;
        }
        long position = (long) (callback.getCurrentPosition() - (x / startX * duration) / this.getScrollRatio());
        position = Math.max(0, Math.min(duration, position));
        return position;
    }

    public SeekBarListener createSeekBarListener() {
        return new SeekBarListener();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 手势比例
     */
    public float getScrollRatio() {
        return 2;
    }

    public interface SeekCallback {

        /**
         * 获取视频总时长
         */
        long getTotalDuration();

        long getCurrentPosition();

        void onSeek(long position, boolean fromUser);

        /**
         * Seek状态改变
         */
        void onSeekStateChanged(boolean enabled, long position, boolean fromUser);
    }

    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        private SeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Events count only when the bar's max equals the duration, so progress can be stored
            // directly as a position; every change, programmatic or not, is forwarded with
            // fromUser true.
            if(seekBar.getMax() != SeekGestureHandler.this.getDuration()) {
                return;
            }
            SeekGestureHandler.this.position = progress;
            SeekGestureHandler.this.notifyProgress(true);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if(seekBar.getMax() != SeekGestureHandler.this.getDuration()) {
                return;
            }
            SeekGestureHandler.this.position = seekBar.getProgress();
            SeekGestureHandler.this.notifyStateChange(false, true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(seekBar.getMax() != SeekGestureHandler.this.getDuration()) {
                return;
            }
            // Reports the position stored by the last onProgressChanged or onStartTrackingTouch.
            SeekGestureHandler.this.notifyStateChange(true, true);
        }
    }
}
