/*
 * Adjusts music-stream volume or window brightness as a percentage from 0 to 100, driven by a
 * vertical drag or by one of two SeekBars, and reports through GestureCallback. hitTest picks one
 * of two Adjuster instances by comparing its first argument with half its third. It also stores
 * distanceY as the shared range and lets the adjuster snapshot the current level as its base.
 * onScrolling and onScrollEnd then forward to that currentAdjuster. Each move adds a scaled delta
 * to the base through calculateChangedValue. The result is applied at once when applyImmediately
 * is set, and otherwise on scroll end.
 */
package com.telrobex.media.control.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.telrobex.media.MediaLog;
import com.telrobex.media.control.ControlView;

/**
 * 音量亮度手势
 */
public class VolumeBrightnessGesture implements ControlView.GestureTarget {

    public static final int MIN_PROGRESS = 0;
    public static final int MAX_PROGRESS = 100;

    // 是否在滑动过程中立即进行调节
    protected boolean applyImmediately;

    /**
     * Span that a drag delta is divided by; hitTest sets it to distanceY and a bar drag sets it to
     * MAX_PROGRESS, and both adjusters read it.
     */
    protected float range;
    protected Context context;
    protected boolean enabled = true;

    protected VolumeAdjuster volumeAdjuster = new VolumeAdjuster();
    protected BrightnessAdjuster brightnessAdjuster = new BrightnessAdjuster();
    /**
     * Adjuster of the drag in progress; null until the first hitTest or bar touch, and still set
     * after the drag ends.
     */
    protected Adjuster currentAdjuster;
    protected GestureCallback callback;

    /**
     * Sends a move through onAdjustProgress; the volume flag is true only for the volume instance.
     */
    private void notifyAdjusted(Adjuster adjuster, boolean fromUser) {
        if (null == this.callback) {
            return;
        }
        this.callback.onAdjustProgress(adjuster == this.volumeAdjuster, adjuster.value, fromUser);
    }

    /**
     * Sends onAdjustStateChanged with isReleased as the ended flag. That flag reads false while
     * the adjuster holds its Window or AudioManager and true after onScrollEnd cleared it.
     */
    private void notifyAdjustWithValue(Adjuster adjuster, boolean fromUser) {
        if (null == this.callback) {
            return;
        }
        this.callback.onAdjustStateChanged(
                adjuster == this.volumeAdjuster, adjuster.value, adjuster.isReleased(), fromUser);
    }

    public VolumeBrightnessGesture(Context context, GestureCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onScrolling(float x, float distance) {
        if (!this.enabled) return;
        if(null == this.currentAdjuster){
            return;
        }
        this.currentAdjuster.onScrolling(x, distance);
        this.notifyAdjusted(this.currentAdjuster, false);
    }

    @Override
    public void onScrollEnd() {
        if (!this.enabled) return;
        if(null == this.currentAdjuster){
            return;
        }
        this.currentAdjuster.onScrollEnd();
        this.notifyAdjustWithValue(this.currentAdjuster, false);
    }

    @Override
    public boolean hitTest(float width, float x, float height, float y, float distanceX, float distanceY) {
        if (!this.enabled) return false;
        // 不满足竖滑条件时不处理
        if (Math.abs(x) > Math.abs(distanceX)) {
            return false;
        }
        this.range = distanceY;
        // The first argument is compared with half the third: 600 against 1080 gives 600 >= 540,
        // so volume, while 300 selects brightness.
        boolean isRightSide = width >= height / 2;
        this.currentAdjuster = isRightSide ? this.volumeAdjuster : this.brightnessAdjuster;
        // The adjuster snapshots the current level as baseValue and value before the state change
        // below is reported.
        boolean flag = this.currentAdjuster.hitTest(width, x, height, y, distanceX, distanceY);

        this.notifyAdjustWithValue(this.currentAdjuster, false);
        return flag;
    }

    /**
     * Adds the delta as a share of the range, scaled to percent and divided by getGestureRatio,
     * then clamps to [0, 100]. For example, base 50, delta 110 and range 1000 give 0.11*100/1.1 =
     * 10, so 60. A negative delta lowers the value, and a call with range 0 gives an infinite or
     * NaN quotient before the cast.
     */
    public int calculateChangedValue(float baseValue, float pixelDelta, float range) {
        MediaLog.logDebug("calculateChangedValue ");
        int dst = (int) (baseValue + (pixelDelta / range) * 100 / this.getGestureRatio());
        return Math.max(0, Math.min(this.getMaxProgress(), dst));
    }

    /**
     * Re-reads the window brightness, refreshing the adjuster's value field. With a non-Activity
     * context it returns whatever value was last stored, initially 0.
     */
    public int getBrightnessLevel() {
        return this.brightnessAdjuster.getValue();
    }

    public SeekBar.OnSeekBarChangeListener createBrightnessListener() {
        return new AdjustBarListener(this.brightnessAdjuster);
    }

    public SeekBar.OnSeekBarChangeListener createVolumeListener() {
        return new AdjustBarListener(this.volumeAdjuster);
    }

    /**
     * Writes the level straight to the stream; like setVolumeValue, it leaves the adjuster's
     * baseValue and value unchanged.
     */
    public void setVolumeLevel(int value) {
        this.volumeAdjuster.setValue(value);
    }

    public void setCallback(GestureCallback callback) {
        this.callback = callback;
    }

    public void setGestureEnabled(boolean enabled) {
        this.enabled = enabled;
        // Enabling reapplies nothing; only disabling touches the window.
        if (enabled) {
            return;
        }
        // 将亮度恢复成系统默认
        this.brightnessAdjuster.restoreBrightness();
    }

    public void setApplyImmediately(boolean value) {
        this.applyImmediately = value;
    }

    public int getVolumeProgress() {
        return volumeAdjuster.getValue();
    }

    public void setVolumeValue(int value) {
        volumeAdjuster.setValue(value);
    }

    public interface GestureCallback {
        void onAdjustStateChanged(boolean isVolume, int value, boolean ended, boolean fromUser);

        void onAdjustProgress(boolean isVolume, int value, boolean fromUser);
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    /**
     * 手势比例
     */
    public float getGestureRatio() {
        // The percentage change is divided by this, so a drag across the whole range moves about
        // 91 points (100 / 1.1); AdjustBarListener multiplies by it to cancel the effect.
        return 1.1f;
    }

    private static abstract class Adjuster implements ControlView.GestureTarget {

        /**
         * Percent at the moment the current drag began; each move adds its delta to this, not to
         * value.
         */
        int baseValue;
        /**
         * Latest percent from a drag; the callbacks report it and it is what gets applied to the
         * device.
         */
        int value;

        protected abstract int getValue();

        protected abstract void setValue(int value);

        protected abstract boolean isReleased();
    }

    private class BrightnessAdjuster extends Adjuster {

        /**
         * Host Activity's window, held from hitTest until onScrollEnd; isReleased reports whether
         * it is null.
         */
        private Window window;

        /**
         * BRIGHTNESS_OVERRIDE_NONE drops the window's own brightness so the system setting applies
         * again; nothing happens for a non-Activity context.
         */
        private void restoreBrightness() {
            if (!(getContext() instanceof Activity)) {
                return;
            }
            Window window = ((Activity) getContext()).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(params);
        }

        private int getSystemBrightness(Context context) {
            try {
                int def = 125;
                int value = Settings.System.getInt(context.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, def);
                // Scales the 0–255 system setting to percent with integer division: 255 gives 100,
                // and the default 125 gives 49; any exception yields 50.
                return value * 100 / 255;
            } catch (Exception e) {
                return 50;
            }
        }

        /**
         * Returns 0 for a null window; a window override on the 0–1 scale becomes percent, so 0.5
         * becomes 50.
         */
        private int getWindowBrightness(Window window) {
            int value = 0;
            if (null != window) {
                float brightness = window.getAttributes().screenBrightness;
                if (brightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                    // 窗口未覆盖亮度时读取系统的亮度值
                    value = this.getSystemBrightness(getContext());
                } else {
                    value = (int) (brightness * 100);
                }
            }
            return value;
        }

        private void setWindowBrightness(Window window, int brightness) {
            if (null == window) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Percent maps back to the 0–1 scale, so 0 sets an override of 0 rather than
            // BRIGHTNESS_OVERRIDE_NONE.
            params.screenBrightness = brightness / 100f;
            window.setAttributes(params);
        }


        @Override
        public boolean hitTest(float width, float x, float height, float y, float distanceX, float distanceY) {
            // Without an Activity the window stays null and the base is not refreshed, so moves
            // start from the previous value and writing brightness does nothing.
            if (getContext() instanceof Activity) {
                this.window = ((Activity) getContext()).getWindow();
                this.value = this.baseValue = this.getWindowBrightness(this.window);
            }
            return true;
        }

        @Override
        public void onScrolling(float x, float distance) {
            this.value = calculateChangedValue(this.baseValue, distance, range);
            if (!applyImmediately) {
                return;
            }
            this.setWindowBrightness(this.window, this.value);
        }

        @Override
        public void onScrollEnd() {
            if (!applyImmediately) {
                this.setWindowBrightness(this.window, this.value);
            }
            // Clearing the window marks the adjuster released for the state report that follows.
            this.window = null;
        }

        @Override
        protected int getValue() {
            if (getContext() instanceof Activity) {
                // Unlike the volume adjuster, this refreshes the cached value field as a side
                // effect.
                this.value = this.getWindowBrightness(((Activity) getContext()).getWindow());
            }
            return this.value;
        }

        @Override
        protected void setValue(int value) {
            if (!(getContext() instanceof Activity)) {
                return;
            }
            this.setWindowBrightness(((Activity) getContext()).getWindow(), value);
        }

        @Override
        protected boolean isReleased() {
            return this.window == null;
        }
    }

    private class VolumeAdjuster extends Adjuster {

        private AudioManager audioManager;

        /**
         * Integer percent of the music stream's maximum: 7 of 15 gives 46; with no AudioManager
         * the result is 0.
         */
        private int getVolumePercent(AudioManager audioManager) {
            return null != audioManager ?
                    (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
                            / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) : 0;
        }

        private void setVolumePercent(AudioManager audioManager, int percent) {
            if (null == audioManager) {
                return;
            }
            // Converts back with truncation, so 46 percent of 15 gives 6. Flags 0 leaves out
            // FLAG_SHOW_UI, so no system volume panel is requested.
            int value = percent * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        }

        @Override
        public boolean hitTest(float x, float distanceX, float height, float y, float width, float y1) {
            // Every coordinate is ignored; the call only obtains the AudioManager and snapshots
            // the current percent as base and value.
            this.audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            this.value = this.baseValue = this.getVolumePercent(this.audioManager);
            return true;
        }

        @Override
        public void onScrolling(float x, float distance) {
            this.value = calculateChangedValue(this.baseValue, distance, range);
            if (!applyImmediately) {
                return;
            }
            this.setVolumePercent(this.audioManager, this.value);
        }

        @Override
        public void onScrollEnd() {
            if (!applyImmediately) {
                this.setVolumePercent(this.audioManager, this.value);
            }
            // Dropping the manager marks the adjuster released for the state report that follows.
            this.audioManager = null;
        }

        @Override
        protected int getValue() {
            // Reads the stream on each call and leaves the value field untouched.
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int value = this.getVolumePercent(audioManager);
            return value;
        }

        @Override
        protected void setValue(int value) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            this.setVolumePercent(audioManager, value);
        }

        @Override
        protected boolean isReleased() {
            return this.audioManager == null;
        }
    }

    /**
     * @return 上下文
     */
    protected Context getContext() {
        return this.context;
    }

    /**
     * 滑动条滑动事件监听
     */
    private class AdjustBarListener implements SeekBar.OnSeekBarChangeListener {

        private Adjuster adjuster;
        private int startValue;

        private AdjustBarListener(Adjuster adjuster) {
            this.adjuster = adjuster;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags of a 0–100 bar whose own adjuster is current are handled, so
            // programmatic setProgress calls and drags of the other bar are ignored.
            if(seekBar.getMax() != MAX_PROGRESS || !fromUser || currentAdjuster != adjuster) {
                return;
            }
            // The progress change is multiplied by the gesture ratio so that
            // calculateChangedValue, dividing by range 100 and the same ratio, adds roughly the
            // raw change. For example, startValue 40 and progress 60 give 22, which maps back to
            // about 20 points on the base.
            int value = (int) ((progress - startValue) * getGestureRatio());
            currentAdjuster.onScrolling(0, value);
            notifyAdjustWithValue(currentAdjuster, true);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if(seekBar.getMax() != MAX_PROGRESS) {
                return;
            }
            // With range 100, a distance equal to the progress change becomes percent points; the
            // next gesture's hitTest overwrites it.
            range = VolumeBrightnessGesture.MAX_PROGRESS;
            startValue = seekBar.getProgress();

            currentAdjuster = adjuster;
            // Both adjusters ignore these arguments; the call only snapshots the device level as
            // base, which can differ from the bar's own progress.
            currentAdjuster.hitTest(0, 0, 0, startValue, 0, range);
            notifyAdjusted(currentAdjuster, true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(seekBar.getMax() != MAX_PROGRESS) {
                return;
            }
            // Applies the final value unless it was already applied, releases the adjuster and
            // reports ended as true.
            currentAdjuster.onScrollEnd();
            notifyAdjustWithValue(currentAdjuster, true);
        }
    }
}
